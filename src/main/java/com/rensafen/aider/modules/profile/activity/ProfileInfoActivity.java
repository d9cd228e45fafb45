/*
 * Shows the user's avatar, nickname and gender from a UserModel passed in the intent, and lets the
 * user change each one. An avatar change goes through a bottom sheet offering camera or album;
 * both paths end in uploadImageFile, which compresses the image and hands it to the presenter.
 * Gender goes through an options picker and then the presenter, while nickname editing opens
 * UserNicknameActivity. mUser is the shared copy of the user: initData fills it, the callbacks
 * update it, and the success callbacks broadcast it on RxBus under "ProfileInfoActUserModel".
 * initData writes into the views that initView binds.
 */
package com.rensafen.aider.modules.profile.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensafen.aider.R;
import com.rensafen.aider.base.activity.ProgressStateActivity;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.contract.profile.ProfileInfoContract;
import com.rensafen.aider.databinding.ActivityProfileInfoBinding;
import com.rensafen.aider.model.profile.UserModel;
import com.rensafen.aider.other.common.imageloader.ImageLoader;
import com.rensafen.aider.other.common.mediapicker.MediaPicker;
import com.rensafen.aider.other.rx.RxBus;
import com.rensafen.aider.other.rx.RxEvent;
import com.rensafen.aider.other.utils.FileManager;
import com.rensafen.aider.other.utils.MediaUtils;
import com.rensafen.aider.other.utils.ParcelUtils;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.presenter.profile.ProfileInfoPresenter;
import com.rensafen.aider.widgets.dialog.ACBottomSheetAction;
import com.rensafen.aider.widgets.dialog.ACBottomSheetDialog;
import com.rensafen.aider.widgets.toast.ACToast;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * 个人基础信息
 */
public class ProfileInfoActivity extends ProgressStateActivity<ActivityProfileInfoBinding, ProfileInfoPresenter> implements ProfileInfoContract.View {

    public ImageView mIvAvatar;
    public TextView mTvNickname, mTvGender;
    public View mLayoutAvatar, mLayoutNickname, mmLayoutGender;
    public String title, camera, album, uploading;
    public String[] genderArr;
    // 图片来源
    private int IMAGE_SOURCE_CAMERA = 30;
    private int IMAGE_SOURCE_ALBUM = 40;
    /**
     * Holds one of the two source tags above; the picker callbacks set it before or instead of
     * starting an upload.
     */
    private int IMAGE_SOURCE;
    private final int ALBUM_IMAGE_PREVIEW_REQUEST_CODE = 100;
    /**
     * Gender code sent to the server. 1 and 2 render as male and female, and anything else renders
     * as unknown. It starts from the loaded user and is replaced by each picker choice.
     */
    private Integer gender;
    /**
     * Stays null when the intent carries no "UserModel" extra, because initData assigns it only in
     * that case.
     */
    private UserModel mUser;
    /**
     * Created anew each time the avatar row is tapped, so it is null until the first tap; result
     * and permission forwarding below check for that.
     */
    private MediaPicker mediaPicker;

