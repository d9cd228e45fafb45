/*
 * Collects feedback text, a contact phone number and photos up to a configured limit, then sends
 * them through the presenter. Photos come from the camera or the album through a MediaPicker
 * chosen in a bottom sheet. Each photo is appended to two parallel lists: `mPhotos` holds the Uris
 * the grid shows, and `mFileuploads` holds the Files that are submitted. The two lists must stay
 * index-aligned, because deleting a photo removes the same position from both. Permission and
 * activity results are forwarded to the picker. The submit button is throttled, and a successful
 * submit clears the compressed cache when files were attached, then closes the screen once the
 * alert is dismissed.
 */
package com.rensafen.aider.modules.profile.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.base.activity.ProgressStateActivity;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.contract.profile.UserFeedbackContract;
import com.rensafen.aider.databinding.ActivityUserFeedbackBinding;
import com.rensafen.aider.modules.profile.adapter.UserFeedbackUploadPhotoAdapter;
import com.rensafen.aider.other.common.AppManager;
import com.rensafen.aider.other.common.mediapicker.MediaPicker;
import com.rensafen.aider.other.extension.GridSpacingItemDecoration;
import com.rensafen.aider.other.extension.components.ACEditText;
import com.rensafen.aider.other.libs.imageviewer.ImageViewer;
import com.rensafen.aider.other.libs.imageviewer.PhotoLoader;
import com.rensafen.aider.other.utils.FileManager;
import com.rensafen.aider.other.utils.FileUtils;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.presenter.profile.UserFeedbackPresenter;
import com.rensafen.aider.widgets.dialog.ACBottomSheetAction;
import com.rensafen.aider.widgets.dialog.ACBottomSheetDialog;
import com.rensafen.aider.widgets.toast.ACToast;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class UserFeedbackActivity extends ProgressStateActivity<ActivityUserFeedbackBinding, UserFeedbackPresenter> implements UserFeedbackContract.View, UserFeedbackUploadPhotoAdapter.OnItemClickListener {

    private Long userId;
    /**
     * The count shown in the counter before any typing.
     */
    private int initWordCount = 0;
    public RecyclerView mRvGrid;
    public ImageViewer mImageViewer;

    private UserFeedbackUploadPhotoAdapter mAdapter;

    private MediaPicker mediaPicker;

    public EditText mEtFeedback;
    public TextView mTvWordCount;
    public ACEditText mEtPhone;
    public Button mBtnSubmit;

    /**
     * The token inside `wordCount` that is replaced by the character count. replaceAll treats it
     * as a regular expression.
     */
    public String code;
    public String title;
    public String wordCount;
    public int maxUploadPhotoLength;

    /**
     * The Uris shown in the grid. It shares indexes with mFileuploads.
     */
    private ArrayList<Uri> mPhotos = new ArrayList<>();

    private ArrayList<File> mFileuploads = new ArrayList<>();

    private int IMAGE_SOURCE;
    private int IMAGE_SOURCE_CAMERA = 30;

    /**
     * Preview results with this code are handled in onActivityResult; every other code goes
     * straight to the picker.
     */
    private final int ALBUM_IMAGE_PREVIEW_REQUEST_CODE = 100;

    @Override
    public ActivityUserFeedbackBinding viewBinding() {
        return ActivityUserFeedbackBinding.inflate(getLayoutInflater());
    }

    @Override
    public void injectComponet() {
        getActivityComponet().inject(this);
    }

    @Override
    public BaseView.AnimationType loadingType() {
        return BaseView.AnimationType.PROGRESS;
    }

    @Override
    public BaseView.ProgressStyle progressStyle() {
        return BaseView.ProgressStyle.ActivityIndicator;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mEtFeedback = mBinding.etFeedback;
        mTvWordCount = mBinding.tvWordCount;
        mEtPhone = mBinding.etPhone;
        mRvGrid = findViewById(R.id.rv_grid);
        mBtnSubmit = mBinding.btnSubmit;
        mImageViewer = findViewById(R.id.image_viewer);

        code = getString(R.string.code);
        title = getString(R.string.user_feedback_act_title);
        wordCount = getString(R.string.user_feedback_act_content_word_count);
        maxUploadPhotoLength = getInteger(R.integer.max_upload_photo_length);

        mNavigationBar.setTitle(title);

        mRvGrid.setNestedScrollingEnabled(false);
        mRvGrid.setHasFixedSize(true);

        setProgressText(ResourcesUtils.getString(R.string.progress_text_submiting));

        // Three columns, matching the column count given to the spacing decoration below.
        mRvGrid.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRvGrid.addItemDecoration(new GridSpacingItemDecoration(3, 15, 15, false));
        mAdapter = new UserFeedbackUploadPhotoAdapter(mContext, mPhotos, 15, 15);
        mRvGrid.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        mEtPhone.setCursorVisible(true);
        mEtPhone.setFocusableInTouchMode(true);

        // throttleFirst lets the first tap in each DURATION-second window through and drops the
        // rest, so quick repeated taps do not send the feedback twice.
        addDisposable(RxView.clicks(mBtnSubmit)
                .throttleFirst(DURATION, TimeUnit.SECONDS)
                .subscribe(o -> requestSubmitFeedback()));

        // Each text change rewrites the counter from the template. For example, typing "hello"
        // replaces the token with "5".
        addDisposable(RxTextView.textChanges(mEtFeedback)
                .subscribe(charSequence -> mTvWordCount.setText(wordCount.replaceAll(code, String.valueOf(charSequence.toString().length())))));
    }

    @Override
    public void initData() {
        userId = getIntent().getLongExtra("UserId", 0L);
        // Replaces the token in the counter text already shown with the initial count of 0.
        mTvWordCount.setText(mTvWordCount.getText().toString().replaceAll(code, String.valueOf(initWordCount)));
        // The phone field is prefilled with the account value from AppManager.
        mEtPhone.setText(AppManager.getInstance().getAccount());
    }

    @Override
    public void onPlaceholderClick(View view) {
        String cameraTitle = getString(R.string.bottom_sheet_dialog_camera);
        String albumTitle = getString(R.string.bottom_sheet_dialog_album);
        ACBottomSheetDialog dialog = new ACBottomSheetDialog(mContext);
        // A new picker is created on each placeholder tap and kept in a field, so that permission
        // and activity results can reach it.
        mediaPicker = new MediaPicker(this);
        dialog.addAction(new ACBottomSheetAction(cameraTitle, view1 -> {
            mediaPicker.setCompressor(false);
            mediaPicker.setOnTakePhotoListener(new MediaPicker.OnTakePhotoListener() {
                @Override
                public void successful(File file, Uri uriFile) {
                    IMAGE_SOURCE = IMAGE_SOURCE_CAMERA;
                    takePhotoCallback(file, uriFile);
                }

                @Override
                public void failed(int errorType, List<String> fails) {
                    if (errorType == MediaPicker.ON_PICTURE_CALLBACK_LISTENER_ERROR) {
                        ACToast.showError(UserFeedbackActivity.this, getString(R.string.load_image_fail), 1);
                    }
                }
            });
            // Camera photos are saved in the private image directory, with compression turned off
            // just above.
            File takePhotoFileDir = FileManager.getPrivateImageDirectory();
            mediaPicker.openCamera(takePhotoFileDir);
        }));
        dialog.addAction(new ACBottomSheetAction(albumTitle, view1 -> {
            mediaPicker.setOnMultiPhotoListener(new MediaPicker.OnMultiPhotoListener() {
                @Override
                public void successful(ArrayList<ImageItem> result) {
                    // Each album item's Uri is turned into a File through its path, and both lists
                    // are appended in the same order to keep their indexes aligned.
                    for (int i = 0; i < result.size(); i++) {
                        Uri uri = result.get(i).uri;
                        File file = new File(FileUtils.getFilePath(mContext, uri));
                        mPhotos.add(uri);
                        mFileuploads.add(file);
                    }
                    mAdapter.setDataSet(mPhotos);
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void failed(int errorType, List<String> fails) {
                    if (errorType == MediaPicker.ON_MULTI_PICTURE_CALLBACK_LISTENER_ERROR) {
                        ACToast.showError(UserFeedbackActivity.this, getString(R.string.load_image_fail), 0);
                    }
                }
            });
            // The album limit is the remaining room. For example, a limit of 9 with 4 photos
            // already chosen lets the album return at most 5.
            mediaPicker.openAlbum(maxUploadPhotoLength - mPhotos.size());

        }));
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The picker exists only after the placeholder has been tapped, so earlier results go only
        // to the superclass.
        if (mediaPicker != null) {
            mediaPicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without a picker there is nothing to pass the result to, so it is ignored.
        if (mediaPicker == null) {
            return;
        }
        if (requestCode != ALBUM_IMAGE_PREVIEW_REQUEST_CODE) {
            mediaPicker.onActivityResult(requestCode, resultCode, data);
        } else {
            // A preview result carries a Uri and a File, and the picker compresses them with the
            // flag set to false.
            if (data != null && data.getExtras() != null) {
                Uri fileUri = data.getExtras().getParcelable("photo_uri");
                File file = (File) data.getExtras().getSerializable("photo_file");
                mediaPicker.compress(fileUri, file, false);
            }
        }
    }

    @Override
    public void onPhotoClick(View view, int position) {
        // When the grid has more child views than photos, the last child is removed first, so the
        // viewer bound to the grid sees only the photo views.
        if (mRvGrid.getChildCount() > mPhotos.size()) {
            mRvGrid.removeViewAt(mRvGrid.getChildCount() - 1);
        }
        mImageViewer.overlayStatusBar(false)
                .imageData(mPhotos)
                .bindViewGroup(mRvGrid)
                .imageLoader(new PhotoLoader())
                .playEnterAnim(true)
                .playExitAnim(true)
                .duration(300L)
                .showIndex(true)
                .watch(position);
    }

    @Override
    public void onDeletePhotoClick(int position) {
        // The same index is removed from both lists to keep Uris and upload files paired.
        mPhotos.remove(position);
        mFileuploads.remove(position);
        mAdapter.setDataSet(mPhotos);
        mAdapter.notifyDataSetChanged();
    }

    private void takePhotoCallback(File file, Uri uriFile) {
        mPhotos.add(uriFile);
        mFileuploads.add(file);
        mAdapter.setDataSet(mPhotos);
        mAdapter.notifyDataSetChanged();
    }

    private void requestSubmitFeedback() {
        // The content is checked before the phone, and only the first empty field gets a toast.
        if (TextUtils.isEmpty(mEtFeedback.getText().toString())) {
            ACToast.show(this, R.string.user_feedback_act_verify_content, 0);
        } else if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
            ACToast.show(this, R.string.user_feedback_act_verify_phone, 0);
        } else {
            // The files, user id, content and phone go to the presenter in a single request, and
            // the result comes back through onRequestSubmitFeedbackSuccess.
            mPresenter.requestSubmitFeedback(mContext, mFileuploads, userId, mEtFeedback.getText().toString(), mEtPhone.getText().toString());
        }
    }

    @Override
    public void onRequestSubmitFeedbackSuccess() {
        // The compressed-image cache is cleared only when files were attached.
        if (mFileuploads != null && !mFileuploads.isEmpty()) {
            FileManager.clearCacheCompressDirectory();
        }
        // The screen closes when the success alert's button is pressed.
        mDialog.showAlert(ResourcesUtils.getString(R.string.user_feedback_act_submit_success), (dialog, which) -> {
            popActivity();
        });
    }
}
