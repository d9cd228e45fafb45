/*
 * Draws a stroked circle with the configured color. While animating, it draws an open arc instead
 * and rotates the whole view. startAnimation and stopAnimation switch isAnimating, start or cancel
 * a shared RotateAnimation, and then force a redraw, and onDraw chooses the shape from that flag.
 * Width and height are read lazily on the first draw.
 */
package com.rensafen.aider.widgets.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import com.rensafen.aider.R;
import com.rensafen.aider.other.utils.ResourcesUtils;

/**
 * 刷新控件
 */

public class ACRefreshActivityIndicatorView extends View {

    /**
     * Not read in the shown code.
     */
    private final float gap = 36f;

    private float width;
    private float height;
    private float strokeWidth;

    private int mColor;

    private RotateAnimation animation;
    private Paint mPaint;

    private boolean isAnimating = false;

    public ACRefreshActivityIndicatorView(Context context) {
        this(context, null);
    }

    public ACRefreshActivityIndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ACRefreshActivityIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        // Two full turns, 720 degrees, around the view's centre every 1000 ms, repeating without
        // end at a constant speed.
        animation = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());

        // The default color is a resolved color int, which onDraw hands directly to
        // Paint.setColor.
        mColor = context.getResources().getColor(R.color.colorMainBlue);

        strokeWidth = ResourcesUtils.getDimension(R.dimen.refresh_rensafen_circle_stroke_width);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Measured sizes are cached on the first draw where they are non-zero and are not re-read
        // afterwards, so a later resize keeps the old values.
        if (width == 0) {
            width = getWidth();
        }

        if (height == 0) {
            height = getHeight();
        }

        canvas.drawColor(ResourcesUtils.getColor(R.color.Transparent));

        mPaint.setColor(mColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(strokeWidth);

        // The arc starts at -72 degrees and sweeps 324, leaving a 36-degree gap so that the
        // rotation can be seen. The rect is inset by the stroke width on each side.
        if (isAnimating) {
            RectF rectF = new RectF(strokeWidth, strokeWidth, width - strokeWidth, height - strokeWidth);
            canvas.drawArc(rectF, -72, 324, false, mPaint);
        } else {
            // The radius uses only the width, so the circle fits a square view.
            canvas.drawCircle(width / 2, height / 2, width / 2 - strokeWidth, mPaint);
        }

        canvas.save();
    }

    /**
     * 开始转动动画
     */
    public void startAnimation() {
        startAnimation(animation);

        isAnimating = true;
        reDraw();
    }

    /**
     * 取消转动动画
     */
    public void stopAnimation() {
        animation.cancel();

        isAnimating = false;
        reDraw();
    }

    /**
     * 更改控件颜色
     */
    public void setColor(@ColorRes int color) {
        // The value is stored in mColor and used by the next onDraw as Paint's color. No redraw is
        // requested here.
        mColor = color;
    }

    /**
     * Invalidates so that onDraw picks the shape matching the new isAnimating value.
     */
    private void reDraw(){
        invalidate();
        requestLayout();
    }

}
