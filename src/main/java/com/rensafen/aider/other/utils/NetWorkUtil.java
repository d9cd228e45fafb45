/*
 * Reports the active network as WIFI, MOBILE, UNKNOWN or NONE. connectivityType first checks that
 * an active network exists, then asks about Wi-Fi and then cellular. Each helper fetches
 * ConnectivityManager from the application context held by ApplicationProxy. When
 * Constants.IS_GT_6_0 is set they read NetworkCapabilities; otherwise they read the older
 * NetworkInfo type.
 */
package com.rensafen.aider.other.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import com.rensafen.aider.app.ApplicationProxy;
import com.rensafen.aider.other.common.Constants;

public class NetWorkUtil {

    /**
     * @return 判断Wifi网络是否可见
     */
    private static boolean isWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager) ApplicationProxy.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Constants.IS_GT_6_0) {
            // Capabilities come back null when there is no active network, and that case falls
            // through to false.
            NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
            if (networkCapabilities != null) {
                return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
            }
        } else {
            NetworkInfo ni = cm.getActiveNetworkInfo();
            return ni != null && ni.getType() == ConnectivityManager.TYPE_WIFI;
        }

        return false;
    }

    /**
     * @return 判断移动网络是否可见
     */
    private static boolean isMobileNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) ApplicationProxy.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Constants.IS_GT_6_0) {
            NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
            if (networkCapabilities != null) {
                return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
            }
        } else {
            NetworkInfo ni = cm.getActiveNetworkInfo();
            return ni != null && ni.getType() == ConnectivityManager.TYPE_MOBILE;
        }

        return false;
    }

    /**
     * @return 判断网络是否可见
     */
    private static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) ApplicationProxy.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Presence is checked through getActiveNetworkInfo on every API level; it only shows that
        // some network is active, not that it reaches the internet.
        return cm.getActiveNetworkInfo() != null;
    }

    /**
     * @return 获取当前的网络类型
     */
    public static ConnectivityType connectivityType() {
        // Order matters: Wi-Fi is tested before cellular, so a network with both transports
        // reports WIFI. A connected network with neither transport gives UNKNOWN.
        if (NetWorkUtil.isConnected()) {
            if (NetWorkUtil.isWifiConnected()) {
                return ConnectivityType.WIFI;
            } else if (NetWorkUtil.isMobileNetworkConnected()) {
                return ConnectivityType.MOBILE;
            } else {
                return ConnectivityType.UNKNOWN;
            }
        } else {
            return ConnectivityType.NONE;
        }
    }

    /**
     * 网络状况
     */
    public enum ConnectivityType {
        WIFI, MOBILE, UNKNOWN, NONE
    }
}
