/*
 * Draws the theme's listDivider between items of a vertical or horizontal list, inset at both
 * ends, and reserves room for it after every item except the adapter's last one. getItemOffsets
 * leaves the gap and onDraw paints the divider into it, so both must agree on orientation and
 * divider size. Any orientation other than VERTICAL is handled as horizontal.
 */
package com.rensafen.aider.other.extension;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.other.utils.DensityUtils;

/**
 * 线性列表分割线（系统 listDivider），两端可留白（dp）；最后一项之后不画
 */
public class LinearDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Single attribute, so the drawable is read from index 0.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private final Drawable mDivider;
    private final int mOrientation;
    private final int mStartPadding;
    private final int mEndPadding;

    /**
     * @param orientation  LinearLayoutManager.VERTICAL (1) 或 HORIZONTAL (0)
     * @param startPadding 竖直列表为左侧留白，水平列表为顶部留白（dp）
     * @param endPadding   竖直列表为右侧留白，水平列表为底部留白（dp）
     */
    public LinearDividerItemDecoration(Context context, int orientation, float startPadding, float endPadding) {
        // Resolves the divider from the context's theme; the TypedArray is recycled right after,
        // as the framework requires.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        // null when the theme defines no listDivider, which makes the decoration draw nothing and
        // reserve no space.
        mDivider = a.getDrawable(0);
        a.recycle();
        mOrientation = orientation;
        // The stored values are used directly as pixel insets in onDraw.
        mStartPadding = DensityUtils.toDp(startPadding);
        mEndPadding = DensityUtils.toDp(endPadding);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        // Covers only attached children, not the whole adapter.
        int childCount = parent.getChildCount();
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            int left = parent.getPaddingLeft() + mStartPadding;
            int right = parent.getWidth() - parent.getPaddingRight() - mEndPadding;
            // Stops one before childCount, so no divider is painted under the last attached child.
            for (int i = 0; i < childCount - 1; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Adding translationY keeps the divider attached to the row while item animations
                // move it.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                // The divider spans the parent's width minus its padding and both insets, and is
                // as tall as the drawable's intrinsic height.
                mDivider.setBounds(left, top, right, top + mDivider.getIntrinsicHeight());
                mDivider.draw(c);
            }
        } else {
            int top = parent.getPaddingTop() + mStartPadding;
            int bottom = parent.getHeight() - parent.getPaddingBottom() - mEndPadding;
            for (int i = 0; i < childCount - 1; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Same as the vertical case on the other axis: the divider follows the item's
                // right edge and translationX.
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                mDivider.setBounds(left, top, left + mDivider.getIntrinsicWidth(), bottom);
                mDivider.draw(c);
            }
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Zero offsets keep the layout consistent with onDraw, which paints nothing without a
        // drawable.
        if (mDivider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // An adapter with no items gives getItemCount() - 1 = -1, which equals NO_POSITION, so a
        // view being removed then also counts as last and gets no offset.
        boolean isLast = adapter != null && position == adapter.getItemCount() - 1;
        if (isLast) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Reserves exactly the divider's intrinsic height below the item, where onDraw paints
            // it.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}
