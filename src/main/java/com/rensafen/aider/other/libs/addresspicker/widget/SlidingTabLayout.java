/*
 * A horizontally scrolling strip of text tabs, one per AddressPickerTabItem, with the current tab
 * tinted and underlined by a bar drawn in onDraw. setTabs rebuilds the child views from the item
 * list, and setCurrentTab is the one place that changes the selection: it restyles the tabs, moves
 * a bound ViewPager and scrolls the tab into view. The pager link works both ways, since page
 * changes call setCurrentTab and setCurrentTab only moves the pager when it is on a different
 * item, which stops the two from calling each other in a loop.
 */
package com.rensafen.aider.other.libs.addresspicker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.rensafen.aider.R;
import com.rensafen.aider.databinding.PickerAddressTabBinding;
import com.rensafen.aider.other.libs.addresspicker.bean.AddressPickerTabItem;
import com.rensafen.aider.other.utils.ResourcesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址选择器顶部的横向页签：每级地址一个页签，选中的页签文字高亮并带下划线，可与 ViewPager 联动
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private final LinearLayout mTabsContainer;
    private final List<AddressPickerTabItem> mTabItems = new ArrayList<>();
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCurrentTab = 0;
    private int mSelectedColor;
    private int mUnselectedColor;
    private ViewPager mViewPager;
    private OnTabSelectListener mOnTabSelectListener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        // A scroll view skips onDraw by default; without this line the underline would never be
        // drawn.
        setWillNotDraw(false);
        mSelectedColor = ResourcesUtils.getColor(R.color.colorMainBlue);
        mUnselectedColor = ResourcesUtils.getColor(R.color.colorTextBlack);
        mIndicatorPaint.setColor(mSelectedColor);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 设置页签（会重建页签视图）
     */
    public void setTabs(List<AddressPickerTabItem> tabItems) {
        mTabItems.clear();
        if (tabItems != null) mTabItems.addAll(tabItems);
        mTabsContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Converts 12dp to pixels for the padding on all four sides of each tab.
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics()));
        for (int i = 0; i < mTabItems.size(); i++) {
            // The loop index is copied into a final local so each click lambda keeps its own tab
            // position.
            final int index = i;
            PickerAddressTabBinding binding = PickerAddressTabBinding.inflate(inflater, mTabsContainer, false);
            binding.tvTabTitle.setText(mTabItems.get(i).itemName);
            binding.getRoot().setPadding(padding, padding, padding, padding);
            binding.getRoot().setOnClickListener(v -> {
                setCurrentTab(index);
                if (mOnTabSelectListener != null) mOnTabSelectListener.onTabSelect(index);
            });
            mTabsContainer.addView(binding.getRoot(), new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Keeps the selection in range when the list shrinks: with three tabs and tab 2 current, a
        // new list of two moves it to 1; an empty list gives 0.
        if (mCurrentTab >= mTabItems.size()) mCurrentTab = Math.max(0, mTabItems.size() - 1);
        updateTabStyles();
    }

    public List<AddressPickerTabItem> getTabs() {
        return mTabItems;
    }

    public int getTabCount() {
        return mTabItems.size();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    /**
     * 选中页签，并同步 ViewPager
     */
    public void setCurrentTab(int index) {
        // Out-of-range indexes, including any index on an empty strip, are ignored.
        if (index < 0 || index >= mTabItems.size()) return;
        mCurrentTab = index;
        updateTabStyles();
        // Moving the pager only when it differs prevents the page listener from re-entering here
        // without end.
        if (mViewPager != null && mViewPager.getCurrentItem() != index) mViewPager.setCurrentItem(index);
        View tab = mTabsContainer.getChildAt(index);
        // Scrolls so the tab's left edge sits a third of the strip's width from the left, clamped
        // at 0 for the first tabs.
        if (tab != null) smoothScrollTo(Math.max(0, tab.getLeft() - getWidth() / 3), 0);
    }

    /**
     * ViewPager 翻页时同步选中的页签
     */
    public void setViewPager(ViewPager viewPager) {
        this.mViewPager = viewPager;
        // Pager swipes select the matching tab; each call adds another listener.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentTab(position);
            }
        });
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.mOnTabSelectListener = listener;
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            boolean selected = i == mCurrentTab;
            // Also writes the state back into the item beans, which getTabs exposes; the child
            // count equals the item count after setTabs.
            mTabItems.get(i).isSelected = selected;
            PickerAddressTabBinding binding = PickerAddressTabBinding.bind(mTabsContainer.getChildAt(i));
            binding.tvTabTitle.setTextColor(selected ? mSelectedColor : mUnselectedColor);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab == null) return;
        // A 2dp-high bar along the bottom edge, spanning the tab's text area between its left and
        // right padding.
        float height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        canvas.drawRect(tab.getLeft() + tab.getPaddingLeft(), getHeight() - height,
                tab.getRight() - tab.getPaddingRight(), getHeight(), mIndicatorPaint);
    }

    public interface OnTabSelectListener {
        void onTabSelect(int position);
    }
}
