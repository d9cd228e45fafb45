package com.rensafen.aider.other.utils;

import android.util.TypedValue;

import com.rensafen.aider.app.ApplicationProxy;

/**
 * 类名：DensityUtils.java
 * 描述：尺寸换算
 */
public class DensityUtils {

    /**
     * dp 值换算为像素，例如 density 为 3 时 toDp(15) 为 45
     */
    public static int toDp(float dp) {
        // Despite the name, the result is in pixels, rounded: 15dp at density 2.625 gives 39.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                ApplicationProxy.getInstance().getContext().getResources().getDisplayMetrics()));
    }
}
