/*
 * ViewPager whose swipe paging can be switched off. While disabled it neither intercepts nor
 * handles touches, so children receive them, and setCurrentItem still changes pages.
 */
package com.rensafen.aider.modules.chats.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可以禁止手势滑动翻页的 ViewPager
 */
public class ScrollControlViewPager extends ViewPager {

    private boolean mScrollable = true;

    public ScrollControlViewPager(Context context) {
        super(context);
    }

    public ScrollControlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * false 时不响应滑动，只能通过 setCurrentItem 翻页
     */
    public void setScroll(boolean scrollable) {
        mScrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, the && short-circuits and super is never called, so the pager starts no
        // drag of its own.
        return mScrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mScrollable && super.onTouchEvent(ev);
    }
}
