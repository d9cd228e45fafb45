/*
 * Draws a stroked ring: a translucent white full circle, with a teal arc over it that starts at
 * the top. The arc's sweep is the progress share of the maximum, and both setters clamp their
 * values and redraw.
 */
package com.rensafen.aider.modules.chats.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 拍摄按钮外圈的录制进度环
 */
public class CameraProgressBar extends View {

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mMaxProgress = 100;
    private int mProgress;

    public CameraProgressBar(Context context) {
        this(context, null);
    }

    public CameraProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke width is 4 dp converted to pixels, e.g. 12 px at density 3.
        float stroke = 4 * context.getResources().getDisplayMetrics().density;
        mBackgroundPaint.setStyle(Paint.Style.STROKE);
        mBackgroundPaint.setStrokeWidth(stroke);
        mBackgroundPaint.setColor(Color.argb(0x80, 0xff, 0xff, 0xff));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(stroke);
        mProgressPaint.setColor(Color.rgb(0x00, 0xbb, 0x9c));
    }

    public void setMaxProgress(int maxProgress) {
        // The maximum is kept at 1 or more, so the sweep division in onDraw never divides by zero.
        mMaxProgress = Math.max(1, maxProgress);
        invalidate();
    }

    public void setProgress(int progress) {
        // Progress is clamped into 0..max, e.g. 150 with max 100 stores 100, and -5 stores 0.
        mProgress = Math.max(0, Math.min(progress, mMaxProgress));
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting the oval by half the stroke keeps the whole stroke inside the view bounds
        // instead of cutting it at the edges.
        float inset = mProgressPaint.getStrokeWidth() / 2;
        mOval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(mOval, 0, 360, false, mBackgroundPaint);
        // -90 degrees is twelve o'clock and the sweep runs clockwise, e.g. progress 25 of 100
        // gives 360f * 25 / 100 = 90 degrees, a quarter ring. The float factor comes first so the
        // result is not truncated to whole degrees.
        canvas.drawArc(mOval, -90, 360f * mProgress / mMaxProgress, false, mProgressPaint);
    }
}
