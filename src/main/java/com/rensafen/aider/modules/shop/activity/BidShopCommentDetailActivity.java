/*
 * Activity that shows one shop comment, taken from the "CommentModel" intent extra, in a list,
 * with a full-screen image viewer for the comment's photos. initData collects the original URLs of
 * the comment images into mPhotoUrls in the same order as the images, so a tapped image position
 * can be passed straight to the viewer. While the viewer is open the status bar is black in dark
 * mode; an image tap inside the viewer, or a key the viewer handles, sets it back to white in
 * light mode.
 */
package com.rensafen.aider.modules.shop.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.base.activity.BaseActivity;
import com.rensafen.aider.databinding.ActivityBidShopCommentDetailBinding;
import com.rensafen.aider.model.shop.CommentModel;
import com.rensafen.aider.modules.shop.adapter.BidShopCommentDetailAdapter;
import com.rensafen.aider.other.libs.imageviewer.ImageViewer;
import com.rensafen.aider.other.libs.imageviewer.PhotoLoader;
import com.rensafen.aider.other.utils.ParcelUtils;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.other.utils.StatusBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 维修保养店评论详情页
 */
public class BidShopCommentDetailActivity extends BaseActivity<ActivityBidShopCommentDetailBinding> {

    public RecyclerView mRvList;
    public ImageViewer mImageViewer;
    /**
     * All three strings are read from resources in initView; only title is applied to the
     * navigation bar here.
     */
    public String title;
    public String barNumber;
    public String dot;

    private CommentModel mCommentModel;
    private BidShopCommentDetailAdapter mAdapter;

    /**
     * Original-size image URLs in the same order as the comment's images. The list is empty when
     * the comment is missing or has no images.
     */
    private List<String> mPhotoUrls;

    @Override
    public ActivityBidShopCommentDetailBinding viewBinding() {
        return ActivityBidShopCommentDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setStatusBarColor(R.color.white, StatusBar.Mode.LIGHT);

        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mImageViewer = (ImageViewer) findViewById(R.id.image_viewer);

        title = getString(R.string.bid_shop_comment_detail_title);
        barNumber = getString(R.string.bar_number);
        dot = getString(R.string.dot);

        mNavigationBar.setTitle(title);
        mNavigationBar.showShadow(true);
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            // The unwrapped comment may be null. The photo list then stays empty, and the adapter
            // receives null.
            mCommentModel = (CommentModel) ParcelUtils.unwrap(getIntent().getParcelableExtra("CommentModel"));

            // 图片
            mPhotoUrls = new ArrayList<>();
            if (mCommentModel != null) {
                if (mCommentModel.getCommentImages() != null && !mCommentModel.getCommentImages().isEmpty()) {
                    for (int i = 0; i < mCommentModel.getCommentImages().size(); i++) {
                        // Each element is cast to CommentModel.CommentImage to read its
                        // original-size URL.
                        String url = ((CommentModel.CommentImage) mCommentModel.getCommentImages().get(i)).getOrigUrl();
                        mPhotoUrls.add(url);
                    }
                }
            }

            mRvList.setLayoutManager(new LinearLayoutManager(mContext));
            mAdapter = new BidShopCommentDetailAdapter(mContext, mCommentModel);
            mRvList.setAdapter(mAdapter);

            // The adapter's position is used directly as the index into mPhotoUrls, which relies
            // on both following the same image order.
            mAdapter.setOnCommentImageClick((position, parent) -> {
                mImageViewer.overlayStatusBar(true)
                        .imageData(mPhotoUrls)
                        .imageLoader(new PhotoLoader())
                        .playEnterAnim(false)
                        .playExitAnim(false)
                        .duration(300)
                        .showIndex(true)
                        .dragMode(1)
                        .draggable(false)
                        .watch(position);

                // The status bar turns black in dark mode while the viewer is showing.
                StatusBar.setColor(this, ResourcesUtils.getColor(R.color.black), StatusBar.Mode.DARK);

                // The listener is set again on each open; a tap inside the viewer restores the
                // white light-mode status bar.
                mImageViewer.setOnItemClickListener((i, view) -> {
                    StatusBar.setColor(this, ResourcesUtils.getColor(R.color.white), StatusBar.Mode.LIGHT);
                    return false;
                });
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The viewer sees key events first. When it reports handling one, the status bar is
        // restored and the event is consumed; otherwise the activity's default handling runs.
        boolean key = mImageViewer.onKeyDown(keyCode, event);

        if (key) {
            StatusBar.setColor(this, ResourcesUtils.getColor(R.color.white), StatusBar.Mode.LIGHT);
            return key;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
