/*
 * A single-image upload slot: a ConstraintLayout that builds its own children in code. It shows a
 * tappable placeholder until an image is set, then a cropped photo with a delete button pinned to
 * its top-end corner. Construction first reads the styled attributes and adds the children, then
 * wires their clicks. Tapping the placeholder opens a camera-or-album bottom sheet backed by a
 * MediaPicker, and the result is only handed to the host listener. The host must call addListener
 * before that tap, call setImage to display a chosen image, and forward onActivityResult here.
 * Deleting asks for confirmation and returns the view to its placeholder state.
 */
package com.rensafen.aider.widgets.uploader;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rensafen.aider.R;
import com.rensafen.aider.other.common.imageloader.ImageLoader;
import com.rensafen.aider.other.common.mediapicker.MediaPicker;
import com.rensafen.aider.other.utils.FileManager;
import com.rensafen.aider.other.utils.LogUtils;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;
import com.rensafen.aider.widgets.dialog.ACBottomSheetAction;
import com.rensafen.aider.widgets.dialog.ACBottomSheetDialog;
import com.rensafen.aider.widgets.toast.ACToast;

import java.io.File;
import java.util.List;

/**
 * The view is always in one of two states: the placeholder alone, or the photo layout plus the
 * delete button. After construction only setImage and the delete confirmation switch between them,
 * and mData holds the address of the image currently shown.
 */
public class ImageUploader extends ConstraintLayout {

    /*【子组件】--------------------- Start ----------------------------*/
    /*占位视图*/
    private AppCompatImageButton mIbtnPlaceholder;
    /*照片视图布局*/
    private LinearLayout mPhotoLayout;
    /*照片视图*/
    private AppCompatImageView mIvPhoto;
    /*删除按钮*/
    private AppCompatImageButton mIbtnDelete;
    /*【子组件】--------------------- End ----------------------------*/

    /*图片数据*/
    private String mData;
    /*Activity实例*/
    private Activity mActivity;
    /*警告对话框*/
    private ACAlertDialog mAlertDialog;
    /*底部弹出框对话框*/
    private ACBottomSheetDialog mBottomSheetDialog;
    /*图片改变监听器*/
    private OnImageChangeListener mOnImageChangeListener;
    /*多媒体选择器*/
    public MediaPicker mediaPicker;

    public ImageUploader(Context context) {
        this(context, null);
    }

