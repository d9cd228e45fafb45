// Stand-in for the JMessage IM SDK's ImageContent (library not served): an image message body; the
// image file itself serves as origin and thumbnail.
package cn.jpush.im.android.api.content;

import android.graphics.BitmapFactory;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Message;

import java.io.File;
import java.io.FileNotFoundException;

public class ImageContent extends MediaContent {

    private int width;
    private int height;
    private String format;

    public ImageContent(File imageFile) throws FileNotFoundException {
        super(ContentType.image, imageFile);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(localPath, options);
        width = Math.max(options.outWidth, 0);
        height = Math.max(options.outHeight, 0);
        String name = imageFile.getName();
        int dot = name.lastIndexOf('.');
        format = dot >= 0 ? name.substring(dot + 1).toLowerCase() : null;
    }

    private ImageContent(ImageContent other) {
        super(other);
        this.width = other.width;
        this.height = other.height;
        this.format = other.format;
    }

    /**
     * Full image path, not a generated thumbnail as in the SDK.
     */
    public String getLocalThumbnailPath() {
        return localPath;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getFormat() {
        return format;
    }

    public void downloadOriginImage(Message message, DownloadCompletionCallback callback) {
        deliverFile(callback);
    }

    /**
     * Ignores message and hands over the same local file as the origin, unlike the SDK's separate
     * thumbnail download.
     */
    public void downloadThumbnailImage(Message message, DownloadCompletionCallback callback) {
        deliverFile(callback);
    }

    @Override
    protected MessageContent newCopy() {
        return new ImageContent(this);
    }
}
