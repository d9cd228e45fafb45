/*
 * Lets a ConstraintLayout be positioned by fractions of its own size instead of by pixels.
 * onSizeChanged records the current width and height. setTranslateX and setTranslateY multiply a
 * fraction by that size and move the view there with setX or setY. At exactly 1 or -1 they make
 * the view fully transparent, and they then pass the fraction to an optional listener. The setters
 * depend on a recorded size, so before the first layout they place the view at 0.
 */
package com.rensafen.aider.widgets.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class FragmentTranslateLayout extends ConstraintLayout {

    public FragmentTranslateLayout(Context context) {
        super(context);
    }

    public FragmentTranslateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FragmentTranslateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Own width and height from the latest onSizeChanged, not the display size; both stay 0 until
     * the first layout.
     */
    private int screenWidth;
    private int screenHeiht;

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        screenWidth = w;
        screenHeiht = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    private float translateX;
    private float translateY;
    private OnLayoutTranslateListener onLayoutTranslateListener;

    public float getTranslateX() {
        return translateX;
    }

    // 控制横向移动的过程
    public void setTranslateX(float translateX) {
        // Width 1080 and translateX 0.5 give setX(540); -1 gives setX(-1080), one full width to
        // the left.
        this.translateX = translateX;
        setX(screenWidth > 0 ? screenWidth * translateX : 0);
        // 控制移出屏幕后不显示内容
        if (translateX == 1.f || translateX == -1.f) {
            // Only exactly 1 or -1 hides it; 0.99 leaves it opaque.
            setAlpha(0.f);
        } else if ((translateX < 1.f || translateX > -1.f) && getAlpha() != 1.f) {
            setAlpha(1.f);
        }
        // Both setters report through this one callback with just the fraction, so a listener
        // cannot tell which axis moved.
        if (onLayoutTranslateListener != null) {
            onLayoutTranslateListener.onLayoutTranslate(this, translateX);
        }
    }

    public float getTranslateY() {
        return translateY;
    }

    // 控制纵向移动的过程
    public void setTranslateY(float translateY) {
        this.translateY = translateY;
        setY(screenHeiht > 0 ? screenHeiht * translateY : 0);
        // 控制移出屏幕后不显示内容
        if (translateY == 1.f || translateY == -1.f) {
            setAlpha(0.f);
        } else if ((translateY < 1.f || translateY > -1.f) && getAlpha() != 1.f) {
            setAlpha(1.f);
        }
        if (onLayoutTranslateListener != null) {
            onLayoutTranslateListener.onLayoutTranslate(this, translateY);
        }
    }

    public void setOnLayoutTranslateListener(OnLayoutTranslateListener onLayoutTranslateListener) {
        this.onLayoutTranslateListener = onLayoutTranslateListener;
    }

    public interface OnLayoutTranslateListener {
        void onLayoutTranslate(FragmentTranslateLayout layout, float translate);
    }
}
