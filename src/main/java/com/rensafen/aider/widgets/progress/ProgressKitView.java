/*
 * A SpinKitView whose start() and stop() run or halt its indeterminate drawable and switch the
 * view between VISIBLE and GONE.
 */
package com.rensafen.aider.widgets.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.ybq.android.spinkit.SpinKitView;

/**
 * 加载指示器
 */
public class ProgressKitView extends SpinKitView {

    public ProgressKitView(Context context) {
        super(context);
    }

    public ProgressKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        // Starts the drawable before making the view visible, so it is already animating when it
        // first appears.
        getIndeterminateDrawable().start();
        setVisibility(View.VISIBLE);
    }

    public void stop() {
        getIndeterminateDrawable().stop();
        setVisibility(View.GONE);
    }
}
