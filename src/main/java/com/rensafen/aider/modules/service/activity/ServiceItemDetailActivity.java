/*
 * Shows one service item taken from an order: its category and description, an optional video with
 * a cover and play control, and a row of photos that open in a full-screen viewer. initView caches
 * the bound views, and initData then fills them from an OrderFormItemModel extra, so it depends on
 * that order. Tapping the play area hides the play icon and starts the media player through a
 * launcher registered in the constructor, and a RESULT_OK result shows the icon again after 300
 * ms. The status bar turns black with dark mode while the photo viewer is open, and turns white
 * with light mode when the viewer handles a key or an item click.
 */
package com.rensafen.aider.modules.service.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;

import com.rensafen.aider.R;
import com.rensafen.aider.base.activity.BaseActivity;
import com.rensafen.aider.databinding.ActivityServiceItemDetailBinding;
import com.rensafen.aider.model.home.VideoModel;
import com.rensafen.aider.model.service.OrderFormItemModel;
import com.rensafen.aider.modules.chats.activity.MediaPlayerActivity;
import com.rensafen.aider.other.common.imageloader.ImageLoadTarget;
import com.rensafen.aider.other.common.imageloader.ImageLoader;
import com.rensafen.aider.other.libs.imageviewer.ImageViewer;
import com.rensafen.aider.other.libs.imageviewer.PhotoLoader;
import com.rensafen.aider.other.utils.ParcelUtils;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.other.utils.StatusBar;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

public class ServiceItemDetailActivity extends BaseActivity<ActivityServiceItemDetailBinding> {

    public String title;

    public TextView mTvServeCategory;
    public TextView mTvServeDesc;

    public View mViewPlay;
    public ImageView mIvCover;
    public View mViewPlayIcon;

    public ImageViewer mImageViewer;
    public LinearLayout mLLContainer;

    private VideoModel mVideo;
    private List<String> mPhotoUrls;
    private final int PLAY_VIDEO_REQUEST_CODE = 100;
    private ActivityResultLauncher<Intent> launcher;

    @Override
    public ActivityServiceItemDetailBinding viewBinding() {
        return ActivityServiceItemDetailBinding.inflate(getLayoutInflater());
    }

