// Stand-in for the JMessage IM SDK's EventNotificationContent (library not served): a group notice
// (e.g. someone joined) shown in the chat as a line of text.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

public class EventNotificationContent extends MessageContent {

    private final String eventText;

    public EventNotificationContent(String eventText) {
        super(ContentType.eventNotification);
        this.eventText = eventText;
    }

    public String getEventText() {
        return eventText;
    }

    @Override
    protected MessageContent newCopy() {
        return new EventNotificationContent(eventText);
    }
}
