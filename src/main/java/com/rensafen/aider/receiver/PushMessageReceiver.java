/*
 * Logs the callbacks the JPush SDK delivers and acts on a few of them. A successful connection
 * sets the device alias, dismissing a notification clears the app badge, and an arriving
 * notification records whether the app is in the background. A notification action-button click is
 * matched by its action string. The remaining callbacks only log, pass to the base class, or do
 * nothing.
 */
package com.rensafen.aider.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.rensafen.aider.other.common.Constants;
import com.rensafen.aider.other.utils.AppUtils;

public class PushMessageReceiver extends JPushMessageReceiver {

    private static final String TAG = "PushMessageReceiver";
    /**
     * Overwritten on each notification arrival with the result of AppUtils.appRunningBackground,
     * so it holds the value from the latest arrival only.
     */
    private boolean appRunningBackground;

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        Log.d(TAG, "[onMessage] " + customMessage);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Log.d(TAG, "[onNotifyMessageArrived] " + notificationMessage);
        appRunningBackground = AppUtils.appRunningBackground(context);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        // Resets the launcher badge count to 0 whenever a notification is swiped away.
        JPushInterface.setBadgeNumber(context, 0);
        Log.e(TAG, "[onNotifyMessageDismiss] " + notificationMessage);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        // The button's action id arrives as a string extra under this key, spelled as the SDK
        // sends it.
        String nAction = intent.getExtras()
                .getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nAction == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // Only "my_extra1" to "my_extra3" are recognised, and each branch only logs. Any other
        // non-null value falls through to the undefined-button log.
        if (nAction.equals("my_extra1")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nAction.equals("my_extra2")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nAction.equals("my_extra3")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        Log.e(TAG, "[onRegister] " + registrationId);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        Log.e(TAG, "[onConnected] " + isConnected);
        // The alias is sent again on every successful connection, always with sequence number 1,
        // so repeated connects repeat the same request. A false value does nothing.
        if (isConnected) {
            // 调用JPush API设置Alias
            JPushInterface.setAlias(context, 1, Constants.getJPushAlias());
        }
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    /**
     * Left empty, so the result of the notification-settings check is ignored.
     */
    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }
}
