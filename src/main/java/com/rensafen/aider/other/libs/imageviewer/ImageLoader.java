/*
 * Contract for an image viewer: a subclass draws any resource object into an ImageView and reports
 * start, progress, success or failure through LoadCallback.
 */
package com.rensafen.aider.other.libs.imageviewer;

import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Object resource, ImageView imageView, LoadCallback callback);

    public interface LoadCallback {

        void onLoadStarted(Object resource);

        void onLoadSucceed(Object resource);

        void onLoadFailed(Object resource);

        void onLoading(float progress);
    }
}
