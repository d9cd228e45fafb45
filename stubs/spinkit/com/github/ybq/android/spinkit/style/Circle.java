/*
 * Stand-in for com.github.ybq.android.spinkit.style.Circle (library Android-SpinKit, not served): twelve
 * dots on a ring, each growing and shrinking in turn.
 */
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class Circle extends Sprite {

    private static final int DOTS = 12;

    @Override
    protected void drawSprite(Canvas canvas, Rect bounds, float fraction) {
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        float dot = radius / 6f;
        for (int i = 0; i < DOTS; i++) {
            // each dot peaks when the cycle passes its own place on the ring
            float phase = (fraction - i / (float) DOTS + 1f) % 1f;
            float scale = phase < 0.5f ? 1f - phase * 2f : 0f;
            double angle = 2 * Math.PI * i / DOTS;
            float x = bounds.exactCenterX() + (float) ((radius - dot) * Math.sin(angle));
            float y = bounds.exactCenterY() - (float) ((radius - dot) * Math.cos(angle));
            canvas.drawCircle(x, y, dot * scale, paint);
        }
    }
}
