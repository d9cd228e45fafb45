/*
 * Stand-in for com.github.ybq.android.spinkit.style.Wave (library Android-SpinKit, not served): five
 * bars that stretch up and down one after another, like a wave.
 */
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class Wave extends Sprite {

    private static final int BARS = 5;

    @Override
    protected void drawSprite(Canvas canvas, Rect bounds, float fraction) {
        float size = Math.min(bounds.width(), bounds.height());
        float left = bounds.exactCenterX() - size / 2f;
        float barWidth = size / (BARS * 2 - 1);
        for (int i = 0; i < BARS; i++) {
            float phase = (fraction - i * 0.1f + 1f) % 1f;
            // 40% of the height at rest, full height at the top of its wave
            float scale = phase < 0.4f ? 0.4f + 0.6f * (float) Math.sin(Math.PI * phase / 0.4f) : 0.4f;
            float h = size * scale / 2f;
            float x = left + i * 2 * barWidth;
            canvas.drawRect(x, bounds.exactCenterY() - h, x + barWidth, bounds.exactCenterY() + h, paint);
        }
    }
}
