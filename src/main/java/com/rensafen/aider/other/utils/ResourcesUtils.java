/*
 * Reads strings, colours, drawables, dimensions and integers from resources without the caller
 * passing a Context. Every method goes through the application context held by ApplicationProxy.
 * Values therefore resolve against the application's configuration and theme rather than a
 * particular activity's.
 */
package com.rensafen.aider.other.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.rensafen.aider.app.ApplicationProxy;

/**
 * 类名：ResourcesUtils.java
 * 描述：通过应用上下文读取资源
 */
public class ResourcesUtils {

    /**
     * Not cached here, so each call fetches the context from ApplicationProxy afresh.
     */
    private static Context getContext() {
        return ApplicationProxy.getInstance().getContext();
    }

    public static String getString(@StringRes int id) {
        return getContext().getString(id);
    }

    public static String[] getStringArray(@ArrayRes int id) {
        return getContext().getResources().getStringArray(id);
    }

    public static int getColor(@ColorRes int id) {
        // ContextCompat picks the theme-aware lookup on API 23 and later and the older resource
        // call before that.
        return ContextCompat.getColor(getContext(), id);
    }

    public static ColorStateList getColorStateList(@ColorRes int id) {
        return ContextCompat.getColorStateList(getContext(), id);
    }

    public static Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(getContext(), id);
    }

    /**
     * 尺寸（像素，浮点）
     */
    public static float getDimension(@DimenRes int id) {
        // Both dimension methods convert dp or sp values to pixels for the current display; for
        // example 10.5dp at density 2 gives 21.0 here.
        return getContext().getResources().getDimension(id);
    }

    /**
     * 尺寸（像素，取整）
     */
    public static int getDimensionPixelSize(@DimenRes int id) {
        // Rounds to the nearest pixel but keeps any non-zero size at least 1 px, so a 0.3 px
        // dimension becomes 1.
        return getContext().getResources().getDimensionPixelSize(id);
    }

    public static int getInteger(@IntegerRes int id) {
        return getContext().getResources().getInteger(id);
    }
}
