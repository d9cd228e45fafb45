/*
 * Intro screen that pages horizontally through one GuidePageFragment per image resource. Only the
 * last page's fragment is created with its flag true. initData uses the pager that initView
 * stores, so initView has to run first.
 */
package com.rensafen.aider.modules.main.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.rensafen.aider.R;
import com.rensafen.aider.base.activity.BaseActivity;
import com.rensafen.aider.databinding.ActivityGuideBinding;
import com.rensafen.aider.modules.main.fragment.GuidePageFragment;

/**
 * 引导页：首次同意隐私政策后显示，左右滑动浏览，最后一页的按钮进入 MainActivity
 */
public class GuideActivity extends BaseActivity<ActivityGuideBinding> {

    /**
     * 每页的图片；最后一页显示“进入”按钮
     */
    private final int[] GUIDE_PAGES = {
            R.mipmap.ic_shop_selected,
            R.mipmap.ic_bid_order_selected,
            R.mipmap.ic_chat_selected,
            R.mipmap.ic_profile_selected
    };

    public ViewPager2 mViewPager;

    @Override
    public ActivityGuideBinding viewBinding() {
        return ActivityGuideBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        hideSupportActionBar();
        setStatusBarColorNoTranslucent(R.color.white);
        mViewPager = mBinding.viewPager;
        mViewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // One page on each side of the visible one is kept built.
        mViewPager.setOffscreenPageLimit(1);
    }

    @Override
    public void initData() {
        mViewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // The position indexes the array directly, and the flag is true only at index
                // length - 1, the fourth page here.
                return new GuidePageFragment(GUIDE_PAGES[position], position == GUIDE_PAGES.length - 1);
            }

            @Override
            public int getItemCount() {
                // The count equals the array length, so every position handed to createFragment is
                // a valid index.
                return GUIDE_PAGES.length;
            }
        });
    }
}
