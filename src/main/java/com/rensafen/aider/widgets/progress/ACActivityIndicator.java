/*
 * Builds a loading indicator: a vertical, centered LinearLayout holding an indeterminate spinner
 * with a white text label below it that starts hidden. Both children are created in code during
 * construction, and the background comes from a drawable resource. Calling either setText fills
 * the label, makes it visible and tightens the top and bottom padding. The builder creates an
 * indicator and applies its text only when that text is non-empty.
 */
package com.rensafen.aider.widgets.progress;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.rensafen.aider.R;

/**
 * 加载指示器
 */

public class ACActivityIndicator extends LinearLayout {
    private Context mContext;
    private ProgressBar mProgressBar;
    private TextView mTextView;

    /**
     * Padding is in raw pixels, not dp: 32 on every side while only the spinner shows, and 20 top
     * and bottom once the label is visible.
     */
    private final int horizontalPadding = 32;
    private final int verticalPadding = 20;

    public ACActivityIndicator(Context context) {
        this(context, null);
    }

    public ACActivityIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ACActivityIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // Gives the view its own wrap-content params, so a parent that adds it with plain
        // addView(view) uses these instead of its defaults.
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.setOrientation(LinearLayout.VERTICAL);
        setPadding(horizontalPadding, horizontalPadding, horizontalPadding, horizontalPadding);
        setGravity(Gravity.CENTER);
        this.setBackground(mContext.getResources().getDrawable(R.drawable.bg_activity_indicator));
        addSubviews();
    }

    private void drawBackgroued() {

        float[] rids = {5, 5, 5, 5, 5, 5, 5, 5};
        RectF rectF = new RectF(0, 0, 0, 0);
        float[] inRids = {0, 0, 0, 0, 0, 0, 0, 0};
        RoundRectShape roundRectShape = new RoundRectShape(rids, rectF, inRids);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setAntiAlias(true);
        setBackground(shapeDrawable);
    }

    /**
     * The spinner is added first so the label sits below it in the vertical layout.
     */
    private void addSubviews() {
        mProgressBar = new ProgressBar(mContext);
        LayoutParams progressLayoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mProgressBar.setLayoutParams(progressLayoutParams);
        mProgressBar.setIndeterminate(true);
        mProgressBar.setIndeterminateDrawable(mContext.getResources().getDrawable(R.drawable.ic_activity_indicator));
        addView(mProgressBar);

        mTextView = new TextView(mContext);
        LayoutParams textViewLayoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textViewLayoutParams.topMargin = 5;
        mTextView.setLayoutParams(textViewLayoutParams);
        mTextView.setTextColor(Color.WHITE);
        // GONE takes no space, so until text is set the spinner is centered on its own.
        mTextView.setVisibility(View.GONE);
        mTextView.setTextSize(13.5f);
        addView(mTextView);
    }


    /**
     * Any string, even an empty one, reveals the label and switches the padding.
     */
    public void setText(String text) {
        mTextView.setText(text);
        showTextView();
    }

    public void setText(@StringRes int resId) {
        mTextView.setText(resId);
        showTextView();
    }

    /**
     * Nothing in this class hides the label again, so the reduced padding stays for the life of
     * the view.
     */
    private void showTextView() {
        mTextView.setVisibility(View.VISIBLE);
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }


    public static ACActivityIndicatorBuilder builder(Context context) {
        return new ACActivityIndicatorBuilder(context);
    }

    public static class ACActivityIndicatorBuilder {
        private String text;
        private Context context;

        public ACActivityIndicatorBuilder(Context mContext) {
            context = mContext;
        }

        /**
         * Returns void, so calls cannot be chained onto build().
         */
        public void setText(String text) {
            this.text = text;
        }

        public ACActivityIndicator build() {
            ACActivityIndicator activityIndicator = new ACActivityIndicator(context);
            // Null or empty text keeps the label hidden and the padding equal on all sides.
            if (!TextUtils.isEmpty(text)) {
                activityIndicator.setText(text);
            }
            return activityIndicator;
        }
    }
}
