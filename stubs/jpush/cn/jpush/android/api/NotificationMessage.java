// Stand-in for cn.jpush.android.api.NotificationMessage (JPush push SDK, not served): a notification
// as the push service hands it to JPushMessageReceiver; notificationExtras is the JSON the app's
// PushOperateReceiver reads (as the "cn.jpush.android.EXTRA" extra) to pick the screen to open.
package cn.jpush.android.api;

import java.io.Serializable;

public class NotificationMessage implements Serializable {

    public String msgId;
    public int notificationId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    public NotificationMessage() {
    }

    @Override
    public String toString() {
        return "NotificationMessage{msgId='" + msgId + "', notificationId=" + notificationId
                + ", notificationTitle='" + notificationTitle + "', notificationContent='" + notificationContent
                + "', notificationExtras='" + notificationExtras + "'}";
    }
}
