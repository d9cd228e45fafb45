/*
 * Builds one settings intent and launches it either with a request code or through an
 * ActivityResultLauncher, so both kinds of caller reach the same screen.
 */
package com.rensafen.aider.other.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;

/**
 * 类名：UriUtils.java
 * 描述：打开系统设置
 */
public class UriUtils {

    /**
     * 打开定位相关设置：定位服务未开启时打开系统定位设置，否则打开本应用的详情设置（授予定位权限）
     */
    public static void launchSettings(Activity activity, int requestCode) {
        activity.startActivityForResult(createSettingsIntent(activity), requestCode);
    }

    public static void launchSettings(Activity activity, ActivityResultLauncher<Intent> launcher) {
        launcher.launch(createSettingsIntent(activity));
    }

    private static Intent createSettingsIntent(Activity activity) {
        // Checked each time the intent is built, so the choice follows the service state at the
        // moment of launch.
        if (!SystemUtils.locationServiceOn(activity)) {
            return new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI carrying this app's package name tells the details screen which app to
        // show.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        return intent;
    }
}
