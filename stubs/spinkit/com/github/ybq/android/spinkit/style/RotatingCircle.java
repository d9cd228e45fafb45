/*
 * Stand-in for com.github.ybq.android.spinkit.style.RotatingCircle (library Android-SpinKit, not
 * served): a disc that turns over, first about its horizontal axis, then about its vertical one.
 */
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class RotatingCircle extends Sprite {

    private final RectF oval = new RectF();

    @Override
    protected void drawSprite(Canvas canvas, Rect bounds, float fraction) {
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        // first half: height goes 1 -> 0 -> 1 (turn about x); second half: width does (turn about y)
        float half = fraction < 0.5f ? fraction * 2f : (fraction - 0.5f) * 2f;
        float squeeze = Math.abs((float) Math.cos(Math.PI * half));
        float rx = fraction < 0.5f ? radius : radius * squeeze;
        float ry = fraction < 0.5f ? radius * squeeze : radius;
        oval.set(bounds.exactCenterX() - rx, bounds.exactCenterY() - ry,
                bounds.exactCenterX() + rx, bounds.exactCenterY() + ry);
        canvas.drawOval(oval, paint);
    }
}
