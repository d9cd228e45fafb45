/*
 * Reads screen size and status bar height from the application's resources, and switches an
 * activity window to draw behind a transparent status bar.
 */
package com.rensafen.aider.other.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;

import com.rensafen.aider.app.ApplicationProxy;

/**
 * 类名：DisplayUtils.java
 * 描述：屏幕尺寸、状态栏
 */
public class DisplayUtils {

    private static Resources getResources() {
        return ApplicationProxy.getInstance().getContext().getResources();
    }

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWidthPx() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度（像素）
     */
    public static int getScreenHeightPx() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 状态栏高度（像素）
     */
    public static int getStatusBarHeight() {
        Resources resources = getResources();
        // Looks up the platform's status_bar_height dimension by name; an id of 0 means it was not
        // found, so the code falls back to 24dp converted to pixels.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        // 24dp, the platform default
        return DensityUtils.toDp(24);
    }

    /**
     * 全屏：内容延伸到透明的状态栏下方（状态栏仍显示）
     */
    public static void setFullScreen(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // With decor fitting turned off, content is laid out under the status bar, so screens must
        // add their own top inset, for example from getStatusBarHeight.
        WindowCompat.setDecorFitsSystemWindows(window, false);
    }
}
