/*
 * Lets the user build one service content item and sends it back to the caller over RxBus. An item
 * has a category chosen from a fixed list, a text description, photos, at most one video and, for
 * fixed-price services, a price. initData chooses create mode or edit mode from intent extras;
 * edit mode prefills the form and shows a delete button. Photos arrive through MediaPicker
 * callbacks, which fire only because onActivityResult and onRequestPermissionsResult forward to
 * the current picker. A video is compressed, uploaded through the presenter, and reported back in
 * uploadVideoSuccess or uploadVideoFailure; saving runs verifyForm and then posts a save or update
 * event before closing.
 */
package com.rensafen.aider.modules.publish.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.base.activity.BaseActivity;
import com.rensafen.aider.base.activity.ProgressStateActivity;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.contract.home.PublishServiceAddContentContract;
import com.rensafen.aider.databinding.ActivityPublishServiceAddContentBinding;
import com.rensafen.aider.model.home.VideoModel;
import com.rensafen.aider.modules.chats.activity.MediaPlayerActivity;
import com.rensafen.aider.modules.publish.adapter.PublishServiceAddContentPhotoWallAdapter;
import com.rensafen.aider.modules.publish.enumerate.MediaType;
import com.rensafen.aider.modules.publish.enumerate.PublishServiceType;
import com.rensafen.aider.network.request.home.PublishOrderFormItemRequestBody;
import com.rensafen.aider.other.common.listener.OnMediaVideoCompressListener;
import com.rensafen.aider.other.common.mediapicker.MediaPicker;
import com.rensafen.aider.other.extension.GridSpacingItemDecoration;
import com.rensafen.aider.other.extension.components.NavigationBar;
import com.rensafen.aider.other.libs.imageviewer.ImageViewer;
import com.rensafen.aider.other.libs.imageviewer.PhotoLoader;
import com.rensafen.aider.other.libs.numberkeyboard.NumberKeyboardHelper;
import com.rensafen.aider.other.rx.RxBus;
import com.rensafen.aider.other.rx.RxEvent;
import com.rensafen.aider.other.utils.FileManager;
import com.rensafen.aider.other.utils.FileUtils;
import com.rensafen.aider.other.utils.MediaUtils;
import com.rensafen.aider.other.utils.ParcelUtils;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.other.utils.StatusBar;
import com.rensafen.aider.presenter.publish.PublishServiceAddContentPresenter;
import com.rensafen.aider.widgets.dialog.ACBottomSheetAction;
import com.rensafen.aider.widgets.dialog.ACBottomSheetDialog;
import com.rensafen.aider.widgets.toast.ACToast;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class PublishServiceAddContentActivity
        extends ProgressStateActivity<ActivityPublishServiceAddContentBinding, PublishServiceAddContentPresenter>
        implements PublishServiceAddContentContract.View, PublishServiceAddContentPhotoWallAdapter.OnItemClickListener {
    public EditText mEtServeCategory;
    public NavigationBar mNavigationBar;
    public RecyclerView mRecyclerView;
    public EditText mEtContent;
    /**
     * Shows mPhotos plus the video cell; its taps come back to this activity through
     * onPlaceholderClick, onPhotoClick, onVideoClick and the delete callbacks, once initData
     * registers the listener.
     */
    private PublishServiceAddContentPhotoWallAdapter mAdapter;
    public RelativeLayout mRlPrice, mRlKeyboardParent;
    public FrameLayout mFlKeyboardMask;
    public EditText mEtPrice, mEtKeyboardPrice;
    /**
     * Created on the first tap on the price field, not in initView; hiddenNumberKeyboard calls it
     * without a null check, which holds because the mask that triggers hiding is made visible only
     * after the helper exists.
     */
    private NumberKeyboardHelper mKeyboardHelper;
    /**
     * A new instance is made on every placeholder tap, and permission and activity results go to
     * whichever instance is current; results that arrive while it is still null are not forwarded.
     */
    private MediaPicker mediaPicker;

    public String[] mServeCategorys;
    /**
     * Index into mServeCategorys of the last picked option, used to preselect the picker; it stays
     * 0 in edit mode even when the prefilled category is another entry.
     */
    private int curSelCategoryPos = 0;
    /* 剩余文本长度布局 */
    public TextView mTvLimit, mTvKeyboardRmbLabel;
    public Button mBtnSave;
    private Button mNavigationBarRightBtn;

    /**
     * Non-null only in edit mode; it holds the item passed in and is used for prefilling, for
     * change detection in onBackPressed and for carrying the check flag over on update.
     */
    private PublishOrderFormItemRequestBody requestBody;

    public int contentMaxLen;

    /**
     * Button labels for the dialog shown when no media is attached: positiveText only dismisses so
     * the user can add media, confirmText saves anyway.
     */
    public String positiveText = "立即添加", confirmText = "保存离开", slash;

    private final int SPAN_COUNT = 4;
    private final int SPACING = 15;

    private int IMAGE_SOURCE_CAMERA = 30;
    private int IMAGE_SOURCE_ALBUM = 40;
    /**
     * Only ever set to IMAGE_SOURCE_CAMERA, in the camera photo callback.
     */
    private int IMAGE_SOURCE;

    public String verifyPhoto;

    private final int ALBUM_IMAGE_PREVIEW_REQUEST_CODE = 100;

    private final int ALBUM_CAMERA_PREVIEW_REQUEST_CODE = 101;//从相机返回需要打开预览

    private final int PLAY_VIDEO_REQUEST_CODE = 200;

    /**
     * Captured in initView before any keyboard input so the label can return to its layout color
     * when the keyboard field is emptied.
     */
    private ColorStateList tvKeyboardRmbLabelDefaultColor;
    /**
     * Set only in edit mode when a photo is added or removed, because onBackPressed cannot detect
     * photo changes by comparing text.
     */
    private boolean isUpdatePhoto;

    /**
     * mPhotos and mFileuploads are parallel lists: each add and remove touches both at the same
     * index, so position n in one must describe the same image as position n in the other.
     */
    private ArrayList<Uri> mPhotos = new ArrayList<>();
    private ArrayList<File> mFileuploads = new ArrayList<>();

    /**
     * A null videoUri is how the rest of the class tests for "no video", in verifyForm,
     * onPhotoClick and onDeleteVideoClick.
     */
    private Uri videoUri; // 视频Uri
    private Bitmap videoCover; //视频封面图
    private File videoFile; //视频文件，本地文件
    /**
     * The camera gets this as a recording limit; album picks are checked against it with one
     * second of slack.
     */
    private double maxVideoDuration = 15; //一个视频只允许上传时间15s

    /**
     * Photo slots left for the album picker: 9 with no video, one less while a video is held.
     * initData and uploadVideoSuccess decrement it, onDeleteVideoClick increments it.
     */
    private int MAX_SELECT_PHOTO_COUNT = 9;
    private PublishServiceType serviceType;

    public ImageViewer mImageViewer;

    @Override
    public void injectComponet() {
        getActivityComponet().inject(this);
    }

    @Override
    public ActivityPublishServiceAddContentBinding viewBinding() {
        return ActivityPublishServiceAddContentBinding.inflate(getLayoutInflater());
    }

    @Override
    public BaseView.AnimationType loadingType() {
        return BaseView.AnimationType.PROGRESS;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Views outside the binding are looked up by id, the rest are taken from mBinding; both
        // must be set before initData runs because it reads mEtPrice, mRlPrice and
        // mNavigationBarRightBtn.
        setStatusBarColor(R.color.white, StatusBar.Mode.LIGHT);
        mNavigationBar = findViewById(R.id.navigation_bar);
        mRecyclerView = findViewById(R.id.list_view);
        mImageViewer = findViewById(R.id.image_viewer);

        mEtServeCategory = mBinding.etServeCategory;
        mEtContent = mBinding.etContent;
        mTvLimit = mBinding.tvLimit;
        mBtnSave = mBinding.btnContentSave;
        mRlPrice = mBinding.rlPrice;
        mEtPrice = mBinding.etPrice;
        mFlKeyboardMask = mBinding.flKeyboardMask;
        mRlKeyboardParent = mBinding.rlKeyboardParent;
        mTvKeyboardRmbLabel = mBinding.tvKeyboardRmbLabel;
        mEtKeyboardPrice = mBinding.etKeyboardPrice;

        mServeCategorys = getStringArray(R.array.public_service_add_content_serve_category);
        verifyPhoto = getString(R.string.public_service_add_content_act_verify_photo);
        slash = getString(R.string.slash);
        contentMaxLen = getInteger(R.integer.publish_service_add_content_max_len); //限制最大长度
        mBinding.etServeCategory.setOnClickListener(this::onClick);
        mBinding.btnContentSave.setOnClickListener(this::onClick);

        setSupportActionBar(mNavigationBar, R.string.public_service_add_content_title);
        mNavigationBar.showShadow(true);

        // Must run before initData, which makes this button visible in edit mode.
        addToolBarRightButton();
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, SPAN_COUNT));
        mRecyclerView.setNestedScrollingEnabled(false);
        // The same SPAN_COUNT and SPACING go to the adapter in initData, so the cell size it
        // computes agrees with this decoration.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(SPAN_COUNT, SPACING, SPACING, false));

        mEtServeCategory.setCursorVisible(false);
        // Turning focus off and back on only for touch stops the description field from taking
        // focus and opening the soft keyboard when the screen opens; a tap still focuses it.
        mEtContent.setFocusable(false);
        mEtContent.clearFocus();
        mEtContent.setFocusableInTouchMode(true);
        mTvLimit.setText("0" + slash + contentMaxLen); // 默认显示
        // The counter never shows more than the maximum. Example with a maximum of 200: 150
        // characters show "150/200", and 210 characters show "200/200".
        addDisposable(RxTextView.textChanges(mEtContent).subscribe(charSequence -> {
            if (charSequence.toString().length() <= contentMaxLen) {
                mTvLimit.setText(charSequence.toString().length() + slash + contentMaxLen);
            } else {
                mTvLimit.setText(contentMaxLen + slash + contentMaxLen);
            }
        }));
        // Read here, before any text change, so the default label color is known before the
        // keyboard listener can change it.
        tvKeyboardRmbLabelDefaultColor = mTvKeyboardRmbLabel.getTextColors();
    }

    @Override
    public void initData() {
        // The adapter is given the current mPhotos list, but edit mode may replace mPhotos with
        // the list from the intent, which is why setDataSource is called again below.
        mAdapter = new PublishServiceAddContentPhotoWallAdapter(mPhotos, null, null, SPAN_COUNT, SPACING);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // serviceType stays null when the extra is missing, so the price row stays hidden and
        // verifyForm and saveServiceItemContext skip the price.
        if (getIntent().getSerializableExtra("ServiceType") != null) {
            serviceType = (PublishServiceType) getIntent().getSerializableExtra("ServiceType");
            if (serviceType == PublishServiceType.FixedPrice) {
                SpannableString hint = new SpannableString(mEtPrice.getHint());
                // Shrinks only the hint to 14 dp, across its whole length, without changing the
                // size of entered text.
                hint.setSpan(new AbsoluteSizeSpan(14, true), 0, hint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mEtPrice.setHint(hint);
                mRlPrice.setVisibility(View.VISIBLE);
                setOnPriceItemClickListener();
                setOnNumberKeyboardViewClickListener();
            }
        }
        // The presence of the saved item extra is what switches the screen into edit mode.
        if (getIntent().getParcelableExtra("PublishServiceAddContentActSaveItem") != null) {
            mNavigationBarRightBtn.setVisibility(View.VISIBLE);
            requestBody = getIntent().getParcelableExtra("PublishServiceAddContentActSaveItem");
            mEtServeCategory.setText(requestBody.getServCategory());
            mEtContent.setText(requestBody.getDescription()); //描述
            // Set directly because the text-change counter may not yet reflect the prefilled
            // description.
            mTvLimit.setText(mEtContent.getText().length() + slash + contentMaxLen);
            mEtContent.setSelection(requestBody.getDescription().length()); // 尾部

            if (getIntent().getParcelableExtra("PublishServiceAddContentActSaveItemVideo") !=
                    null) {
                // Reserves one of the nine slots for the existing video, so the album picker
                // offers one fewer photo.
                MAX_SELECT_PHOTO_COUNT--;
                mPresenter.videoModel = ParcelUtils.unwrap(getIntent().getParcelableExtra(
                        "PublishServiceAddContentActSaveItemVideo"));
                videoUri = mPresenter.videoModel.getUri();
                videoFile = mPresenter.videoModel.getData();
                // No bitmap is passed here: the existing video has only a cover reference from its
                // model, while a freshly uploaded video later passes its bitmap.
                mAdapter.setVideoData(videoUri, null, mPresenter.videoModel.getCover()); //视频封面
            }

            if (getIntent().<Uri>getParcelableArrayListExtra(
                    "PublishServiceAddContentActSaveItemPhotoUris") != null) {
                // Both lists are replaced as a pair from separate extras, so the caller has to
                // supply them in matching order to keep the parallel-list rule.
                mPhotos = getIntent().getParcelableArrayListExtra(
                        "PublishServiceAddContentActSaveItemPhotoUris");
            }

            if (getIntent().getSerializableExtra(
                    "PublishServiceAddContentActSaveItemPhotoFiles") != null) {
                mFileuploads = (ArrayList<File>) getIntent().getSerializableExtra(
                        "PublishServiceAddContentActSaveItemPhotoFiles");
            }
            // The price is stored with the label in front; the price click handler and
            // saveServiceItemContext strip exactly one leading character to get the number back.
            mEtPrice.setText(ResourcesUtils.getString(R.string.public_service_add_content_act_rmb_label) +
                    requestBody.getSpecifiedPrice());
            // Needed because mPhotos may now be a new list object rather than the one the adapter
            // was built with.
            mAdapter.setDataSource(mPhotos);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 添加工具栏按钮
     */
    private void addToolBarRightButton() {
        // The navigation bar's right button serves as a delete button and stays hidden until
        // initData finds an item to edit.
        mNavigationBarRightBtn = mNavigationBar.getRightButton();
        mNavigationBarRightBtn.setTextSize(15f);
        mNavigationBarRightBtn.setText(ResourcesUtils.getString(R.string.button_delete_text));
        mNavigationBarRightBtn.setTextColor(ResourcesUtils.getColorStateList(R.color
                .btn_publish_service_item_act_toolbar));
        mNavigationBarRightBtn.setVisibility(View.GONE);
        // throttleFirst lets only the first tap in each DURATION-second window through, so quick
        // repeated taps open one dialog.
        addDisposable(RxView.clicks(mNavigationBarRightBtn)
                .throttleFirst(DURATION, TimeUnit.SECONDS)
                .subscribe(o -> {
                    String listener = ResourcesUtils.getString(R.string.button_delete_text);
                    mDialog.showAlertWithCancel(ResourcesUtils.getString(R.string
                            .public_service_add_content_act_delete_tips), (CharSequence) listener, (dialog, which) -> {
                        // Deletion is not done here: a boolean event is posted for whoever listens
                        // on RxBus, and then the screen closes.
                        RxEvent event = new RxEvent();
                        event.putBoolean("PublishServiceAddContentActDeleteItem", true);
                        RxBus.getDefault().post(event);
                        popActivity();
                    });
                }));
    }

    /**
     * 设置价格点击处理方法
     */
    private void setOnPriceItemClickListener() {
        mEtPrice.setOnClickListener(v -> {
            // On the first tap the helper is created and attached, and its cancel and OK handlers
            // are set once; later taps just show the keyboard again.
            if (null == mKeyboardHelper) {
                mKeyboardHelper = new NumberKeyboardHelper(PublishServiceAddContentActivity.this);
                mKeyboardHelper.attachTo(mEtKeyboardPrice);
                setOnKeyboardViewKeyClickListener();
            } else {
                mKeyboardHelper.showSoftKeyboard();
            }
            if (!TextUtils.isEmpty(mEtPrice.getText().toString())) {
                // Copies the current price without its first character. Example: with a
                // one-character label, "¥12.50" puts "12.50" in the keyboard field.
                mEtKeyboardPrice.setText(mEtPrice.getText().toString().substring(1, mEtPrice
                        .length()));
                // Puts the cursor after the last digit so keyboard input appends instead of
                // inserting at the start.
                mEtKeyboardPrice.setSelection(mEtKeyboardPrice.getText().toString().length()); // 定位光标尾部
            }
            mEtKeyboardPrice.setCursorVisible(true);
            mEtKeyboardPrice.setFocusable(true);
            mEtKeyboardPrice.requestFocus();
            mEtKeyboardPrice.setFocusableInTouchMode(true);
            // The mask covers the rest of the screen so that a tap outside the keyboard hides it.
            mFlKeyboardMask.setVisibility(View.VISIBLE);
        });

        addDisposable(RxTextView.textChanges(mEtKeyboardPrice).subscribe(s -> {
            // The label turns black while the keyboard field has text and returns to the color
            // captured in initView when it is empty.
            if (s.toString().length() > 0) {
                mTvKeyboardRmbLabel.setTextColor(ResourcesUtils.getColor(R.color.colorTextBlack));
            } else {
                mTvKeyboardRmbLabel.setTextColor(tvKeyboardRmbLabelDefaultColor);
            }
        }));
    }

    /**
     * 设置数字键盘背部view点击事件
     */
    private void setOnNumberKeyboardViewClickListener() {
        mFlKeyboardMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hiddenNumberKeyboard();
            }
        });
    }

    /**
     * 隐藏数字键盘
     */
    private void hiddenNumberKeyboard() {
        // Hides only the keyboard and mask; the keyboard field keeps its text until the next tap
        // on the price refills it.
        mKeyboardHelper.hideKeyboard();
        mFlKeyboardMask.setVisibility(View.GONE);
    }

    /**
     * 设置数字键盘键值监听
     */
    private void setOnKeyboardViewKeyClickListener() {
        mKeyboardHelper.setOnCancelClick(new NumberKeyboardHelper.onCancelClick() {
            @Override
            public void onCancellClick() {
                // Cancel discards the keyboard input: mEtPrice is left as it was.
                hiddenNumberKeyboard();
            }
        });

        mKeyboardHelper.setOnOkClick(new NumberKeyboardHelper.OnOkClick() {
            @Override
            public void onOkClick() {
                // The entered number is normalised to two decimals behind the label. Example:
                // "12.5" becomes "¥12.50". An empty field, or a lone dot, clears the price.
                String price = mEtKeyboardPrice.getText().toString().trim();
                mEtPrice.setText(price.replace(".", "").isEmpty() ? "" : ResourcesUtils.getString(R.string.public_service_add_content_act_rmb_label) +
                        String.format(Locale.US, "%.2f", Double.parseDouble(price)));
                hiddenNumberKeyboard();
            }
        });
    }

    @Override
    public void onPlaceholderClick(View view, MediaType type) {
        // The dialog always offers a camera entry and an album entry; for a video placeholder the
        // titles switch to their video versions.
        String title_camera = getString(R.string.bottom_sheet_dialog_camera);
        String title_ablum = getString(R.string.bottom_sheet_dialog_album);
        if (type == MediaType.VIDEO) {
            title_camera = getString(R.string.bottom_sheet_dialog_video);
            title_ablum = getString(R.string.bottom_sheet_dialog_video_album);
        }

        final ACBottomSheetDialog dialog = new ACBottomSheetDialog(mContext);
        // The new picker replaces the old one, so only callbacks set on this instance will be
        // served from now on.
        mediaPicker = new MediaPicker(this);
        dialog.addAction(new ACBottomSheetAction(title_camera, view1 -> {
            if (type == MediaType.VIDEO) {
                openVideoCamera();
            } else if (type == MediaType.PHOTO) {
                openCamera();
            }
        }));

        dialog.addAction(new ACBottomSheetAction(title_ablum, view1 -> {
            if (type == MediaType.VIDEO) {
                openVideoAlbum();
            } else if (type == MediaType.PHOTO) {
                openAlbum();
            }
        }));
        dialog.show();
    }

    /**
     * 打开相机拍摄视频
     */
    @SuppressLint("SimpleDateFormat")
    private void openVideoCamera() {
        // The listener is set before recording starts so that the result forwarded through
        // onActivityResult has a handler.
        mediaPicker.setOnTakeVideoListener(new MediaPicker.OnTakeVideoListener() {
            @Override
            public void successful(Uri uri, Bitmap cover, double duration, long size) {
                videoCompressAndUpload(uri, cover, duration, size); // 视频压缩
            }

            @Override
            public void failed(int resultCode, List<String> deniedPermissions) {
                // Only the picker's error code shows a toast; other failures, such as denied
                // permissions, pass without a message.
                if (resultCode == MediaPicker.ON_VIDEO_CALLBACK_LISTENER_ERROR) {
                    ACToast.showError(PublishServiceAddContentActivity.this, getString(R.string.load_video_fail), 0);
                }
            }
        });
        // 15.0 becomes 15 here, the recording limit given to the camera.
        mediaPicker.recordVideo(null, (int) maxVideoDuration);
    }

    /**
     * 打开相册选择视频
     */
    private void openVideoAlbum() {
        mediaPicker.setOnTakeVideoListener(new MediaPicker.OnTakeVideoListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void successful(Uri uri, Bitmap cover, double duration, long size) {
                // Album videos get one second of slack: 16.0 s is accepted and 16.2 s is refused
                // with an alert, while videos from the camera are not checked.
                if (duration > maxVideoDuration + 1) { // 允许1秒误差
                    mDialog.showAlert("视频时长不能超过" + String.format("%.0f", maxVideoDuration) + "秒");
                } else {
                    videoCompressAndUpload(uri, cover, duration, size); // 视频压缩
                }
            }

            @Override
            public void failed(int resultCode, List<String> deniedPermissions) {
                if (resultCode == MediaPicker.ON_VIDEO_CALLBACK_LISTENER_ERROR) {
                    ACToast.showError(PublishServiceAddContentActivity.this, getString(R.string.load_video_fail), 0);
                }
            }
        });
        mediaPicker.openVideoAlbum();
    }

    /**
     * 打开相机拍摄
     */
    private void openCamera() {
        // The camera photo is taken without compression, and takePhotoCallback receives the file
        // and uri as they are.
        mediaPicker.setCompressor(false);
        mediaPicker.setOnTakePhotoListener(new MediaPicker.OnTakePhotoListener() {
            @Override
            public void successful(File file, Uri uri) {
                IMAGE_SOURCE = IMAGE_SOURCE_CAMERA;
                takePhotoCallback(file, uri);

            }

            @Override
            public void failed(int resultCode, List<String> deniedPermissions) {
                if (resultCode == MediaPicker.ON_PICTURE_CALLBACK_LISTENER_ERROR) {
                    ACToast.showError(PublishServiceAddContentActivity.this, getString(R.string.load_image_fail), 0);
                }
            }
        });
        File outputPath = FileManager.getPrivateImageDirectory();
        mediaPicker.openCamera(outputPath);
    }


    /**
     * 打开相册选择
     */
    private void openAlbum() {
        mediaPicker.setOnMultiPhotoListener(new MediaPicker.OnMultiPhotoListener() {
            @Override
            public void successful(ArrayList<ImageItem> images) {
                // Each picked image gives a uri for display and a File from its resolved path for
                // upload, appended to both lists at the same index.
                for (int i = 0; i < images.size(); i++) {
                    Uri imageUri = images.get(i).uri;
                    File file = new File(FileUtils.getFilePath(mContext, imageUri));
                    mPhotos.add(imageUri);
                    mFileuploads.add(file);
                }
                // Only edit mode records photo changes; in create mode onBackPressed checks text
                // fields only.
                if (requestBody != null) {
                    isUpdatePhoto = true;
                }
                mAdapter.setDataSource(mPhotos);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void failed(int resultCode, List<String> deniedPermissions) {
                if (resultCode == MediaPicker.ON_MULTI_PICTURE_CALLBACK_LISTENER_ERROR) {
                    ACToast.showError(PublishServiceAddContentActivity.this, getString(R.string.load_image_fail), 0);
                }
            }
        });
        // Asks for no more than the free slots. Example: 9 allowed, one video held (8) and 3
        // photos already added gives up to 5.
        mediaPicker.openAlbum(MAX_SELECT_PHOTO_COUNT - mPhotos.size()); // 允许选择采集数
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        if (mediaPicker != null) {
            // The picker has to see permission results to continue a camera or album request that
            // was waiting for permission.
            mediaPicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The preview returns the photo's uri and file in extras, and they are passed back to
            // the picker to compress.
            case ALBUM_CAMERA_PREVIEW_REQUEST_CODE:  // 预览相机
                if (data != null && data.getExtras() != null && mediaPicker != null) {
                    Uri cameraUri = data.getExtras().getParcelable("photo_uri");
                    File file = (File) data.getExtras().getSerializable("photo_file");

                    mediaPicker.compress(cameraUri, file, false);
                }
                break;
            case MediaPicker.CODE_ORIGINAL_PHOTO_CAMERA:
            case MediaPicker.CODE_ORIGINAL_VIDEO_CAMERA:
            case MediaPicker.CODE_ORIGINAL_VIDEO_ALBUM:
            case MediaPicker.CODE_ORIGINAL_MULTI_PHOTO_ALBUM:
                // The picker's own request codes go back to it, which then calls whichever
                // listener was set by the open methods.
                if (mediaPicker != null) {
                    mediaPicker.onActivityResult(requestCode, resultCode, data);
                }
                break;
            case PLAY_VIDEO_REQUEST_CODE:
                // The play overlay hidden in onVideoClick comes back 300 ms after the player
                // returns, whatever its result code.
                new Handler().postDelayed(() -> mAdapter.setShowPlayView(true), 300);
                break;
        }
    }

    @Override
    public void onPhotoClick(View itemView, int position) {
        // Child views are removed before the grid is handed to the viewer: with a video, child 0;
        // below the photo limit, the last child, plus one more trailing child when there is no
        // video. Example: no video and 3 of 9 photos removes the last two children.
        if (videoUri != null) {
            mRecyclerView.removeViewAt(0);
            //移除第0个
        }
        if (mPhotos.size() < MAX_SELECT_PHOTO_COUNT) {
            if (videoUri == null) {
                mRecyclerView.removeViewAt(mRecyclerView.getChildCount() - 1);
            }
            mRecyclerView.removeViewAt(mRecyclerView.getChildCount() - 1); //最后一个不要
        }

        mImageViewer.overlayStatusBar(false)
                .imageData(mPhotos)
                .bindViewGroup(mRecyclerView)
                .imageLoader(new PhotoLoader()) // 图片加载器
                .playEnterAnim(true)// 是否播放入场动画
                .playExitAnim(true)//开启出场动画
                .duration(300)
                .showIndex(true)
                .watch(position);// 传入被点击图片所在位置
        // Browse status 2 switches the status bar to black with dark mode, status 5 back to white
        // with light mode; drag status 7 also restores white.
        mImageViewer.setOnBrowseStatusListener(browseStatus -> {
            // switch statusBar color
            if (browseStatus == 2) {
                StatusBar.setColor(this, ResourcesUtils.getColor(R.color.black), StatusBar.Mode.DARK);
            } else if (browseStatus == 5) {
                StatusBar.setColor(this, ResourcesUtils.getColor(R.color.white), StatusBar.Mode.LIGHT);
            }
        });

        mImageViewer.setOnDragStatusListener(dragStatus -> {
            // switch statusBar color
            if (dragStatus == 7) {
                StatusBar.setColor(this, ResourcesUtils.getColor(R.color.white), StatusBar.Mode.LIGHT);
            }
        });
    }

    @SuppressLint("SimpleDateFormat")
    private void videoCompressAndUpload(Uri videoUri, Bitmap videoCover, double duration, long size) {
        File privateDIR = FileManager.getPrivateVideoDirectory();
        // A uri that does not resolve to a path stops here with an error toast, and the fields
        // below stay unchanged.
        String videoFilePath = FileUtils.getFilePath(mContext, videoUri);
        if (TextUtils.isEmpty(videoFilePath)) {
            ACToast.showError(this, getString(R.string.load_video_fail), 0);
        } else {
            // Uri and cover are kept before compression so uploadVideoSuccess can show them;
            // uploadVideoFailure clears them again.
            this.videoUri = videoUri; //视频Uri,保存本地Uri
            this.videoCover = videoCover; //视频封面图
            showProgressIndicator(null, BaseView.ProgressStyle.ActivityIndicator, ResourcesUtils
                    .getString(R.string.progress_text_transcoding));

            File file = new File(videoFilePath);
            String filename = file.getName();
            final String finalFilename;
            if (filename.contains(".")) {
                // The name is cut at its first dot and given the mp4 extension. Example:
                // "clip.v2.mov" becomes "clip" plus ".", then the mp4 string.
                finalFilename = filename.split("\\.")[0] + "." + ResourcesUtils.getString(R.string.mp4);
            } else {
                // A name with no dot gets a timestamp such as 20240131_093000 as its base name
                // instead.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss");
                Date curDate = Calendar.getInstance().getTime();
                String createDate = formatter.format(curDate);
                finalFilename = createDate + "." + ResourcesUtils.getString(R.string.mp4);
            }

            // The output goes to a "publish" subfolder of the private video directory, created
            // first so the compressor can write there.
            FileManager.makeDirectory(privateDIR.getAbsoluteFile() + "/publish");
            File output = new File(privateDIR.getAbsoluteFile() + "/publish", finalFilename);

            MediaUtils.compressVideo(mContext, videoUri, output.getAbsolutePath(), new
                    OnMediaVideoCompressListener() {

                        @Override
                        public void onFinish() {
                            // The progress indicator stays up during the upload with new text, and
                            // is dismissed in uploadVideoSuccess or uploadVideoFailure.
                            changeProgressText(R.string.progress_text_uploading);
                            long comressVideoFileSize = output.length();
                            // The cover is turned into bytes at quality 50 and sent with the
                            // video.
                            byte[] videoCoverBuffer = MediaUtils.bitmapConverByteArray
                                    (videoCover, false, 50);

                            // 压缩后反而更大时上传原视频
                            if (comressVideoFileSize > size && finalFilename.contains(".mp4")) {
                                // videoFile always records the file that was uploaded, and
                                // onVideoClick later plays it. Example: original 5 MB and
                                // compressed 6 MB uploads the original at 5 MB.
                                videoFile = new File(videoFilePath);
                                mPresenter.uploadVideo(videoFile, videoCoverBuffer, size, "mp4", duration);
                            } else {
                                videoFile = output;
                                mPresenter.uploadVideo(output, videoCoverBuffer, comressVideoFileSize, "mp4", duration);
                            }
                        }

                        @Override
                        public void onError(String error) {
                            // After a compression error only the progress is dismissed; videoUri
                            // and videoCover keep the values set before compression began.
                            dismissProgressIndicator();
                            ACToast.showError(PublishServiceAddContentActivity.this, error, 0);
                        }

                    });
        }
    }

    @Override
    public void onVideoClick(View itemView, Uri videoUri, int position) {
        // The play overlay is hidden while the player is open and restored in onActivityResult
        // after PLAY_VIDEO_REQUEST_CODE.
        mAdapter.setShowPlayView(false);
        Intent intent = new Intent(mContext, MediaPlayerActivity.class);
        // The extra is keyed by the target class name and carries the start animation type for the
        // player screen.
        intent.putExtra(intent.getComponent().getClassName(), BaseActivity.ActivityAnimType.START.getValue());
        // Plays the local file, from the intent model in edit mode or from the upload step, not
        // the uploaded URL.
        intent.putExtra("MediaPlayerUrl", videoFile.getAbsolutePath());
        intent.putExtra("MediaPlayerMimeType", getString(R.string.mp4));
        startActivityForResult(intent, PLAY_VIDEO_REQUEST_CODE);
        overridePendingTransition(R.anim.act_scale_in, R.anim.act_no_anim);
    }


    /**
     * 拍摄返回回调处理
     */

    private void takePhotoCallback(File file, Uri uri) {
        // Called with IMAGE_SOURCE already set by the camera listener; adds to both lists at the
        // same index and redraws the grid.
        if (requestBody != null) {
            isUpdatePhoto = true;
        }
        mPhotos.add(uri);
        mFileuploads.add(file);
        mAdapter.setDataSource(mPhotos);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteVideoClick(int pos) {
        // The guard stops a second delete from raising the photo limit twice. The bitmap is
        // recycled and dropped before its reference is lost, and the video is cleared from the
        // edited item, the presenter model and the adapter.
        if (videoUri != null) {
            MAX_SELECT_PHOTO_COUNT++;
            if (videoCover != null) {
                videoCover.recycle();
                videoCover = null;
            }
            if (requestBody != null) {
                requestBody.setOrderFormItemVideo(null);
            }
            videoUri = null;
            mPresenter.videoModel = null;
            mAdapter.setVideoData(null, null, null);
            videoFile = null;
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDeletePhotoClick(int pos) {
        // pos indexes both parallel lists, so the same image is removed from display and from
        // upload.
        if (requestBody != null) {
            isUpdatePhoto = true;
        }
        mPhotos.remove(pos);
        mFileuploads.remove(pos);
        mAdapter.setDataSource(mPhotos);
        mAdapter.notifyDataSetChanged();
    }

    public void onClick(View v) {
        InputMethodManager imm;
        switch (v.getId()) {
            case R.id.et_serve_category: //选择服务类别
                mEtContent.clearFocus();     //清除描述界面的焦点
                // Hides the soft keyboard left open from the description field so that it does not
                // cover the category picker.
                imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  //隐藏软键盘
                if (imm != null && imm.isActive()) {
                    imm.hideSoftInputFromWindow(mEtContent.getWindowToken(), 0);
                }
                showServeCategoryPickerView();
                break;
            case R.id.btn_content_save: //保存
                // saveServiceItemContext runs only when every check passes; the missing-media case
                // can still save through its dialog.
                if (verifyForm()) {
                    saveServiceItemContext();
                }
                break;
        }
    }

    /**
     * 显示服务类型添加pickerView
     */
    private void showServeCategoryPickerView() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, (option1, option2, option3, v) -> {
            // Only the first column is used; the chosen index is kept so the next opening of the
            // picker starts there.
            curSelCategoryPos = option1;
            mEtServeCategory.setText(mServeCategorys[curSelCategoryPos]);
        }).setSubCalSize(16).setSubmitColor(ResourcesUtils.getColor(R.color.colorMainBlue)).setCancelColor(ResourcesUtils
                .getColor(R.color.colorMainBlue)).setOutSideCancelable(false).build();
        pickerView.setSelectOptions(curSelCategoryPos);
        pickerView.setPicker(Arrays.asList(mServeCategorys));
        pickerView.show();
    }

    /**
     * 表单验证
     *
     * @return true or false
     */
    private boolean verifyForm() {
        // Checks run in a fixed order and stop at the first failure, so at most one message shows
        // per tap.
        if (TextUtils.isEmpty(mEtServeCategory.getText().toString())) {
            ACToast.showInfo(this, R.string.public_service_add_content_act_verify_category, 0);
            return false;
        }

        if (TextUtils.isEmpty(mEtContent.getText().toString())) {
            ACToast.showInfo(this, R.string.public_service_add_content_act_verify_content, 0);
            return false;
        }
        // Fewer than five characters gets the same message as an empty description. Example:
        // "abcd" is refused, "abcde" passes.
        if (mEtContent.getText().toString().length() < 5) {
            ACToast.showInfo(this, R.string.public_service_add_content_act_verify_content, 0);
            return false;
        }
        if (serviceType == PublishServiceType.FixedPrice && TextUtils.isEmpty(mEtPrice.getText().toString())) {
            ACToast.showInfo(this, R.string.public_service_add_content_act_fixed_price_tips, 0);
            return false;
        }
        // Missing media is not an error: a dialog lets the user add media or save anyway.
        if (mFileuploads.isEmpty() && videoUri == null) {
            showUnAddPhotoSaveDialog();
            return false;
        }
        return true;
    }

    /**
     * 显示未添加图片保存dialog
     */
    private void showUnAddPhotoSaveDialog() {
        // The positive button only dismisses; confirmText calls saveServiceItemContext directly,
        // skipping verifyForm.
        mDialog.showAlertWithCancel(verifyPhoto, positiveText, (dialog, which) -> dismissDialog(), confirmText, (dialog,
                                                                                                                  which) -> saveServiceItemContext());
    }

    /**
     * 保存服务内容条目
     */
    private void saveServiceItemContext() {
        // A new body is built each time instead of changing requestBody; the lists are passed as
        // they are.
        PublishOrderFormItemRequestBody formItemBody = new PublishOrderFormItemRequestBody();
        formItemBody.setServCategory(mEtServeCategory.getText().toString());
        formItemBody.setDescription(mEtContent.getText().toString());
        formItemBody.setFileuploads(mFileuploads);
        formItemBody.setPhotoUris(mPhotos);
        if (mPresenter.videoModel != null) {
            // The current uri is written into the presenter's model before it is attached; when
            // that model is null, no video is saved.
            mPresenter.videoModel.setUri(videoUri);
            formItemBody.setOrderFormItemVideo(mPresenter.videoModel);
        }

        if (serviceType == PublishServiceType.FixedPrice) {
            // Drops the label's first character. Example: "¥12.50" is saved as "12.50".
            formItemBody.setSpecifiedPrice(mEtPrice.getText().toString().substring(1, mEtPrice.getText().toString()
                    .length()));
        }
        RxEvent event = new RxEvent();
        if (requestBody != null) {
            // An update keeps the check flag of the item being edited; a new item is always posted
            // as checked.
            formItemBody.setCheck(requestBody.isCheck());
            event.put("PublishServiceAddContentActUpdateItem", formItemBody);
        } else {
            formItemBody.setCheck(true);
            event.put("PublishServiceAddContentActSaveItem", formItemBody);
        }
        // The event goes out before popActivity, so listeners receive the item while this screen
        // closes.
        RxBus.getDefault().post(event);
        popActivity();
    }

    @Override
    public void onBackPressed() {
        if (requestBody != null) {
            // In edit mode the confirmation shows if the category or description differs from the
            // original, or if photos were added or removed; price and video changes are not
            // compared.
            if (!(requestBody.getServCategory().equals(mEtServeCategory.getText().toString()) && requestBody
                    .getDescription().equals(mEtContent.getText().toString())) || isUpdatePhoto) {
                String listener = ResourcesUtils.getString(R.string.button_ok_text);
                mDialog.showAlertWithCancel(ResourcesUtils.getString(R.string
                        .public_service_add_content_act_update_tips), (CharSequence) listener, (dialog, which) -> {
                    super.onBackPressed();
                });
            } else {
                super.onBackPressed();
            }
        } else {
            // In create mode the unsaved-data warning shows only when both category and
            // description are filled; one filled field leaves without asking.
            if (!TextUtils.isEmpty(mEtServeCategory.getText().toString()) &&  //走到这里说明还未保存,提示用户
                    !TextUtils.isEmpty(mEtContent.getText().toString())) {
                String listener = ResourcesUtils.getString(R.string.button_ok_text);
                mDialog.showAlertWithCancel(ResourcesUtils.getString(R.string
                        .public_service_add_content_act_unsave_tips), (CharSequence) listener, (dialog, which) -> {
                    super.onBackPressed();
                });
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The image viewer gets the key first, so for example Back can close an open preview
        // instead of the screen.
        boolean handle = mImageViewer.onKeyDown(keyCode, event);

        if (handle) return handle;

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public BaseView.ProgressStyle progressStyle() {
        return null;
    }

    @Override
    public void uploadVideoSuccess(VideoModel videoModel) {
        dismissProgressIndicator();
        // Takes one photo slot for the new video; onDeleteVideoClick returns it, so the count
        // stays balanced when a video is replaced.
        MAX_SELECT_PHOTO_COUNT--;
        // Unlike initData, this call passes the cover bitmap together with the uploaded URL.
        mAdapter.setVideoData(videoUri, videoCover, videoModel.getUrl());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void uploadVideoFailure(String error) {
        dismissProgressIndicator();
        ACToast.show(this, error, 1);
        // Clears only uri and cover, so the video counts as absent; the photo limit is unchanged
        // because it drops only on success.
        videoUri = null;
        videoCover = null;
    }
}
