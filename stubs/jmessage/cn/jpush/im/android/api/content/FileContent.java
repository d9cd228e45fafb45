// Stand-in for the JMessage IM SDK's FileContent (library not served): a file message body (documents,
// and media the app sends as files).
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Message;

import java.io.File;
import java.io.FileNotFoundException;

public class FileContent extends MediaContent {

    private final String fileName;

    public FileContent(File file) throws FileNotFoundException {
        this(file, file == null ? null : file.getName());
    }

    public FileContent(File file, String fileName) throws FileNotFoundException {
        super(ContentType.file, file);
        this.fileName = fileName == null ? file.getName() : fileName;
    }

    private FileContent(FileContent other) {
        super(other);
        this.fileName = other.fileName;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Ignores message and only hands over the local file in this stub, unlike the SDK, which
     * downloads it.
     */
    public void downloadFile(Message message, DownloadCompletionCallback callback) {
        deliverFile(callback);
    }

    @Override
    protected MessageContent newCopy() {
        return new FileContent(this);
    }
}
