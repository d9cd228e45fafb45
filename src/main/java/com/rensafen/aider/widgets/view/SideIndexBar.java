/*
 * Draws a vertical column of index titles, giving each an equal share of the padded height, and
 * turns a touch into a selected index by dividing the touch Y by that share. mCurrentIndex ties
 * drawing to touch handling: the selected title is drawn bold in the pressed colour, and the field
 * resets to -1 when the finger lifts or the titles change. The overlay TextView and the listener
 * are updated only when the index actually changes, so sliding within one row fires once.
 */
package com.rensafen.aider.widgets.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import com.rensafen.aider.other.utils.ResourcesUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 列表右侧的字母索引条：竖向平均排列索引标题，手指按下/滑动时回调所在的标题并在浮层中显示，抬起时隐藏浮层
 */
public class SideIndexBar extends View {

    /**
     * The view keeps its own list: setIndexTitles replaces its contents rather than the list
     * itself, and getIndexTitles returns this live list.
     */
    private final List<String> mIndexTitles = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mTextColor = 0xFF666666;
    private int mPressedTextColor = 0xFF333333;
    /**
     * -1 means no title is pressed; any other value is an index into mIndexTitles.
     */
    private int mCurrentIndex = -1;
    private TextView mOverlayTextView;
    private OnIndexTouchedChangedListener mOnIndexChangedListener;

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideIndexBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // 12sp converted to pixels for this display also drives the width and row height in
        // onMeasure.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    public void setIndexTitles(String[] titles) {
        // A null array clears the titles, the same as a null list.
        setIndexTitles(titles == null ? null : Arrays.asList(titles));
    }

    public void setIndexTitles(List<String> titles) {
        mIndexTitles.clear();
        if (titles != null) mIndexTitles.addAll(titles);
        // Reset because the old index may point past the end of the new list.
        mCurrentIndex = -1;
        // The wanted height depends on the title count, so a new layout is requested as well as a
        // redraw.
        requestLayout();
        invalidate();
    }

    public List<String> getIndexTitles() {
        return mIndexTitles;
    }

    public void setTextColor(@ColorRes int colorRes) {
        // Takes a colour resource id, not a colour value, and resolves it through ResourcesUtils.
        mTextColor = ResourcesUtils.getColor(colorRes);
        invalidate();
    }

    public void setOverlayTextView(TextView overlayTextView) {
        this.mOverlayTextView = overlayTextView;
        // Hidden at once, so the overlay appears only while a title is pressed.
        if (overlayTextView != null) overlayTextView.setVisibility(GONE);
    }

    public void setOnIndexChangedListener(OnIndexTouchedChangedListener listener) {
        this.mOnIndexChangedListener = listener;
    }

    private float itemHeight() {
        int count = mIndexTitles.size();
        if (count == 0) return 0;
        // Splits the padded height evenly: 520 px tall with 10 px top and bottom padding and 25
        // titles gives 500 / 25 = 20 px per row. With no titles it returns 0, so callers skip
        // drawing and the division.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) count;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The desired width is twice the text size plus padding, and the desired height is 1.6
        // text sizes per title; resolveSize lets an exact or at-most parent spec override both.
        // With 36 px text, 26 titles and no padding, that asks for 72 × 1497 px.
        int width = getPaddingLeft() + getPaddingRight() + (int) (mPaint.getTextSize() * 2);
        int height = getPaddingTop() + getPaddingBottom() + (int) (mPaint.getTextSize() * 1.6f * mIndexTitles.size());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        if (itemHeight <= 0) return;
        // Horizontal centre of the padded area; with centre alignment, drawText centres each title
        // on x.
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // fm.top is negative and fm.bottom positive, so this centres the text's full top-to-bottom
        // box in the row: with a 20 px row, top -11 and bottom 3, the baseline sits (20 - 3 + 11)
        // / 2 = 14 px below the row's top.
        float baselineOffset = (itemHeight - fm.bottom - fm.top) / 2f;
        for (int i = 0; i < mIndexTitles.size(); i++) {
            mPaint.setColor(i == mCurrentIndex ? mPressedTextColor : mTextColor);
            mPaint.setFakeBoldText(i == mCurrentIndex);
            canvas.drawText(mIndexTitles.get(i), x, getPaddingTop() + itemHeight * i + baselineOffset, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no titles the event goes to View's default handling, so the bar does not consume
        // it.
        if (mIndexTitles.isEmpty()) return super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                float itemHeight = itemHeight();
                // Row under the finger; a zero row height maps to 0 instead of dividing by zero.
                int index = itemHeight <= 0 ? 0 : (int) ((event.getY() - getPaddingTop()) / itemHeight);
                // Clamped so that dragging above the first row or below the last keeps selecting
                // the end titles: with 20 px rows, no top padding and 26 titles, y = -45 gives -2
                // and becomes 0, and y = 600 gives 30 and becomes 25.
                index = Math.max(0, Math.min(mIndexTitles.size() - 1, index));
                if (index != mCurrentIndex) {
                    mCurrentIndex = index;
                    String title = mIndexTitles.get(index);
                    if (mOverlayTextView != null) {
                        mOverlayTextView.setText(title);
                        mOverlayTextView.setVisibility(VISIBLE);
                    }
                    if (mOnIndexChangedListener != null) mOnIndexChangedListener.onIndexChanged(title, index);
                    invalidate();
                }
                // Consuming DOWN is what makes the view receive the MOVE and UP events that
                // follow.
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the selection lets the next touch on the same row fire the listener
                // again.
                mCurrentIndex = -1;
                if (mOverlayTextView != null) mOverlayTextView.setVisibility(GONE);
                invalidate();
                // Only a real lift counts as a click; a cancelled gesture skips performClick,
                // which runs any click listener and the accessibility click handling.
                if (event.getAction() == MotionEvent.ACTION_UP) performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        // Adds nothing to View's behaviour; onTouchEvent calls it on ACTION_UP.
        return super.performClick();
    }

    /**
     * 触摸的索引标题改变时回调
     */
    public interface OnIndexTouchedChangedListener {
        /**
         * position is the index into the current titles, and indexTitle is the title at that
         * index.
         */
        void onIndexChanged(String indexTitle, int position);
    }
}
