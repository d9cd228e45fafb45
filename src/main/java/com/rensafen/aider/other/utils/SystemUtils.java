/*
 * Wraps two system services: one reports whether GPS or network location is switched on, and the
 * other shows or hides the soft keyboard for a view.
 */
package com.rensafen.aider.other.utils;

import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.rensafen.aider.other.common.enumerate.InputMode;

/**
 * 类名：SystemUtils.java
 * 描述：系统服务相关
 */
public class SystemUtils {

    /**
     * 系统定位服务是否开启（GPS 或网络定位任一开启）
     */
    public static boolean locationServiceOn(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing service counts as location being off.
        if (locationManager == null) {
            return false;
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * 显示或隐藏软键盘
     */
    public static void softInputMode(Context context, View view, InputMode mode) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null || view == null) {
            return;
        }
        if (mode == InputMode.SHOW) {
            // showSoftInput acts only on a focused view, so focus is requested first.
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // Any mode other than SHOW, including null, hides the keyboard through the view's
            // window token.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
