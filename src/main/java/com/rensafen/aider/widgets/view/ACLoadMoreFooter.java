/*
 * Provides the load-more footer for a SmartRefreshLayout, built from an inflated layout holding an
 * ACRefreshActivityIndicatorView and a "no more data" panel. The refresh layout calls
 * setNoMoreData, onStateChanged, onStartAnimator and onFinish, and the mNoMoreData flag gates all
 * of them. While that flag is set, the spinner stays hidden and still, and the panel with its text
 * is shown instead.
 */
package com.rensafen.aider.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import com.rensafen.aider.R;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

/**
 * 上拉加载更多footer
 */

public class ACLoadMoreFooter extends InternalAbstract implements RefreshFooter {

    private ACRefreshActivityIndicatorView mRefreshActivityIndicatorView;

    private View mViewNoMoreData;

    private TextView mTvNoMoreData;

    /**
     * Public and mutable. Writing it directly skips the visibility switch done in setNoMoreData.
     */
    public boolean mNoMoreData = false;

    public ACLoadMoreFooter(Context context) {
        this(context, null);
    }

    public ACLoadMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View.inflate(context, R.layout.refresh_adjust_car_footer, this);
        mRefreshActivityIndicatorView = (ACRefreshActivityIndicatorView) findViewById(R.id.refresh_normal_circel_view);
        mViewNoMoreData = findViewById(R.id.ll_no_more_data);
        mTvNoMoreData = (TextView) findViewById(R.id.tv_no_more_data);

        // Starts in the loading look, with the no-more-data panel hidden.
        mViewNoMoreData.setVisibility(View.GONE);
    }

    /**
     * 更改没有更多数据文字
     */
    public void setNoMoreText(String text) {
        mTvNoMoreData.setText(text);
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshKernel, int headHeight, int extendHeight) {
        // When there is no more data, the inherited start animation is skipped.
        if (!mNoMoreData) {
            super.onStartAnimator(refreshKernel, headHeight, extendHeight);
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // When there is no more data, it returns 0 without calling super or stopping the spinner.
        // Otherwise the result of super is passed back.
        if (!mNoMoreData) {
            mRefreshActivityIndicatorView.stopAnimation();
            return super.onFinish(layout, success);
        }
        return 0;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Only an actual change of state swaps which of the spinner and the panel is visible, so
        // repeated calls with the same value do nothing.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            if (noMoreData) {
                mRefreshActivityIndicatorView.setVisibility(View.GONE);
                mViewNoMoreData.setVisibility(View.VISIBLE);
            } else {
                mViewNoMoreData.setVisibility(View.GONE);
                mRefreshActivityIndicatorView.setVisibility(View.VISIBLE);
            }
        }
        // Returns true in every case, including when the value did not change.
        return true;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // The spinner runs during Loading and LoadReleased and stops at None. Other states leave
        // it as it is.
        if (!mNoMoreData) {
            switch (newState) {
                case None:
                    mRefreshActivityIndicatorView.stopAnimation();
                    break;
                case Loading:
                case LoadReleased:
                    mRefreshActivityIndicatorView.startAnimation();
                    break;
            }
        }
    }

    public void setActivityIndicatorColor(@ColorRes int color) {
        mRefreshActivityIndicatorView.setColor(color);
    }

}
