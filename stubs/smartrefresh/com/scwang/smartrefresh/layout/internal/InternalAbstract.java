/*
 * Stand-in for com.scwang.smartrefresh.layout.internal.InternalAbstract (SmartRefreshLayout 1.x, not
 * served): base of custom headers and footers. It is the served 3.0.0-alpha SimpleComponent; the kernel's
 * callbacks (which name the kernel's own layout and state types) are passed on to the 1.x-typed
 * callbacks below, which subclasses override.
 */
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public abstract class InternalAbstract extends SimpleComponent {

    protected InternalAbstract(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // ---- 1.x callbacks: subclasses override these ----

    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        super.onStartAnimator(refreshLayout, height, maxDragHeight);
    }

    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        return super.onFinish(refreshLayout, success);
    }

    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
                               @NonNull RefreshState newState) {
        super.onStateChanged(refreshLayout,
                com.scwang.smart.refresh.layout.constant.RefreshState.valueOf(oldState.name()),
                com.scwang.smart.refresh.layout.constant.RefreshState.valueOf(newState.name()));
    }

    // ---- kernel callbacks, passed on to the 1.x ones ----

    @Override
    public final void onStartAnimator(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout,
                                      int height, int maxDragHeight) {
        // This cast throws ClassCastException when the host is the kernel's own SmartRefreshLayout
        // and not the 1.x one.
        onStartAnimator((RefreshLayout) refreshLayout, height, maxDragHeight);
    }

    @Override
    public final int onFinish(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout,
                              boolean success) {
        return onFinish((RefreshLayout) refreshLayout, success);
    }

    @Override
    public final void onStateChanged(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout,
                                     @NonNull com.scwang.smart.refresh.layout.constant.RefreshState oldState,
                                     @NonNull com.scwang.smart.refresh.layout.constant.RefreshState newState) {
        onStateChanged((RefreshLayout) refreshLayout, RefreshState.from(oldState), RefreshState.from(newState));
    }
}