    public ImageUploader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so XML and code creation follow one path. With null
     * attrs every lookup below falls back to its default of 0.
     */
    public ImageUploader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Values are read by fixed index into the ImageUploader styleable and passed to addSubView
        // by position, so the argument order there decides what each index controls. A missing
        // attribute yields 0, which addSubView treats as not set.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageUploader);
        // The children must exist before setSubViewClickListener runs inside resolveAttrs, which
        // is why they are added first.
        resolveAttrs(context, typedArray);
        // Recycled right away because every value has already been copied out.
        typedArray.recycle();
    }

    /**
     * 解析属性
     * @param context APP上下文
     * @param typedArray 属性数组
     */
    private void resolveAttrs(Context context, TypedArray typedArray) {

        /*添加子组件到容器中*/
        addSubView(
                typedArray.getResourceId(10, 0),
                typedArray.getResourceId(0, 0),
                typedArray.getDimension(6, 0),
                typedArray.getDimension(1, 0),
                typedArray.getDimension(3, 0),
                typedArray.getDimension(5, 0),
                typedArray.getDimension(4, 0),
                typedArray.getDimension(2, 0)

        );

        /*为子组件设置点击事件*/
        setSubViewClickListener();
    }

    /**
     * 添加子组件到容器中
     * @param placeholderBackground 占位图标
     * @param deleteIcon 删除图标
     * @param deleteWidth 删除图标宽度
     * @param deleteHeight 删除图标高度
     * @param photoRightMargin 照片右边距
     * @param deleteTopMargin 删除顶部边距
     * @param deleteRightMargin 删除右边距
     * @param photoTopMargin 照片顶部边距
     */
    private void addSubView(int placeholderBackground, int deleteIcon, float deleteWidth, float deleteHeight, float photoRightMargin, float deleteTopMargin, float deleteRightMargin, float photoTopMargin) {

        /*构建占位视图布局参数*/
        mIbtnPlaceholder = new AppCompatImageButton(getContext());

        // The placeholder fills the whole widget and is pinned to the parent's top and start. It
        // is visible from the start, so a fresh widget shows the empty state.
        ConstraintLayout.LayoutParams cParams = new ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        cParams.topToTop = LayoutParams.PARENT_ID;
        cParams.startToStart = LayoutParams.PARENT_ID;

        mIbtnPlaceholder.setLayoutParams(cParams);
        addView(mIbtnPlaceholder);

        // A resource id of 0 means no background was given, so the button keeps its default
        // background.
        if(placeholderBackground != 0)
            mIbtnPlaceholder.setBackground(getResources().getDrawable(placeholderBackground));

        /*构建照片视图布局参数*/
        mPhotoLayout = new LinearLayout(getContext());
        mPhotoLayout.setOrientation(LinearLayout.VERTICAL);

        cParams = new ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        cParams.topToTop = LayoutParams.PARENT_ID;
        cParams.startToStart = LayoutParams.PARENT_ID;
        // Margins are applied only when nonzero and are rounded from float pixels, e.g. 12.6
        // becomes 13.
        if(photoRightMargin != 0) cParams.rightMargin = Math.round(photoRightMargin);
        if(photoTopMargin != 0) cParams.topMargin = Math.round(photoTopMargin);

        mPhotoLayout.setLayoutParams(cParams);
        // Stays hidden until setImage is called.
        mPhotoLayout.setVisibility(View.GONE);

        mIvPhoto = new AppCompatImageView(getContext());
        mIvPhoto.setClickable(true);

        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        mIvPhoto.setLayoutParams(lParams);
        // CENTER_CROP fills the area while keeping aspect ratio and crops whatever overflows.
        mIvPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mIvPhoto.setClickable(true);

        mPhotoLayout.addView(mIvPhoto);
        // Added after the placeholder, so it is drawn above it, although only one of the two is
        // visible at a time.
        addView(mPhotoLayout);

        /*构建删除图标布局参数*/
        mIbtnDelete = new AppCompatImageButton(getContext());


        // An explicit size is used only when both width and height are nonzero. For example, a
        // width of 24 with a height of 0 falls back to wrap content, sized by the icon.
        if(deleteWidth != 0 && deleteHeight != 0)
            cParams = new ConstraintLayout.LayoutParams(Math.round(deleteWidth), Math.round(deleteHeight));
        else
            cParams = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        if(deleteTopMargin != 0) cParams.topMargin = Math.round(deleteTopMargin);
        if(deleteRightMargin != 0) cParams.rightMargin = Math.round(deleteRightMargin);
        // Anchored to the parent's top-end corner, with the optional margins offsetting it from
        // that corner.
        cParams.topToTop = LayoutParams.PARENT_ID;
        cParams.endToEnd = LayoutParams.PARENT_ID;

        mIbtnDelete.setLayoutParams(cParams);
        mIbtnDelete.setVisibility(GONE);

        if(deleteIcon != 0)
            mIbtnDelete.setImageResource(deleteIcon);

        // Added last, so it draws over the photo when both are shown.
        addView(mIbtnDelete);
    }

    /**
     * 为子组件设置点击事件
     */
    private void setSubViewClickListener() {

        /*占位视图*/
        mIbtnPlaceholder.setOnClickListener((v) -> {
            /*如果未添加监听器，返回*/
            if(mOnImageChangeListener == null) return;

            /*占位图标点击事件*/
            mOnImageChangeListener.onClickPlaceholder();

            /*构建新的MediaPicker对象*/
            if(mActivity != null) {
                // A new picker is built on every placeholder tap when an Activity was supplied.
                // The sheet actions read the mediaPicker field at click time, so they use this
                // latest instance, and onActivityResult forwards to it as well.
                mediaPicker = new MediaPicker(mActivity);
                mediaPicker.setCompressor(false);
            }

            /*选择图片对话框*/
            if(mBottomSheetDialog == null) {
                // The sheet and its two actions are created only once and reused on later taps, so
                // anything they need must come from fields, not from this tap's locals.
                mBottomSheetDialog = new ACBottomSheetDialog(getContext());
                mBottomSheetDialog.addAction(new ACBottomSheetAction("拍照", new ACBottomSheetDialog.OnBottomSheetActionClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The photo listener is replaced right before opening the camera so the
                        // result reports CAMERA. The album action installs its own listener
                        // reporting ALBUM, because both actions share one picker.
                        mediaPicker.setOnTakePhotoListener(new MediaPicker.OnTakePhotoListener() {
                            @Override
                            public void successful(File file, Uri uri) {
                                // The image is only reported, not shown; nothing here calls
                                // setImage.
                                if(mOnImageChangeListener != null)
                                    mOnImageChangeListener.onChooseImage(file, uri, ImageSourceType.CAMERA);
                            }

                            @Override
                            public void failed(int errorCode, List<String> aFailedUrls) {
                                // Only this one error code shows a toast; other failures pass
                                // silently.
                                if (errorCode == MediaPicker.ON_PICTURE_CALLBACK_LISTENER_ERROR)
                                    ACToast.showError(mActivity, getContext().getResources().getString(R.string.load_image_fail), Toast.LENGTH_SHORT);
                            }

                        });

                        // The picker is given FileManager's private image directory for the
                        // capture.
                        File privateImageDirectory = FileManager.getPrivateImageDirectory();
                        mediaPicker.openCamera(privateImageDirectory);
                    }
                }));
                mBottomSheetDialog.addAction(new ACBottomSheetAction("从照片选择", new ACBottomSheetDialog.OnBottomSheetActionClickListener() {
                    @Override
                    public void onClick(View view) {

                        mediaPicker.setOnTakePhotoListener(new MediaPicker.OnTakePhotoListener() {
                            @Override
                            public void successful(File file, Uri uri) {
                                if(mOnImageChangeListener != null)
                                    mOnImageChangeListener.onChooseImage(file, uri, ImageSourceType.ALBUM);
                            }

                            @Override
                            public void failed(int errorCode, List<String> aFailedUrls) {
                                if (errorCode == MediaPicker.ON_PICTURE_CALLBACK_LISTENER_ERROR)
                                    ACToast.showError(mActivity, getContext().getResources().getString(R.string.load_image_fail), Toast.LENGTH_SHORT);
                            }

                            @Override
                            public void compression(File file, Uri uri) {
                                LogUtils.i("======");
                            }
                        });

                        /*开启相册*/
                        mediaPicker.openAlbum(FileManager.getPrivateImageDirectory());
                    }
                }));
            }

            // Shown on every tap, including the first, after the actions were added.
            mBottomSheetDialog.show();
        });
        /*删除按钮*/
        mIbtnDelete.setOnClickListener((v) -> {
            // The confirmation dialog is created on first delete and reused afterwards.
            if(mAlertDialog == null)
                mAlertDialog = new ACAlertDialog(getContext());

            mAlertDialog.showAlertWithCancel("确定要删除图片吗？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Confirming clears the stored address and restores the placeholder state
                    // before notifying, so onDeleteImage sees the widget already empty. Cancelling
                    // changes nothing.
                    mData = null;
                    mIbtnPlaceholder.setVisibility(VISIBLE);
                    mPhotoLayout.setVisibility(GONE);
                    mIbtnDelete.setVisibility(GONE);
                    if(mOnImageChangeListener != null)
                        mOnImageChangeListener.onDeleteImage();
                }
            });

        });
        /*图片视图*/
        mIvPhoto.setOnClickListener(v -> {
            // mData is null only before setImage or after a delete, and at those times the photo
            // layout is gone and cannot be tapped.
            if(mOnImageChangeListener != null)
                mOnImageChangeListener.onClickImage(mIvPhoto, mData);
        });
    }

    /**
     * 设置图片
     * @param photo 图片地址
     */
    public void setImage(String photo) {
        // The address is stored first so later photo taps report it. ImageLoader then draws it
        // into the photo view, and the widget switches to the photo state.
        mData = photo;
        ImageLoader.with(getContext(), photo, mIvPhoto);
        mPhotoLayout.setVisibility(VISIBLE);
        mIbtnDelete.setVisibility(VISIBLE);
        mIbtnPlaceholder.setVisibility(GONE);
    }

    /**
     * 响应ActivityResult
     * @param requestCode 请求代码
     * @param resultCode 结果代码
     * @param data 数据
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The host Activity must forward its results here. Before a picker has been built, the
        // result is ignored.
        if(mediaPicker != null)
            mediaPicker.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 添加监听器
     * @param activity Activity实例
     * @param onImageChangeListener 图片改变监听器
     */
    public void addListener(Activity activity, OnImageChangeListener onImageChangeListener) {
        // Must run before the placeholder is tapped: without a listener the tap returns at once,
        // and without an Activity no picker is built.
        mActivity = activity;
        mOnImageChangeListener = onImageChangeListener;
    }

    /**
     * 图片改变监听器
     */
    public interface OnImageChangeListener {

        /**
         * 点击占位图标回调
         */
        void onClickPlaceholder();

        /**
         * 点击图片回调
         * @param ivPhoto 图片视图
         * @param photo 图片地址
         */
        void onClickImage(AppCompatImageView ivPhoto, String photo);

        /**
         * 删除图片回调
         */
        void onDeleteImage();

        /**
         * 选择图片回调
         * @param file 图片文件
         * @param uri 图片URI
         * @param type 图片来源类型
         */
        void onChooseImage(File file, Uri uri, ImageSourceType type);
    }
}
