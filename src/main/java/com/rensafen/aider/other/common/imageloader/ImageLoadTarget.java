/*
 * Base for image loads whose result is handled in code rather than shown in an ImageView.
 * Subclasses still must implement CustomTarget's onResourceReady and onLoadCleared.
 */
package com.rensafen.aider.other.common.imageloader;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;

/**
 * 类名：ImageLoadTarget.java
 * 描述：图片加载回调（不直接显示在 ImageView 上时使用）：
 * onResourceReady 加载成功，onLoadFailed 加载失败，onLoadCleared 请求被清除
 */
public abstract class ImageLoadTarget<T> extends CustomTarget<T> {

    /**
     * Only delegates to CustomTarget, so subclasses may override it or leave failures unhandled.
     */
    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
    }
}
