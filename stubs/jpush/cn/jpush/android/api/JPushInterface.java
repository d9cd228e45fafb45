// Stand-in for cn.jpush.android.api.JPushInterface (JPush push SDK, not served; there is no push
// service here). Each call records what it was asked in the public static fields below, so a test can
// read them. init() also plays the service's start-up: it gives the device a registration id and tells
// the app's JPushMessageReceiver (registered for ACTION_RECEIVE_MESSAGE) onRegister and then
// onConnected(true), as a connected push service would.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class JPushInterface {

    /** Broadcast to the app's JPushMessageReceiver; EXTRA_EVENT says which callback. */
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    /** Broadcast when the user opens a notification (read by the app's PushOperateReceiver). */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    /** Broadcast when a custom message arrives (read by the app's PushOperateReceiver). */
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";

    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_ACTION_EXTRA = "cn.jpush.android.NOTIFIACATION_ACTION_EXTRA";

    /** Which JPushMessageReceiver callback an ACTION_RECEIVE_MESSAGE broadcast is for (EVENT_*). */
    public static final String EXTRA_EVENT = "cn.jpush.android.EVENT";
    /** The NotificationMessage, CustomMessage or CmdMessage (Serializable) of that broadcast. */
    public static final String EXTRA_EVENT_MESSAGE = "cn.jpush.android.EVENT_MESSAGE";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    public static final String EVENT_MESSAGE = "message";
    public static final String EVENT_NOTIFICATION_ARRIVED = "notification_arrived";
    public static final String EVENT_NOTIFICATION_OPENED = "notification_opened";
    public static final String EVENT_NOTIFICATION_DISMISSED = "notification_dismissed";
    public static final String EVENT_MULTI_ACTION_CLICKED = "multi_action_clicked";
    public static final String EVENT_REGISTER = "register";
    public static final String EVENT_CONNECTED = "connected";
    public static final String EVENT_COMMAND_RESULT = "command_result";

    // ---- what the app asked for ----

    public static volatile int initCount;
    public static volatile String registrationId;
    public static volatile String alias;
    public static volatile int aliasSequence;
    public static volatile int badgeNumber;
    /** Message ids reported as opened, in order; the ROM type (or null) at the same index. */
    public static final List<String> openedMsgIds = new ArrayList<>();
    public static final List<Byte> openedRomTypes = new ArrayList<>();

    private JPushInterface() {
    }

    public static void init(Context context) {
        initCount++;
        if (registrationId == null) {
            registrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
        }
        Intent register = event(context, EVENT_REGISTER);
        register.putExtra(EXTRA_REGISTRATION_ID, registrationId);
        context.sendBroadcast(register);
        Intent connected = event(context, EVENT_CONNECTED);
        connected.putExtra(EXTRA_CONNECTION_CHANGE, true);
        context.sendBroadcast(connected);
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.aliasSequence = sequence;
        JPushInterface.alias = alias;
    }

    public static void setBadgeNumber(Context context, int num) {
        badgeNumber = num;
    }

    public static void reportNotificationOpened(Context context, String msgId) {
        synchronized (openedMsgIds) {
            openedMsgIds.add(msgId);
            openedRomTypes.add(null);
        }
    }

    public static void reportNotificationOpened(Context context, String msgId, byte romType) {
        synchronized (openedMsgIds) {
            openedMsgIds.add(msgId);
            openedRomTypes.add(romType);
        }
    }

    private static Intent event(Context context, String event) {
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_EVENT, event);
        return intent;
    }
}
