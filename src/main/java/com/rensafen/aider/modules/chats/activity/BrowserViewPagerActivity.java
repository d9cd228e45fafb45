/*
 * Shows a chat conversation's image messages in a swipeable pager, starting at the tapped one.
 * initData looks up the conversation from Intent extras, keeps only the listed ids that resolve to
 * image messages, and sets the adapter and start page. Each page loads the thumbnail path unless
 * the message id is in mOriginShown. The load button adds the current id there and forces the
 * pager to rebuild every page, and updateLoadButton keeps the button's visibility in step after
 * each page change.
 */
package com.rensafen.aider.modules.chats.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.bumptech.glide.Glide;
import com.rensafen.aider.R;
import com.rensafen.aider.contract.chat.BrowserViewPagerContract;
import com.rensafen.aider.databinding.ActivityBrowserViewPagerBinding;
import com.rensafen.aider.modules.chats.base.ChatBaseActivity;
import com.rensafen.aider.modules.chats.view.ImgBrowserViewPager;
import com.rensafen.aider.presenter.chats.BrowserViewPagerPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 聊天图片浏览：左右滑动查看会话中的图片，从点击的那张开始；“查看原图”加载原图，点击图片关闭。
 * Intent：msgId（点击的图片消息）、msgIDs（会话中图片消息 id，按时间顺序）、isSingle、
 * targetId + targetAppKey（单聊）或 groupId（群聊）
 */
public class BrowserViewPagerActivity extends ChatBaseActivity<ActivityBrowserViewPagerBinding, BrowserViewPagerPresenter>
        implements BrowserViewPagerContract.View {

    /**
     * Pager taken from the binding in initView and used by initData and showOriginImage.
     */
    private ImgBrowserViewPager mViewPager;
    /**
     * Image messages in msgIDs order; a page index equals the list index.
     */
    private final List<Message> mImageMessages = new ArrayList<>();
    /**
     * 已切换为原图显示的消息 id
     */
    private final List<Integer> mOriginShown = new ArrayList<>();

    @Override
    public ActivityBrowserViewPagerBinding viewBinding() {
        return ActivityBrowserViewPagerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void injectComponet() {
        getActivityComponet().inject(this);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setStatusBarColor(R.color.black);
        mViewPager = mBinding.imgBrowserViewpager;
        // 选图相关的控件在浏览聊天图片时不用
        mBinding.checkBoxRl.setVisibility(View.GONE);
        mBinding.originPictureCb.setVisibility(View.GONE);
        mBinding.pictureSelectedCb.setVisibility(View.GONE);
        mBinding.totalSizeTv.setVisibility(View.GONE);
        mBinding.chooseTv.setVisibility(View.GONE);
        mBinding.loadImageBtn.setText("查看原图");
        mBinding.loadImageBtn.setOnClickListener(v -> showOriginImage());
    }

    @Override
    public void initData() {
        // Defaults to a single chat when the extra is missing; a group chat with no groupId extra
        // looks up id 0.
        boolean isSingle = getIntent().getBooleanExtra("isSingle", true);
        Conversation conv;
        if (isSingle) {
            conv = JMessageClient.getSingleConversation(getIntent().getStringExtra("targetId"),
                    getIntent().getStringExtra("targetAppKey"));
        } else {
            conv = JMessageClient.getGroupConversation(getIntent().getLongExtra("groupId", 0));
        }
        // Defaults to -1; if no listed image has this id, the pager opens on page 0.
        int msgId = getIntent().getIntExtra("msgId", -1);
        ArrayList<Integer> msgIds = getIntent().getIntegerArrayListExtra("msgIDs");
        // Without a conversation or an id list there is nothing to show, so the screen closes.
        if (conv == null || msgIds == null) {
            finish();
            return;
        }
        int current = 0;
        // Ids that are missing or not images are skipped, so current is the index in the filtered
        // list: for msgIDs [5, 7, 9] with 7 a text message and msgId 9, the list is [5, 9] and
        // current is 1.
        for (Integer id : msgIds) {
            Message message = conv.getMessage(id);
            if (message != null && message.getContent() instanceof ImageContent) {
                // The Integer is unboxed here, so this compares values, not references.
                if (id == msgId) {
                    current = mImageMessages.size();
                }
                mImageMessages.add(message);
            }
        }
        mViewPager.setAdapter(new ImagePagerAdapter());
        mViewPager.setCurrentItem(current, false);
        // The listener is added after setCurrentItem, so the start page's button is set by the
        // explicit call below.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateLoadButton(position);
            }
        });
        updateLoadButton(current);
    }

    /**
     * 有原图且当前显示的是缩略图时显示“查看原图”
     */
    private void updateLoadButton(int position) {
        // Guards the empty list: with no images, page 0 is out of range and the button hides.
        if (position >= mImageMessages.size()) {
            mBinding.loadImageBtn.setVisibility(View.GONE);
            return;
        }
        Message message = mImageMessages.get(position);
        ImageContent content = (ImageContent) message.getContent();
        // An original counts only if a local path exists and is not the thumbnail file itself.
        boolean hasOrigin = !TextUtils.isEmpty(content.getLocalPath())
                && !content.getLocalPath().equals(content.getLocalThumbnailPath());
        mBinding.loadImageBtn.setVisibility(hasOrigin && !mOriginShown.contains(message.getId()) ? View.VISIBLE : View.GONE);
    }

    private void showOriginImage() {
        int position = mViewPager.getCurrentItem();
        if (position < mImageMessages.size()) {
            mOriginShown.add(mImageMessages.get(position).getId());
            // Because getItemPosition returns POSITION_NONE, this rebuilds each live page, and
            // instantiateItem then picks the original path for this message.
            mViewPager.getAdapter().notifyDataSetChanged();
            // Hides the button now that this message is in mOriginShown.
            updateLoadButton(position);
        }
    }

    private String getImagePath(Message message) {
        ImageContent content = (ImageContent) message.getContent();
        String origin = content.getLocalPath();
        String thumb = content.getLocalThumbnailPath();
        // Falls back to the original when the thumbnail path is empty or its file is gone, even if
        // the user never asked for the original.
        if (mOriginShown.contains(message.getId()) || TextUtils.isEmpty(thumb) || !new File(thumb).exists()) {
            return origin;
        }
        return thumb;
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageMessages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page key returned by instantiateItem is the ImageView itself.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Load failures show img_error instead.
            Glide.with(BrowserViewPagerActivity.this).load(getImagePath(mImageMessages.get(position)))
                    .error(R.mipmap.img_error)
                    .into(imageView);
            // Tapping an image closes the browser.
            imageView.setOnClickListener(v -> onBackPressed());
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Marks every page as changed so notifyDataSetChanged recreates them all; without
            // this, the thumbnail would stay after the user chose the original.
            return POSITION_NONE;
        }
    }
}
