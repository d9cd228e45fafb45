// Stand-in for the JMessage IM SDK's VideoContent (library not served): a video message body with its
// cover picture (written to a temporary file) and length.
package cn.jpush.im.android.api.content;

import android.graphics.Bitmap;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class VideoContent extends MediaContent {

    private final String thumbLocalPath;
    private final String videoFileName;
    private final int duration;

    public VideoContent(Bitmap thumbImage, String thumbFormat, File videoFile, String videoFileName, int duration)
            throws IOException {
        super(ContentType.video, videoFile);
        this.videoFileName = videoFileName == null ? videoFile.getName() : videoFileName;
        this.duration = duration;
        if (thumbImage != null) {
            boolean png = "png".equalsIgnoreCase(thumbFormat);
            File thumb = File.createTempFile("video_thumb_", png ? ".png" : ".jpg");
            try (OutputStream out = new FileOutputStream(thumb)) {
                thumbImage.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
            }
            this.thumbLocalPath = thumb.getAbsolutePath();
        } else {
            this.thumbLocalPath = null;
        }
    }

    private VideoContent(VideoContent other) {
        super(other);
        this.thumbLocalPath = other.thumbLocalPath;
        this.videoFileName = other.videoFileName;
        this.duration = other.duration;
    }

    public String getVideoLocalPath() {
        return localPath;
    }

    public String getThumbLocalPath() {
        return thumbLocalPath;
    }

    public String getVideoFileName() {
        return videoFileName;
    }

    /** Length in seconds. */
    public int getDuration() {
        return duration;
    }

    /**
     * The message argument is ignored and nothing is downloaded: the callback gets the local file
     * on the main thread, whereas the SDK fetches the video from its server.
     */
    public void downloadVideoFile(Message message, DownloadCompletionCallback callback) {
        deliverFile(callback);
    }

    @Override
    protected MessageContent newCopy() {
        return new VideoContent(this);
    }
}
