// Stand-in for the JMessage IM SDK's MessageReceiptStatusChangeEvent (library not served): a receiver
// has read messages the logged-in user sent.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import java.util.ArrayList;
import java.util.List;

public class MessageReceiptStatusChangeEvent {

    private final Conversation conversation;
    private final List<Message> messages;

    public MessageReceiptStatusChangeEvent(Conversation conversation, List<Message> messages) {
        this.conversation = conversation;
        this.messages = new ArrayList<>(messages);
    }

    public Conversation getConversation() {
        return conversation;
    }

    /** The sent messages whose receipt state changed. */
    public List<Message> getMessages() {
        return messages;
    }
}
