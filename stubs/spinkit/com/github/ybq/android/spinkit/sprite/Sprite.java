/*
 * Stand-in for com.github.ybq.android.spinkit.sprite.Sprite (library Android-SpinKit, not served): an
 * animated indeterminate-progress drawable. start() runs a repeating 0..1 cycle, stop() ends it; each
 * style draws its shape for the current point of the cycle.
 */
package com.github.ybq.android.spinkit.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

public abstract class Sprite extends Drawable implements Animatable {

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Set from start() until stop(). */
    private ValueAnimator animator;
    private float fraction;

    protected Sprite() {
        paint.setColor(Color.GRAY);
    }

    /** Length of one cycle of the animation, in milliseconds. */
    protected long duration() {
        return 1200;
    }

    /** Draws the shape in the drawable's bounds at the point {@code fraction} (0..1) of the cycle. */
    protected abstract void drawSprite(Canvas canvas, Rect bounds, float fraction);

    @Override
    public void start() {
        if (isRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidateSelf();
        });
        animator.start();
    }

    @Override
    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        fraction = 0;
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return animator != null;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (!bounds.isEmpty()) {
            drawSprite(canvas, bounds, fraction);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
