/*
 * Service page with a tab strip over a ViewPager2: the first tab shows bidding orders and every
 * later tab shows fixed-price orders. initView builds one child fragment per title, each carrying
 * the current Location in its arguments. initData then wires the pager adapter, links tabs to
 * pages with TabLayoutMediator and restyles titles as the selection changes. Because initData
 * reads the lists that initView creates, it must run after it. setLocation forwards a new location
 * to every child. Titles are drawn as spans: blue, bold and larger when selected, black and
 * regular otherwise.
 */
package com.rensafen.aider.modules.service.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.rensafen.aider.R;
import com.rensafen.aider.base.fragment.BaseFragment;
import com.rensafen.aider.databinding.FragmentServiceBinding;
import com.rensafen.aider.other.helper.geo.Location;
import com.rensafen.aider.other.utils.ParcelUtils;
import com.rensafen.aider.other.utils.StatusBar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务Fragment
 */
public class ServiceFragment extends BaseFragment<FragmentServiceBinding> {
    //----------------------------------------
    //---------------VariableArea-------------
    //----------------------------------------

    /** 单例 */
    private static ServiceFragment mInstance;

    /** 数据源 */
    private List<ViewPagerServiceFragment> mFragments;

    /** 定位结果 */
    private Location mLocation;

    public TabLayout mTabLayout;
    public ViewPager2 mViewPager;
    public String[] titles;

    /** 主题蓝色 */
    public int colorMainBlue;
    /** 文字颜色 */
    public int colorTextBlack;
    /** 选中的标题大小 */
    public float selectedTitleSize;
    /** 正常的标题大小 */
    public float normalTitleSize;

    private ForegroundColorSpan mColorSpan;


    //----------------------------------------
    //---------------LiveCycle----------------
    //----------------------------------------

    public ServiceFragment() {
        // Each construction overwrites the static mInstance, so newInstance returns whichever
        // instance was built last. This constructor starts with an empty Location.
        mInstance = this;
        mLocation = new Location();
    }

    //----------------------------------------
    //-----------------Initial----------------
    //----------------------------------------

    /**
     * 带定位参数的构造函数
     */
    public ServiceFragment(Location location) {
        mInstance = this;
        this.mLocation = location;
    }

    //----------------------------------------
    //-----------------Event------------------
    //----------------------------------------

    public static ServiceFragment newInstance(Location location) {
        // When an instance already exists, the location argument is ignored; setLocation is the
        // way to change it.
        if (mInstance == null){
            mInstance = new ServiceFragment(location);
        }
        return mInstance;
    }

    //----------------------------------------
    //---------------FragmentMethod-----------
    //----------------------------------------
    @Override
    public FragmentServiceBinding viewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentServiceBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        // White status bar in light mode; onHiddenChanged repeats this when the page is shown
        // again.
        setStatusBarDrawable(R.drawable.bg_nav_bar_white, StatusBar.Mode.LIGHT);

        mTabLayout = mBinding.tabLayout;
        mViewPager = mBinding.viewPager;

        // The length of the title array decides how many tabs and child pages are built.
        titles = getStringArray(R.array.service_fgm_title);

        colorMainBlue = getColor(R.color.colorMainBlue);
        colorTextBlack = getColor(R.color.colorTextBlack);

        // Both sizes are pixel values; setTextStyle rounds them to whole pixels.
        selectedTitleSize = getDimension(R.dimen.tool_bar_title_size);
        normalTitleSize = getDimension(R.dimen.fs_px_16);

        mFragments = new ArrayList<>();

        // Index 0 becomes the selected bidding tab and every other index a fixed-price tab, so
        // three titles give bidding, fixed, fixed.
        for (int i = 0; i < titles.length; i++) {
            ViewPagerServiceFragment fragment;
            if (i == 0) {
                mTabLayout.addTab(mTabLayout.newTab(), true);
                fragment = new BidPriceServiceFragment();
            }
            else  {
                mTabLayout.addTab(mTabLayout.newTab());
                fragment = new FixedPriceServiceFragment();
            }
            Bundle args = new Bundle();
            // Each child gets its own Bundle holding the wrapped location under "Location". Later
            // setLocation calls do not change these arguments.
            args.putParcelable("Location", ParcelUtils.wrap(mLocation));
            fragment.setArguments(args);
            mFragments.add(fragment);
        }

        // A limit equal to the page count keeps every page alive once created. ViewPager2 rejects
        // a limit of 0, so the title array must not be empty.
        mViewPager.setOffscreenPageLimit(titles.length);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The status bar is reset only when the page becomes visible again.
        if (!hidden) {
            setStatusBarDrawable(R.drawable.bg_nav_bar_white, StatusBar.Mode.LIGHT);
        }
    }

    //----------------------------------------
    //---------------Initialize---------------
    //----------------------------------------

    @Override
    public void initData() {
        // The adapter hands back the prebuilt children in mFragments instead of creating new ones,
        // and uses their count as the page total.
        mViewPager.setAdapter(new FragmentStateAdapter(ServiceFragment.this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getItemCount() {
                return mFragments.size();
            }
        });

        // In the initial titles, position 0 is styled as selected to match the first page the
        // pager shows.
        new TabLayoutMediator(mTabLayout, mViewPager, (tab, position) -> {
            if (position == 0) { tab.setText(setTextStyle(titles[position], true)); }
            else { tab.setText(setTextStyle(titles[position], false)); }
        }).attach();

        // tab选中切换文字样式
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // getText returns the current styled title, and setTextStyle rebuilds it from
                // plain text, so old spans do not pile up.
                tab.setText(setTextStyle(tab.getText(), true));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setText(setTextStyle(tab.getText(), false));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) { }
        });
    }


    //----------------------------------------
    //------------------Public----------------
    //----------------------------------------
    public void setLocation(Location location) {
        // mFragments is created in initView, so this must not be called before then.
        this.mLocation = location;
        for (ViewPagerServiceFragment fragment : mFragments) {
            fragment.setLocation(location);
        }
    }


    //----------------------------------------
    //----------------MethodSet---------------
    //----------------------------------------

    /**
     * 设置Tab的标题样式
     * @param s tab标题
     * @param colorful 是否染色
     */
    private SpannableString setTextStyle(CharSequence s, boolean colorful) {
        // toString drops any spans already on the title, and each style then covers the whole
        // string. For example, a size of 17.6 px rounds to 18.
        SpannableString ss = new SpannableString(s.toString());
        ss.setSpan(new ForegroundColorSpan(colorful ? colorMainBlue : colorTextBlack), 0, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(Math.round(colorful ? selectedTitleSize : normalTitleSize), false), 0, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Selected titles are bold; others are set explicitly to normal.
        if (colorful) {
            ss.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            ss.setSpan(new StyleSpan(Typeface.NORMAL), 0, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }
}
