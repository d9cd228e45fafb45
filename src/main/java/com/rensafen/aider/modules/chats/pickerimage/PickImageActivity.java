/*
 * Gets one image either from the image-picker grid or from the system camera, which writes into a
 * file this activity creates, and then finishes with a result. onCreate picks the path only on a
 * fresh start. After the activity is recreated it only restores the pending photo file that
 * onSaveInstanceState stored, so onActivityResult can still find it. onActivityResult passes album
 * results through unchanged. A non-empty camera file becomes a one-item IMImageItem list;
 * otherwise the file is deleted and the result is cancelled. The activity then always finishes
 * with a slide-out transition.
 */
package com.rensafen.aider.modules.chats.pickerimage;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.rensafen.aider.R;
import com.rensafen.aider.model.chat.IMImageItem;

import java.io.File;
import java.util.ArrayList;

/**
 * 选择图片：从相册选（交给 ImageGridActivity，选图数量和多选由调用方在 ImagePicker 上设置）或拍一张照片。
 * 结果以 RESULT_CODE_ITEMS（1004）返回，"extra_result_items" 中是 ImageItem 列表（uri 为图片地址）；
 * 取消时返回 RESULT_CANCELED。
 * Intent：EXTRA_TAKE_PHOTO 为 true 时拍照，否则从相册选
 */
public class PickImageActivity extends AppCompatActivity {

    /**
     * The caller sets this to true to take a photo; if it is absent or false, the album opens.
     */
    public static final String EXTRA_TAKE_PHOTO = "takePhoto";
    /**
     * Both constants are taken from ImagePicker, so album results can go back to the caller
     * unchanged.
     */
    public static final String EXTRA_RESULT_ITEMS = ImagePicker.EXTRA_RESULT_ITEMS;
    public static final int RESULT_CODE_ITEMS = ImagePicker.RESULT_CODE_ITEMS;

    /**
     * onActivityResult tells the two child activities apart by these request codes.
     */
    private static final int REQUEST_CODE_ALBUM = 0x5001;
    private static final int REQUEST_CODE_CAMERA = 0x5002;
    /**
     * Bundle key under which the absolute path of the pending camera file is kept.
     */
    private static final String STATE_PHOTO_FILE = "photoFile";

    /**
     * Target of the current capture. It stays null on the album path or before takePhoto runs.
     */
    private File mPhotoFile;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring mPhotoFile here lets a camera result that arrives after recreation still
        // locate its file.
        if (savedInstanceState != null) {
            // 已经打开了相册或相机，等待结果
            String path = savedInstanceState.getString(STATE_PHOTO_FILE);
            mPhotoFile = path == null ? null : new File(path);
            return;
        }
        if (getIntent().getBooleanExtra(EXTRA_TAKE_PHOTO, false)) {
            takePhoto();
        } else {
            startActivityForResult(new Intent(this, ImageGridActivity.class), REQUEST_CODE_ALBUM);
        }
    }

    private void takePhoto() {
        // Uses app-specific external storage when it is available and internal files otherwise,
        // with photos in an "images" subfolder.
        File dir = new File(getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir(), "images");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The timestamp in the name keeps successive captures from overwriting each other.
        mPhotoFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri outputUri;
        if (Build.VERSION.SDK_INT >= 24) {
            outputUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", mPhotoFile);
        } else {
            outputUri = Uri.fromFile(mPhotoFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        // Lets the camera app write through the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // If no app can take the picture, the activity finishes as cancelled instead of starting
        // an intent nothing can handle.
        if (intent.resolveActivity(getPackageManager()) == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the camera path has a file to remember.
        if (mPhotoFile != null) {
            outState.putString(STATE_PHOTO_FILE, mPhotoFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_ALBUM) {
            // 相册的结果原样返回给调用方
            if (resultCode == RESULT_CODE_ITEMS && data != null) {
                setResult(RESULT_CODE_ITEMS, data);
            } else {
                setResult(RESULT_CANCELED);
            }
        } else if (requestCode == REQUEST_CODE_CAMERA) {
            // OK alone is not enough. The file must exist and be non-empty before it is returned.
            if (resultCode == RESULT_OK && mPhotoFile != null && mPhotoFile.exists() && mPhotoFile.length() > 0) {
                IMImageItem item = new IMImageItem();
                // The returned item carries a file Uri and the absolute path, not the FileProvider
                // Uri given to the camera.
                item.uri = Uri.fromFile(mPhotoFile);
                item.path = mPhotoFile.getAbsolutePath();
                ArrayList<IMImageItem> items = new ArrayList<>();
                items.add(item);
                Intent result = new Intent();
                result.putExtra(EXTRA_RESULT_ITEMS, items);
                setResult(RESULT_CODE_ITEMS, result);
            } else {
                // Removes whatever file the cancelled or failed capture left behind.
                if (mPhotoFile != null) {
                    mPhotoFile.delete();
                }
                setResult(RESULT_CANCELED);
            }
        }
        // Reached for every request code, so the activity always finishes once a result comes
        // back.
        finish();
        overridePendingTransition(R.anim.act_no_anim, R.anim.act_slide_top_out);
    }
}
