/*
 * Message list with a non-selectable header holding a loading view. When scrolling settles with
 * the header visible, it shows the loading view and asks the listener to load older messages.
 * isLoading blocks repeat triggers until onDropDownComplete, and hasMore false stops them. The
 * list is its own scroll listener and forwards events to a listener set from outside.
 */
package com.rensafen.aider.modules.chats.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.rensafen.aider.databinding.DropDownListHeaderBinding;

/**
 * 聊天消息列表：滚动到顶部时显示加载头并回调 onDropDown 加载更早的消息，
 * 加载结束后调用 onDropDownComplete 收起加载头
 */
public class DropDownListView extends ListView implements AbsListView.OnScrollListener {

    private DropDownListHeaderBinding mHeaderBinding;
    private OnDropDownListener mOnDropDownListener;
    private OnScrollListener mOnScrollListener;
    private boolean isLoading = false;
    private boolean hasMore = true;

    public DropDownListView(Context context) {
        this(context, null);
    }

    public DropDownListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public DropDownListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with the list as parent but not attached, so the layout params suit the list;
        // addHeaderView attaches it afterwards.
        mHeaderBinding = DropDownListHeaderBinding.inflate(LayoutInflater.from(context), this, false);
        mHeaderBinding.loadingView.setVisibility(View.GONE);
        // With no data and not selectable, the header cannot be clicked and takes position 0,
        // shifting every message position by one.
        addHeaderView(mHeaderBinding.getRoot(), null, false);
        // Calling super bypasses the override below, so this view stays the real scroll listener,
        // and outside listeners are only stored and forwarded to.
        super.setOnScrollListener(this);
    }

    public void setOnDropDownListener(OnDropDownListener listener) {
        this.mOnDropDownListener = listener;
    }

    /**
     * 是否还有更早的消息，没有时不再触发加载
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public boolean isDropDownLoading() {
        return isLoading;
    }

    /**
     * 触发一次加载（列表已在顶部时）
     */
    public void onDropDown() {
        // A load in progress, no more history, or no listener each make this call do nothing.
        if (isLoading || !hasMore || mOnDropDownListener == null) {
            return;
        }
        // The flag is set before the callback, so a call that comes back in synchronously returns
        // at the guard.
        isLoading = true;
        mHeaderBinding.loadingView.setVisibility(View.VISIBLE);
        mOnDropDownListener.onDropDown();
    }

    /**
     * 加载结束，收起加载头
     */
    public void onDropDownComplete() {
        // The listener's owner has to call this when loading ends; until then isLoading stays true
        // and no further loads are triggered.
        isLoading = false;
        mHeaderBinding.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        mOnScrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Position 0 is the header, so this fires once scrolling has stopped at the very top of
        // the list.
        if (scrollState == SCROLL_STATE_IDLE && getFirstVisiblePosition() == 0) {
            onDropDown();
        }
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    public interface OnDropDownListener {
        void onDropDown();
    }
}
