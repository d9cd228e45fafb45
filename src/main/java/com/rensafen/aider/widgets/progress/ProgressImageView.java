/*
 * An image view whose drawable is animated on demand: start() shows the view and starts the
 * animation, while stop() halts it and hides the view with GONE.
 */
package com.rensafen.aider.widgets.progress;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 加载指示器
 */
public class ProgressImageView extends AppCompatImageView {

    public ProgressImageView(Context context) {
        super(context);
    }

    public ProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        setVisibility(View.VISIBLE);
        // The drawable must implement Animatable and be set before start() or stop() is called, or
        // the cast or the call throws.
        Animatable animation = (Animatable) getDrawable();
        if (!animation.isRunning())
            animation.start();
    }

    public void stop() {
        Animatable animation = (Animatable) getDrawable();
        if (animation.isRunning())
            animation.stop();
        setVisibility(View.GONE);
    }
}
