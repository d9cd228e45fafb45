// Stand-in for com.lzy.imagepicker.loader.ImageLoader (library ImagePicker, not served): how the picker
// grid draws an image; the app supplies its own (a Glide loader) through ImagePicker.setImageLoader.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Activity activity, Uri path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
