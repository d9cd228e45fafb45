// Stand-in for cn.jpush.android.api.CustomMessage (JPush push SDK, not served): a custom (in-app, not
// shown) message as the push service hands it to JPushMessageReceiver.onMessage.
package cn.jpush.android.api;

import java.io.Serializable;

public class CustomMessage implements Serializable {

    public String messageId;
    public String title;
    public String message;
    public String contentType;
    public String extra;

    public CustomMessage() {
    }

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', title='" + title + "', message='" + message
                + "', contentType='" + contentType + "', extra='" + extra + "'}";
    }
}
