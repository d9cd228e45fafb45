/*
 * Lets a user rate a service order's shop and submit a written review with optional photos.
 * initView wires the three rating bars, the anonymous toggle and a four-column photo grid.
 * initData reads the shop, order id and service type from the launching intent and binds the shop
 * header and photo adapter. Photos come from the camera or an album picker and are kept in two
 * parallel lists: URIs for display and files for upload. Submitting passes the scores, anonymity
 * flag, trimmed text and files to the presenter, whose success callback posts a bus event and
 * moves on to the result screen.
 */
package com.rensafen.aider.modules.service.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.app.ApplicationProxy;
import com.rensafen.aider.base.activity.ProgressStateActivity;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.contract.service.ServiceCommentContract;
import com.rensafen.aider.databinding.ActivityServiceCommentBinding;
import com.rensafen.aider.model.shop.BidShopModel;
import com.rensafen.aider.modules.service.adapter.ServiceCommentAdapter;
import com.rensafen.aider.modules.service.enumerate.ServiceType;
import com.rensafen.aider.other.common.imageloader.ImageLoader;
import com.rensafen.aider.other.common.mediapicker.MediaPicker;
import com.rensafen.aider.other.extension.GridSpacingItemDecoration;
import com.rensafen.aider.other.extension.components.NavigationBar;
import com.rensafen.aider.other.libs.imageviewer.ImageViewer;
import com.rensafen.aider.other.libs.imageviewer.PhotoLoader;
import com.rensafen.aider.other.rx.RxBus;
import com.rensafen.aider.other.rx.RxEvent;
import com.rensafen.aider.other.utils.FileManager;
import com.rensafen.aider.other.utils.FileUtils;
import com.rensafen.aider.other.utils.ParcelUtils;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.other.utils.StatusBar;
import com.rensafen.aider.presenter.service.ServiceCommentPresenter;
import com.rensafen.aider.widgets.dialog.ACBottomSheetAction;
import com.rensafen.aider.widgets.dialog.ACBottomSheetDialog;
import com.rensafen.aider.widgets.toast.ACToast;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.xingliuhua.xlhratingbar.XLHRatingBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务评价页面
 */
