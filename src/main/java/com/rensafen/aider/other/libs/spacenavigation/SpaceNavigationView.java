/*
 * Builds a horizontal bottom bar from SpaceItem entries added one at a time, with every
 * addSpaceItem rebuilding all child views and inserting a round "+" button in the middle. Item
 * views are inflated from SpaceItemViewBinding and kept in mItemBindings at the same index as
 * their SpaceItem in mSpaceItems, and mCurrentSelectedItem indexes both lists. Taps,
 * changeCurrentItem and the centre button report to one SpaceOnClickListener. The selected index
 * and the badge-text mode can be saved to and restored from a Bundle.
 */
package com.rensafen.aider.other.libs.spacenavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.rensafen.aider.R;
import com.rensafen.aider.databinding.SpaceItemViewBinding;
import com.rensafen.aider.other.utils.ResourcesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏：左右各一半的导航项，中间一个圆形（+）按钮；支持角标和选中状态的保存恢复
 */
public class SpaceNavigationView extends LinearLayout {

    private static final String CURRENT_SELECTED_ITEM_BUNDLE_KEY = "SpaceNavigationView.currentItem";
    private static final String BADGE_FULL_TEXT_KEY = "SpaceNavigationView.badgeFullText";

    /**
     * mSpaceItems and mItemBindings are parallel lists; rebuild refills the bindings from the
     * items, so index i in one matches index i in the other.
     */
    private final List<SpaceItem> mSpaceItems = new ArrayList<>();
    private final List<SpaceItemViewBinding> mItemBindings = new ArrayList<>();
    private TextView mCentreButton;
    private SpaceOnClickListener mSpaceOnClickListener;
    /**
     * Index into mSpaceItems, not into the child views, whose positions shift by one after the
     * centre button.
     */
    private int mCurrentSelectedItem = 0;
    private boolean shouldShowFullBadgeText = false;
    private boolean isCentreButtonIconColorFilterEnabled = true;
    private int mActiveColor;
    private int mInactiveColor;

    public SpaceNavigationView(Context context) {
        this(context, null);
    }

