/*
 * Stand-in for com.xingliuhua.xlhratingbar.XLHRatingBar (library XLHRatingBar, not served): a row of
 * rating items made by an IRatingView, with a rating in half steps that the app sets, that a touch
 * changes when the bar is enabled, and a listener told of each change made by touch.
 * The IRatingView class can be named in the layout with the attribute ratingViewClass (a class name);
 * without it the bar draws plain stars.
 */
package com.xingliuhua.xlhratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class XLHRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        /**
         * @param rating        the rating after the change
         * @param changedRating how much the change added to the rating before it (negative when
         *                      it went down), so it equals {@code rating} when the bar was at 0
         */
        void onChange(float rating, float changedRating);
    }

    private static final int DEFAULT_COUNT = 5;

    private final int count = DEFAULT_COUNT;
    private float rating;
    private float ratingAtTouchStart;
    private IRatingView ratingView;
    private OnRatingChangeListener onRatingChangeListener;
    /** Left edges of the items at the last layout (items made again keep their places). */
    private int[] itemLefts = new int[0];

    public XLHRatingBar(Context context) {
        this(context, null);
    }

    public XLHRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XLHRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        ratingView = ratingViewFrom(attrs);
        showRating();
    }

    private static IRatingView ratingViewFrom(AttributeSet attrs) {
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("ratingViewClass".equals(attrs.getAttributeName(i))) {
                    String className = attrs.getAttributeValue(i);
                    try {
                        return (IRatingView) Class.forName(className).getDeclaredConstructor().newInstance();
                    } catch (ReflectiveOperationException | ClassCastException e) {
                        throw new IllegalArgumentException("ratingViewClass: cannot make " + className, e);
                    }
                }
            }
        }
        return new StarRatingView();
    }

    public void setRating(float rating) {
        this.rating = clamp(rating);
        showRating();
    }

    public float getRating() {
        return rating;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    private float clamp(float value) {
        // half steps between 0 and the number of items
        float halves = Math.round(value * 2) / 2f;
        return Math.max(0, Math.min(count, halves));
    }

    /** Makes every item again: an IRatingView styles only the item it made last. */
    private void showRating() {
        removeAllViews();
        for (int i = 0; i < count; i++) {
            ViewGroup item = ratingView.getRatingView(getContext(), i, count);
            float part = rating - i;
            int state = part >= 1 ? 2 : part >= 0.5f ? 1 : 0;
            ratingView.setCurrentState(state, i, count);
            addView(item);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ratingAtTouchStart = rating;
                getParent().requestDisallowInterceptTouchEvent(true);
                ratingAt(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                ratingAt(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
                ratingAt(event.getX());
                if (rating != ratingAtTouchStart && onRatingChangeListener != null) {
                    onRatingChangeListener.onChange(rating, rating - ratingAtTouchStart);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (rating != ratingAtTouchStart) {
                    setRating(ratingAtTouchStart);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        itemLefts = new int[getChildCount()];
        for (int i = 0; i < itemLefts.length; i++) {
            itemLefts[i] = getChildAt(i).getLeft();
        }
    }

    /** A touch on item i (or right of it) rates i + 1; left of the first item rates 0. */
    private void ratingAt(float x) {
        float newRating = 0;
        for (int i = 0; i < itemLefts.length; i++) {
            if (x >= itemLefts[i]) {
                newRating = i + 1;
            }
        }
        if (newRating != rating) {
            rating = newRating;
            showRating();
        }
    }

    /** Items drawn when the layout names no IRatingView: a star, grey, half or fully gold. */
    private static class StarRatingView implements IRatingView {

        private StarDrawable lastStar;

        @Override
        public void setCurrentState(int state, int position, int starNums) {
            lastStar.setState(state);
        }

        @Override
        public ViewGroup getRatingView(Context context, int position, int scale) {
            float density = context.getResources().getDisplayMetrics().density;
            int size = Math.round(20 * density);
            FrameLayout frame = new FrameLayout(context);
            ImageView image = new ImageView(context);
            lastStar = new StarDrawable();
            image.setImageDrawable(lastStar);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size);
            if (position != 0) {
                lp.leftMargin = Math.round(4 * density);
            }
            frame.addView(image, lp);
            return frame;
        }
    }

    private static class StarDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private int state;

        void setState(int state) {
            this.state = state;
            invalidateSelf();
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float cx = b.exactCenterX(), cy = b.exactCenterY();
            float outer = Math.min(b.width(), b.height()) / 2f, inner = outer * 0.4f;
            path.reset();
            for (int i = 0; i < 10; i++) {
                double angle = Math.PI / 5 * i - Math.PI / 2;
                float r = i % 2 == 0 ? outer : inner;
                float x = cx + (float) (r * Math.cos(angle)), y = cy + (float) (r * Math.sin(angle));
                if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
            }
            path.close();
            paint.setColor(state == 2 ? Color.rgb(0xFF, 0xB4, 0x00) : Color.LTGRAY);
            canvas.drawPath(path, paint);
            if (state == 1) {
                canvas.save();
                canvas.clipRect(b.left, b.top, cx, b.bottom);
                paint.setColor(Color.rgb(0xFF, 0xB4, 0x00));
                canvas.drawPath(path, paint);
                canvas.restore();
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
