/*
 * Resolves public media folders and an app folder named RensaFenAider on shared external storage,
 * checks file extensions, and measures and clears the app's cache folders. Every private getter
 * builds on getPrivateDirectory, which returns null unless storage is mounted, and each one
 * creates its folder with mkdirs on demand. Callers must therefore check for null, and they get
 * folders created as a side effect of asking for them. Size reporting walks folders recursively
 * with getFolderSize and formats the byte total through converByteunit, while clearing goes
 * through removeDirectory, which deletes depth-first.
 */
package com.rensafen.aider.other.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import com.rensafen.aider.other.common.listener.OnClearCacheCompleteListener;

import java.io.File;
import java.math.BigDecimal;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileManager {

    private static final String PRIVATE_ROOT_DIRECTORY = "RensaFenAider";
    private static final String PRIVATE_CACHE_DIRECTORY = "caches";
    private static final String PRIVATE_DOWNLOAD_DIRECTORY = "download";
    private static final String PRIVATE_IMAGE_DIRECTORY = "images";
    private static final String PRIVATE_VIDEO_DIRECTORY = "videos";

    /**
     * 创建目录
     *
     * @param path 文件路径
     * @return true：成功，false：失败
     */
    public static boolean makeDirectory(String path) {
        // Returns false not only when mkdirs fails but also when the directory already exists, so
        // false does not mean the path is missing.
        boolean isok = false;
        File file = new File(path);
        if (file.exists() && file.isDirectory()) {
            isok = false;
        } else {
            isok = file.mkdirs();
        }
        return isok;
    }

    /**
     * 外部存储Music目录
     * @return
     */
    public static File getPublicMusicDirectory() {
        return getPublicDirectory(Environment.DIRECTORY_MUSIC);
    }

    /**
     * 外部存储图片目录
     * @return
     */
    public static File getPublicPicturesDirectory() {
        return getPublicDirectory(Environment.DIRECTORY_PICTURES);
    }

    /**
     * 外部存储影片目录
     * @return
     */
    public static File getPublicMoviesDirectory() {
        return getPublicDirectory(Environment.DIRECTORY_MOVIES);
    }

    /**
     * 外部存储下载目录
     * @return
     */
    public static File getPublicDownloadsDirectory() {
        return getPublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    /**
     * 外部存储100andro目录
     * @return
     */
    public static File getPublic100AndroDirectory() {
        File parentFile = getPublicDirectory(Environment.DIRECTORY_DCIM);
        return new File(parentFile,"100andro");
    }

    /**
     * 外部存储Camera目录
     * @return
     */
    public static File getPublicCameraDirectory() {
        File parentFile = getPublicDirectory(Environment.DIRECTORY_DCIM);
        return new File(parentFile,"Camera");
    }

    /**
     * 外部存储铃声目录
     * @return
     */
    public static File getPublicRingtonesDirectory() {
        return getPublicDirectory(Environment.DIRECTORY_RINGTONES);
    }

    /**
     * 外部存储文档目录(API >=19)
     * @return
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static File getPublicDocumentsDirectory() {
        return getPublicDirectory(Environment.DIRECTORY_DOCUMENTS);
    }

    /**
     * 外部存储(系统通知声音)目录
     * @return
     */
    public static File getPublicNotificationsDirectory() {
        return getPublicDirectory(Environment.DIRECTORY_NOTIFICATIONS);
    }

    private static File  getPublicDirectory(String type) {
        // Returns null when storage is not mounted, so each getter that returns this result
        // directly can yield null.
        if (isExternalStorageMounted()){
            return Environment.getExternalStoragePublicDirectory(type);
        }
        return null;
    }

    /**
     * 判断外部储存是否可用
     *
     * @return true：可用，false：不可用
     */
    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        // A read-only mount (MEDIA_MOUNTED_READ_ONLY) counts as unavailable.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    public static File getPrivateDirectory() {
        if (isExternalStorageMounted()) {
            File cacheDirectory =
                    new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + PRIVATE_ROOT_DIRECTORY);
            if (!cacheDirectory.exists()) {
                // The mkdirs result is not checked, so the File is returned whether or not the
                // folder could be created.
                cacheDirectory.mkdirs();
            }
            return cacheDirectory;
        }
        return null;
    }

    /**
     * 私有缓存下载目录
     *
     * @return 私有缓存目录
     */
    public static File getPrivateDownloadDirectory() {
        // The guard goes through getPrivateCacheDirectory, so asking for the download folder also
        // creates caches under RensaFenAider; the folder itself is RensaFenAider/download.
        if (getPrivateCacheDirectory() != null) {
            File cacheDirectory = new File(getPrivateDirectory(), PRIVATE_DOWNLOAD_DIRECTORY);
            if (!cacheDirectory.exists()) {
                cacheDirectory.mkdirs();
            }
            return cacheDirectory;
        }
        return null;
    }

    /**
     * 私有缓存视频目录
     *
     * @return 私有缓存目录
     */
    public static File getPrivateVideoDirectory() {
        // Same guard as the download folder, so caches is created too; the result is
        // RensaFenAider/videos.
        if (getPrivateCacheDirectory() != null) {
            File cacheDirectory = new File(getPrivateDirectory(), PRIVATE_VIDEO_DIRECTORY);
            if (!cacheDirectory.exists()) {
                cacheDirectory.mkdirs();
            }
            return cacheDirectory;
        }
        return null;
    }

    /**
     * 私有缓存图片目录
     *
     * @return 私有缓存目录
     */
    public static File getPrivateImageDirectory() {
        // Unlike the download and video getters, this guard uses getPrivateDirectory directly, so
        // caches is not created here; the result is RensaFenAider/images.
        if (getPrivateDirectory() != null) {
            File cacheDirectory = new File(getPrivateDirectory(), PRIVATE_IMAGE_DIRECTORY);
            if (!cacheDirectory.exists()) {
                cacheDirectory.mkdirs();
            }
            return cacheDirectory;
        }
        return null;
    }

    /**
     * 私有缓存目录
     *
     * @return 私有缓存目录
     */
    public static File getPrivateCacheDirectory() {
        if (getPrivateDirectory() != null) {
            // Yields RensaFenAider/caches, the parent of the compress folder used for compressed
            // images.
            File cacheDirectory = new File(getPrivateDirectory(), PRIVATE_CACHE_DIRECTORY);
            if (!cacheDirectory.exists()) {
                cacheDirectory.mkdirs();
            }
            return cacheDirectory;
        }
        return null;
    }

    /**
     * 获取私有图片压缩目录
     *
     * @return
     */
    public static File getPrivateCacheCompressDirectory() {
        File cacheDirectory = getPrivateCacheDirectory();
        if (cacheDirectory == null) {
            return null;
        }
        String cacheDirectoryPath = cacheDirectory.getAbsolutePath();
        // Gives RensaFenAider/caches/compress; a null is passed on when storage is unmounted.
        File fileDirectory = new File(cacheDirectoryPath, "compress");
        if (!fileDirectory.exists()) {
            fileDirectory.mkdirs();
        }
        return fileDirectory;
    }

    /**
     * 清空压缩的图片
     */
    public static void clearCacheCompressDirectory() {
        // Each call starts its own single-thread executor and returns at once; the deletion runs
        // in the background with no completion signal, so a caller that lists the folder right
        // after may still see old files.
        ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
        singleThreadExecutor.execute(() -> {
            File cacheCompressDirectory = FileManager.getPrivateCacheCompressDirectory();
            if (cacheCompressDirectory == null) return;
            if (cacheCompressDirectory.isDirectory()) {
                File[] files = cacheCompressDirectory.listFiles();
                // An unreadable folder (null list) or an empty one leaves nothing to do.
                if (files != null && files.length > 0) {
                    for (File deleteFile : files) {
                        //只删除目录下直属的文件
                        if (deleteFile.isFile())
                            deleteFile.delete();
                    }
                }
            }
        });
    }

    /**
     * 获取私有图片文件
     *
     * @param imageFileName 图片文件的名称
     * @return 图片文件
     */
    public static byte[] getPrivateImageFile(String imageFileName) {
        // Names without a recognised image extension give null without touching storage; otherwise
        // the root RensaFenAider folder, not the images subfolder, and the name go to
        // FileUtils.readFile, whose bytes are returned.
        if (isContainImageFileFormat(imageFileName)) {
            byte[] fileBytes = FileUtils.readFile(getPrivateDirectory().getAbsolutePath(), imageFileName);
            return fileBytes;
        }
        return null;
    }

    /**
     * 是否包含图片后缀名
     *
     * @param imageFileName 图片文件名称
     * @return true：包含，false：不包含
     */
    public static boolean isContainImageFileFormat(String imageFileName) {
        // Matching is case-sensitive on whole suffixes: 'a.jpg' and 'a.JPG' pass but 'a.Jpg' does
        // not, and a null name throws NullPointerException.
        if (imageFileName.endsWith(".jpg") || imageFileName.endsWith(".JPG") || imageFileName.endsWith(".png") || imageFileName.endsWith(".PNG")
                || imageFileName.endsWith(".jpeg") || imageFileName.endsWith(".JPEG") || imageFileName.endsWith(".bmp") || imageFileName.endsWith(".BMP")
                || imageFileName.endsWith(".gif") || imageFileName.endsWith(".GIF")) {
            return true;
        }
        return false;
    }

    /**
     * 是否包含视频后缀名
     *
     * @param videoFileName 视频文件名称
     * @return true：包含，false：不包含
     */
    public static boolean isContainVideoFileFormat(String videoFileName) {
        // Same rule as for images: only all-lowercase or all-uppercase suffixes match, so
        // 'clip.Mp4' returns false.
        if (videoFileName.endsWith(".mp4") || videoFileName.endsWith(".MP4") || videoFileName.endsWith(".3gp") || videoFileName.endsWith(".3GP")
                || videoFileName.endsWith(".mov") || videoFileName.endsWith(".MOV") || videoFileName.endsWith(".flv") || videoFileName.endsWith(".FLV")
                || videoFileName.endsWith(".avi") || videoFileName.endsWith(".AVI") || videoFileName.endsWith(".mkv") || videoFileName.endsWith(".MKV")) {
            return true;
        }
        return false;
    }

    //===========================清理缓存工具类操作=================================

    /**
     * 获取缓存大小
     */
    public static String getTotalCacheSize(Context context,int deciamlCount) {
        long cacheSize = 0;

        //先获取内部缓存大小
        cacheSize = getFolderSize(context.getCacheDir());
        //外部存储已挂载时再加上外部缓存大小
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // getExternalCacheDir can return null; getFolderSize counts null as 0 bytes, so the
            // sum stays valid.
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        //将获得的cacheSize 转换为unit单位
        return converByteunit(cacheSize,deciamlCount);
    }

    /**
     * 获取文件夹大小： 要判断文件夹下面的文件夹是否还有文件夹 所以用递归！！！！！！！
     *
     * @param file
     */
    private static long getFolderSize(File file) {
        long size = 0;
        if (file != null) {
            // A null folder, a plain file (listFiles gives null) or an empty folder all count as
            // 0; subfolders add their own recursive totals.
            File[] fileList = file.listFiles();
            if (fileList != null && fileList.length > 0) {
                for (int i = 0; i < fileList.length; i++) {
                    // 如果是文件夹则递归计算
                    if (fileList[i].isDirectory()) {
                        size = size + getFolderSize(fileList[i]);
                    } else {
                        size = size + fileList[i].length();
                    }
                }
            }
        }
        return size;
    }

    /**
     * 将获得的cacheSize 转换为unit单位
     *
     * @param cacheSize
     */
    private static String converByteunit(double cacheSize, int decimalCount) {
        // Everything below 1 GB is shown in M, even tiny totals: 1,572,864 bytes is 1536 KB, 1.5
        // M, and with two decimals gives '1.50M', while 0 bytes gives '0.00M'.
        double kb = (double) cacheSize / 1024;
        double m = kb / 1024;
        double g = m / 1024;
        //判断如果小于1G
        if (g < 1) {
            // Double.toString keeps the shortest decimal form of the double, so rounding works on
            // the printed value rather than the binary expansion; HALF_UP rounds 1.235 to 1.24.
            BigDecimal bigDecimal = new BigDecimal(Double.toString(m));
            return bigDecimal.setScale(decimalCount, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "M";
        }
        double t = g / 1024;
        // From 1 GB up to below 1 TB the unit is G: 3,221,225,472 bytes is exactly 3 G and prints
        // '3.00G' with two decimals.
        if (t < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(g));
            return bigDecimal.setScale(decimalCount, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "G";
        }

        // BigDecimal.valueOf also goes through Double.toString, so T values round the same way.
        BigDecimal bigDecimal = BigDecimal.valueOf(t);
        return bigDecimal.setScale(decimalCount, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "T";
    }

    /**
     * 清除内部和外部缓存，并删除webview数据库
     *
     * @param context
     * @param onClearCacheCompleteListener 内部缓存删除完成后的回调
     */
    public static void clearAllCache(Context context, OnClearCacheCompleteListener onClearCacheCompleteListener) {
        // isSuccess reflects only the internal cache removal, which deletes the cache folder
        // itself along with its contents.
        boolean isSuccess = removeDirectory(context.getCacheDir());
        // External cache removal and the two WebView database deletions run only when external
        // storage is mounted, and their results are discarded.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            removeDirectory(context.getExternalCacheDir());
            context.deleteDatabase("webview.db");
            context.deleteDatabase("webviewCache.db");
        }
        // The listener runs synchronously on the caller's thread after the deletions above have
        // run.
        if (onClearCacheCompleteListener != null)
            onClearCacheCompleteListener.onComplete(isSuccess);
    }

    /**
     * 删除目录和目录里的的内容
     *
     * @param dir
     * @return
     */
    private static boolean removeDirectory(File dir) {
        // Deletes depth-first so each folder is empty before its own delete; the first child that
        // fails stops the walk, leaving the remaining children and this folder in place.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            //递规的方式删除文件夹
            for (int i = 0; i < children.length; i++) {
                boolean success = removeDirectory(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }

            return dir.delete();
        } else if (dir != null) {
            // A plain file is deleted directly; a null argument returns false.
            return dir.delete();
        } else {
            return false;
        }
    }


    /**
     * 清空缓存文件中的内容,不删除文件本身
     * @param path 清空目录的路径
     */
    public static void emptyDirectory(String path){
        File imgDir = new File(path);
        // Failures on individual entries are ignored and the loop continues; a path that is
        // missing or not a directory does nothing.
        if (imgDir.isDirectory()){
            //目录下的文件
            File[] imgFiles = imgDir.listFiles();
            //判断目录下是否有文件
            if (imgFiles != null && imgFiles.length > 0){
                for (File file : imgFiles){
                    if (file.isDirectory()){ //子目录时递归删除
                        removeDirectory(file);
                    } else {
                        file.delete();
                    }
                }
            }
        }
    }

    /**
     * 删除指定文件
     * @param dir
     * @param fileName
     */
    public static boolean deleteFile(String dir, String fileName) {
        File dirFile = new File(dir);
        // 如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!dirFile.isDirectory()) {
            return false;
        }
        File currentFile = new File(dir, fileName);
        // Returns false when the name is missing or names a folder; otherwise returns the result
        // of delete.
        if (currentFile.isFile()&&currentFile.exists()) {
            return currentFile.delete();
        }
        return false;
    }
}
