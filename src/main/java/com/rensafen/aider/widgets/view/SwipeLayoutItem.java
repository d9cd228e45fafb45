/*
 * A row that reveals trailing buttons when dragged left: the first child fills the offered width
 * and each later visible child is placed to its right, beyond the visible edge. A horizontal drag
 * moves the group's own scroll offset, clamped between 0 and the summed width of those trailing
 * children, so the scroll offset is the only open or closed state. A drag can start in
 * onInterceptTouchEvent, taking events from children, or in onTouchEvent when no child took the
 * touch. On release a Scroller animates to fully open or fully closed, and computeScroll steps
 * that animation frame by frame.
 */
package com.rensafen.aider.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 左滑显示菜单的列表项：第一个子 View 为内容，占满宽度；其余子 View（如删除按钮）排在内容右侧，
 * 向左滑动时露出，松手后根据滑动距离展开或收起
 */
public class SwipeLayoutItem extends ViewGroup {

    /**
     * Holds the open or close animation that smoothScrollTo starts and computeScroll reads each
     * frame.
     */
    private final Scroller mScroller;
    /**
     * How far, in pixels, a finger must move from the down point before the gesture counts as a
     * drag.
     */
    private final int mTouchSlop;
    /**
     * mDownX and mDownY are the down point, used for the slop checks. mLastX is the last x seen,
     * so each move scrolls by the distance since the previous event rather than since the down
     * point.
     */
    private float mDownX, mDownY, mLastX;
    /**
     * Set either when interception takes the gesture or when onTouchEvent passes the slop. It is
     * cleared on a down in interception and on up or cancel after a drag.
     */
    private boolean isDragging = false;

    public SwipeLayoutItem(Context context) {
        this(context, null);
    }

    public SwipeLayoutItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec's size is used whatever its mode, so the item takes all of the offered width.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Only index 0 is forced to exactly the width. Later children may be up to that width,
            // which is how the trailing buttons end up past the right edge.
            int childWidthSpec = i == 0
                    ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
            measureChild(child, childWidthSpec, heightMeasureSpec);
            // The row's height is the tallest visible child, the trailing children included.
            height = Math.max(height, child.getMeasuredHeight());
        }
        // 菜单与内容同高
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only trailing children whose height differs are measured again, keeping their own
            // width. For example, content 72px tall and a 48px button gives a button 72px tall.
            if (child.getVisibility() != GONE && child.getMeasuredHeight() != height) {
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
        // resolveSize fits the tallest height to the parent's spec. Under AT_MOST 60 a 72px row
        // reports 60, and under EXACTLY it reports the spec's size.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are laid out in the group's own coordinates from 0. For example, width 360 and
        // a menu 80 wide places the content at 0 to 360 and the button at 360 to 440, so a scroll
        // offset of 80 shows 80 to 440.
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child keeps its own measured height from top 0, not the group's final height.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    /**
     * 菜单总宽度，即最大滑动距离
     */
    private int getMenuWidth() {
        // Uses the widths from the last measure pass, and skips index 0 and GONE children.
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                width += child.getMeasuredWidth();
            }
        }
        return width;
    }

    public boolean isOpen() {
        // Any positive offset counts as open, including partway through a drag or an animation.
        return getScrollX() > 0;
    }

    public void open() {
        smoothScrollTo(getMenuWidth());
    }

    public void close() {
        smoothScrollTo(0);
    }

    /**
     * 不带动画直接收起（列表项复用时）
     */
    public void closeImmediately() {
        // Stopping the Scroller first keeps computeScroll from carrying on an animation after the
        // jump to 0.
        mScroller.forceFinished(true);
        scrollTo(0, 0);
    }

    private void smoothScrollTo(int x) {
        // Animates from the current offset by the remaining distance over 200 ms. For example,
        // opening from 30 to a menu 80 wide scrolls by +50.
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        // The redraw this asks for calls computeScroll, which is what advances the animation.
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Returns true while the animation runs. Each step scrolls and posts another redraw, and
        // the chain ends when it returns false.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down point is recorded here because a child may consume the down event.
                // mLastX is not updated on moves here, so the first move onTouchEvent gets after
                // interception scrolls by the whole distance since the down point.
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                float dy = Math.abs(ev.getY() - mDownY);
                // The gesture is taken only when horizontal travel passes the slop and exceeds
                // vertical travel. With a slop of 8, dx 12 and dy 5 intercepts, while dx 12 and dy
                // 20 stays with the children and parent.
                if (dx > mTouchSlop && dx > dy) {
                    isDragging = true;
                    // Keeps an enclosing scrolling parent from taking the rest of this gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on a down that no child consumed makes the rest of the gesture
                // come to this view.
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves left, which increases the offset and opens the
                // menu.
                float delta = mLastX - ev.getX();
                mLastX = ev.getX();
                // This path covers touches no child took. Unlike the interception check, it
                // ignores vertical travel.
                if (!isDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    isDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (isDragging) {
                    // Clamped to the menu's range. With a menu 80 wide, offset 70 and delta 20
                    // gives 80, and any negative result gives 0.
                    int target = (int) Math.max(0, Math.min(getMenuWidth(), getScrollX() + delta));
                    scrollTo(target, 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel is handled like up, so an interrupted drag still settles open or closed.
                if (isDragging) {
                    isDragging = false;
                    // The comparison is strict against half the width. With a menu 80 wide, a
                    // release at 41 opens and a release at 40 closes.
                    if (getScrollX() > getMenuWidth() / 2) {
                        open();
                    } else {
                        close();
                    }
                    return true;
                }
                // A tap on an open row only closes it, with no click.
                if (isOpen()) {
                    close();
                    return true;
                }
                // A tap without a drag on a closed row counts as a click of the whole row.
                performClick();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
