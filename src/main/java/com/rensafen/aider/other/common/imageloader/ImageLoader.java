/*
 * Static helpers that each start one Glide request, optionally add placeholder, error and
 * transformation options, and load into an ImageView or an ImageLoadTarget. Glide.with(context)
 * ties each request to that context's lifecycle, so loads stop when it is destroyed. Loading into
 * an ImageView replaces any earlier request on that view, which suits recycled list rows.
 */
package com.rensafen.aider.other.common.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * 类名：ImageLoader.java
 * 描述：图片加载（Glide）
 */
public class ImageLoader {

    /**
     * 加载网络图片 / 本地路径
     */
    public static void with(Context context, String url, ImageView imageView) {
        // load(String) accepts both a network URL and a local file path.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载 uri 图片（相册、拍照）
     */
    public static void with(Context context, Uri uri, ImageView imageView) {
        // Uri suits content returned from the gallery or camera.
        Glide.with(context).load(uri).into(imageView);
    }

    /**
     * 加载图片，加载中及失败时显示 placeholder
     */
    public static void with(Context context, String url, Drawable placeholder, ImageView imageView) {
        // The same drawable is used for both placeholder and error, so a failed load leaves the
        // placeholder showing.
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * 加载图片，结果交给 target 处理
     */
    public static void with(Context context, String url, ImageLoadTarget<Drawable> target) {
        // Results go to the target's callbacks instead of a view; the caller owns displaying them.
        Glide.with(context).load(url).into(target);
    }

    /**
     * 圆形图片
     */
    public static void withCircleTransform(Context context, String url, ImageView imageView) {
        // circleCropTransform crops to the largest centred circle that fits the image.
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform())
                .into(imageView);
    }

    /**
     * 圆形图片，加载中及失败时显示 placeholder
     */
    public static void withCircleTransform(Context context, String url, Drawable placeholder, ImageView imageView) {
        // Circle crop plus placeholder, with the same drawable reused for the error case.
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * 圆形图片，加载中及失败时显示 defaultRes
     */
    public static void withCircleTransform(Context context, String url, ImageView imageView, @DrawableRes int defaultRes) {
        // Resource-id variant of the overload above, using defaultRes for both loading and
        // failure.
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(defaultRes).error(defaultRes))
                .into(imageView);
    }

    /**
     * 先居中裁剪再裁成圆形
     */
    public static void withCenterCropCircleTransform(Context context, String url, ImageView imageView) {
        // Transformations run in order: CenterCrop first fills the view's aspect ratio, then
        // CircleCrop cuts the circle from that result.
        Glide.with(context).load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop()))
                .into(imageView);
    }

    /**
     * 居中裁剪并加圆角（像素）
     */
    public static void withCenterCropRoundedCorners(Context context, String url, ImageView imageView, int radius) {
        // RoundedCorners rejects a radius of zero or less, so Math.max raises it to at least 1;
        // for example 0 or -5 both become 1.
        Glide.with(context).load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(Math.max(radius, 1))))
                .into(imageView);
    }

    /**
     * 居中裁剪并加圆角（像素），加载中显示 placeholderRes，失败显示 errorRes
     */
    public static void withCenterCropRoundedCorners(Context context, String url, @DrawableRes int placeholderRes,
                                                    @DrawableRes int errorRes, ImageView imageView, int radius) {
        // Same crop and corner clamp as the overload above, but with separate drawables for
        // loading and failure.
        Glide.with(context).load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(Math.max(radius, 1)))
                        .placeholder(placeholderRes).error(errorRes))
                .into(imageView);
    }

    /**
     * 资源图片加圆角（像素）
     */
    public static void withRoundedCorners(Context context, @DrawableRes int resId, ImageView imageView, int radius) {
        // No CenterCrop here, so corners are rounded on the resource at its own aspect ratio.
        Glide.with(context).load(resId)
                .apply(new RequestOptions().transform(new RoundedCorners(Math.max(radius, 1))))
                .into(imageView);
    }
}
