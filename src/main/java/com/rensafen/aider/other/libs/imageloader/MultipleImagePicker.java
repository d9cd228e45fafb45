/*
 * Bridges Glide into the picker library's ImageLoader interface, so the picker can draw its images
 * through Glide.
 */
package com.rensafen.aider.other.libs.imageloader;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.loader.ImageLoader;

public class MultipleImagePicker implements ImageLoader {

    @Override
    public void displayImage(Activity activity, Uri path, ImageView imageView, int width, int height) {
        // Memory cache is bypassed, and the image is decoded for the given width and height and
        // fitted inside them without cropping.
        Glide.with(activity)
                .load(path)
                .apply(new RequestOptions()
                        .skipMemoryCache(true)
                        .centerInside()
                        .override(width,height))
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {

    }

}
