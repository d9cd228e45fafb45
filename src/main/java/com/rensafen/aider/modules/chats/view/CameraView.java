/*
 * Overlay that draws a green square focus marker centred where a touch is lifted and clears it one
 * second later. A posted runnable resets the coordinates to -1, and onDraw skips the marker
 * whenever they are negative.
 */
package com.rensafen.aider.modules.chats.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 拍摄预览上层的对焦框：点击处画一个方框，一秒后消失
 */
public class CameraView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mFocusSize;
    /**
     * -1 means no marker; onDraw draws only when both values are non-negative.
     */
    private float mFocusX = -1, mFocusY = -1;

    private final Runnable mHideFocus = new Runnable() {
        @Override
        public void run() {
            mFocusX = mFocusY = -1;
            invalidate();
        }
    };

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // The square's side is 60 dp in pixels, and its stroke is 1 dp wide.
        mFocusSize = 60 * density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(density);
        mPaint.setColor(Color.GREEN);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mFocusX = event.getX();
            mFocusY = event.getY();
            // Removing the pending hide before posting restarts the one-second timer on each tap,
            // so an earlier tap's runnable cannot erase the new marker early.
            removeCallbacks(mHideFocus);
            postDelayed(mHideFocus, 1000);
            invalidate();
            // Calling performClick on release lets click listeners and accessibility click
            // handling see the tap.
            performClick();
        }
        // Every action is consumed, DOWN included, so this view keeps receiving the gesture
        // through to UP.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mFocusX >= 0 && mFocusY >= 0) {
            float half = mFocusSize / 2;
            canvas.drawRect(mFocusX - half, mFocusY - half, mFocusX + half, mFocusY + half, mPaint);
        }
    }
}
