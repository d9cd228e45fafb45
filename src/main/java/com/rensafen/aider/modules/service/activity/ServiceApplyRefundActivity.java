/*
 * Screen for requesting rework or a refund on an order. It shows the order number, paid amount and
 * consign time from the OrderFormModel extra. The user picks a type with the radio group, types an
 * amount and a description, attaches evidence photos from the camera or the album, and submits
 * through the presenter. mPhotos and mFileuploads are parallel lists kept index-aligned: each add
 * and remove touches both, and the adapter is fed mPhotos. Submitting with no files asks for
 * confirmation first. On success it posts an RxBus event carrying the service type and moves on to
 * the success screen.
 */
package com.rensafen.aider.modules.service.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.app.ApplicationProxy;
import com.rensafen.aider.base.activity.ProgressStateActivity;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.contract.service.ServiceApplyRefundContract;
import com.rensafen.aider.databinding.ActivityServiceApplyRefundBinding;
import com.rensafen.aider.model.service.OrderFormModel;
import com.rensafen.aider.modules.service.adapter.ServiceCommentAdapter;
import com.rensafen.aider.modules.service.enumerate.ServiceType;
import com.rensafen.aider.other.common.mediapicker.MediaPicker;
import com.rensafen.aider.other.extension.GridSpacingItemDecoration;
import com.rensafen.aider.other.extension.components.ACSpannableTextView;
import com.rensafen.aider.other.libs.imageviewer.ImageViewer;
import com.rensafen.aider.other.libs.imageviewer.PhotoLoader;
import com.rensafen.aider.other.rx.RxBus;
import com.rensafen.aider.other.rx.RxEvent;
import com.rensafen.aider.other.utils.DateUtils;
import com.rensafen.aider.other.utils.FileManager;
import com.rensafen.aider.other.utils.FileUtils;
import com.rensafen.aider.other.utils.ParcelUtils;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.other.utils.StatusBar;
import com.rensafen.aider.presenter.service.ServiceApplyRefundPresenter;
import com.rensafen.aider.widgets.dialog.ACBottomSheetAction;
import com.rensafen.aider.widgets.dialog.ACBottomSheetDialog;
import com.rensafen.aider.widgets.toast.ACToast;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ServiceApplyRefundActivity extends ProgressStateActivity<ActivityServiceApplyRefundBinding, ServiceApplyRefundPresenter> implements ServiceApplyRefundContract.View, ServiceCommentAdapter.OnItemClickListener {

    /**
     * Grid column count, shared by the layout manager, the spacing decoration and the adapter.
     */
    private final int SPAN_COUNT = 4;
    /**
     * Passed as both horizontal and vertical spacing to the decoration, and to the adapter.
     */
    private final int SPACING = 15;
    /**
     * Set to the camera value when a camera shot succeeds.
     */
    private int IMAGE_SOURCE;
    private int IMAGE_SOURCE_CAMERA = 30;
    private int IMAGE_SOURCE_ALBUM = 40;
    /**
     * Request code for the album grid; onActivityResult routes on it for both RESULT_OK and result
     * code 1004.
     */
    private final int ALBUM_IMAGE_PREVIEW_REQUEST_CODE = 100;

    public TextView mTvTitle;
    public AppCompatTextView mTvOrderNo, mTvOrderCompleteTime, mTvWordCount;
    public ACSpannableTextView mTvOrderAmount;
    public RadioGroup mRadioGroup;
    public Button mBtnAmountAll, mBtnSubmit;
    public ViewGroup mVgRefundLayout;
    public AppCompatEditText mEtRefundAmount, mEtRefundDescription;
    public RecyclerView mRecyclerView;
    public ImageViewer mImageViewer;

    /**
     * Index i here and index i in mFileuploads describe the same photo.
     */
    private ArrayList<Uri> mPhotos = new ArrayList<>();
    private ArrayList<File> mFileuploads = new ArrayList<>();
    private ServiceCommentAdapter mAdapter;
    private MediaPicker mediaPicker;

    private OrderFormModel mOrderForm;
    private ServiceType serviceType;

    /**
     * wordCount is a template whose placeholder is the string in code; replaceAll treats code as a
     * regular expression.
     */
    public String wordCount, code, rmb;
    /**
     * Stays 1 until the radio group reports a change.
     */
    private int refundType = 1;
    /**
     * Photo cap; the album picker is limited to this minus the photos already attached.
     */
    public int maxUploadPhotoLength;

    @Override
    public ActivityServiceApplyRefundBinding viewBinding() {
        return ActivityServiceApplyRefundBinding.inflate(getLayoutInflater());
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
        setStatusBarDrawable(R.drawable.nav_bar_gradient_service_detail, StatusBar.Mode.DARK);
        mTvTitle = findViewById(R.id.tv_title);
        mTvOrderNo = mBinding.tvOrderNo;
        mTvOrderAmount = mBinding.tvOrderAmount;
        mTvOrderCompleteTime = mBinding.tvOrderCompleteTime;
        mRadioGroup = mBinding.radioGroup;
        mVgRefundLayout = mBinding.clRefundLayout;
        mEtRefundAmount = mBinding.etRefundAmount;
        mBtnAmountAll = mBinding.btnAmountAll;
        mEtRefundDescription = mBinding.etRefundDescription;
        mTvWordCount = mBinding.tvWordCount;
        mRecyclerView = findViewById(R.id.rv_list);
        mBtnSubmit = mBinding.btnSubmit;
        mImageViewer = findViewById(R.id.image_viewer);

        wordCount = getString(R.string.user_feedback_act_content_word_count);
        code = getString(R.string.code);
        rmb = getString(R.string.rmb);
        maxUploadPhotoLength = getInteger(R.integer.max_upload_photo_length);

        mTvTitle.setText(R.string.service_detail_act_btn_after_sale);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, SPAN_COUNT));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(SPAN_COUNT, SPACING, SPACING, false));
        // Shows the counter with the placeholder replaced by "0" before any description is typed.
        mTvWordCount.setText(wordCount.replaceAll(code, "0"));
        // Each field is tagged with its own view id so the shared watcher code can tell which
        // field changed.
        mEtRefundAmount.setTag(R.id.et_refund_amount);
        mEtRefundDescription.setTag(R.id.et_refund_description);

        // Registers the amount and description watchers before the radio group and click handlers
        // are wired.
        addTextChangedListener(mEtRefundAmount, mEtRefundDescription);
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Type 1 is rework; any other type is a refund.
            refundType = checkedId == R.id.rb_refund ? 2 : 1;
            if(checkedId == R.id.rb_refund){
                mVgRefundLayout.setVisibility(View.VISIBLE);
            }else{
                mVgRefundLayout.setVisibility(View.GONE);
            }
        });

        findViewById(R.id.btn_left).setOnClickListener(this::onClick);
        mBtnAmountAll.setOnClickListener(this::onClick);
        mBtnSubmit.setOnClickListener(this::onClick);
    }

    @Override
    public void initData() {
        // mOrderForm is read by the amount button and by both submit paths, so this extra must be
        // present.
        mOrderForm = ParcelUtils.unwrap(getIntent().getParcelableExtra("OrderFormModel"));
        serviceType = (ServiceType) getIntent().getSerializableExtra("ServiceType");

        mTvOrderNo.setText(mOrderForm.getOrderNo());
        // An empty pay price is shown as "0.00".
        String payPrice = TextUtils.isEmpty(mOrderForm.getPayPrice()) ? "0.00" : mOrderForm.getPayPrice();
        mTvOrderAmount.setText(rmb + payPrice);
        // Shrinks only the currency-symbol span to the fs_px_12 dimension, rounded to an int.
        mTvOrderAmount.setSpanStringSize(rmb, Math.round(ResourcesUtils.getDimension(R.dimen.fs_px_12)), false);
        if(mOrderForm.getConsignTime() != null){
            mTvOrderCompleteTime.setText(DateUtils.formatDateTime(mOrderForm.getConsignTime()));
        }

        mAdapter = new ServiceCommentAdapter(mPhotos, SPAN_COUNT, SPACING);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * Each field gets its own anonymous watcher that captures that field.
     */
    private void addTextChangedListener(AppCompatEditText... editTexts) {
        for (int i = 0; i < editTexts.length; i++) {
            AppCompatEditText editText = editTexts[i];
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable s) {
                    // The tag is cast to int, so it relies on the ids set as tags in initView.
                    if((int) editText.getTag() == R.id.et_refund_amount){
                        numberOfTwoDecimal(mEtRefundAmount, s);
                    }else if((int) editText.getTag() == R.id.et_refund_description){
                        // Counts every character, spaces included; "ab " shows 3. Submit is
                        // enabled only while the description is non-empty.
                        mTvWordCount.setText(wordCount.replaceAll(code, s.toString().length() + ""));
                        if(s.toString().length() > 0){
                            mBtnSubmit.setEnabled(true);
                        }else{
                            mBtnSubmit.setEnabled(false);
                        }
                    }
                }
            });
        }
    }

    /**
     * 只能输入两位小数
     */
    private void numberOfTwoDecimal(EditText editText, Editable editable) {
        // Captured before any edit; right after typing, selectionStart sits just past the new
        // character.
        int selectionStart = editText.getSelectionStart();
        int selectionEnd = editText.getSelectionEnd();
        String func;
        // With a dot the text may have up to 7 integer digits and 2 decimals ("1234567.89" passes,
        // "12.345" fails); without one, up to 7 digits.
        if (editText.getText().toString().contains(".")) {
            func = "^\\d{0,7}\\.?\\d{0,2}$";
        } else {
            func = "^\\d{0,7}$";
        }
        Pattern p = Pattern.compile(func);
        Matcher matcher = p.matcher(editText.getText().toString());
        // Strips a lone leading zero, so "05" becomes "5", while "0." is kept.
        if (editable.toString().length() == 2 && editable.charAt(0) == '0' && !editable.toString().contains(".")) {
            editable.delete(0, 1);
            editText.setText(editable);
            editText.setSelection(editable.length());
        } else if (!matcher.matches()) {
            if (editable.length() > 0) {
                // Deletes the character just before the cursor, normally the one just typed. For
                // example, typing "5" after "12.34" gives "12.345", which fails, and it reverts to
                // "12.34". setText runs the watcher again on the corrected text and moves the
                // cursor to the end.
                editable.delete(selectionStart - 1, selectionEnd);
                editText.setText(editable);
                editText.setSelection(editable.length());
            }
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                onBackPressed();
                break;
            case R.id.btn_amount_all:
                // Fills in the full pay price, or "0.00" when it is empty; the amount watcher then
                // validates it.
                if(TextUtils.isEmpty(mOrderForm.getPayPrice())){
                    mEtRefundAmount.setText("0.00");
                }else {
                    mEtRefundAmount.setText(mOrderForm.getPayPrice());
                }
                break;
            case R.id.btn_submit:
                // Without files, the submission runs only from the confirm button of the alert;
                // otherwise it is sent at once. The description is trimmed in both paths.
                if(mFileuploads == null || mFileuploads.isEmpty()){
                    mDialog.showAlertWithCancel("上传凭证图片平台审查处理效率会更快，确定放弃上传？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The progress text is set before the request is issued.
                            setProgressText(R.string.progress_text_submiting);
                            mPresenter.requestApplyRefund(mOrderForm.getId(),
                                    refundType,
                                    mEtRefundDescription.getText().toString().trim(),
                                    mFileuploads);
                        }
                    });
                }else{
                    setProgressText(R.string.progress_text_submiting);
                    mPresenter.requestApplyRefund(mOrderForm.getId(),
                            refundType,
                            mEtRefundDescription.getText().toString().trim(),
                            mFileuploads);
                }
                break;
        }
    }

    @Override
    public void onPlaceholderClick(View view) {
        String cameraTitle = getString(R.string.bottom_sheet_dialog_camera);
        String albumTitle = getString(R.string.bottom_sheet_dialog_album);
        ACBottomSheetDialog bottomSheetDialog = new ACBottomSheetDialog(mContext);
        // A fresh MediaPicker is made each time the sheet opens; onActivityResult needs it
        // non-null to handle results.
        mediaPicker = new MediaPicker(this);
        bottomSheetDialog.addAction(new ACBottomSheetAction(cameraTitle, v -> {
            mediaPicker.setCompressor(true);
            mediaPicker.setOnTakePhotoListener(new MediaPicker.OnTakePhotoListener() {
                @Override
                public void successful(File photoFile, Uri photoUri) {
                    IMAGE_SOURCE = IMAGE_SOURCE_CAMERA;
                    takePhotoCallback(photoFile, photoUri);
                }

                @Override
                public void failed(int errorCode, List<String> deniedPermissions) {
                    // Only this error code shows a toast; other failures, including denied
                    // permissions, pass silently.
                    if (errorCode == MediaPicker.ON_PICTURE_CALLBACK_LISTENER_ERROR) {
                        ACToast.showError(ServiceApplyRefundActivity.this, getString(R.string.load_image_fail), 0);
                    }
                }
            });
            File reserveFile = FileManager.getPrivateImageDirectory();
            mediaPicker.openCamera(reserveFile);
        }));
        bottomSheetDialog.addAction(new ACBottomSheetAction(albumTitle, v -> {
            // The album picker can pick only as many as remain; with a cap of 9 and 3 photos
            // attached, the limit is 6.
            ApplicationProxy.getInstance().getImagePicker().setSelectLimit(maxUploadPhotoLength - mPhotos.size());
            Intent intent = new Intent(ServiceApplyRefundActivity.this, ImageGridActivity.class);
            startActivityForResult(intent, ALBUM_IMAGE_PREVIEW_REQUEST_CODE);
        }));
        bottomSheetDialog.show();
    }

    @Override
    public void onPhotoClick(View view, int position) {
        /**
         * 如果长可以添加的数量添加一张占位图,则查看大图时需要移除占位图，否则查看大图时不包括占位图
         */
        if (mPhotos.size() < maxUploadPhotoLength){
            // The last child is the placeholder tile, so removing it leaves one child per photo.
            mRecyclerView.removeViewAt(mRecyclerView.getChildCount() - 1);
        }
        // The viewer gets the photo Uris and the grid as its view group, and opens at the tapped
        // position.
        mImageViewer
                .overlayStatusBar(false)
                .imageData(mPhotos)
                .bindViewGroup(mRecyclerView)
                .imageLoader(new PhotoLoader())
                .playEnterAnim(true)
                .playExitAnim(true)
                .duration(300)
                .showIndex(true)
                .watch(position);

        // Browse status 2 switches the status bar to black; status 5, like drag status 7 below,
        // restores the gradient set in initView.
        mImageViewer.setOnBrowseStatusListener(status -> {
            if(status == 2) {
                StatusBar.setColor(this, ResourcesUtils.getColor(R.color.black), StatusBar.Mode.DARK);
            }else if(status == 5) {
                setStatusBarDrawable(R.drawable.nav_bar_gradient_service_detail, StatusBar.Mode.DARK);
            }
        });

        mImageViewer.setOnDragStatusListener(status -> {
            if(status == 7){
                setStatusBarDrawable(R.drawable.nav_bar_gradient_service_detail, StatusBar.Mode.DARK);
            }
        });
    }

    @Override
    public void onDeletePhotoClick(int position) {
        // The same index is removed from both lists to keep them aligned.
        mPhotos.remove(position);
        mFileuploads.remove(position);
        mAdapter.setDataSource(mPhotos);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Appends to both lists in the same order, then refreshes the grid.
     */
    private void takePhotoCallback(File photoFile, Uri photoUri) {
        mPhotos.add(photoUri);
        mFileuploads.add(photoFile);
        mAdapter.setDataSource(mPhotos);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK album result carries "photo_uri" and "photo_file" extras, which are compressed
        // through mediaPicker. Any other OK result, such as the camera's, is passed to
        // mediaPicker.
        if (resultCode == Activity.RESULT_OK) {
            if(requestCode == ALBUM_IMAGE_PREVIEW_REQUEST_CODE){
                if (data != null && data.getExtras() != null && mediaPicker != null) {
                    Uri photoUri = data.getExtras().getParcelable("photo_uri");
                    File photoFile = (File) data.getExtras().getSerializable("photo_file");
                    mediaPicker.compress(photoUri, photoFile, false);
                }
            }else if (mediaPicker != null){
                mediaPicker.onActivityResult(requestCode, resultCode, data);
            }
        } else if (resultCode == 1004) {
            // items picked from the album
            if (data != null && requestCode == ALBUM_IMAGE_PREVIEW_REQUEST_CODE) {
                // Each picked item's Uri is turned into a file path, and both lists grow in step,
                // one entry per item.
                ArrayList<ImageItem> imageBeans = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                for(int index = 0; index < imageBeans.size(); index++){
                    Uri uri = imageBeans.get(index).uri;
                    String path = FileUtils.getFilePath(mContext, uri);
                    File file = new File(path);

                    mPhotos.add(uri);
                    mFileuploads.add(file);
                }
                mAdapter.setDataSource(mPhotos);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * ImageViewer监听物理返回键，需要在该Activity、Fragment中添加
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back-key handling goes to the viewer first; the default handling runs only when the
        // viewer does not consume the key.
        boolean mKeyDown = mImageViewer.onKeyDown(keyCode, event);
        if(mKeyDown){
            return mKeyDown;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestApplyRefundSuccess() {
        // Subscribers listen for the "ServiceApplyRefundActSuccess" key and receive the service
        // type from the intent.
        RxEvent rxEvent = new RxEvent();
        rxEvent.put("ServiceApplyRefundActSuccess", serviceType);
        RxBus.getDefault().post(rxEvent);

        // The success screen is told its source, and it gets its title and description strings as
        // extras.
        Intent intent = new Intent(mContext, ServicePaySuccessActivity.class);
        intent.putExtra("ActivitySource", ServicePaySuccessActivity.Source.ServiceApplyRefundActivity);
        intent.putExtra("ServicePaySuccessActTitle", ResourcesUtils.getString(R.string.user_feedback_act_submit_success));
        intent.putExtra("ServicePaySuccessActDesc", ResourcesUtils.getString(R.string.service_apple_refund_apply_success_desc));
        popToPushActivity(intent);
    }
}
