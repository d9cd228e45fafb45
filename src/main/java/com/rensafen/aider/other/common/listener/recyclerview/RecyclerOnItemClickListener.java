/*
 * Turns single taps on RecyclerView rows into onItemClick calls with the row view and its adapter
 * position. Every event the RecyclerView offers to onInterceptTouchEvent is fed to a gesture
 * detector, and only its single-tap callback resolves the row under the touch point. Because
 * interception is never claimed, the row's own views still handle touches.
 */
package com.rensafen.aider.other.common.listener.recyclerview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 列表项点击：onItemClick 收到被点击的 item 视图及其 adapter 位置
 */
public abstract class RecyclerOnItemClickListener implements RecyclerView.OnItemTouchListener {

    /**
     * Kept so the gesture callback can map touch coordinates back to a child view.
     */
    private final RecyclerView mRecyclerView;
    private final GestureDetectorCompat mGestureDetector;

    public RecyclerOnItemClickListener(RecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;
        // The detector uses the RecyclerView's context, and only onSingleTapUp is overridden.
        this.mGestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    // NO_POSITION is returned for a view that no longer maps to an adapter item,
                    // for example one being removed, so such taps are dropped.
                    int position = mRecyclerView.getChildAdapterPosition(child);
                    if (position != RecyclerView.NO_POSITION) {
                        onItemClick(child, position);
                        return true;
                    }
                }
                // No row lies under the tap, or it has no position, so the tap is not reported.
                return false;
            }
        });
    }

    public abstract void onItemClick(View view, int position);

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // Never intercepts: the item's own views still receive the touch.
        mGestureDetector.onTouchEvent(e);
        return false;
    }

    /**
     * Empty because onInterceptTouchEvent always returns false, so the RecyclerView never routes a
     * gesture here.
     */
    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    /**
     * Nothing to reset; once a child disallows interception, further events of that gesture no
     * longer reach onInterceptTouchEvent or the detector.
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
