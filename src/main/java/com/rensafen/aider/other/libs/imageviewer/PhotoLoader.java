/*
 * Adapts Glide to the image viewer's ImageLoader contract: displayImage starts one Glide request
 * for the given resource into the ImageView and relays start, failure and success to the optional
 * LoadCallback, passing back the resource object it was given rather than Glide's model.
 */
package com.rensafen.aider.other.libs.imageviewer;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * 图片查看器的图片加载器：用 Glide 加载 Uri / 文件 / 网络地址，并回报加载状态
 */
public class PhotoLoader extends ImageLoader {

    @Override
    public void displayImage(Object resource, ImageView imageView, LoadCallback callback) {
        if (callback != null) callback.onLoadStarted(resource);
        // Glide.with(imageView) ties the request to the lifecycle of the view's host, so a pending
        // load is cleared when that host goes away.
        Glide.with(imageView)
                .load(resource)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                @NonNull Target<Drawable> target, boolean isFirstResource) {
                        if (callback != null) callback.onLoadFailed(resource);
                        // Returning false lets Glide go on with its default failure handling, such
                        // as showing an error drawable, instead of treating the failure as
                        // consumed.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(@NonNull Drawable drawable, @NonNull Object model,
                                                   Target<Drawable> target, @NonNull DataSource dataSource,
                                                   boolean isFirstResource) {
                        if (callback != null) {
                            // No intermediate progress is reported, so progress jumps straight to
                            // 1f just before success; returning false below lets Glide set the
                            // drawable into the view itself.
                            callback.onLoading(1f);
                            callback.onLoadSucceed(resource);
                        }
                        return false;
                    }
                })
                .into(imageView);
    }
}