    public ServiceItemDetailActivity() {
        // The launcher is registered in the constructor, before the activity starts, because
        // AndroidX needs result callbacks registered before the STARTED state. Only a RESULT_OK
        // result brings the play icon back, and it does so 300 ms later on a new Handler.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    new Handler().postDelayed(() -> mViewPlayIcon.setVisibility(View.VISIBLE), 300);
                }
            }
        });
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        mTvServeCategory = mBinding.tvServeCategory;
        mTvServeDesc = mBinding.tvServeDesc;

        mViewPlay = mBinding.clPlayView;
        mIvCover = mBinding.ivCover;
        mViewPlayIcon = mBinding.clPlayButton;

        mLLContainer = mBinding.llImageContainer;
        mImageViewer = findViewById(R.id.image_viewer);

        title = getString(R.string.service_item_detail_act_title);

        mNavigationBar.showShadow(true);
        mNavigationBar.setTitle(title);

        mBinding.clPlayView.setOnClickListener(this::onClick);
    }

    @Override
    public void initData() {
        // The extra is keyed by the model's simple class name. If the extra is absent, nothing is
        // filled and the screen keeps its layout defaults.
        if (getIntent().getParcelableExtra(OrderFormItemModel.class.getSimpleName()) != null) {
            OrderFormItemModel orderFormItem = ParcelUtils.unwrap(getIntent().getParcelableExtra(OrderFormItemModel.class.getSimpleName()));

            mTvServeCategory.setText(orderFormItem.getServCategory());
            mTvServeDesc.setText(orderFormItem.getDescription());

            if (orderFormItem.getOrderFormItemVideo() != null) {
                mVideo = orderFormItem.getOrderFormItemVideo();
                // The cover is loaded only when its URL is non-empty.
                if (!TextUtils.isEmpty(mVideo.getCover())) {
                    ImageLoader.with(mContext, mVideo.getCover(), mIvCover);
                }
                // The play area is made visible only when the video has a non-empty URL, so mVideo
                // is set whenever the play area is shown from here.
                if (!TextUtils.isEmpty(mVideo.getUrl())) {
                    mViewPlay.setVisibility(View.VISIBLE);
                }
            }

            // 服务项目图
            if (orderFormItem.getOrderFormItemImages() != null && !orderFormItem.getOrderFormItemImages().isEmpty()) {
                // URLs are added in the same order as the frames, so a thumbnail's position in the
                // container matches its index in mPhotoUrls. The viewer uses that index to open on
                // the right photo.
                mPhotoUrls = new ArrayList<>();
                int imageIndex = 0;
                for (OrderFormItemModel.OrderFormItemImage image : orderFormItem.getOrderFormItemImages()) {
                    mPhotoUrls.add(image.getOrigUrl());
                    View frame = LayoutInflater.from(mContext).inflate(R.layout.item_bid_shop_comment_detail_image, mLLContainer, false);
                    ImageView iv_image = frame.findViewById(R.id.iv_image);
                    LinearLayout ll_process = frame.findViewById(R.id.ll_process);
                    ImageView ivProcess = frame.findViewById(R.id.iv_process);
                    TextView tv_process = frame.findViewById(R.id.tv_process);
                    // The progress overlay covers each thumbnail until the image is ready. A
                    // failed or cleared load swaps in the error icon and message but leaves the
                    // overlay visible.
                    ll_process.setVisibility(View.VISIBLE);

                    // This is an effectively final copy of the loop counter, so the click lambda
                    // can capture it. For example, the third photo captures 2.
                    int finalImageIndex = imageIndex;
                    ImageLoader.with(mContext, image.getOrigUrl(), new ImageLoadTarget<Drawable>() {
                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            ivProcess.setImageDrawable(ResourcesUtils.getDrawable(R.mipmap.img_error));
                            tv_process.setText(R.string.load_image_fail);
                        }

                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            ll_process.setVisibility(View.GONE);
                            iv_image.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            ivProcess.setImageDrawable(ResourcesUtils.getDrawable(R.mipmap.img_error));
                            tv_process.setText(R.string.load_image_fail);
                        }
                    });

                    iv_image.setOnClickListener(v -> {
                        // The viewer gets the full list of original URLs and opens at the tapped
                        // photo's index. Drag and the enter and exit animations are turned off.
                        mImageViewer
                                .overlayStatusBar(true)
                                .imageData(mPhotoUrls)
                                .bindViewGroup(mLLContainer)
                                .imageLoader(new PhotoLoader())
                                .playEnterAnim(false)
                                .playExitAnim(false)
                                .duration(300)
                                .showIndex(true)
                                .dragMode(1)
                                .draggable(false)
                                .watch(finalImageIndex);
                        // The status bar is darkened as the viewer opens. The item click listener
                        // then restores white with light mode and returns false.
                        StatusBar.setColor(this, ResourcesUtils.getColor(R.color.black), StatusBar.Mode.DARK);
                        mImageViewer.setOnItemClickListener((pos, view) -> {
                            StatusBar.setColor(this, ResourcesUtils.getColor(R.color.white), StatusBar.Mode.LIGHT);
                            return false;
                        });
                    });

                    mLLContainer.addView(frame);
                    imageIndex += 1;
                }
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        if (view.getId() == R.id.cl_play_view) {
            mViewPlayIcon.setVisibility(View.GONE);
            Intent intent = new Intent(mContext, MediaPlayerActivity.class);
            // The explicit class constructor sets the component, so getComponent() is non-null
            // here. The animation type is passed under the target's class name as the key.
            intent.putExtra(intent.getComponent().getClassName(), ActivityAnimType.START.getValue());
            intent.putExtra("MediaPlayerUrl", mVideo.getUrl());
            intent.putExtra("MediaPlayerMimeType", getString(R.string.mp4));
            // The player slides in with a scale-in animation while this screen gets no exit
            // animation. The callback is the one registered in the constructor.
            launcher.launch(intent, ActivityOptionsCompat.makeCustomAnimation(mContext, R.anim.act_scale_in, R.anim.act_no_anim));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The photo viewer gets the first chance at every key event. If it consumes one, for
        // example closing on back, the status bar goes back to white with light mode. Otherwise
        // normal handling applies.
        boolean isKeyEventConsumed = mImageViewer.onKeyDown(keyCode, event);
        if (isKeyEventConsumed) {
            StatusBar.setColor(this, ResourcesUtils.getColor(R.color.white), StatusBar.Mode.LIGHT);
            return isKeyEventConsumed;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