    public SpaceNavigationView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpaceNavigationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        mActiveColor = ResourcesUtils.getColor(R.color.colorMainBlue);
        mInactiveColor = ResourcesUtils.getColor(R.color.colorTextGray);
    }

    /**
     * 恢复上次保存的选中项，须在 addSpaceItem 之前调用
     */
    public void initWithSaveInstanceState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Only the field is set here; icons and colours follow when rebuild calls
            // updateSelection, which is why this must come before addSpaceItem.
            mCurrentSelectedItem = savedInstanceState.getInt(CURRENT_SELECTED_ITEM_BUNDLE_KEY, 0);
            shouldShowFullBadgeText = savedInstanceState.getBoolean(BADGE_FULL_TEXT_KEY, false);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(CURRENT_SELECTED_ITEM_BUNDLE_KEY, mCurrentSelectedItem);
        outState.putBoolean(BADGE_FULL_TEXT_KEY, shouldShowFullBadgeText);
    }

    public void addSpaceItem(SpaceItem spaceItem) {
        mSpaceItems.add(spaceItem);
        rebuild();
    }

    /**
     * Affects only badges shown by later showBadgeAtIndex calls.
     */
    public void shouldShowFullBadgeText(boolean shouldShowFullBadgeText) {
        this.shouldShowFullBadgeText = shouldShowFullBadgeText;
    }

    public void setCentreButtonIconColorFilterEnabled(boolean enabled) {
        this.isCentreButtonIconColorFilterEnabled = enabled;
        // Before the first item is added the button does not exist yet, so addCentreButton applies
        // the style when it creates it.
        if (mCentreButton != null) applyCentreButtonStyle();
    }

    public void setSpaceOnClickListener(SpaceOnClickListener listener) {
        this.mSpaceOnClickListener = listener;
    }

    public int getCurrentItem() {
        return mCurrentSelectedItem;
    }

    /**
     * 切换选中项（与点击相同，会回调 onItemClick）
     */
    public void changeCurrentItem(int index) {
        // Out-of-range indexes are ignored without any callback.
        if (index < 0 || index >= mSpaceItems.size()) return;
        if (index == mCurrentSelectedItem) {
            if (mSpaceOnClickListener != null)
                mSpaceOnClickListener.onItemReselected(index, mSpaceItems.get(index).getItemName());
            return;
        }
        mCurrentSelectedItem = index;
        updateSelection();
        if (mSpaceOnClickListener != null)
            mSpaceOnClickListener.onItemClick(index, mSpaceItems.get(index).getItemName());
    }

    public void showBadgeAtIndex(int index, int count, int badgeColor) {
        if (index < 0 || index >= mItemBindings.size()) return;
        TextView badge = mItemBindings.get(index).badgeTextView;
        // Example: a count of 12 shows "9+" by default and "12" when full badge text is on, while
        // counts of 9 or less show as they are.
        String text = (!shouldShowFullBadgeText && count > 9) ? "9+" : String.valueOf(count);
        badge.setText(text);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(dp(8));
        background.setColor(badgeColor);
        badge.setBackground(background);
        // The container is made visible here, but hideBadgeAtIndex hides only the text view.
        mItemBindings.get(index).badgeContainer.setVisibility(VISIBLE);
        badge.setVisibility(VISIBLE);
    }

    public void hideBadgeAtIndex(int index) {
        if (index < 0 || index >= mItemBindings.size()) return;
        mItemBindings.get(index).badgeTextView.setVisibility(GONE);
    }

    /**
     * 重新排列：前一半导航项、中间按钮、后一半导航项
     */
    private void rebuild() {
        // All views and bindings are recreated, so badges shown before another addSpaceItem are
        // gone afterwards.
        removeAllViews();
        mItemBindings.clear();
        // half rounds up: 4 items give half 2 (items 0 and 1, the button, then items 2 and 3), and
        // 3 items also give 2 (items 0 and 1, the button, then item 2).
        int half = (mSpaceItems.size() + 1) / 2;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < mSpaceItems.size(); i++) {
            if (i == half) addCentreButton();
            final int index = i;
            SpaceItem item = mSpaceItems.get(i);
            SpaceItemViewBinding binding = SpaceItemViewBinding.inflate(inflater, this, false);
            binding.spaceText.setText(item.getItemName());
            binding.spaceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            binding.badgeTextView.setTextColor(Color.WHITE);
            binding.badgeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            binding.badgeTextView.setPadding(dp(4), 0, dp(4), 0);
            binding.badgeTextView.setVisibility(GONE);
            centerInParent(binding.spaceIcon);
            centerInParent(binding.spaceText);
            centerInParent(binding.badgeTextView);
            binding.getRoot().setOnClickListener(v -> changeCurrentItem(index));
            mItemBindings.add(binding);
            addView(binding.getRoot(), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        // The loop adds the button only when i reaches half; with a single item half is 1, which
        // the loop never reaches, so the button is appended after the item here.
        if (mSpaceItems.size() == half) addCentreButton();
        // A restored index past the end falls back to the first item.
        if (mCurrentSelectedItem >= mSpaceItems.size()) mCurrentSelectedItem = 0;
        updateSelection();
    }

    private void centerInParent(View view) {
        // The rule is added only when the inflated view sits in a RelativeLayout; otherwise its
        // layout params are left as they are.
        if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) view.getLayoutParams()).addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
    }

    private void addCentreButton() {
        mCentreButton = new TextView(getContext());
        mCentreButton.setText("+");
        mCentreButton.setGravity(Gravity.CENTER);
        mCentreButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        mCentreButton.setContentDescription("发布");
        applyCentreButtonStyle();
        mCentreButton.setOnClickListener(v -> {
            if (mSpaceOnClickListener != null) mSpaceOnClickListener.onCentreButtonClick();
        });
        // A fixed 52dp square outside the weight scheme, so the items share the remaining width
        // equally.
        LayoutParams params = new LayoutParams(dp(52), dp(52));
        params.setMargins(dp(8), dp(4), dp(8), dp(4));
        addView(mCentreButton, params);
    }

    private void applyCentreButtonStyle() {
        // A new drawable is built on each call, so toggling the colour filter restyles the
        // existing button.
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(mActiveColor);
        mCentreButton.setBackground(circle);
        mCentreButton.setTextColor(Color.WHITE);
        if (isCentreButtonIconColorFilterEnabled) {
            circle.setColorFilter(mActiveColor, PorterDuff.Mode.SRC_IN);
        }
    }

    private void updateSelection() {
        for (int i = 0; i < mItemBindings.size(); i++) {
            boolean selected = i == mCurrentSelectedItem;
            SpaceItem item = mSpaceItems.get(i);
            SpaceItemViewBinding binding = mItemBindings.get(i);
            binding.spaceIcon.setImageResource(selected ? item.getItemSelectedIcon() : item.getItemIcon());
            binding.spaceText.setTextColor(selected ? mActiveColor : mInactiveColor);
            binding.getRoot().setSelected(selected);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