    @Override
    public ActivityProfileInfoBinding viewBinding() {
        return ActivityProfileInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public BaseView.AnimationType loadingType() {
        return BaseView.AnimationType.PROGRESS;
    }

    @Override
    public void injectComponet() {
        getActivityComponet().inject(this);
    }

    @Override
    public BaseView.ProgressStyle progressStyle() {
        return BaseView.ProgressStyle.ActivityIndicator;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mLayoutAvatar = mBinding.llAvatar;
        mLayoutNickname = mBinding.llNickname;
        mmLayoutGender = mBinding.llGender;
        mIvAvatar = mBinding.ivAvatar;
        mTvNickname = mBinding.tvNickname;
        mTvGender = mBinding.tvGender;
        title = getString(R.string.profile_info_title);
        camera = getString(R.string.bottom_sheet_dialog_camera);
        album = getString(R.string.bottom_sheet_dialog_album);
        uploading = getString(R.string.progress_text_uploading);
        genderArr = getStringArray(R.array.profile_info_gender_arr);
        mNavigationBar.showShadow(true);
        mNavigationBar.setTitle(title);

        // Each tap builds a fresh dialog and picker. The picker reports to whichever listener the
        // chosen action registers.
        mLayoutAvatar.setOnClickListener(v -> {
            // 修改头像
            ACBottomSheetDialog dialog = new ACBottomSheetDialog(mContext);
            mediaPicker = new MediaPicker(ProfileInfoActivity.this);
            dialog.addAction(new ACBottomSheetAction(camera, view -> {
                // Camera shots skip the picker's own compression, but uploadImageFile still
                // compresses them. The album action leaves this setting untouched.
                mediaPicker.setCompressor(false);
                mediaPicker.setOnTakePhotoListener(new MediaPicker.OnTakePhotoListener() {
                    @Override
                    public void successful(File imageFile, Uri photoUri) {
                        IMAGE_SOURCE = IMAGE_SOURCE_CAMERA;
                        uploadImageFile(imageFile);
                    }

                    @Override
                    public void failed(int code, List<String> deniedPermissions) {
                        if (code == MediaPicker.ON_PICTURE_CALLBACK_LISTENER_ERROR) {
                            ACToast.showError(ProfileInfoActivity.this, getString(R.string.load_image_fail), Toast.LENGTH_SHORT);
                        }
                    }
                });
                // Both sources write into the app's private image directory.
                File directory = FileManager.getPrivateImageDirectory();
                mediaPicker.openCamera(directory);
            }));
            dialog.addAction(new ACBottomSheetAction(album, view -> {
                mediaPicker.setOnTakePhotoListener(new MediaPicker.OnTakePhotoListener() {
                    @Override
                    public void successful(File imageFile, Uri photoUri) {
                        IMAGE_SOURCE = IMAGE_SOURCE_ALBUM;
                        uploadImageFile(imageFile);
                    }

                    // This only records the source; no upload starts from this callback.
                    @Override
                    public void compression(File originalFile, Uri originalPhotoUri) {
                        IMAGE_SOURCE = IMAGE_SOURCE_ALBUM;
                    }

                    @Override
                    public void failed(int code, List<String> deniedPermissions) {
                        if (code == MediaPicker.ON_PICTURE_CALLBACK_LISTENER_ERROR) {
                            ACToast.showError(ProfileInfoActivity.this, getString(R.string.load_image_fail), Toast.LENGTH_SHORT);
                        }
                    }
                });
                File directory = FileManager.getPrivateImageDirectory();
                mediaPicker.openAlbum(directory);
            }));
            dialog.show();
        });
        mLayoutNickname.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, UserNicknameActivity.class);
            // The current user is passed wrapped as a Parcelable under the same "UserModel" key
            // this screen reads.
            intent.putExtra("UserModel", ParcelUtils.wrap(mUser));
            pushActivity(intent);
        });
        mmLayoutGender.setOnClickListener(v -> showGenderPickerView());

    }

    @Override
    public void initData() {
        // Without the extra, everything below is skipped, leaving the views at their layout
        // defaults and mUser null.
        if (getIntent().getParcelableExtra("UserModel") != null) {
            UserModel user = ParcelUtils.unwrap(getIntent().getParcelableExtra("UserModel"));
            mUser = user;
            // The thumbnail is preferred. The original URL is used when the thumbnail is null or
            // empty, and the default avatar drawable serves as the placeholder.
            if (!TextUtils.isEmpty(user.getThumbAvatar())) {
                ImageLoader.withCircleTransform(mContext, user.getThumbAvatar(), ResourcesUtils.getDrawable(R.mipmap.ic_def_avatar), mIvAvatar);
            } else {
                ImageLoader.withCircleTransform(mContext, user.getOrigAvatar(), ResourcesUtils.getDrawable(R.mipmap.ic_def_avatar), mIvAvatar);
            }
            mTvNickname.setText(user.getNickname());
            gender = user.getGender();
            setGenderStr(gender);
        }
    }

    /**
     * For example, the picker's third row stores 0, which shows the same unknown text as a null
     * gender.
     */
    private void setGenderStr(Integer gender) {
        if (gender == null) {
            mTvGender.setText(ResourcesUtils.getString(R.string.profile_info_gender_unknown));
        } else if (gender == 1) {
            mTvGender.setText(ResourcesUtils.getString(R.string.profile_info_gender_male));
        } else if (gender == 2) {
            mTvGender.setText(ResourcesUtils.getString(R.string.profile_info_gender_female));
        } else {
            mTvGender.setText(ResourcesUtils.getString(R.string.profile_info_gender_unknown));
        }
    }

    /**
     * 上传头像
     */
    public void uploadImageFile(File imageFile) {
        setProgressText(uploading);
        File compressImage = imageFile;
        // Compression runs synchronously on the calling thread and writes into the private
        // compress cache, which is emptied after a successful upload. If it throws IOException,
        // the uncompressed file is uploaded instead.
        try {
            compressImage = MediaUtils.syncCompressImage(mContext, imageFile.getAbsolutePath(), FileManager.getPrivateCacheCompressDirectory().getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
        mPresenter.requestUploadAvatar(compressImage);
    }

    /**
     * Only RESULT_OK results are handled. Request code 100 carries a previewed album image in the
     * extras "photo_file" and "photo_uri"; every other code goes to mediaPicker, if the avatar row
     * has been tapped since the screen was created.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == ALBUM_IMAGE_PREVIEW_REQUEST_CODE) {
                if (data.getExtras() != null) {
                    Uri photoUri = (Uri) data.getExtras().getParcelable("photo_uri");
                    File photoFile = (File) data.getExtras().getSerializable("photo_file");
                    uploadImageFile(photoFile);
                }
            } else if (mediaPicker != null) {
                mediaPicker.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * The picker sees permission results before the superclass, if a picker exists.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (mediaPicker != null) {
            mediaPicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void showGenderPickerView() {
        // The picker returns a row index, which is mapped to a gender code: row 0 becomes 1, row 1
        // becomes 2, and row 2 becomes 0. For example, choosing the second row sends 2, and after
        // success the label reads female. Any other index leaves gender at its previous value.
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            switch (options1) {
                case 0:
                    gender = 1;
                    break;
                case 1:
                    gender = 2;
                    break;
                case 2:
                    gender = 0;
                    break;
            }
            // mUser takes the new gender before the request is sent, but the label only changes in
            // onRequestModifyGenderSuccess.
            mUser.setGender(gender);
            setProgressText(ResourcesUtils.getString(R.string.progress_text_requesting));
            mPresenter.requestModifyGender(gender);
        }).setSubCalSize(16).setSubmitColor(ResourcesUtils.getColor(R.color.colorMainBlue)).setCancelColor(ResourcesUtils.getColor(R.color.colorMainBlue)).setOutSideCancelable(false).build();
        // The picker opens on the first row each time, whatever the current gender is.
        pickerView.setSelectOptions(0);
        pickerView.setPicker(Arrays.asList(genderArr));
        pickerView.show();
    }

    @Override
    public void onRequestUploadAvatarSuccess(String userAvatar) {
        ACToast.showSuccess(this, ResourcesUtils.getString(R.string.upload_success), Toast.LENGTH_SHORT);
        // 清除缓存压缩后的文件夹
        FileManager.clearCacheCompressDirectory();
        // Both avatar fields get the uploaded URL, so the thumbnail-first rule in initData also
        // picks the new image.
        mUser.setOrigAvatar(userAvatar);
        mUser.setThumbAvatar(userAvatar);
        ImageLoader.withCircleTransform(mContext, userAvatar, mIvAvatar);

        // The updated user is posted so other subscribers to this key can refresh.
        RxEvent event = new RxEvent();
        event.put("ProfileInfoActUserModel", mUser);
        RxBus.getDefault().post(event);
    }

    @Override
    public void onModifyNicknameNotification(UserModel user) {
        // The whole object is replaced, so later gender and avatar changes apply to the instance
        // received here.
        mUser = user;
        mTvNickname.setText(mUser.getNickname());
    }

    @Override
    public void onRequestModifyGenderSuccess() {
        // Renders from the gender field, which holds the last picker choice sent to the presenter.
        setGenderStr(gender);
        RxEvent event = new RxEvent();
        event.put("ProfileInfoActUserModel", mUser);
        RxBus.getDefault().post(event);
    }

}
