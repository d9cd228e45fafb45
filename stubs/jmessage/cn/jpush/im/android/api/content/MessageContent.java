// Stand-in for the JMessage IM SDK's MessageContent (library not served): the body of a message, with
// its type and the string / number / boolean extras the app attaches to it.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

import java.util.HashMap;
import java.util.Map;

public abstract class MessageContent {

    private final ContentType contentType;
    private final Map<String, String> stringExtras = new HashMap<>();
    private final Map<String, Number> numberExtras = new HashMap<>();
    private final Map<String, Boolean> booleanExtras = new HashMap<>();

    protected MessageContent(ContentType contentType) {
        this.contentType = contentType;
    }

    public ContentType getContentType() {
        return contentType;
    }

    public synchronized void setStringExtra(String key, String value) {
        stringExtras.put(key, value);
    }

    public synchronized String getStringExtra(String key) {
        return stringExtras.get(key);
    }

    public synchronized Map<String, String> getStringExtras() {
        return new HashMap<>(stringExtras);
    }

    public synchronized void setNumberExtra(String key, Number value) {
        numberExtras.put(key, value);
    }

    public synchronized Number getNumberExtra(String key) {
        return numberExtras.get(key);
    }

    public synchronized void setBooleanExtra(String key, Boolean value) {
        booleanExtras.put(key, value);
    }

    public synchronized Boolean getBooleanExtra(String key) {
        return booleanExtras.get(key);
    }

    /**
     * A copy of this content for another user's copy of the message (the receiver keeps its own
     * extras). Used by the local chat service when it delivers a message.
     */
    public MessageContent copyContent() {
        MessageContent copy = newCopy();
        synchronized (this) {
            copy.stringExtras.putAll(stringExtras);
            copy.numberExtras.putAll(numberExtras);
            copy.booleanExtras.putAll(booleanExtras);
        }
        return copy;
    }

    protected abstract MessageContent newCopy();
}
