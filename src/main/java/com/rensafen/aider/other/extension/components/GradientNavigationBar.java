/*
 * A Toolbar whose layout must contain tv_title, btn_left and btn_right; they are looked up after
 * inflation, and dark style is then applied. A style sets the title colour, the status bar mode
 * (mMode) and the left button's back icon. setActivity installs the bar as the activity's support
 * action bar and reapplies the background so the status bar is tinted. When ApplicationProxy
 * tracks more than one activity, it also switches to home-as-up with a back arrow drawn to match
 * the style. Style must be set before any background, because the background setters read mMode.
 * setActivity must run before setDisplayHomeAsUpEnabled, which dereferences mActivity.
 */
package com.rensafen.aider.other.extension.components;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.rensafen.aider.R;
import com.rensafen.aider.app.ApplicationProxy;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.other.utils.StatusBar;

import java.util.Objects;

public class GradientNavigationBar extends Toolbar {

    public enum Style {
        light,
        dark
    }

    private StatusBar.Mode mMode;
    private Style mStyle;

    private TextView mTvTitle;
    private Button mLeftButton;
    private Button mRightButton;

    private Drawable mBackDw;
    private AppCompatActivity mActivity;
    private Context mContext;                 //context of activity

    public GradientNavigationBar(@NonNull Context context) {
        this(context, null);
    }

    public GradientNavigationBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // setStyle runs right after these lookups and dereferences mTvTitle and mLeftButton, so a
        // layout missing either id fails here.
        mTvTitle = findViewById(R.id.tv_title);
        mLeftButton = findViewById(R.id.btn_left);
        mRightButton = findViewById(R.id.btn_right);

        //default use dark style.
        setStyle(Style.dark);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }


    @Override
    public void setTitle(@StringRes int resId) {
        // getString returns a String, so this picks the overload that writes to tv_title, not the
        // CharSequence override that does nothing.
        setTitle(mContext.getResources().getString(resId));
    }

    public void setTitle(String title){
        mTvTitle.setText(title);
    }

    public void setActivity(final AppCompatActivity activity) {
        mActivity = activity;
        mActivity.setSupportActionBar(this);

        //set Drawable background in status bar.
        Drawable backgroundDrawable = this.getBackground();
        if (backgroundDrawable != null) {
            // Setting the same drawable again now runs the override with mActivity set, so the
            // status bar takes the toolbar's colour or drawable. Without a background, neither the
            // status bar nor the back arrow is set up.
            setBackground(backgroundDrawable);
            //add back button if show back button
            if (ApplicationProxy.getInstance().getActivities().size() > 1) {
                Objects.requireNonNull(mActivity.getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
                mActivity.getSupportActionBar().setHomeAsUpIndicator(getBackDrawable());
                mActivity.getSupportActionBar().setDisplayShowHomeEnabled(true);
                // This replaces the whole options mask with DISPLAY_HOME_AS_UP alone, and
                // setDisplayHomeAsUpEnabled compares for exactly that value.
                mActivity.getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);//隐藏logo
            }
        }

        // The left button goes back whether or not the action-bar arrow is shown.
        mLeftButton.setOnClickListener((v) -> mActivity.onBackPressed());
    }

    public void setStyle(Style style) {
        this.mStyle = style;
        Drawable dw = null;
        switch (style) {
            case light:
                mTvTitle.setTextColor(mContext.getResources().getColor(R.color.colorTextBlack));
                mMode = StatusBar.Mode.LIGHT;
                dw = ResourcesUtils.getDrawable(R.drawable.btn_back_black);
                break;
            case dark:
                mTvTitle.setTextColor(mContext.getResources().getColor(R.color.white));
                mMode = StatusBar.Mode.DARK;
                dw = ResourcesUtils.getDrawable(R.drawable.btn_back_white);
                break;
        }
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // here to its minimum size.
        dw.setBounds(0, 0, dw.getMinimumWidth(), dw.getMinimumHeight());

        mLeftButton.setCompoundDrawables(dw, null, null, null);
    }

    public Style getStyle() {
        return mStyle;
    }

    @Override
    public void setBackground(Drawable backgroundDrawable) {
        super.setBackground(backgroundDrawable);
        //check is exist activity, because maybe not initialized property.
        if (mActivity != null) {
            // A plain colour goes to StatusBar.setColor, and any other drawable goes to
            // setDrawable; both use the mode from the last style applied.
            if (backgroundDrawable instanceof ColorDrawable) {
                int backgroundColor = ((ColorDrawable) backgroundDrawable).getColor();
                StatusBar.setColor(mActivity, backgroundColor, mMode);
            } else {
                StatusBar.setDrawable(mActivity, backgroundDrawable, mMode);
            }
            //set display home drawable(back drawable)
            Objects.requireNonNull(mActivity.getSupportActionBar()).setHomeAsUpIndicator(getBackDrawable());
        }
    }

    /**
     * @param backgroundDrawable
     * @param styleColor         style of the title and back button
     */
    public void setBackground(Drawable backgroundDrawable, Style styleColor) {
        setStyle(styleColor);
        if (styleColor == Style.light) {
            mMode = StatusBar.Mode.LIGHT;
        } else {
            mMode = StatusBar.Mode.DARK;
        }
        // The style is applied first so that mMode and the back arrow from getBackDrawable match
        // it when the status bar is updated.
        setBackground(backgroundDrawable);
    }

    private Drawable getBackDrawable() {
        if (mStyle == Style.light) {
            // A fresh drawable is loaded on each call and tinted with an SRC_ATOP colour filter:
            // black for light style, white otherwise.
            mBackDw = getResources().getDrawable(R.drawable.btn_nav_back);
            mBackDw.setColorFilter(getResources().getColor(R.color.colorTextBlack), PorterDuff.Mode.SRC_ATOP);
        } else {
            mBackDw = getResources().getDrawable(R.drawable.btn_nav_white_back);
            mBackDw.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        }

        return mBackDw;
    }

    @Override
    public void setTitle(CharSequence title) {
        // title is not relative ,do noting
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        StatusBar.setColor(mActivity, color, mMode);
        // The back arrow is refreshed only when an activity with a support action bar is present.
        if (mActivity != null && mActivity.getSupportActionBar() != null) {
            mActivity.getSupportActionBar().setHomeAsUpIndicator(getBackDrawable());
        }

    }

    /**
     * @param backgroundColor
     * @param styleColor      style of the title and back button
     */
    public void setBackgroundColor(int backgroundColor, Style styleColor) {
        setStyle(styleColor);
        // The style goes first so that setBackgroundColor passes the matching mode to the status
        // bar.
        setBackgroundColor(backgroundColor);
    }

    public void setDisplayHomeAsUpEnabled(boolean showBackArrow) {
        // This is an equality test on the whole mask, so it holds only when home-as-up is the only
        // option, as setActivity sets it. Otherwise the left button's visibility is toggled
        // instead.
        if (mActivity.getSupportActionBar().getDisplayOptions() == ActionBar.DISPLAY_HOME_AS_UP) { // action bar back arrow only in home-as-up mode
            Objects.requireNonNull(mActivity.getSupportActionBar()).setDisplayHomeAsUpEnabled(showBackArrow);
            mActivity.getSupportActionBar().setHomeAsUpIndicator(showBackArrow ? getBackDrawable() : null);
            mActivity.getSupportActionBar().setDisplayShowHomeEnabled(showBackArrow);
        } else {
            mLeftButton.setVisibility(showBackArrow?VISIBLE:GONE);
        }
    }



}