public class ServiceCommentActivity extends ProgressStateActivity<ActivityServiceCommentBinding, ServiceCommentPresenter>
        implements ServiceCommentContract.View, ServiceCommentAdapter.OnItemClickListener {

    /**
     * Set in initData from the intent; its id is sent with the review, and when it is null no
     * photo adapter is created.
     */
    private BidShopModel bidShop;
    private Long orderFormId;
    private ServiceType serviceType;

    public AppCompatImageView mIvShopLogo;
    public AppCompatTextView mTvShopTitle;
    public XLHRatingBar mRatingBarTotal;
    public XLHRatingBar mRatingBarServeAttitude;
    public XLHRatingBar mRatingBarServeEfficiency;
    public AppCompatTextView mTvServeScore;
    public AppCompatTextView mTvEfficiencyScore;
    public AppCompatEditText mEtComment;
    public Button mBtnSubmit;
    /**
     * Revealed once the overall rating becomes positive.
     */
    public View mViewFavoriteParent;

    public RecyclerView mRecyclerView;
    private ServiceCommentAdapter mAdapter;

    /**
     * Column count shared by the grid layout manager, its spacing decoration and the adapter, so
     * all three lay out the same grid.
     */
    private final int SPAN_COUNT = 4;
    private final int SPACING = 15;

    /**
     * 添加图片来源 - 相机
     */
    private int IMAGE_SOURCE_CAMERA = 30;
    /**
     * 添加图片来源 - 相册
     */
    private int IMAGE_SOURCE_ALBUM = 40;
    /**
     * Assigned the camera constant when a camera photo succeeds.
     */
    private int IMAGE_SOURCE;

    /**
     * Created anew on each placeholder tap and kept in a field so onActivityResult can forward
     * results to it; those forwards are skipped while it is still null.
     */
    private MediaPicker mediaPicker;
    private final int ALBUM_IMAGE_PREVIEW_REQUEST_CODE = 100;

    /**
     * Read from an integer resource; caps how many photos the grid holds and bounds the album
     * picker's selection limit.
     */
    public int maxUploadPhotoLength;

    /**
     * Parallel to mFileuploads: index i in each refers to the same photo, so every add and remove
     * must touch both lists at the same position. This list object itself is handed to the
     * adapter.
     */
    private ArrayList<Uri> mPhotos = new ArrayList<>();
    private ArrayList<File> mFileuploads = new ArrayList<>();

    public ImageViewer mImageViewer;

    /**
     * Latest value from each rating bar; all three start at 0, which submit treats as not rated.
     */
    private float totalScore = 0;
    private float serviceScore = 0;
    private float efficienScore = 0;
    /**
     * 1 while the anonymous button is selected, otherwise 0; sent as-is to the presenter.
     */
    private int isIncognito = 0;

    @Override
    public ActivityServiceCommentBinding viewBinding() {
        return ActivityServiceCommentBinding.inflate(getLayoutInflater());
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
        mIvShopLogo = mBinding.ivShopLogo;
        mTvShopTitle = mBinding.tvShopTitle;
        mRatingBarTotal = mBinding.ratingBarTotal;
        mViewFavoriteParent = mBinding.llFavoriteParent;
        mRatingBarServeAttitude = mBinding.ratingBarServeAttitude;
        mRatingBarServeEfficiency = mBinding.ratingBarServeEfficiency;
        mTvServeScore = mBinding.tvServeScore;
        mTvEfficiencyScore = mBinding.tvEfficiencyScore;
        mEtComment = mBinding.etComment;
        mBtnSubmit = mBinding.btnSubmit;

        mRecyclerView = findViewById(R.id.rv_list);
        mImageViewer = findViewById(R.id.image_viewer);

        maxUploadPhotoLength = getInteger(R.integer.max_upload_photo_length);
        mNavigationBar.setTitle(R.string.service_detail_act_btn_comment);
        mNavigationBar.setBackgroundColor(ResourcesUtils.getColor(R.color.colorWhiteSmoke), NavigationBar.Style.light);

        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, SPAN_COUNT));
        // Keeps the grid from scrolling on its own inside its parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(SPAN_COUNT, SPACING, SPACING, false));

        // Each bar's tag picks its branch in the shared rating listener, so the tags must be set
        // before any rating change can fire.
        mRatingBarTotal.setTag(0);
        mRatingBarServeAttitude.setTag(1);
        mRatingBarServeEfficiency.setTag(2);

        addRatingChangeListener(mRatingBarTotal);
        addRatingChangeListener(mRatingBarServeAttitude);
        addRatingChangeListener(mRatingBarServeEfficiency);

        mBinding.btnAnonymous.setOnClickListener(this::onClick);
        mBtnSubmit.setOnClickListener(this::onClick);
    }

    @Override
    public void initData() {
        this.bidShop = ParcelUtils.unwrap(getIntent().getParcelableExtra("BidShopModel"));
        // A missing OrderFormId yields 0; a missing ServiceType yields null, which is later put
        // as-is into the success event.
        this.orderFormId = getIntent().getLongExtra("OrderFormId", 0);
        this.serviceType = (ServiceType) getIntent().getSerializableExtra("ServiceType");

        if (this.bidShop != null) {
            mTvShopTitle.setText(bidShop.getTitle());
            ImageLoader.withCenterCropRoundedCorners(mContext, bidShop.getThumbFacade(), mIvShopLogo, Math.round(ResourcesUtils.getDimension(R.dimen.qb_px_2)));

            //初始化图片列表
            mAdapter = new ServiceCommentAdapter(mPhotos, SPAN_COUNT, SPACING);
            // The adapter holds mPhotos itself; later refreshes pass the same list back through
            // setDataSource before notifying.
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(this);
        }
    }

    /**
     * Registers one listener per bar that branches on the bar's tag. Tag 0 (overall): a positive
     * rating shows the favorite section and enables submit, and when RatingCount equals
     * changeRatingCount both sub-ratings copy it; for example, an overall 4 sets both sub-bars to
     * 4 and both labels to "4.0". Tags 1 and 2 update only their own label and score.
     */
    private void addRatingChangeListener(XLHRatingBar ratingBar) {
        ratingBar.setOnRatingChangeListener((XLHRatingBar.OnRatingChangeListener) (RatingCount, changeRatingCount) -> {
            int tag = (int) ratingBar.getTag();
            switch (tag) {
                case 0:
                    if (RatingCount > 0) {
                        mViewFavoriteParent.setVisibility(View.VISIBLE);
                        mBtnSubmit.setEnabled(true);
                        if (RatingCount == changeRatingCount) {
                            mRatingBarServeAttitude.setRating(RatingCount);
                            mRatingBarServeEfficiency.setRating(RatingCount);

                            mTvServeScore.setText(String.format("%.1f", RatingCount));
                            mTvEfficiencyScore.setText(String.format("%.1f", RatingCount));

                            serviceScore = RatingCount;
                            efficienScore = RatingCount;
                        }
                    }
                    // Stored for every overall value, including 0.
                    totalScore = RatingCount;
                    break;
                case 1:
                    mTvServeScore.setText(String.format("%.1f", RatingCount));
                    serviceScore = RatingCount;
                    break;
                case 2:
                    mTvEfficiencyScore.setText(String.format("%.1f", RatingCount));
                    efficienScore = RatingCount;
                    break;
            }
        });
    }

    /**
     * Shared click handler for the anonymous toggle and the submit button, dispatched on view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_anonymous:
                // Flips the selected state first, then derives the flag from the new state.
                view.setSelected(!view.isSelected());
                isIncognito = view.isSelected() ? 1 : 0;
                break;
            case R.id.btn_submit: {
                // Blocks submission only when all three scores are 0; for example, overall 0 with
                // attitude 3 still submits.
                if (totalScore == 0 && serviceScore == 0 && efficienScore == 0) {
                    ACToast.show(ServiceCommentActivity.this, ResourcesUtils.getString(R.string.service_comment_act_submit_tips), 0);
                    return;
                }

                // The shop id comes from bidShop, set in initData. The file list is sent in the
                // same order as the URIs shown in the grid.
                mPresenter.requestWriteComment(this.bidShop.getId(), this.orderFormId,
                        totalScore, serviceScore, efficienScore, isIncognito,
                        mEtComment.getText().toString().trim(), mFileuploads);
                break;
            }
        }
    }

    /**
     * Opens the full-screen viewer at the tapped index over mPhotos, bound to the grid and
     * animating in and out over 300 ms. While the photo count is below the limit, the grid's last
     * child is detached before the viewer is bound.
     */
    @Override
    public void onPhotoClick(View view, int position) {
        if (mPhotos.size() < maxUploadPhotoLength) {
            mRecyclerView.removeViewAt(mRecyclerView.getChildCount() - 1);
        }

        mImageViewer.overlayStatusBar(false)
                .imageData(mPhotos)
                .bindViewGroup(mRecyclerView)
                .imageLoader(new PhotoLoader())
                .playEnterAnim(true)
                .playExitAnim(true)
                .duration(300)
                .showIndex(true)
                .watch(position);

        // 按浏览状态切换状态栏颜色
        mImageViewer.setOnBrowseStatusListener(status -> {
            if(status == 2) {
                StatusBar.setColor(this, ResourcesUtils.getColor(R.color.black), StatusBar.Mode.DARK);
            } else if (status == 5) {
                StatusBar.setColor(this, ResourcesUtils.getColor(R.color.colorWhiteSmoke), StatusBar.Mode.LIGHT);
            }
        });

        // Drag status 7 restores the light status bar, the same colors as browse status 5.
        mImageViewer.setOnDragStatusListener(status -> {
            if(status == 7) {
                StatusBar.setColor(this, ResourcesUtils.getColor(R.color.colorWhiteSmoke), StatusBar.Mode.LIGHT);
            }
        });
    }

    /**
     * Offers camera or album in a bottom sheet. A fresh MediaPicker is stored first so that either
     * choice, and any later onActivityResult, uses the same instance.
     */
    @Override
    public void onPlaceholderClick(View view) {
        String cameraItemTitle = getString(R.string.bottom_sheet_dialog_camera);
        String albumItemTitle = getString(R.string.bottom_sheet_dialog_album);

        ACBottomSheetDialog dialog = new ACBottomSheetDialog(mContext);

        mediaPicker = new MediaPicker(this);

        dialog.addAction(new ACBottomSheetAction(cameraItemTitle, v -> {
            mediaPicker.setCompressor(true);
            mediaPicker.setOnTakePhotoListener(new MediaPicker.OnTakePhotoListener() {
                @Override
                public void successful(File file, Uri uri) {
                    // Camera photos are added straight away through takePhotoCallback, keeping
                    // both lists aligned.
                    IMAGE_SOURCE = IMAGE_SOURCE_CAMERA;

                    takePhotoCallback(file, uri);
                }

                @Override
                public void failed(int requestCode, List<String> deniedPermissions) {
                    // Only this error code shows a toast; any other failure, including denied
                    // permissions, is silently ignored.
                    if (requestCode == MediaPicker.ON_PICTURE_CALLBACK_LISTENER_ERROR) {
                        ACToast.showError(ServiceCommentActivity.this, getString(R.string.load_image_fail), 0);
                    }
                }
            });
            // Camera output is written into the app's private image directory.
            File imagePath = FileManager.getPrivateImageDirectory();
            mediaPicker.openCamera(imagePath);
        }));

        dialog.addAction(new ACBottomSheetAction(albumItemTitle, v -> {
            // Lets the picker return only the remaining slots; for example, with a limit of 6 and
            // 2 photos already added, at most 4 can be picked.
            ApplicationProxy.getInstance().getImagePicker().setSelectLimit(maxUploadPhotoLength - mPhotos.size());

            Intent intent = new Intent(this, ImageGridActivity.class);
            startActivityForResult(intent, ALBUM_IMAGE_PREVIEW_REQUEST_CODE);
        }));

        dialog.show();
    }

    @Override
    public void onDeletePhotoClick(int position) {
        // Removes the same index from both lists to keep them aligned, then rebinds the grid.
        mPhotos.remove(position);
        mFileuploads.remove(position);

        mAdapter.setDataSource(mPhotos);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Appends the URI and file as a matching pair, then refreshes the grid.
     */
    private void takePhotoCallback(File file, Uri uri) {
        mPhotos.add(uri);
        mFileuploads.add(file);

        mAdapter.setDataSource(mPhotos);
        mAdapter.notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == ALBUM_IMAGE_PREVIEW_REQUEST_CODE) {
                if (data != null && data.getExtras() != null && mediaPicker != null) {

                    Uri photoUri = data.getExtras().getParcelable("photo_uri");
                    File photoPath = (File) data.getExtras().getSerializable("photo_file");

                    mediaPicker.compress(photoUri, photoPath, false);
                }
            } else if (mediaPicker != null) {
                mediaPicker.onActivityResult(requestCode, resultCode, data);
            }
        } else if(resultCode == 1004) {
            // 图片选择器返回的多张图片
            if (data != null && requestCode == ALBUM_IMAGE_PREVIEW_REQUEST_CODE) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Each picked item's URI is resolved to a file path, so both parallel lists gain
                // exactly one entry per image.
                for(int i = 0; i < images.size(); i++){
                    ImageItem item = images.get(i);
                    Uri photoUri = item.uri;
                    File photoPath = new File(FileUtils.getFilePath(mContext, photoUri));

                    mPhotos.add(photoUri);
                    mFileuploads.add(photoPath);
                }
                mAdapter.setDataSource(mPhotos);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRequestWriteCommentSuccess() {
        // Posts an event keyed "ServiceCommentActWriteSuccess" carrying the order id, service type
        // and a status string, for any bus subscribers.
        RxEvent rxEvent = new RxEvent();
        Map<String, Object> params = new HashMap<>();
        params.put("OrderFormId", this.orderFormId);
        params.put("ServiceType", this.serviceType);
        params.put("OrderStatus;", "4");
        rxEvent.put("ServiceCommentActWriteSuccess", params);
        RxBus.getDefault().post(rxEvent);

        // Opens the success screen, tagged with this activity as its source and given the success
        // title, through popToPushActivity.
        Intent intent = new Intent(mContext, ServicePaySuccessActivity.class);
        intent.putExtra("ActivitySource", ServicePaySuccessActivity.Source.ServiceCommentActivity);
        intent.putExtra("ServicePaySuccessActTitle", ResourcesUtils.getString(R.string.service_comment_act_write_comment_success));
        popToPushActivity(intent);
    }

    @Override
    public void onRequestWriteCommentFailed(String error) {
        // nothing to do
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The image viewer gets the key first; the activity's default handling runs only when the
        // viewer reports it unhandled.
        boolean handled = mImageViewer.onKeyDown(keyCode, event);
        if (handled) {
            return handled;
        }
        return super.onKeyDown(keyCode, event);
    }

}
