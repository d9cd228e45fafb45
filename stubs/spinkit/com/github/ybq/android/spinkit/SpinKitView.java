/*
 * Stand-in for com.github.ybq.android.spinkit.SpinKitView (library Android-SpinKit, not served): a
 * ProgressBar whose indeterminate drawable is a Sprite (RotatingCircle until another is set); the
 * sprite runs while the view is shown.
 */
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.github.ybq.android.spinkit.sprite.Sprite;
import com.github.ybq.android.spinkit.style.RotatingCircle;

public class SpinKitView extends ProgressBar {

    private Sprite sprite;

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
        // Always a RotatingCircle here. The library instead reads the SpinKit_Style and
        // SpinKit_Color attributes.
        setIndeterminateDrawable(new RotatingCircle());
    }

    public void setIndeterminateDrawable(Sprite d) {
        super.setIndeterminateDrawable(d);
        sprite = d;
        if (d != null && getVisibility() == VISIBLE && isAttachedToWindow()) {
            d.start();
        }
    }

    @Override
    public Sprite getIndeterminateDrawable() {
        return sprite;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (sprite != null) {
            sprite.stop();
        }
    }
}
