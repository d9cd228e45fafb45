// Stand-in for the JMessage IM SDK's MediaContent (library not served): a message body backed by a
// file. The local chat service keeps files where they are, so the media id is the file's path.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.LocalChatServer;

import java.io.File;
import java.io.FileNotFoundException;

public abstract class MediaContent extends MessageContent {

    protected final String localPath;
    protected final long fileSize;

    protected MediaContent(ContentType contentType, File file) throws FileNotFoundException {
        super(contentType);
        if (file == null || !file.isFile()) {
            throw new FileNotFoundException(file == null ? "null" : file.getPath());
        }
        this.localPath = file.getAbsolutePath();
        this.fileSize = file.length();
    }

    /** Copy constructor for the receiver's copy. */
    protected MediaContent(MediaContent other) {
        super(other.getContentType());
        this.localPath = other.localPath;
        this.fileSize = other.fileSize;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getMediaID() {
        return localPath;
    }

    public long getFileSize() {
        return fileSize;
    }

    /** Hands the file over on the main thread (code 871404 if it is gone). */
    protected void deliverFile(final DownloadCompletionCallback callback) {
        if (callback == null) {
            return;
        }
        final File file = new File(localPath);
        LocalChatServer.runOnMain(() -> {
            if (file.isFile()) {
                callback.onComplete(0, "Success", file);
            } else {
                callback.onComplete(871404, "file download failed", null);
            }
        });
    }
}
