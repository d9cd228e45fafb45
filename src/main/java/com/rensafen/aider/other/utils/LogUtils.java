/*
 * Sends verbose, info and error messages to Android's log under one fixed tag, passing each
 * message through String.valueOf so a null logs as the text null instead of throwing.
 */
package com.rensafen.aider.other.utils;

import android.util.Log;

/**
 * 类名：LogUtils.java
 * 描述：日志输出
 */
public class LogUtils {

    private static final String TAG = "rensafen";

    public static void v(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(Throwable throwable) {
        Log.e(TAG, throwable == null ? "null" : String.valueOf(throwable.getMessage()), throwable);
    }
}
