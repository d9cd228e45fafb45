// Stand-in for cn.jpush.android.service.JPushMessageReceiver (JPush push SDK, not served): the base of
// the app's push receiver. onReceive turns a JPushInterface.ACTION_RECEIVE_MESSAGE broadcast into the
// callback its EXTRA_EVENT names. The default onMessage and onNotifyMessageOpened hand on, as the push
// service does, the broadcasts the app's PushOperateReceiver listens for (MESSAGE_RECEIVED,
// NOTIFICATION_OPENED with the message's extras JSON and id); the other defaults do nothing.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !JPushInterface.ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        String event = intent.getStringExtra(JPushInterface.EXTRA_EVENT);
        Object message = intent.getSerializableExtra(JPushInterface.EXTRA_EVENT_MESSAGE);
        if (event == null) {
            return;
        }
        switch (event) {
            case JPushInterface.EVENT_MESSAGE:
                onMessage(context, (CustomMessage) message);
                break;
            case JPushInterface.EVENT_NOTIFICATION_ARRIVED:
                onNotifyMessageArrived(context, (NotificationMessage) message);
                break;
            case JPushInterface.EVENT_NOTIFICATION_OPENED:
                onNotifyMessageOpened(context, (NotificationMessage) message);
                break;
            case JPushInterface.EVENT_NOTIFICATION_DISMISSED:
                onNotifyMessageDismiss(context, (NotificationMessage) message);
                break;
            case JPushInterface.EVENT_MULTI_ACTION_CLICKED:
                onMultiActionClicked(context, intent);
                break;
            case JPushInterface.EVENT_REGISTER:
                onRegister(context, intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID));
                break;
            case JPushInterface.EVENT_CONNECTED:
                onConnected(context, intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false));
                break;
            case JPushInterface.EVENT_COMMAND_RESULT:
                onCommandResult(context, (CmdMessage) message);
                break;
            default:
                break;
        }
    }

    public void onMessage(Context context, CustomMessage customMessage) {
        if (customMessage == null) {
            return;
        }
        Intent intent = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
        intent.setPackage(context.getPackageName());
        intent.putExtra(JPushInterface.EXTRA_MESSAGE, customMessage.message);
        intent.putExtra(JPushInterface.EXTRA_TITLE, customMessage.title);
        intent.putExtra(JPushInterface.EXTRA_EXTRA, customMessage.extra);
        intent.putExtra(JPushInterface.EXTRA_MSG_ID, customMessage.messageId);
        context.sendBroadcast(intent);
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        if (notificationMessage == null) {
            return;
        }
        Intent intent = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        intent.setPackage(context.getPackageName());
        intent.putExtra(JPushInterface.EXTRA_EXTRA, notificationMessage.notificationExtras);
        intent.putExtra(JPushInterface.EXTRA_MSG_ID, notificationMessage.msgId);
        intent.putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, notificationMessage.notificationId);
        intent.putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, notificationMessage.notificationTitle);
        intent.putExtra(JPushInterface.EXTRA_ALERT, notificationMessage.notificationContent);
        context.sendBroadcast(intent);
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }
}
