/*
 * Turns long presses on RecyclerView rows into onItemLongClick calls with the row view and its
 * adapter position. Each event passed to onInterceptTouchEvent is fed to a gesture detector whose
 * onLongPress callback finds the row under the press, gives haptic feedback and reports it.
 * Interception is never claimed, so the row's own views still receive the touch.
 */
package com.rensafen.aider.other.common.listener.recyclerview;

import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 列表项长按：onItemLongClick 收到被长按的 item 视图及其 adapter 位置
 */
public abstract class RecyclerOnItemLongClickListener implements RecyclerView.OnItemTouchListener {

    /**
     * Kept so the long-press callback can map touch coordinates back to a child view.
     */
    private final RecyclerView mRecyclerView;
    private final GestureDetectorCompat mGestureDetector;

    public RecyclerOnItemLongClickListener(RecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;
        // Only onLongPress is overridden; the detector fires it once the finger stays down long
        // enough.
        this.mGestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                View child = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    int position = mRecyclerView.getChildAdapterPosition(child);
                    // Skips a view with no adapter position, such as one being removed, so no
                    // haptic feedback or callback happens for it.
                    if (position != RecyclerView.NO_POSITION) {
                        // Vibrates before the callback runs, so the user feels the press even if
                        // the callback is slow.
                        child.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                        onItemLongClick(child, position);
                    }
                }
            }
        });
    }

    public abstract void onItemLongClick(View view, int position);

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // The detector must see every event from the down onward to time the press, so each one is
        // fed here while false keeps the gesture with the rows.
        mGestureDetector.onTouchEvent(e);
        return false;
    }

    /**
     * Empty because interception is never claimed, so the RecyclerView never routes a gesture
     * here.
     */
    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    /**
     * Nothing to reset; once a child disallows interception, later events of that gesture skip the
     * detector and no long press is reported for it.
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
