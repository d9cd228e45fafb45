/*
 * A multi-image upload grid: a RecyclerView whose cells come from MultipleImageUploaderAdapter and
 * are arranged by a GridLayoutManager. It is configured from the same ImageUploader styled
 * attributes, plus spacing, column count and a maximum upload count. The view registers itself as
 * the adapter's click listener and turns those clicks into listener callbacks. Photo taps pass
 * straight through, delete taps ask for confirmation and then remove the item, and placeholder
 * taps open a camera-or-album bottom sheet backed by a MediaPicker. Chosen images are only
 * reported through onChooseImage; the host supplies images with setImageSet and forwards
 * onActivityResult.
 */
package com.rensafen.aider.widgets.uploader;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.other.common.mediapicker.MediaPicker;
import com.rensafen.aider.other.utils.FileManager;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;
import com.rensafen.aider.widgets.dialog.ACBottomSheetAction;
import com.rensafen.aider.widgets.dialog.ACBottomSheetDialog;
import com.rensafen.aider.widgets.toast.ACToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MultipleImageUploader extends RecyclerView implements MultipleImageUploaderAdapter.OnItemClickListener {

    /*Activity实例*/
    private Activity mActivity;
    /*适配器*/
    private MultipleImageUploaderAdapter mAdapter;
    /*多媒体选择器*/
    public MediaPicker mediaPicker;
    /*警告对话框*/
    private ACAlertDialog mAlertDialog;
    /*底部弹出框对话框*/
    private ACBottomSheetDialog mBottomSheetDialog;
    private boolean isShowImagePicker;
    /**
     * Parsed Uris handed to the adapter through setDataSet. This stays null until setImageSet
     * receives a non-empty list.
     */
    private List<Uri> mDataSet;
    private OnImageChangeListener mOnImageChangeListener;
    /**
     * Read from the attributes and 0 when unset. It is passed to the adapter and exposed through
     * getMaxUploadCount.
     */
    private int maxUploadCount;

    public MultipleImageUploader(@NonNull Context context) {
        this(context, null);
    }

    public MultipleImageUploader(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads R.styleable.ImageUploader, the same attribute set as the single uploader, and recycles
     * the array once resolveAttrs has copied out every value.
     */
    public MultipleImageUploader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageUploader);
        resolveAttrs(context, typedArray);
        typedArray.recycle();
    }

    /**
     * 解析属性
     * @param context APP上下文
     * @param typedArray 属性数组
     */
    private void resolveAttrs(Context context, TypedArray typedArray) {
        /*占位图标*/
        int placeholderBackground = typedArray.getResourceId(10, 0);
        /*删除图标*/
        int deleteIcon = typedArray.getResourceId(0, 0);
        /*删除图标宽度*/
        float deleteWidth = typedArray.getDimension(6, 0);
        /*删除图标高度*/
        float deleteHeight = typedArray.getDimension(1, 0);
        /*照片右边距*/
        float photoRightMargin = typedArray.getDimension(3, 0);
        /*删除顶部边距*/
        float deleteTopMargin = typedArray.getDimension(5, 0);
        /*删除右边距*/
        float deleteRightMargin = typedArray.getDimension(4, 0);
        /*照片顶部边距*/
        float photoTopMargin = typedArray.getDimension(2, 0);
        /*纵向间距*/
        float verticalSpacing = typedArray.getDimension(9, 0);
        /*横向间距*/
        float horizontalSpacing = typedArray.getDimension(8, 0);
        /*每一行视图的数量*/
        int itemNumberOfLine = typedArray.getInteger(11, 0);
        /*最大上传数量*/
        maxUploadCount = typedArray.getInteger(7, 0);


        // init runs first so the layout manager and spacing are in place before the adapter is
        // attached. The column count must be at least 1, because GridLayoutManager rejects smaller
        // span counts and GridItemDecoration takes positions modulo it.
        init(context, itemNumberOfLine, verticalSpacing, horizontalSpacing);
        setAdapter(placeholderBackground, deleteIcon, deleteWidth, deleteHeight, photoRightMargin, deleteTopMargin, deleteRightMargin, photoTopMargin, maxUploadCount);
    }

    /**
     * 初始化
     * @param context 上下文
     * @param itemNumberOfLine 每一行视图的数量
     * @param verticalSpacing 纵向间距
     * @param horizontalSpacing 横向间距
     */
    private void init(Context context, int itemNumberOfLine, float verticalSpacing, float horizontalSpacing) {
        // With nested scrolling off, the grid does not dispatch nested scroll events to an
        // enclosing scrolling parent.
        setNestedScrollingEnabled(false);
        // Tells RecyclerView that adapter changes do not alter this view's own size, so it can
        // skip relaying out itself on those changes.
        setHasFixedSize(true);

        setLayoutManager(new GridLayoutManager(context, itemNumberOfLine));
        // Spacing floats are rounded to whole pixels. The decoration's constructor takes
        // horizontal spacing before vertical, matching this argument order.
        addItemDecoration(new GridItemDecoration(itemNumberOfLine, Math.round(horizontalSpacing), Math.round(verticalSpacing)));
    }

    /**
     * 设置适配器
     * @param placeholderBackground 占位图标
     * @param deleteIcon 删除图标
     * @param deleteWidth 删除图标宽度
     * @param deleteHeight 删除图标高度
     * @param photoRightMargin 照片右边距
     * @param deleteTopMargin 删除顶部边距
     * @param deleteRightMargin 删除右边距
     * @param photoTopMargin 照片顶部边距
     * @param maxUploadCount 最大上传数量
     */
    private void setAdapter(int placeholderBackground, int deleteIcon, float deleteWidth, float deleteHeight, float photoRightMargin, float deleteTopMargin, float deleteRightMargin, float photoTopMargin, int maxUploadCount) {
        // The adapter receives the cell appearance values and the maximum count. This view keeps
        // the reference so it can push new data sets into it.
        mAdapter = new MultipleImageUploaderAdapter(placeholderBackground, deleteIcon, deleteWidth, deleteHeight, photoRightMargin, deleteTopMargin, deleteRightMargin, photoTopMargin, maxUploadCount);
        setAdapter(mAdapter);
        // Registering this view routes the adapter's delete, photo and placeholder taps into the
        // three override methods below.
        mAdapter.addItemClickListener(this);
    }

    /**
     * 设置图片列表
     * @param listString 图片地址列表
     */
    public void setImageSet(List<String> listString) {
        // A null or empty list returns at once, so it never clears images already shown.
        if(listString == null || listString.isEmpty()) return;

        // The same list instance is reused and refilled rather than replaced.
        if(mDataSet == null) mDataSet = new ArrayList<>();
        else mDataSet.clear();

        // Strings are parsed in order, so each grid position matches its index in the input list.
        for(int i = 0; i < listString.size(); i++)
            mDataSet.add(Uri.parse(listString.get(i)));

        mAdapter.setDataSet(mDataSet);
        // The whole grid is rebound, since the list may have changed at any position.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDeletePhotoClick(int position) {
        // The confirmation dialog is created on first delete and reused afterwards.
        if(mAlertDialog == null)
            mAlertDialog = new ACAlertDialog(getContext());

        mAlertDialog.showAlertWithCancel("确定要删除图片吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The position captured when the delete icon was tapped is removed on confirm, and
                // later items shift down by one. For example, deleting index 1 of [a, b, c] leaves
                // [a, c], and the full rebind updates the shifted positions.
                mDataSet.remove(position);
                mAdapter.setDataSet(mDataSet);
                mAdapter.notifyDataSetChanged();
                // The listener receives the removed index after the list has already changed.
                if(mOnImageChangeListener != null)
                    mOnImageChangeListener.onDeleteImage(position);
            }
        });
    }

    @Override
    public void onPhotoClick(AppCompatImageView photoView, int position) {
        // Forwarded only when a listener is set; the position comes straight from the adapter.
        if(mOnImageChangeListener != null)
            mOnImageChangeListener.onClickImage(photoView, position);
    }

    /**
     * addListener must come before the first placeholder tap. The listener is notified before the
     * picker sheet opens.
     */
    @Override
    public void onPlaceholderClick() {
        /*占位图标点击事件*/
        mOnImageChangeListener.onClickPlaceholder();

        /*构建新的MediaPicker对象*/
        if(mActivity != null) {
            // A new picker is built on each tap when an Activity was supplied. The sheet actions
            // read the mediaPicker field at click time, so they and onActivityResult use this
            // latest instance.
            mediaPicker = new MediaPicker(mActivity);
            mediaPicker.setCompressor(false);
        }

        /*选择图片对话框*/
        if(mBottomSheetDialog == null) {
            // The sheet and its two actions are built only once and reused, so they depend only on
            // fields.
            mBottomSheetDialog = new ACBottomSheetDialog(getContext());
            mBottomSheetDialog.addAction(new ACBottomSheetAction("拍照", new ACBottomSheetDialog.OnBottomSheetActionClickListener() {
                @Override
                public void onClick(View view) {
                    // Each action installs its own photo listener right before opening, because
                    // both share one picker. That way camera results report CAMERA and album
                    // results report ALBUM.
                    mediaPicker.setOnTakePhotoListener(new MediaPicker.OnTakePhotoListener() {
                        @Override
                        public void successful(File file, Uri uri) {
                            // The image is only reported; nothing here adds it to mDataSet or the
                            // grid.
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

                    // The picker is given FileManager's private image directory.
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

                        }
                    });

                    /*开启相册*/
                    mediaPicker.openAlbum(FileManager.getPrivateImageDirectory());
                }
            }));
        }

        // Shown on every tap, including the first, after the actions were added.
        mBottomSheetDialog.show();
    }

    /**
     * 添加监听器
     * @param activity Activity实例
     * @param onImageChangeListener 图片改变监听器
     */
    public void addListener(Activity activity, OnImageChangeListener onImageChangeListener) {
        mActivity = activity;
        // Both values are read later: the Activity when a picker is built, the listener on every
        // callback.
        mOnImageChangeListener = onImageChangeListener;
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
     * Returns the attribute value, 0 when unset. This view itself never compares the data set size
     * against it.
     */
    public int getMaxUploadCount() {
        return maxUploadCount;
    }

    /**
     * GridLayout Item 间距管理器，适用于和{@link RecyclerView}配合使用
     */
    public static class GridItemDecoration extends RecyclerView.ItemDecoration {
        /*每行的视图数量*/
        private int spanCount;
        /*纵向间距*/
        private int verticalSpacing;
        /*横向间距*/
        private int horizontalSpacing;

        /**
         * Arguments are the span count followed by horizontal and vertical spacing in pixels.
         */
        public GridItemDecoration(int spanCount, int horizontalSpacing, int verticalSpacing) {
            this.spanCount = spanCount;
            this.horizontalSpacing = horizontalSpacing;
            this.verticalSpacing = verticalSpacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
            // Offsets depend on the item's adapter position, so the column is derived from that
            // index.
            int itemPosition = parent.getChildAdapterPosition(view);
            int column = itemPosition % spanCount;
            // Each item gets horizontalSpacing * (spanCount - 1) / spanCount in total, and
            // adjacent gaps add up to the full spacing. For example, with 3 columns and 30 px,
            // column 0 gets left 0 and right 20, column 1 gets left 10 and right 10, and column 2
            // gets left 20 and right 0.
            outRect.left = column * horizontalSpacing / spanCount;
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
            // Only items past the first row get a top gap, so the grid's top edge stays flush.
            // With 3 columns, positions 0 to 2 get none and position 3 onward get verticalSpacing.
            if(itemPosition >= spanCount)
                outRect.top = verticalSpacing;
        }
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
         * @param position 点击的图像索引位置
         */
        void onClickImage(AppCompatImageView ivPhoto, int position);

        /**
         * 删除图片回调
         * @param position 删除的图像索引位置
         */
        void onDeleteImage(int position);

        /**
         * 选择图片回调
         * @param file 图片文件
         * @param uri 图片URI
         * @param type 图片来源类型
         */
        void onChooseImage(File file, Uri uri, ImageSourceType type);
    }
}
