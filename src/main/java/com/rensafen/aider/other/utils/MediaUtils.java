/*
 * Static helpers for media handling. Video compression builds an ffmpeg argument list and runs it
 * through RxFFmpeg, and the progress and end events go to an optional listener. A video's duration
 * comes from MediaMetadataRetriever and its byte size from a content resolver query. Images are
 * compressed through Luban, either synchronously or with callbacks. Bitmaps, JPEG/PNG/WEBP byte
 * arrays and Drawables convert into one another. roundedCornerDrawable chains drawableConverBitmap
 * into the Context-taking roundedCornerBitmap, so the preconditions of both apply to it.
 */
package com.rensafen.aider.other.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.rensafen.aider.modules.publish.enumerate.ImageType;
import com.rensafen.aider.other.common.listener.OnMediaImageCompressListener;
import com.rensafen.aider.other.common.listener.OnMediaVideoCompressListener;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import lombok.SneakyThrows;
import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MediaUtils {

    /**
     * Only one subscriber is held at a time. A second compressVideo call replaces this reference,
     * and the callbacks of each run dispose only that run's own subscriber.
     */
    private static RxFFmpegSubscriber mFFmpegSubscriber;
    /**
     * 压缩视频
     * @param context
     * @param srcUri
     * @param destFile
     * @param listener
     */
    public static void compressVideo(Context context, Uri srcUri, String destFile, OnMediaVideoCompressListener listener) {
        // The content Uri is resolved to a file path string, because ffmpeg receives it as the
        // plain argument after -i.
        String srcFilePath = FileUtils.getFilePath(context, srcUri);
        // 压缩
        // 例：ffmpeg -i 1.mp4 -s 352*288 -b 500 -r 20 output(.3gp/.avi...)
        // 其中 -i:infile 表示指定输入文件 infile.mpg, -s size 设置帧大小 size, -b bitrate 设置视频比特率
        // -r fps 设置帧速率 fps, output表示输出文件
	    // 其他压缩指令补充:
	    //		-b 视频码率压缩 值越大视频越清晰
	    //		-r 压缩成最多30帧
	    //		-vcodec 视频编码 其他编码1.libx265 2.libx264 3.mpeg4 4.libxvid
	    //		-preset 编码速度预设 可选值: placebo,veryslow,slower,slow,medium,fast,superfast,ultrafast
        // 所以最终的指令：ffmpeg -i <srcFilePath> -b 3000k -r 30 -vcodec libx264 -preset superfast <destFile>
        RxFFmpegCommandList commandList = new RxFFmpegCommandList();
        // Arguments go in as flag/value pairs: the input comes first and destFile is appended
        // last, since ffmpeg takes the trailing non-flag argument as the output path.
        commandList.append("-i");
        commandList.append(srcFilePath);
        commandList.append("-b"); // 码率
        commandList.append("3000k");
        commandList.append("-r"); // 帧率30帧/s
        commandList.append("30");
        commandList.append("-vcodec"); // 编码方式
        commandList.append("libx264");
        commandList.append("-preset"); // 编码加速
        commandList.append("superfast");
        commandList.append(destFile);
        // The accumulated list becomes the argument array passed to runCommandRxJava below.
        String[] commandArray = commandList.build();

        // 执行命令
        mFFmpegSubscriber = new RxFFmpegSubscriber(){
            // The listener is told first, then the subscriber disposes itself so that no further
            // events reach it.
            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onFinish();
                }
                dispose();
            }

            // Progress is forwarded without disposing, because more events follow; the values are
            // passed through exactly as RxFFmpeg reports them.
            @Override
            public void onProgress(int progress, long progressTime) {
                if (listener != null) {
                    listener.onProgress(progress, progressTime);
                }
            }

            // Cancel is terminal like finish and error, so it also disposes after notifying.
            @Override
            public void onCancel() {
                if (listener != null) {
                    listener.onCancel();
                }
                dispose();
            }

            // The error text from RxFFmpeg goes to the listener unchanged, then the subscription
            // ends.
            @Override
            public void onError(String message) {
                if (listener != null) {
                    listener.onError(message);
                }
                dispose();
            }
        };
        // The command runs asynchronously; this method returns at once, and results arrive only
        // through the subscriber callbacks above.
        RxFFmpegInvoke.getInstance().runCommandRxJava(commandArray).subscribe(mFFmpegSubscriber);
    }

    /**
     * Returns a retriever already bound to the Uri; callers own it and must call release() when
     * they are done.
     */
    private static MediaMetadataRetriever newMediaMetadataRetriever(Context context, Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(context, uri);
        return retriever;
    }

    /**
     * 返回视频时长（单位：秒）
     * @param context
     * @param uri
     * @return
     */
    @SneakyThrows
    public static double getVideoDuration(Context context, Uri uri) {
        // METADATA_KEY_DURATION is a millisecond string, so dividing by 1000 gives seconds, e.g.
        // "12500" becomes 12.5. A missing value makes parseDouble throw, and @SneakyThrows lets
        // checked exceptions escape without a throws clause.
        MediaMetadataRetriever mediaMetadataRetriever = newMediaMetadataRetriever(context, uri);
        String durationInMs = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        double duration = Double.parseDouble(durationInMs)/1000;
        mediaMetadataRetriever.release();
        return duration;
    }

    /**
     * 返回视频文件大小（单位：字节）
     * @param context
     * @param uri
     * @return
     */
    @SneakyThrows
    public static long getVideoSize(Context context, Uri uri) {
        MediaMetadataRetriever mediaMetadataRetriever = newMediaMetadataRetriever(context, uri);
        long duration = 0L;
        Cursor returnCursor = null;
        try {
            // MediaStore.MediaColumns.SIZE and OpenableColumns.SIZE both name the "_size" column,
            // so the index lookup below matches the projected column.
            String[] projection = {MediaStore.MediaColumns.SIZE};
            returnCursor = context.getContentResolver().query(uri, projection, null, null, null);
            int sizeIndex = returnCursor.getColumnIndexOrThrow(OpenableColumns.SIZE);
            // Only the first row is read, and the size in bytes is parsed from its string form.
            returnCursor.moveToFirst();
            duration = Long.parseLong(returnCursor.getString(sizeIndex));
        } finally {
            if(returnCursor != null){
                returnCursor.close();
            }
        }
        mediaMetadataRetriever.release();
        return duration;
    }

    /**
     * 压缩图片（同步）
     * @param context
     * @param imageFile
     * @param targetDir
     * @return
     */
    public static File syncCompressImage(Context context, String imageFile, String targetDir) throws IOException {
        // get() returns the compressed File directly rather than through a callback. ignoreBy(100)
        // leaves files at or below 100 KB uncompressed, and setFocusAlpha(true) keeps
        // transparency.
        return Luban.with(context)
                .ignoreBy(100)
                .setTargetDir(targetDir)
                .setFocusAlpha(true)
                .get(imageFile);
    }

    /**
     * 压缩图片（异步）
     * @param context
     * @param imageFile
     * @param targetDir
     * @param listener
     */
    public static void asyncCompressImage(Context context, String imageFile, String targetDir, OnMediaImageCompressListener listener) throws IOException {
        // An empty path or directory returns silently, so the listener gets neither onStart nor
        // onError in that case.
        if (TextUtils.isEmpty(imageFile) || TextUtils.isEmpty(targetDir)) return;
        // launch() compresses in the background, and outcomes reach the caller only through the
        // listener below.
        Luban.with(context)
                .load(imageFile)
                .ignoreBy(100)
                .setTargetDir(targetDir)
                .filter(new CompressionPredicate() {
                    // Empty paths and GIFs are left uncompressed; the check lowercases first, so
                    // "A.GIF" is skipped too.
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path)
                                || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    // Each Luban callback is forwarded only when a listener was supplied; a null
                    // listener makes the run fire-and-forget.
                    @Override
                    public void onStart() {
                        if (listener != null){
                            listener.onStart();
                        }
                    }

                    @Override
                    public void onSuccess(File file) {
                        if (listener != null){
                            listener.onSuccess(file);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null){
                            listener.onError(e);
                        }
                    }
                }).launch();
    }

    /**
     * 压缩图片（异步）
     * @param context
     * @param imageUri
     * @param targetDir
     * @param listener
     */
    public static void asyncCompressImage(Context context, Uri imageUri, String targetDir, OnMediaImageCompressListener listener) {
        // A null Uri or empty target directory returns silently without notifying the listener.
        if (TextUtils.isEmpty(targetDir) || imageUri == null) return;
        // Same pipeline as the path overload, except that it loads from the Uri and uses
        // setFocusAlpha(false), so transparency isn't kept.
        Luban.with(context)
                .load(imageUri)
                .ignoreBy(100)
                .setTargetDir(targetDir)
                .setFocusAlpha(false)
                .filter(new CompressionPredicate() {
                    // Luban passes the path it resolved for the Uri, and the same GIF and
                    // empty-path exclusion applies.
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path)
                                || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        if (listener != null){
                            listener.onStart();
                        }
                    }

                    @Override
                    public void onSuccess(File file) {
                        if (listener != null){
                            listener.onSuccess(file);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null){
                            listener.onError(e);
                        }
                    }
                }).launch();
    }

    /**
     * Bitmap转为byte数组（格式：jpeg）
     * @param bitmap
     * @param recycled
     * @param quality
     * @return
     */
    public static byte[] bitmapConverByteArray(Bitmap bitmap, boolean recycled, @IntRange(from = 0, to = 100) int quality){
        // Encodes to JPEG in memory at quality 0–100. Recycling happens only after the bytes are
        // copied out, and with recycled=true the caller's bitmap can't be used afterwards.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG,quality,byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        if (recycled) bitmap.recycle();
        return byteArray;
    }

    /**
     * Bitmap转为byte数组（格式：jpeg、png、webp）
     * @param bitmap
     * @param recycled
     * @param quality
     * @param format
     * @return
     */
    public static byte[] bitmapConverByteArray(Bitmap bitmap, boolean recycled, @IntRange(from = 0, to = 100) int quality, ImageType format){
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // A null format falls back to JPEG, and the default branch also handles any ImageType
        // other than PNG and WEBP.
        if (null == format) format = ImageType.JPEG;
        switch (format){
            default:
                bitmap.compress(Bitmap.CompressFormat.JPEG,quality,byteArrayOutputStream);
                break;
            case PNG:
                // PNG is lossless, so the quality argument is ignored and fixed at 100.
                bitmap.compress(Bitmap.CompressFormat.PNG,100,byteArrayOutputStream);
                break;
            case WEBP:
                bitmap.compress(Bitmap.CompressFormat.WEBP,quality,byteArrayOutputStream);
                break;
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        if (recycled) bitmap.recycle();
        return byteArray;
    }

    /**
     * byte数组转为Bitmap
     * @param byteArray
     * @return
     */
    public static Bitmap byteArrayConverBitmap(byte[] byteArray) {
        // Null input yields null; decodeByteArray also returns null for bytes it can't decode.
        if (byteArray == null) return null;
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
    }

    /**
     * Bitmap转为Drawable
     * @param context
     * @param bitmap
     * @return
     */
    public static Drawable bitmapConverDrawable(@NonNull Context context, @NonNull Bitmap bitmap){
        // Passing the context's Resources lets the drawable scale to the screen density.
        BitmapDrawable bd = new BitmapDrawable(context.getResources(), bitmap);
        return bd;
    }

    /**
     * Drawable转为Bitmap
     * @param drawable
     * @return
     */
    public static Bitmap drawableConverBitmap(@NonNull Drawable drawable){
        // Below API 21 the drawable is wrapped and mutated, so the setBounds call below doesn't
        // alter state shared with other drawables from the same resource.
        if(Build.VERSION.SDK_INT < 21)
            drawable = (DrawableCompat.wrap(drawable)).mutate();
        // The bitmap takes the drawable's intrinsic size, which must be positive or createBitmap
        // throws. Non-opaque drawables get ARGB_8888 to keep alpha, while opaque ones use RGB_565,
        // which has no alpha channel and half the bytes per pixel.
        final Bitmap result = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable
                .getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ?
                Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(result);
        // The bounds cover the whole canvas so the drawable fills the bitmap exactly.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return result;
    }

    /**
     * 图片圆角处理
     * @param bitmap
     * @param radius
     * @return
     */
    public static Bitmap roundedCornerBitmap(@NonNull Bitmap bitmap, float radius){
        // The output is ARGB_8888 so the clipped corners can be fully transparent.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        // This colour only forms the mask; any opaque colour works, since SRC_IN keeps the source
        // pixels where the mask was drawn.
        paint.setColor(0xFF424242);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // With SRC_IN, the next draw keeps only the parts of the bitmap that overlap the rounded
        // rectangle, so the corners stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * 图片圆角处理
     * @param context
     * @param bitmap
     * @param radius
     * @return
     */
    public static Drawable roundedCornerBitmap(@NonNull Context context, @NonNull Bitmap bitmap, float radius){
        // Unlike the Bitmap overload, this returns a Drawable that shapes the image while drawing
        // instead of producing a new Bitmap.
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
        drawable.setCircular(true);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * 图片圆角处理
     * @param context
     * @param drawable
     * @param radius
     * @return
     */
    public static Drawable roundedCornerDrawable(@NonNull Context context, @NonNull Drawable drawable, float radius){
        // The drawable is rasterised first, so it needs a positive intrinsic width and height.
        return roundedCornerBitmap(context, drawableConverBitmap(drawable), radius);
    }

}
