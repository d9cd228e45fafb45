/*
 * Provides the pull-to-refresh header for a SmartRefreshLayout, showing an inflated
 * ACRefreshActivityIndicatorView. The spinner starts when the layout enters the Refreshing state
 * and stops in onFinish. setActivityIndicatorColor forwards the color to the same spinner.
 */
package com.rensafen.aider.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import com.rensafen.aider.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

/**
 * 刷新Header
 */

public class ACRefreshHeader extends InternalAbstract implements RefreshHeader {

    private ACRefreshActivityIndicatorView mRefreshActivityIndicatorView;

    public ACRefreshHeader(Context context) {
        this(context, null);
    }

    public ACRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View.inflate(context, R.layout.refresh_adjust_car_header, this);
        mRefreshActivityIndicatorView = (ACRefreshActivityIndicatorView) findViewById(R.id.refresh_normal_circel_view);
    }

    /**
     * Stops the spinner and returns a fixed 500 instead of calling super. The refresh layout takes
     * this value as the delay in milliseconds before the header closes.
     */
    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        mRefreshActivityIndicatorView.stopAnimation();
        return 500;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // The inherited handling runs first; after it, only Refreshing starts the spinner, and no
        // other state stops it here.
        super.onStateChanged(refreshLayout, oldState, newState);
        switch (newState) {
            case Refreshing:
                mRefreshActivityIndicatorView.startAnimation();
                break;
        }
    }

    public void setActivityIndicatorColor(@ColorRes int color) {
        mRefreshActivityIndicatorView.setColor(color);
    }
}
