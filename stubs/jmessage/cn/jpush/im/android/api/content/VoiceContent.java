// Stand-in for the JMessage IM SDK's VoiceContent (library not served): a recorded voice message body.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Message;

import java.io.File;
import java.io.FileNotFoundException;

public class VoiceContent extends MediaContent {

    private final int duration;

    public VoiceContent(File voiceFile, int duration) throws FileNotFoundException {
        super(ContentType.voice, voiceFile);
        this.duration = duration;
    }

    private VoiceContent(VoiceContent other) {
        super(other);
        this.duration = other.duration;
    }

    /** Length in seconds. */
    public int getDuration() {
        return duration;
    }

    /**
     * Ignores the message and hands back the local file; the SDK downloads it from its server.
     */
    public void downloadVoiceFile(Message message, DownloadCompletionCallback callback) {
        deliverFile(callback);
    }

    @Override
    protected MessageContent newCopy() {
        return new VoiceContent(this);
    }
}
