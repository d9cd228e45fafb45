/*
 * Colours the status bar in one of two ways: by setting the window's status bar colour, or, for
 * gradients and images, by laying a tagged View of status-bar height over the top of the decor
 * view and making the real bar transparent. Every entry point first calls prepareWindow to clear
 * translucent status and enable system bar background drawing. The colour paths hide the overlay
 * view so that an earlier drawable does not cover the new colour. An optional Mode then sets
 * whether the status bar icons draw dark or light.
 */
package com.rensafen.aider.other.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * 类名：StatusBar.java
 * 描述：状态栏颜色、背景图及图标颜色
 */
public class StatusBar {

    /**
     * 状态栏样式：LIGHT 为浅色背景（深色图标文字），DARK 为深色背景（浅色图标文字）
     */
    public enum Mode {
        LIGHT,
        DARK
    }

    /**
     * Tag of the view laid over the status bar strip when the background is a drawable.
     */
    private static final String FAKE_STATUS_BAR_TAG = "StatusBar.FakeStatusBarView";

    /**
     * 设置状态栏颜色，alpha 为叠加的黑色透明度（0 为原色）
     */
    public static void setColor(Activity activity, @ColorInt int color, @IntRange(from = 0, to = 255) int alpha) {
        // The explicit empty array selects the four-argument overload; without it the call would
        // resolve back to this same method and recurse.
        setColor(activity, color, alpha, new Mode[0]);
    }

    public static void setColor(Activity activity, @ColorInt int color, @IntRange(from = 0, to = 255) int alpha, Mode... modes) {
        if (activity == null) return;
        Window window = prepareWindow(activity);
        // Hidden before the colour is set, so an overlay left by setDrawable does not keep
        // covering the bar.
        hideFakeStatusBarView(window);
        window.setStatusBarColor(blendWithBlack(color, alpha));
        applyMode(window, modes);
    }

    public static void setColor(Activity activity, @ColorInt int color, Mode... modes) {
        // Alpha 0 makes blendWithBlack return the colour unchanged.
        setColor(activity, color, 0, modes);
    }

    /**
     * 设置状态栏颜色（不叠加透明度，不改变图标颜色）
     */
    public static void setColorNoTranslucent(Activity activity, @ColorInt int color) {
        if (activity == null) return;
        Window window = prepareWindow(activity);
        hideFakeStatusBarView(window);
        // Unlike setColor, this applies no blend and makes no applyMode call, so the icon
        // appearance stays as it was.
        window.setStatusBarColor(color);
    }

    public static void setDrawable(Activity activity, @DrawableRes int drawableRes, Mode... modes) {
        if (activity == null) return;
        setDrawable(activity, ContextCompat.getDrawable(activity, drawableRes), modes);
    }

    /**
     * 设置状态栏背景；纯色直接作为状态栏颜色，其他背景（渐变、图片）铺在状态栏区域
     */
    public static void setDrawable(Activity activity, Drawable drawable, Mode... modes) {
        if (activity == null) return;
        if (drawable == null || drawable instanceof ColorDrawable) {
            // A null drawable makes the bar transparent, and a ColorDrawable takes the plain
            // colour path, which also hides any overlay view.
            setColor(activity, drawable == null ? Color.TRANSPARENT : ((ColorDrawable) drawable).getColor(), modes);
            return;
        }
        Window window = prepareWindow(activity);
        // Made transparent so the overlay view at the top of the decor view shows through the bar
        // area.
        window.setStatusBarColor(Color.TRANSPARENT);
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        // Reusing the tagged view keeps repeated calls from stacking several overlays; its height
        // is fixed when the view is first added.
        View fakeView = decorView.findViewWithTag(FAKE_STATUS_BAR_TAG);
        if (fakeView == null) {
            fakeView = new View(activity);
            fakeView.setTag(FAKE_STATUS_BAR_TAG);
            // The decor view is a FrameLayout, so these params with top gravity pin the overlay to
            // the top edge at status-bar height.
            decorView.addView(fakeView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DisplayUtils.getStatusBarHeight(), Gravity.TOP));
        }
        fakeView.setBackground(drawable);
        // Shown again in case a colour call hid it earlier.
        fakeView.setVisibility(View.VISIBLE);
        applyMode(window, modes);
    }

    private static Window prepareWindow(Activity activity) {
        Window window = activity.getWindow();
        // Translucent status makes the system draw its own scrim and ignore setStatusBarColor, so
        // it is cleared; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the window to paint the
        // bar colour at all.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        return window;
    }

    private static void hideFakeStatusBarView(Window window) {
        // peekDecorView returns null before the decor exists instead of creating it, so an early
        // call does nothing rather than forcing the window's views to be built.
        View decorView = window.peekDecorView();
        if (decorView != null) {
            View fakeView = decorView.findViewWithTag(FAKE_STATUS_BAR_TAG);
            if (fakeView != null) {
                fakeView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A missing or null mode leaves the icon colour as it is.
     */
    private static void applyMode(Window window, Mode... modes) {
        if (modes == null || modes.length == 0 || modes[0] == null) return;
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, window.getDecorView());
        // LIGHT asks for dark icons on a light bar and DARK for light icons; only the first
        // element of the array is read.
        controller.setAppearanceLightStatusBars(modes[0] == Mode.LIGHT);
    }

    /**
     * 叠加黑色：alpha 为 0 时返回原色，255 时为黑色
     */
    private static int blendWithBlack(@ColorInt int color, int alpha) {
        if (alpha <= 0) return color;
        // Scales each channel toward zero and rounds to nearest: for red 200 and alpha 102, a = 1
        // - 102/255 = 0.6 and red becomes (int)(120 + 0.5) = 120. Alpha above 255 is capped, and
        // the colour's own alpha channel is kept.
        float a = 1 - Math.min(alpha, 255) / 255f;
        int red = (int) (Color.red(color) * a + 0.5);
        int green = (int) (Color.green(color) * a + 0.5);
        int blue = (int) (Color.blue(color) * a + 0.5);
        return Color.argb(Color.alpha(color), red, green, blue);
    }
}
