/*
 * Provides file helpers for uploads and local storage. Multipart parts for OkHttp are built from
 * files, with a MIME type guessed from the file extension. Uris are turned into readable paths,
 * copying content with no direct path into a cache folder. Assets and files are read or written
 * through one shared copy loop, and the read, write and copy methods log failures through LogUtils
 * and return null or false instead of throwing.
 */
package com.rensafen.aider.other.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.rensafen.aider.app.ApplicationProxy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 类名：FileUtils.java
 * 描述：文件读写、路径及上传体
 */
public class FileUtils {

    /**
     * 单个文件上传的表单字段名
     */
    private static final String PART_NAME_FILE = "file";

    /**
     * 多个文件上传的表单字段名
     */
    private static final String PART_NAME_FILES = "files";

    /**
     * 单个文件的上传体
     */
    public static MultipartBody.Part createMultipartBody(File file) {
        return createPart(PART_NAME_FILE, file);
    }

    /**
     * 多个文件的上传体，每个文件一段
     */
    public static List<MultipartBody.Part> createMultipartBodys(List<File> files) {
        // A null list gives an empty list and null entries are skipped, so the result can be
        // shorter than the input.
        List<MultipartBody.Part> parts = new ArrayList<>();
        if (files != null) {
            for (File file : files) {
                if (file != null) {
                    parts.add(createPart(PART_NAME_FILES, file));
                }
            }
        }
        return parts;
    }

    private static MultipartBody.Part createPart(String name, File file) {
        // OkHttp reads the file when the request body is written, so the file must still exist at
        // upload time.
        RequestBody body = RequestBody.create(MediaType.parse(getMimeType(file.getName())), file);
        return MultipartBody.Part.createFormData(name, file.getName(), body);
    }

    private static String getMimeType(String fileName) {
        // When the URL-oriented lookup yields no extension, the text after the last dot is used
        // instead.
        String extension = MimeTypeMap.getFileExtensionFromUrl(fileName);
        if (TextUtils.isEmpty(extension)) {
            int dot = fileName.lastIndexOf('.');
            extension = dot >= 0 ? fileName.substring(dot + 1) : null;
        }
        // Example: "Photo.JPG" has extension "JPG", which is lowercased to "jpg" and mapped to
        // image/jpeg.
        String mimeType = TextUtils.isEmpty(extension) ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        // Names with no known extension, such as "notes" or "a.", fall back to
        // application/octet-stream.
        return mimeType == null ? "application/octet-stream" : mimeType;
    }

    /**
     * 文件的 content uri（经 FileProvider，authority 为 包名.fileprovider）
     */
    public static Uri getContentUri(Context context, File file) {
        // The authority must match a FileProvider declared in the manifest, and the file must lie
        // under one of its configured paths, or FileProvider throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * uri 对应的本地文件路径；无法直接得到路径的 content uri 先复制到缓存目录
     */
    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A uri with no scheme is treated like a plain file path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String path = queryDataColumn(context, uri);
            // The _data path is used only if it is non-empty and readable; otherwise the content
            // is copied.
            if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
                return path;
            }
            return copyToCache(context, uri);
        }
        // Any other scheme returns the uri's path component unchanged.
        return uri.getPath();
    }

    private static String queryDataColumn(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            // Providers such as FileProvider have no _data column.
        }
        return null;
    }

    private static String queryDisplayName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            // fall back to the last path segment
        }
        // Reached when the query fails, returns no row or lacks the column.
        return uri.getLastPathSegment();
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = queryDisplayName(context, uri);
        if (TextUtils.isEmpty(name)) {
            // Without a display name, the copy is named by the current time in milliseconds and so
            // has no extension.
            name = String.valueOf(System.currentTimeMillis());
        }
        // Keeps only the last path component, so a name like "a/b.jpg" still lands directly in
        // uri_files as "b.jpg", and a later copy with the same name overwrites it.
        name = new File(name).getName();
        File dir = new File(context.getCacheDir(), "uri_files");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File target = new File(dir, name);
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            try (OutputStream out = new FileOutputStream(target)) {
                copy(in, out);
            }
            return target.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            LogUtils.e(e);
            return null;
        }
    }

    /**
     * 输出目录：outPath 为文件时取其所在目录，为目录时取其本身，为空时取缓存目录
     */
    public static String getFilePath(File outPath) {
        if (outPath == null) {
            return ApplicationProxy.getInstance().getContext().getCacheDir().getAbsolutePath();
        }
        // A name without a dot is taken as a directory even if it does not exist; for example,
        // "/x/out" returns itself while "/x/out/a.png" returns "/x/out".
        if (outPath.isDirectory() || !outPath.getName().contains(".")) {
            return outPath.getAbsolutePath();
        }
        File parent = outPath.getAbsoluteFile().getParentFile();
        // getParentFile is null when there is no parent, as for the root, and then the path itself
        // is returned.
        return parent == null ? outPath.getAbsolutePath() : parent.getAbsolutePath();
    }

    /**
     * 读取 assets 中的文本文件，失败时返回 null
     */
    public static String getJsonFromAssets(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            // The whole asset is read before decoding as UTF-8; a missing asset throws IOException
            // and yields null.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogUtils.e(e);
            return null;
        }
    }

    /**
     * 读取文件内容，失败时返回 null
     */
    public static byte[] readFile(String dirPath, String fileName) {
        File file = new File(dirPath, fileName);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toByteArray();
        } catch (IOException e) {
            LogUtils.e(e);
            return null;
        }
    }

    /**
     * 把输入流写入文件（目录不存在时创建），写完关闭输入流
     */
    public static boolean writeFile(String dirPath, String fileName, InputStream inputStream) {
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // The caller's stream is declared as a resource, so it is closed here on success and on
        // failure, and an existing file of that name is overwritten.
        try (InputStream in = inputStream; OutputStream out = new FileOutputStream(new File(dir, fileName))) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            LogUtils.e(e);
            return false;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Copies in 8 KB chunks until read returns -1, leaving both streams open for the caller to
        // close.
        byte[] buffer = new byte[8192];
        int length;
        while ((length = in.read(buffer)) != -1) {
            out.write(buffer, 0, length);
        }
        out.flush();
    }
}
