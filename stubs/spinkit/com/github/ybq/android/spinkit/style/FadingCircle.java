/*
 * Stand-in for com.github.ybq.android.spinkit.style.FadingCircle (library Android-SpinKit, not served):
 * twelve dots on a ring, each fading out in turn.
 */
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.github.ybq.android.spinkit.sprite.Sprite;

/**
 * Draws the dots itself from one fraction, unlike SpinKit, where each of twelve child sprites runs
 * its own delayed fade.
 */
public class FadingCircle extends Sprite {

    private static final int DOTS = 12;

    @Override
    protected void drawSprite(Canvas canvas, Rect bounds, float fraction) {
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        float dot = radius / 6f;
        int alpha = paint.getAlpha();
        for (int i = 0; i < DOTS; i++) {
            float phase = (fraction - i / (float) DOTS + 1f) % 1f;
            paint.setAlpha(Math.round(alpha * (1f - phase)));
            double angle = 2 * Math.PI * i / DOTS;
            float x = bounds.exactCenterX() + (float) ((radius - dot) * Math.sin(angle));
            float y = bounds.exactCenterY() - (float) ((radius - dot) * Math.cos(angle));
            canvas.drawCircle(x, y, dot, paint);
        }
        paint.setAlpha(alpha);
    }
}
