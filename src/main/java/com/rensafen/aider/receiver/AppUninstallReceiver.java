/*
 * Logs the package name carried by package-added and package-removed broadcasts.
 */
package com.rensafen.aider.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.rensafen.aider.other.utils.LogUtils;

/**
 * 应用安装/卸载广播（Intent.ACTION_PACKAGE_ADDED / ACTION_PACKAGE_REMOVED，data scheme "package"）：
 * 记录被安装或卸载的包名
 */
public class AppUninstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without a data URI carries no package name, so it is ignored.
        if (intent == null || intent.getData() == null) return;
        // For a package: URI the scheme-specific part is the bare name, so package:com.example.app
        // gives com.example.app.
        String packageName = intent.getData().getSchemeSpecificPart();
        if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            LogUtils.i("package removed: " + packageName);
        } else if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            LogUtils.i("package added: " + packageName);
        }
    }
}
