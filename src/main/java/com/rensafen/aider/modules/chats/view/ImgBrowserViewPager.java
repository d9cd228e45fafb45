/*
 * ViewPager that catches IllegalArgumentException from its own touch handling and reports that
 * event as not handled. A bad pointer index during multi-finger gestures is then dropped rather
 * than thrown out of the pager.
 */
package com.rensafen.aider.modules.chats.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 图片浏览 ViewPager：多指缩放图片时 ViewPager 可能因触点索引失效抛出异常，这里忽略该次事件
 */
public class ImgBrowserViewPager extends ViewPager {

    public ImgBrowserViewPager(Context context) {
        super(context);
    }

    public ImgBrowserViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false on failure leaves the event to the children, such as a zoomable image.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
