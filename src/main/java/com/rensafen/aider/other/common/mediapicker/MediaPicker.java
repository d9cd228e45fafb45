/*
 * Wraps the system camera, gallery, crop and video-recording screens behind one object bound to
 * either an Activity or a Fragment, and reports results through listener callbacks. Each open or
 * record call first goes through requiresPermission, which may run the action at once, request
 * runtime permissions, or show a dialog leading to system settings. The host must forward
 * onRequestPermissionsResult and onActivityResult here for any flow to continue. A photo can pass
 * through a chain of steps (capture or pick, then optional crop, then optional compression), and
 * the fields imgPath, outputUri, mOutput and deleteOrigFile carry state from one step to the next.
 * Video results are read with MediaMetadataRetriever into a MediaVideo. Because that state lives
 * in instance fields, starting a second flow before the first returns overwrites it.
 */
package com.rensafen.aider.other.common.mediapicker;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.rensafen.aider.R;
import com.rensafen.aider.app.ApplicationProxy;
import com.rensafen.aider.modules.chats.pickerimage.PickImageActivity;
import com.rensafen.aider.other.common.AppManager;
import com.rensafen.aider.other.common.listener.OnMediaImageCompressListener;
import com.rensafen.aider.other.utils.FileManager;
import com.rensafen.aider.other.utils.FileUtils;
import com.rensafen.aider.other.utils.LogUtils;
import com.rensafen.aider.other.utils.MediaUtils;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MediaPicker {

    /**
     * Request codes for startActivityForResult; onActivityResult switches on them to decide which
     * step just finished. Every code here stays below 65536, the limit androidx fragments place on
     * request codes.
     */
    public static final int CODE_ORIGINAL_PHOTO_CAMERA = 10001;// 相机拍照原图

    public static final int CODE_ORIGINAL_PHOTO_ALBUM = 10002;// 相册拍照原图

    public static final int CODE_CROP_PHOTO = 10003;// 拍照裁剪图片

    public static final int REQUEST_PERMISSION_CODE = 10004;// 申请 读写和照相权限的code

    public static final int CODE_COMPRESS_PHOTO = 10005;// 拍照压缩图片

    public static final int CODE_ORIGINAL_VIDEO_CAMERA = 10006;// 调用本地视频应用录像

    public static final int CODE_ORIGINAL_VIDEO_ALBUM = 10007;// 相册选取视频文件

    public static final int CODE_ORIGINAL_MULTI_PHOTO_ALBUM = 10008;// 相册拍照原图（多选）

    /**
     * The TYPE_* codes pick which permission set requiresPermission asks for. They are also reused
     * as request codes for the settings screens, so onActivityResult can re-run the original open
     * call when the user comes back.
     */
    private static final int TYPE_CAMERA_PERMISSION_CODE = 30001; // 相机权限

    private static final int TYPE_ALBUM_PERMISSION_CODE = 30002; // 相册权限

    private static final int TYPE_VIDEO_PERMISSION_CODE = 30003; // 录制视频的权限

    private static final int TYPE_MULTI_MODE_PERMISSION_CODE = 30004; // 相册权限

    /**
     * The ON_* codes are passed as the first argument of the listeners' failed callbacks. DENIED
     * codes come with the list of refused permissions; ERROR and COMPRESS codes come with null.
     */
    public static final int ON_PICTURE_CALLBACK_LISTENER_ERROR = 20001; // 相册拍照原图的回调

    public static final int ON_PICTURE_CALLBACK_LISTENER_DENIED = 20002; // 没有相册拍照原图的权限

    public static final int ON_PICTURE_CALLBACK_LISTENER_COMPRESS = 20003; // 压缩图片的回调

    public static final int ON_VIDEO_CALLBACK_LISTENER_ERROR = 20004;// 录像视频的回调

    public static final int ON_VIDEO_CALLBACK_LISTENER_DENIED = 20005;// 没有相册录像的权限

    public static final int ON_MULTI_PICTURE_CALLBACK_LISTENER_DENIED = 20006; // 没有相册拍照原图的权限

    public static final int ON_MULTI_PICTURE_CALLBACK_LISTENER_ERROR = 20007;// 未成功获取图片

    /**
     * Chooses whether intents are started from mActivity or mFragment; set by whichever
     * constructor ran.
     */
    private static boolean isActicity;

    private Activity mActivity;

    private Fragment mFragment;

    private Context mContext;

    /**
     * Target of the current crop step, or the compressed image once compression succeeds;
     * CODE_CROP_PHOTO handling only proceeds when this is non-null.
     */
    private Uri outputUri;

    /**
     * Output location the caller passed to openCamera or openAlbum; reused to build the crop and
     * compress targets and to re-open the picker after returning from settings.
     */
    private File mOutput;

    private File mVideoOutPut;

    /**
     * Path of the image currently in progress: the camera output, the caller-chosen crop target,
     * or the cropped file before compression. Later steps read it to decide which intermediate
     * file to delete.
     */
    private String imgPath;

    private boolean isCrop = false;

    private boolean isCompressor = false;

    /**
     * Crop aspect ratio and output size defaults: a 1:1 square of 290 by 290.
     */
    private int aspectX = 1;

    private int aspectY = 1;

    private boolean isReturnIntent = false;

    private float cropWidth = 290;

    private float cropHeight = 290;

    /**
     * Only ever set to true in this class, after an album crop is started or a camera image is
     * cropped; it then tells compress to remove the intermediate file.
     */
    public boolean deleteOrigFile = false;

    /**
     * True for camera results and false for album picks; after compression, the media scanner is
     * notified only when this is true.
     */
    public boolean isUpdateAlbum = false;

    /**
     * Must match the authority of the FileProvider declared in the manifest, or
     * FileProvider.getUriForFile throws.
     */
    private static String PROVIDER_FILE_AUTHORITY;

    private OnTakePhotoListener onTakePhotoListener;

    private OnTakeVideoListener onTakeVideoListener;

    private OnMultiPhotoListener onMultiPhotoListener;

    // 设置照相的监听回调
    public void setOnTakePhotoListener(OnTakePhotoListener onTakePhotoListener) {
        // Receives photo results from the camera, album, crop and compress steps, plus their
        // permission denials.
        this.onTakePhotoListener = onTakePhotoListener;
    }

    public void setOnTakeVideoListener(OnTakeVideoListener onTakeVideoListener) {
        // Receives video results from recording or picking, plus their permission denials.
        this.onTakeVideoListener = onTakeVideoListener;
    }

    public void setOnMultiPhotoListener(OnMultiPhotoListener onMultiPhotoListener) {
        // Receives results from the multi-select picker started by openAlbum(int).
        this.onMultiPhotoListener = onMultiPhotoListener;
    }

    /**
     * Binds to an activity; all intents are started from it and results arrive in its
     * onActivityResult.
     */
    public MediaPicker(Activity activity) {
        isActicity = true;
        mActivity = activity;
        mContext = activity;
        PROVIDER_FILE_AUTHORITY = "com.rensafen.aider.fileprovider";
    }

    /**
     * The fragment must be attached, since getActivity() supplies the context used for
     * permissions, preferences and content queries.
     */
    public MediaPicker(Fragment fragment) {
        isActicity = false;
        mFragment = fragment;
        mContext = fragment.getActivity();
        PROVIDER_FILE_AUTHORITY = "com.rensafen.aider.fileprovider";
    }

    public void setCrop(boolean isCrop) {
        this.isCrop = isCrop;
    }

    /**
     * Only stores the crop geometry; cropping itself is still switched on by setCrop(boolean).
     * aspectX:aspectY is the frame ratio, cropWidth by cropHeight the output size, and
     * isReturnIntent asks the crop app to return the bitmap in the result intent.
     */
    public void setCrop(float cropWidth, float cropHeight, int aspectX,
                        int aspectY, boolean isReturnIntent) {
        this.cropWidth = cropWidth;
        this.cropHeight = cropHeight;
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        this.isReturnIntent = isReturnIntent;
    }

    /**
     * When true, camera and crop results go through compress before the listener's successful
     * callback runs.
     */
    public void setCompressor(boolean isCompressor) {
        this.isCompressor = isCompressor;
    }

    public Uri fileAsUri(File paramFile) {
        // On API 24 and up this inserts a new MediaStore image row holding the file path and a
        // JPEG mime type, and returns the content uri of that row (insert can return null). On
        // older versions it returns a plain file uri.
        if (Build.VERSION.SDK_INT >= 24) {
            ContentValues localContentValues = new ContentValues(1);
            localContentValues.put(MediaStore.Images.ImageColumns.DATA, paramFile.getAbsolutePath());
            localContentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
            return mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, localContentValues);
        } else {
            return Uri.fromFile(paramFile);
        }
    }

    private Uri getOutputMediaFileUri(String fileName) {
        File file = new File(fileName);
        Uri fileUri = null;
        if (Build.VERSION.SDK_INT >= 24) {
            fileUri = FileProvider.getUriForFile(mContext, PROVIDER_FILE_AUTHORITY, file);
        } else {
            fileUri = Uri.fromFile(file);
        }
        return fileUri;
    }

    /**
     * 去相机拍照
     */
    public void openCamera(final File outPath) {
        // Runtime permissions exist only from API 23, so older devices go straight to the camera.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requiresPermission(TYPE_CAMERA_PERMISSION_CODE, new PermissionListener() {
                @Override
                public void onGranted() {
                    startCamera(outPath);
                }

                @Override
                public void onDenied(List<String> permissions) {
                    // The denial is reported only if a photo listener is set; otherwise the
                    // request ends silently.
                    if (onTakePhotoListener != null) {
                        onTakePhotoListener.failed(ON_PICTURE_CALLBACK_LISTENER_DENIED, permissions);
                    }
                }
            });
        } else {
            startCamera(outPath);
        }
    }

    private void startCamera(File outPath) {
        // The camera writes straight into imgPath, which onActivityResult later reads back as the
        // captured file.
        mOutput = outPath;
        imgPath = generateImagePath(outPath);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app needs a uri it may write to, hence the FileProvider uri on newer devices.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getOutputMediaFileUri(imgPath));
        if (isActicity) {
            mActivity.startActivityForResult(intent, CODE_ORIGINAL_PHOTO_CAMERA);
        } else {
            mFragment.startActivityForResult(intent, CODE_ORIGINAL_PHOTO_CAMERA);
        }
    }

    public void openAlbum() {
        // Clears compression so a plain album pick returns the original file.
        isCompressor = false;
        openAlbum(null);
    }

    /**
     * 打开相册
     */
    public void openAlbum(@Nullable File outPath) {
        // Same permission handling as openCamera, but asking for the album permission set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requiresPermission(TYPE_ALBUM_PERMISSION_CODE, new PermissionListener() {
                @Override
                public void onGranted() {
                    startAlbum(outPath);
                }

                @Override
                public void onDenied(List<String> permissions) {
                    if (onTakePhotoListener != null) {
                        onTakePhotoListener.failed(ON_PICTURE_CALLBACK_LISTENER_DENIED, permissions);
                    }
                }
            });
        } else {
            startAlbum(outPath);
        }
    }

    private void startAlbum(File outPath) {
        // With no outPath, imgPath keeps whatever value it had, which the crop step then uses as
        // its target if non-empty.
        if (outPath != null) {
            mOutput = outPath;
            imgPath = generateImagePath(outPath);
        }
        // ACTION_PICK on the images collection returns the chosen item's content uri in the result
        // data.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        if (isActicity) {
            mActivity.startActivityForResult(intent, CODE_ORIGINAL_PHOTO_ALBUM);
        } else {
            mFragment.startActivityForResult(intent, CODE_ORIGINAL_PHOTO_ALBUM);
        }
    }

    public void openAlbum(final int selectLimit) {
        // Multi-select results never go through compression, so the flag is cleared up front.
        isCompressor = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requiresPermission(TYPE_MULTI_MODE_PERMISSION_CODE, new PermissionListener() {
                @Override
                public void onGranted() {
                    startMultiModeAlbum(selectLimit);
                }

                @Override
                public void onDenied(List<String> permissions) {
                    if (onMultiPhotoListener != null) {
                        onMultiPhotoListener.failed(ON_MULTI_PICTURE_CALLBACK_LISTENER_DENIED, permissions);
                    }
                }
            });
        } else {
            startMultiModeAlbum(selectLimit);
        }
    }

    private void startMultiModeAlbum(int selectLimit) {
        // The shared image picker carries the limit and multi-select mode into PickImageActivity,
        // which reads them when it opens.
        ApplicationProxy.getInstance().getImagePicker().setSelectLimit(selectLimit);
        ApplicationProxy.getInstance().getImagePicker().setMultiMode(true);
        // The intent is always started from the activity, even in fragment mode, so the result
        // reaches the activity's onActivityResult and must be forwarded from there.
        Activity context = mActivity == null ? mFragment.requireActivity() : mActivity;
        Intent intent = new Intent(context, PickImageActivity.class);
        context.startActivityForResult(intent, CODE_ORIGINAL_MULTI_PHOTO_ALBUM);
        context.overridePendingTransition(R.anim.act_slide_in_bottom, R.anim.act_no_anim);
    }

    /**
     * 调用本地录像
     */
    public void recordVideo(final File outPath, @Nullable final Integer duration) {
        // Video capture needs camera, microphone and storage, so it uses its own permission type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requiresPermission(TYPE_VIDEO_PERMISSION_CODE, new PermissionListener() {
                @Override
                public void onGranted() {
                    startRecordVideo(outPath, duration);
                }

                @Override
                public void onDenied(List<String> permissions) {
                    if (onTakeVideoListener != null) {
                        onTakeVideoListener.failed(ON_VIDEO_CALLBACK_LISTENER_DENIED, permissions);
                    }
                }
            });
        } else {
            startRecordVideo(outPath, duration);
        }
    }

    private void startRecordVideo(File outPath, Integer duration) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        File file = outPath;
        // With no outPath, the public DCIM/Camera folder is used when external storage is mounted;
        // otherwise mVideoOutPut keeps its previous value.
        if (outPath == null) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
            }
        }
        if (file != null) {
            mVideoOutPut = file;
        }
        // EXTRA_DURATION_LIMIT is in seconds; null or 0 leaves recording unlimited.
        if (duration != null && duration != 0) {
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, duration); // 限制录像时长
        }
        // A quality of 1 asks for high quality; 0 would ask for low.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);// 质量
        // No EXTRA_OUTPUT is given, so the recorder chooses where to save and returns the video's
        // uri in the result data.
        if (isActicity) {
            mActivity.startActivityForResult(intent, CODE_ORIGINAL_VIDEO_CAMERA);
        } else {
            mFragment.startActivityForResult(intent, CODE_ORIGINAL_VIDEO_CAMERA);
        }
    }

    /**
     * 选择视频文件
     */
    public void openVideoAlbum() {
        // Picking a video uses the same storage permission set as the photo album.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requiresPermission(TYPE_ALBUM_PERMISSION_CODE, new PermissionListener() {
                @Override
                public void onGranted() {
                    startVideoAlbum();
                }

                @Override
                public void onDenied(List<String> permissions) {
                    if (onTakeVideoListener != null) {
                        onTakeVideoListener.failed(ON_VIDEO_CALLBACK_LISTENER_DENIED, permissions);
                    }
                }
            });
        } else {
            startVideoAlbum();
        }
    }

    private void startVideoAlbum() {
        // Returns the chosen video's content uri, handled in onActivityResult with the
        // recorded-video case.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
        if (isActicity) {
            mActivity.startActivityForResult(intent, CODE_ORIGINAL_VIDEO_ALBUM);
        } else {
            mFragment.startActivityForResult(intent, CODE_ORIGINAL_VIDEO_ALBUM);
        }
    }

    /**
     * Set on each permission request that reaches the request stage; onRequestPermissionsResult
     * calls it once the system reports back.
     */
    private PermissionListener permissionListener;

    /**
     * 动态权限申请
     */
    private void requiresPermission(int type, PermissionListener pl) {
        // The app label is looked up only to build dialog titles; if the package cannot be found,
        // an empty name is used.
        String appName;
        try {
            PackageManager packageManager = mContext.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            appName = mContext.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            appName = "";
        }

        // From Android 11, unless all-files access is already granted, this shows a dialog and
        // returns early. The listener is not stored or called, so the flow only resumes if the
        // user comes back from settings and onActivityResult re-runs the open call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // 11以上兼容
            if (!Environment.isExternalStorageManager()) {
                if (isActicity) {
                    startManageExternalStorageSettings(mActivity, appName, type);
                } else {
                    startManageExternalStorageSettings(mFragment.getActivity(), appName, type);
                }
                return;
            }
        }

        // Storing the listener before the request lets the asynchronous onRequestPermissionsResult
        // reach it.
        permissionListener = pl;
        String[] permissions = null;
        switch (type) {
            case TYPE_CAMERA_PERMISSION_CODE:
                permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                break;
            case TYPE_ALBUM_PERMISSION_CODE:
            case TYPE_MULTI_MODE_PERMISSION_CODE:
                permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                break;
            case TYPE_VIDEO_PERMISSION_CODE:
                permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                break;
        }


        List<String> list = new ArrayList<>();
        List<String> toList = new ArrayList<>();
        // The preference flags start as true and mark that this type has never been asked for.
        // When the system shows no rationale, a true flag means a first request, while false means
        // the user chose not to be asked again, so the settings dialog is needed instead.
        boolean imagePickerCamera = PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("imagePickerCamera", true);
        boolean imagePickerAlbum = PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("imagePickerAlbum", true);
        boolean imagePickerVideo = PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("imagePickerVideo", true);
        // Each missing permission goes either to list (request it now) or to toList (point the
        // user to settings). The flags were read before the loop, so clearing one mid-loop still
        // sends every permission of this type to list during the same call.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED) {
                // Already have permission
            } else {
                // Do not have permission, request it now
                if (isActicity) {
                    // A rationale means the user refused once but can still be asked, so the
                    // permission is requested again.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission)) {
                        list.add(permission);
                    } else {
                        switch (type) {
                            case TYPE_CAMERA_PERMISSION_CODE:
                                if (imagePickerCamera) {
                                    list.add(permission);
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("imagePickerCamera", false).apply();
                                } else {
                                    toList.add(permission);
                                }
                                break;
                            case TYPE_ALBUM_PERMISSION_CODE:
                            case TYPE_MULTI_MODE_PERMISSION_CODE:
                                if (imagePickerAlbum) {
                                    list.add(permission);
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("imagePickerAlbum", false).apply();
                                } else {
                                    toList.add(permission);
                                }
                                break;
                            case TYPE_VIDEO_PERMISSION_CODE:
                                if (imagePickerVideo) {
                                    list.add(permission);
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("imagePickerVideo", false).apply();
                                } else {
                                    toList.add(permission);
                                }
                                break;
                        }
                    }
                } else {
                    // Same sorting as the activity branch, using the fragment's rationale check.
                    if (mFragment.shouldShowRequestPermissionRationale(permission)) {
                        list.add(permission);
                    } else {
                        switch (type) {
                            case TYPE_CAMERA_PERMISSION_CODE:
                                if (imagePickerCamera) {
                                    list.add(permission);
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("imagePickerCamera", false).apply();
                                } else {
                                    toList.add(permission);
                                }
                                break;
                            case TYPE_ALBUM_PERMISSION_CODE:
                            case TYPE_MULTI_MODE_PERMISSION_CODE:
                                if (imagePickerAlbum) {
                                    list.add(permission);
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("imagePickerAlbum", false).apply();
                                } else {
                                    toList.add(permission);
                                }
                                break;
                            case TYPE_VIDEO_PERMISSION_CODE:
                                if (imagePickerVideo) {
                                    list.add(permission);
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("imagePickerVideo", false).apply();
                                } else {
                                    toList.add(permission);
                                }
                                break;
                        }
                    }
                }
            }
        }

        // Any permission that can only be granted in settings takes priority: nothing in list is
        // requested and the listener is not called in this case.
        if (!toList.isEmpty()) {
            // 手机上已经有这些权限且已关闭弹窗提示，提示用户去手机设置中开启权限
            if (toList.contains(Manifest.permission.CAMERA)
                    && toList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    && toList.contains(Manifest.permission.RECORD_AUDIO)
            ) {

                // The combined dialog covers the video case where all three permissions are
                // blocked.
                showAppSettingsDialog("\u201c" + appName + "\u201d\u7533\u8bf7\u5f00\u542f\u60a8\u7684\u76f8\u673a\u3001\u9ea6\u514b\u98ce\u4e0e\u5b58\u50a8\u6743\u9650",
                        "\u76f8\u673a\uff1a" + ResourcesUtils.getString(R.string.permission_camera_message)
                                + "\n\n\u9ea6\u514b\u98ce\uff1a" + ResourcesUtils.getString(R.string.permission_record_audio_message)
                                + "\n\n\u5b58\u50a8\uff1a" + ResourcesUtils.getString(R.string.permission_write_message),
                        type);
            } else {
                // Otherwise the dialog follows the first blocked permission. For example, with
                // camera granted but audio and storage blocked during video recording, toList is
                // [RECORD_AUDIO, WRITE_EXTERNAL_STORAGE] and the audio dialog is shown.
                if (toList.get(0).equals(Manifest.permission.CAMERA)) { // 相机权限
                    showAppSettingsDialog(ResourcesUtils.getString(R.string.permission_camera_title), ResourcesUtils.getString(R.string.permission_camera_message), type);
                } else if (toList.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) { // 相册权限
                    showAppSettingsDialog(ResourcesUtils.getString(R.string.permission_write_title), ResourcesUtils.getString(R.string.permission_write_message), type);
                } else if (toList.get(0).equals(Manifest.permission.RECORD_AUDIO)) { // 录像和麦克风权限
                    showAppSettingsDialog(ResourcesUtils.getString(R.string.permission_record_audio_title), ResourcesUtils.getString(R.string.permission_record_audio_message), type);
                }
            }
        } else {
            if (!list.isEmpty()) { // 弹窗提示
                if (isActicity) {
                    // The result arrives in onRequestPermissionsResult with
                    // REQUEST_PERMISSION_CODE, which the host must forward.
                    ActivityCompat.requestPermissions(mActivity, list.toArray(new String[list.size()]), REQUEST_PERMISSION_CODE);
                } else {
                    mFragment.requestPermissions(list.toArray(new String[list.size()]), REQUEST_PERMISSION_CODE);
                }
            } else {
                // Every permission is already granted, so the action runs synchronously.
                permissionListener.onGranted();
            }
        }
    }

    /**
     * Sends the user to the all-files-access screen for this package. The settings screen is
     * started from the given activity with type as the request code, so the result reaches that
     * activity even in fragment mode.
     */
    @RequiresApi(api = Build.VERSION_CODES.R) // 11以上兼容
    private void startManageExternalStorageSettings(final Activity activity, String appName, final int type) {
        String title = "\u201c" + appName + "\u201d\u7533\u8bf7\u6388\u6743\u6587\u4ef6\u5b58\u50a8\u6743\u9650";
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage("\u4ee5\u4fbf\u4e3a\u60a8\u63d0\u4f9b\u6587\u4ef6\u4fdd\u5b58\u3001\u9009\u53d6\u7167\u7247\u6216\u89c6\u9891\u4e0a\u4f20\u5206\u4eab\u7b49\u529f\u80fd");
        builder.setPositiveButton("\u53bb\u5f00\u542f", (dialogInterface, which) -> { // 启动该应用的权限页面
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, type);
        });
        // The negative button only closes the dialog; no listener is told that access was
        // declined.
        builder.setNegativeButton("\u6682\u4e0d", null);
        AlertDialog dialog = builder.create();
        dialog.show();
        // The buttons exist only after show(), so getButton must come after it or it returns null.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.colorMainBlue));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(mContext.getResources().getColor(R.color.colorMainBlue));
    }

    private String getCachePath() {
        // The returned path ends with a separator and points into the app's private cache.
        File cacheDir = mContext.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        return cacheDir.getAbsolutePath() + File.separator;
    }

    private String generateImagePath(File outPath) {
        String path;
        String fileName = getPhotoPath();
        // The caller's folder is used only when external storage is mounted and a target was
        // given; otherwise the file lands in the private cache.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && outPath != null) {
            path = generateUriPath(outPath, fileName);
        } else {
            // 把图片保存到应用的私有缓存目录
            path = generateCachePath(fileName);
        }
        return path;
    }

    private String generateVideoPath(File outPath) {
        String path;
        String fileName = getVideoPath();
        // Same choice as generateImagePath, with an .mp4 name.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && outPath != null) {
            path = generateUriPath(outPath, fileName);
        } else {
            // 保存到应用的私有缓存目录
            path = generateCachePath(fileName);
        }
        return path;
    }

    private String generateUriPath(File outPath, String fileName) {
        String folderPath = null;
        String newFileName = null;
        String filePath = outPath.getAbsolutePath();
        // When FileManager reports an image or video extension, outPath is a file and is split at
        // the last separator. For example "/x/Pics/a.jpg" gives folder "/x/Pics" and name "a.jpg".
        if (FileManager.isContainImageFileFormat(filePath) || FileManager.isContainVideoFileFormat(filePath)) {
            // 路径中带有文件名时，拆分出文件夹和文件名
            int lastIndexOf = filePath.lastIndexOf(File.separator);
            folderPath = filePath.substring(0, lastIndexOf);
            newFileName = filePath.substring(lastIndexOf + 1);
        } else {
            folderPath = filePath;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(folderPath).append(File.separator);
        // If outPath named a file and its folder exists or was created, the generated name gets
        // the current milliseconds added before its extension, so "yyyyMMdd_HHmmss.jpg" becomes
        // "yyyyMMdd_HHmmss" plus the millis plus ".jpg". Otherwise the timestamp name is used
        // unchanged inside the folder.
        if (FileManager.makeDirectory(folderPath) && newFileName != null) {
            String[] nameSplit = fileName.split("\\.", 2);
            nameSplit[0] = nameSplit[0] + System.currentTimeMillis();
            sb.append(nameSplit[0]).append(".").append(nameSplit[1]);
        } else {
            sb.append(fileName);
        }
        return sb.toString();
    }

    private String generateCachePath(String fileName) {
        // getCachePath already ends with a separator and adds one more, and it returns null when
        // there is no cache directory.
        return getCachePath() + File.separator + fileName;
    }

    private File createImageFile() {
        File mediaStorageDir;
        String path;
        String fileName = getPhotoPath();
        // When external storage is mounted, the image goes into a folder named after the package,
        // with an images subfolder, under the external storage root. The folder is created if
        // missing, and the mkdirs result is not checked.
        if (FileManager.isExternalStorageMounted()) {
            // 1.获取公共目录
            String packageName = AppManager.getInstance().getPackageName(mContext);
            mediaStorageDir = new File(String.valueOf(Environment.getExternalStorageDirectory()) + File.separator + packageName + File.separator + "images");
            if (!mediaStorageDir.exists()) {
                mediaStorageDir.mkdirs();
            }
            // 创建一张图片文件
            return new File(mediaStorageDir, fileName);
        } else {
            // 把图片保存到应用的私有缓存目录
            path = generateCachePath(fileName);
            return new File(path);
        }
    }

    private String getPhotoPath() {
        return getFilenameByFormat("jpg");
    }

    private String getVideoPath() {
        return getFilenameByFormat("mp4");
    }

    @SuppressLint("SimpleDateFormat")
    private String getFilenameByFormat(String format) {
        // 当前时间.文件后缀名
        return new SimpleDateFormat("yyyyMMdd_HHmmss").format(Calendar.getInstance().getTime()) + "." + format;
    }

    /**
     * 权限回调
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only REQUEST_PERMISSION_CODE is handled. An empty grantResults, as on an interrupted
        // request, calls neither callback.
        switch (requestCode) {
            case REQUEST_PERMISSION_CODE:
                if (grantResults.length > 0) {
                    List<String> denieds = new ArrayList<>();
                    // permissions and grantResults are parallel arrays; any single refusal sends
                    // the whole refused list to onDenied instead of onGranted.
                    for (int i = 0; i < grantResults.length; i++) {
                        int grantResult = grantResults[i];
                        String permiss = permissions[i];
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            denieds.add(permiss);
                        }
                    }
                    if (denieds.isEmpty()) {
                        permissionListener.onGranted();
                    } else {
                        permissionListener.onDenied(denieds);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 结果回调
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The multi-select picker returns the custom result code 1004, not RESULT_OK, so it is
        // checked before the RESULT_OK filter. Its items come back as a serializable ArrayList
        // under "extra_result_items".
        if (requestCode == CODE_ORIGINAL_MULTI_PHOTO_ALBUM && resultCode == 1004) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images != null) {
                if (onMultiPhotoListener != null) {
                    onMultiPhotoListener.successful(images);
                }
            } else {
                if (onMultiPhotoListener != null) {
                    onMultiPhotoListener.failed(ON_MULTI_PICTURE_CALLBACK_LISTENER_ERROR, null);
                }
            }
            return;
        }
        // Cancelled or failed screens are dropped without calling any listener.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case CODE_ORIGINAL_PHOTO_CAMERA:
                // imgPath is the file the camera just wrote, set in startCamera.
                File file = new File(imgPath);
                // A fresh target path is built for a possible crop; outputUri points at it so the
                // crop result can be found afterwards.
                File outputImage = new File(mOutput != null ? generateImagePath(mOutput) : generateImagePath(mOutput));
                outputUri = Uri.fromFile(outputImage);
                Uri hotoUri = FileUtils.getContentUri(mContext, file);
                isUpdateAlbum = true;
                if (isCrop) {
                    cropPhoto(file, outputImage);
                } else if (isCompressor) {
                    // The camera original is passed as deletable, since only the compressed copy
                    // is meant to survive.
                    compress(Uri.fromFile(file), mOutput, true);
                } else {
                    if (onTakePhotoListener != null) {
                        onTakePhotoListener.successful(file, hotoUri);
                    }
                    // Without compression or crop, the media scanner is told about the new photo
                    // so it shows up in the gallery.
                    Intent receiver = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    receiver.setData(Uri.fromFile(file));
                    mContext.sendBroadcast(receiver);
                }
                break;
            case CODE_ORIGINAL_PHOTO_ALBUM:
                if (data != null) {
                    Uri uri = data.getData();
                    // The picked content uri is resolved back to a file path so it can be handed
                    // on as a File.
                    String filePath = FileUtils.getFilePath(mContext, uri);
                    file = new File(filePath);
                    isUpdateAlbum = false;
                    if (isCrop) {
                        File outFile;
                        // A target chosen in openAlbum(File) is used once and then cleared, so the
                        // crop-result step does not delete it as a leftover camera original.
                        if (!TextUtils.isEmpty(imgPath)) {
                            outFile = new File(imgPath);
                            imgPath = null;
                        } else {
                            // 没有指定输出路径时，新建一个图片文件
                            outFile = createImageFile();
                        }
                        outputUri = Uri.fromFile(outFile);
                        // Marks the cropped copy as an intermediate file that compression may
                        // delete.
                        deleteOrigFile = true;
                        cropPhoto(file, outFile);
                    } else {
                        // Without cropping, an album pick returns the original file and its file
                        // uri, and is never compressed here.
                        outputUri = Uri.fromFile(file);
                        if (onTakePhotoListener != null) {
                            onTakePhotoListener.successful(file, outputUri);
                        }
                    }
                } else {
                    if (onTakePhotoListener != null) {
                        onTakePhotoListener.failed(ON_PICTURE_CALLBACK_LISTENER_ERROR, null);
                    }
                }
                break;
            case CODE_CROP_PHOTO:
                // 裁剪图片回调
                if (data != null && outputUri != null) {
                    // In the camera flow imgPath still holds the uncropped capture, which is
                    // removed now that a cropped copy exists.
                    if (!TextUtils.isEmpty(imgPath)) {
                        File oldFile = new File(imgPath);
                        if (oldFile.exists()) {
                            deleteImageFile(oldFile);
                        }
                        deleteOrigFile = true;
                    }
                    // 压缩或者保存到手机
                    if (isCompressor) {
                        // imgPath is moved to the cropped file so that compress can delete it
                        // after writing the smaller copy.
                        imgPath = FileUtils.getFilePath(mContext, outputUri);
                        compress(outputUri, mOutput, deleteOrigFile);
                    } else {
                        if (onTakePhotoListener != null) {
                            imgPath = FileUtils.getFilePath(mContext, outputUri);
                            file = new File(imgPath);
                            onTakePhotoListener.successful(file, outputUri);
                            Intent receiver2 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            receiver2.setData(outputUri);
                            mContext.sendBroadcast(receiver2);
                        }
                    }
                }
                break;
            // Returns from the settings screens opened by requiresPermission use the TYPE_*
            // request codes, and re-run the open call with the saved output path.
            case TYPE_CAMERA_PERMISSION_CODE:
                openCamera(mOutput);
                break;
            case TYPE_ALBUM_PERMISSION_CODE:
                if (mOutput == null) {
                    openAlbum();
                } else {
                    openAlbum(mOutput);
                }
                break;
            case CODE_ORIGINAL_VIDEO_CAMERA:
            case CODE_ORIGINAL_VIDEO_ALBUM:
                // Recording and picking both return a content uri in the data, and both are
                // analysed the same way.
                if (data != null && data.getData() != null) {
                    MediaVideo video;
                    try {
                        // Unreadable metadata, a missing duration or a failed size query surface
                        // as runtime exceptions, which are turned into an ERROR callback.
                        video = analyseVideoFromUri(data.getData(), null);
                    } catch (RuntimeException e) {
                        LogUtils.e(e);
                        if (onTakeVideoListener != null) {
                            onTakeVideoListener.failed(ON_VIDEO_CALLBACK_LISTENER_ERROR, null);
                        }
                        break;
                    }
                    if (onTakeVideoListener != null) {
                        onTakeVideoListener.successful(video.getUri(), video.getCover(), video.getDuration(), video.getSize());
                    }
                } else {
                    if (onTakeVideoListener != null) {
                        onTakeVideoListener.failed(ON_VIDEO_CALLBACK_LISTENER_ERROR, null);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 删除原始照片
     */
    public void deleteImageFile(File oldFile) {
        // Deleting through MediaStore also removes the gallery entry. The row is found by exact
        // absolute path, and only the first match is deleted.
        ContentResolver resolver = mContext.getContentResolver();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = MediaStore.Images.Media.query(resolver,
                uri, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=?",
                new String[]{oldFile.getAbsolutePath()}, null);
        if (cursor.moveToFirst()) {
            @SuppressLint("Range") long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));
            Uri deleteUri = ContentUris.withAppendedId(uri, id);
            mContext.getContentResolver().delete(deleteUri, null, null);
        } else {
            // Files not known to MediaStore are deleted directly from disk.
            oldFile.delete();
        }
    }

    /**
     * 压缩图片
     */
    public void compress(Uri path, final File outPath, final boolean deleteSrcFile) {
        // Compressed output goes into the folder derived from outPath; the work runs
        // asynchronously and reports through the callback below.
        String outDir = FileUtils.getFilePath(outPath) + File.separator;
        MediaUtils.asyncCompressImage(mContext, path, outDir, new OnMediaImageCompressListener() {
            @Override
            public void onSuccess(File compressFile) {
                // isCompressor is read when compression finishes, not when it starts. With it on,
                // this is the final step of a camera or crop flow; with it off, the result goes to
                // the listener's compression hook instead.
                if (isCompressor) { // 拍照压缩
                    // imgPath holds the intermediate file from the earlier step, for example the
                    // cropped copy, which is removed once its compressed replacement exists.
                    if (deleteSrcFile && outputUri != null && !TextUtils.isEmpty(imgPath)) {
                        File oldFile = new File(imgPath);
                        if (oldFile.exists()) {
                            deleteImageFile(oldFile);
                        }
                    }
                    // 构建出压缩后的照片uri
                    outputUri = Uri.fromFile(compressFile);
                    if (onTakePhotoListener != null) {
                        onTakePhotoListener.successful(compressFile, outputUri);
                        if (isUpdateAlbum) {
                            // 更新预览图
                            Intent receiver2 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            receiver2.setData(outputUri);
                            mContext.sendBroadcast(receiver2);
                        }
                    }
                } else {
                    if (onTakePhotoListener != null) {
                        onTakePhotoListener.compression(compressFile, Uri.fromFile(compressFile));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A compression failure is logged and reported with the COMPRESS code, and any
                // intermediate file is left in place.
                LogUtils.v(e.getMessage());
                if (onTakePhotoListener != null) {
                    onTakePhotoListener.failed(ON_PICTURE_CALLBACK_LISTENER_COMPRESS, null);
                }
            }
        });
    }

    private File outputIamge(Context context, Bitmap bmp) {
        File file;
        // The target is built from the caller's output location when one was given, otherwise from
        // createImageFile.
        if (mOutput != null) {
            file = new File(generateImagePath(mOutput));
        } else {
            file = createImageFile();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 创建文件输出流对象
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // PNG is lossless, so the quality value of 100 has no effect on the written size.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);// 压缩文件
        try {
            // 刷新
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 把图片压缩到不超过 size KB
     */
    private static Bitmap compressImage(Bitmap bitmap, int size) {
        // Re-encodes as JPEG, lowering quality by 10 until the output is at most size KB or
        // quality reaches 0, so at most 11 encodes. KB is found by integer division: with size
        // 100, 102500 bytes counts as 100 KB and stops the loop.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        while (baos.toByteArray().length / 1024 > size) {
            if (options > 0) {
                baos.reset();
                options -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            } else {
                break;
            }
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // The returned bitmap is decoded again from the re-encoded bytes, so it carries the JPEG
        // loss.
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    private Bitmap uriAsBitmap(Uri uri) {
        Bitmap bitmap = null;
        try {
            // Returns null when the uri cannot be opened.
            bitmap = BitmapFactory.decodeStream(mContext.getContentResolver().openInputStream(uri));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 裁剪图片方法实现
     */
    private void cropPhoto(File inFile, File outFile) {
        // The crop action is read by crop apps that support it. The input goes in as a content uri
        // and the result is written to outFile's file uri, then arrives as CODE_CROP_PHOTO.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(FileUtils.getContentUri(mContext, inFile), "image/*");
        intent.putExtra("crop", true);
        intent.putExtra("scale", true);
        // 绘制图像高宽的比例
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", cropWidth);
        intent.putExtra("outputY", cropHeight);
        // 是否将数据保留在Bitmap中返回
        intent.putExtra("return-data", isReturnIntent);
        // 设置缩放
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outFile));
        // 输出图片
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // No face detection
        intent.putExtra("noFaceDetection", true);
        if (isActicity) {
            mActivity.startActivityForResult(intent, CODE_CROP_PHOTO);
        } else {
            mFragment.startActivityForResult(intent, CODE_CROP_PHOTO);
        }
    }

    private MediaVideo analyseVideoFromUri(Uri uri, @Nullable Long timeUs) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            if (isActicity) {
                // The retriever needs a context to read a content uri.
                mmr.setDataSource(mActivity, uri);
            } else {
                mmr.setDataSource(mFragment.getActivity(), uri);
            }
            //获取帧图像的bitmap
            Bitmap bitmap = timeUs == null ? mmr.getFrameAtTime() : mmr.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            //获取视频时长
            String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // 获取视频的宽度
            String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            // 获取视频的高度
            String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            // Duration metadata is in milliseconds and is turned into seconds: "12500" gives 12.5.
            double time = Double.parseDouble(duration) / 1000d;
            long videoSize = 0;
            Cursor returnCursor = null;
            try {
                String[] projection = new String[] { OpenableColumns.SIZE };
                // The size comes from the provider's OpenableColumns.SIZE column, in bytes; the
                // cursor is closed even when reading fails.
                returnCursor = mContext.getContentResolver().query(uri, projection, null, null, null);
                int sizeIndex = returnCursor.getColumnIndexOrThrow(OpenableColumns.SIZE);
                returnCursor.moveToFirst();
                String fileSize = returnCursor.getString(sizeIndex);
                videoSize = Long.parseLong(fileSize);
            } finally {
                if (returnCursor != null) {
                    returnCursor.close();
                }
            }
            return new MediaVideo(uri, bitmap, time, videoSize);
        } finally {
            // 释放资源（API 29 起 release() 声明 IOException）
            try {
                // release frees the native retriever on every path, including when an exception
                // leaves this method.
                mmr.release();
            } catch (IOException e) {
                LogUtils.e(e);
            }
        }
    }

    /**
     * 显示指导用户到应用权限设置去打开权限的Dialog
     */
    private void showAppSettingsDialog(String title, String message, final int reqeustCode) {
        // Used when a permission is blocked from further prompts. The dialog cannot be dismissed
        // by back or an outside touch, only by its two buttons.
        new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("\u53bb\u5f00\u542f", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The request code is the TYPE_* value, so returning from settings
                        // re-enters onActivityResult with it.
                        startAppSetting(reqeustCode);
                    }
                })
                .setNegativeButton("\u6682\u4e0d", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // 关闭对话框
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * 启动系统设置应用权限
     */
    public void startAppSetting(int requestCode) {
        // Opens this app's system details page, where the user can grant permissions by hand.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
        intent.setData(uri);
        if (isActicity) {
            mActivity.startActivityForResult(intent, requestCode);
        } else {
            mFragment.startActivityForResult(intent, requestCode);
        }
    }

    // 定义一个权限回调的接口
    public interface PermissionListener {

        // 表示同意授权
        void onGranted();

        // 表示拒绝授权
        void onDenied(List<String> deniedPermissions);
    }

    // 定义一个抽象类，作为回调的监听器
    public static abstract class OnTakePhotoListener {

        /**
         * 压缩或者普通图片结果
         */
        public abstract void successful(File file, Uri uri);

        /**
         * Called instead of successful when compress finishes while isCompressor is false; the
         * default does nothing.
         */
        public void compression(File file, Uri uri) {

        }

        /**
         * 失败的回调
         * 状态码 和 被拒绝权限的集合
         */
        public abstract void failed(int code, List<String> deniedPermissions);
    }

    /**
     * 多选照片
     */
    public interface OnMultiPhotoListener {
        /**
         * Receives the items chosen in the multi-select picker.
         */
        void successful(ArrayList<ImageItem> images);

        /**
         * Gets DENIED with the refused permissions, or ERROR with null when the picker returned no
         * item list.
         */
        void failed(int code, List<String> deniedPermissions);
    }

    // 定义一个抽象类，作为回调的监听器
    public static abstract class OnTakeVideoListener {

        /**
         * 视频结果：uri、封面、时长和大小
         */
        public abstract void successful(Uri path, Bitmap bitmap, double duration, long videoSize);

        /**
         * 失败的回调
         * 状态码 和 被拒绝权限的集合
         */
        public abstract void failed(int code, List<String> deniedPermissions);
    }

    /**
     * Result of analyseVideoFromUri: duration is in seconds and size in bytes as reported by the
     * content provider.
     */
    public static class MediaVideo {
        private Uri uri;

        private Bitmap cover;

        private double duration;

        private long size;

        public MediaVideo(Uri uri, Bitmap cover, double duration, long size) {
            this.uri = uri;
            this.cover = cover;
            this.duration = duration;
            this.size = size;
        }

        public Uri getUri() {
            return uri;
        }

        public void setUri(Uri uri) {
            this.uri = uri;
        }

        public Bitmap getCover() {
            return cover;
        }

        public void setCover(Bitmap cover) {
            this.cover = cover;
        }

        public double getDuration() {
            return duration;
        }

        public void setDuration(double duration) {
            this.duration = duration;
        }

        public long getSize() {
            return size;
        }

        public void setSize(long size) {
            this.size = size;
        }
    }
}
