/*
 * Draws section headers for a RecyclerView whose items line up, by position, with a list of
 * StickyHeaderBean entries. getItemOffsets reserves a strip of mDecorationHeight pixels above each
 * item whose section differs from the previous item's section. onDraw paints the background and
 * title into that strip, and onDrawOver paints a pinned header for the first visible item's
 * section at the top. When the next item starts another section and the first visible item has
 * nearly scrolled out, the pinned header is shifted up so the incoming header pushes it off. The
 * list is read by layout position, so it must stay in step with the adapter's rows.
 */
package com.rensafen.aider.other.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.model.local.StickyHeaderBean;
import com.rensafen.aider.other.utils.DensityUtils;

import java.util.List;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    private Context mContext;

    private int mBgColor;
    private int mTextColor;
    private int mTextSize;
    private Paint mBgPaint;
    private TextPaint mTextPaint;
    /**
     * Height in pixels of every header strip; both the reserved offset and the painted rectangles
     * use it, which keeps the two aligned.
     */
    private int mDecorationHeight;
    /**
     * Scratch rectangle that receives the measured text bounds for vertical centering, reused on
     * every draw rather than allocated per call.
     */
    private Rect mBounds;

    /**
     * Layout position where headers begin: items before it get no strip, and onDrawOver draws
     * nothing while the first visible item is before it.
     */
    private int mStartIndex;
    private List<? extends StickyHeaderBean> mIndexTitles;

    public StickyHeaderDecoration(Context mContext, List<? extends StickyHeaderBean> mIndexTitles) {
        this(mContext, mIndexTitles, 0);
    }

    public StickyHeaderDecoration(Context mContext, List<? extends StickyHeaderBean> mIndexTitles, int startIndex) {
        this.mContext = mContext;
        this.mIndexTitles = mIndexTitles;
        this.mStartIndex = startIndex;

        TypedValue typedValue = new TypedValue();
        this.mBgColor = mContext.getResources().getColor(R.color.colorSmoke);
        this.mDecorationHeight = mContext.getResources().getDimensionPixelSize(R.dimen.qb_px_30);
        this.mTextSize = mContext.getResources().getDimensionPixelSize(R.dimen.fs_px_15);
        this.mTextColor = mContext.getResources().getColor(R.color.colorTextDarkGray);

        this.mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setColor(mBgColor);

        this.mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mTextColor);

        this.mBounds = new Rect();
    }

    /**
     * Swaps the section list read by later draws; item offsets only change when the RecyclerView
     * lays its items out again.
     */
    public void setIndexTitles(List<? extends StickyHeaderBean> indexTitles) {
        this.mIndexTitles = indexTitles;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);

        int paddingLeft = parent.getPaddingLeft();
        // Despite its name this is the x coordinate of the right edge inside the padding, not the
        // padding width; with paddingLeft it bounds the strip horizontally.
        int paddingRight = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Layout position is used here and in getItemOffsets, so both methods judge the same
            // child the same way.
            final int position = params.getViewLayoutPosition();

            if (null != mIndexTitles && !mIndexTitles.isEmpty() &&
                    (position <= mIndexTitles.size() - 1) && (position > -1) && (position >= mStartIndex)) {
                // At start index 0 the first item has no predecessor to compare with, so it always
                // gets a header; any other item gets one when its section differs from the
                // previous item's, e.g. sections A, A, B give headers at positions 0 and 2.
                if (mStartIndex == 0 && position == mStartIndex) {
                    drawSection(c, paddingLeft, paddingRight, child, params, position);
                } else if (null != mIndexTitles.get(position).getSection()
                           && !mIndexTitles.get(position).getSection().equals(mIndexTitles.get(position - 1).getSection())) {
                    drawSection(c, paddingLeft, paddingRight, child, params, position);
                }
            }
        }
    }

    /**
     * Paints into the mDecorationHeight pixels directly above the child's top margin, which is the
     * space getItemOffsets reserved.
     */
    private void drawSection(Canvas c, int paddingLeft, int paddingRight, View child, RecyclerView.LayoutParams params, int position) {
        // 绘制顶部背景及文字
        c.drawRect(paddingLeft, child.getTop() - params.topMargin - mDecorationHeight,
                paddingRight, child.getTop() - params.topMargin, mBgPaint);

        mTextPaint.getTextBounds(mIndexTitles.get(position).getSection(), 0, mIndexTitles.get(position).getSection().length(), mBounds);

        // The baseline sits half the strip minus half the text height above the strip's bottom;
        // e.g. a 30px strip and 12px-high text put it 15 - 6 = 9px above the child's top margin.
        c.drawText(mIndexTitles.get(position).getSection(),
                getTextPaddingLeft(child), child.getTop() - params.topMargin - (mDecorationHeight / 2 - mBounds.height() / 2), mTextPaint);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The cast requires a LinearLayoutManager; the first visible item decides which section
        // title is pinned.
        int firstVisibleItemPosition = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();

        // findFirstVisibleItemPosition returns -1 when nothing is visible, which is below any
        // non-negative start index, so this also stops that case.
        if (firstVisibleItemPosition < mStartIndex) return;

        if (null != mIndexTitles && !mIndexTitles.isEmpty()) {
            String title = mIndexTitles.get(firstVisibleItemPosition).getSection();

            final View child = parent.findViewHolderForLayoutPosition(firstVisibleItemPosition).itemView;
            boolean flag = false;
            // Push-up case: the next item starts a different section and the first item's bottom
            // is closer to the top than one strip height, so the header moves up by the overlap;
            // e.g. a 30px strip with the child's bottom at 20px translates by -10px.
            if ((firstVisibleItemPosition + 1) < mIndexTitles.size() && null != title
                    && !title.equals(mIndexTitles.get(firstVisibleItemPosition + 1).getSection())
                    && (child.getHeight() + child.getTop()) < mDecorationHeight) {
                c.save(); //保存画布当前的状态
                // Records that save was called so restore runs only when paired with it.
                flag = true;
                c.translate(0, child.getHeight() + child.getTop() - mDecorationHeight);
            }

            // The pinned strip is anchored to the RecyclerView's top padding, not to any child.
            c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(),
                    parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + mDecorationHeight, mBgPaint);

            mTextPaint.getTextBounds(title, 0, title.length(), mBounds);

            // Same centering as drawSection, measured up from the bottom of the pinned strip.
            c.drawText(title, getTextPaddingLeft(child),
                    parent.getPaddingTop() + mDecorationHeight - (mDecorationHeight / 2 - mBounds.height() / 2), mTextPaint);

            if (flag) c.restore();
        }
    }

    /**
     * Applies the same tests as onDraw, so a strip is reserved exactly where onDraw paints one;
     * all other items keep the zero offset set by super.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        final int position = params.getViewLayoutPosition();
        if (null != mIndexTitles && !mIndexTitles.isEmpty() &&
                (position <= mIndexTitles.size() - 1) && (position > -1) && (position >= mStartIndex)) {
            if (mStartIndex == 0 && position == mStartIndex) {
                outRect.set(0, mDecorationHeight, 0, 0);
            } else if (null != mIndexTitles.get(position).getSection()) {
                if (!mIndexTitles.get(position).getSection().equals(mIndexTitles.get(position - 1).getSection())) {
                    outRect.set(0, mDecorationHeight, 0, 0);
                }
            }
        }
    }

    /**
     * Aligns header text with the item's own left padding, falling back to a fixed dimension when
     * the item has none.
     */
    private int getTextPaddingLeft(View view) {
        int paddingLeft = view.getPaddingLeft();
        return 0 == paddingLeft ? mContext.getResources().getDimensionPixelSize(R.dimen.qb_px_15) : paddingLeft;
    }

    /**
     * The size goes through DensityUtils.toDp before being set on the paint, and is used from the
     * next draw.
     */
    public void setTextSize(int textSize) {
        this.mTextSize = DensityUtils.toDp(textSize);
        this.mTextPaint.setTextSize(mTextSize);
    }
}
