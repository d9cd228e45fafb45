// Stand-in for the JMessage IM SDK's MessageEvent (library not served): a message has arrived for the
// logged-in user of the local chat service.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

public class MessageEvent {

    private final Message message;

    public MessageEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
