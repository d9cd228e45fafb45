/*
 * Custom Toolbar that keeps its own title view and left and right buttons, found by id after
 * inflation, and keeps the window's status bar in step with its background. The caller inflates it
 * from a layout holding those ids, then calls setActivity, which installs it as the support action
 * bar; only after that do background changes reach the status bar and the home-as-up icon. The
 * style, light or dark, sets the title color, the back icons and the status bar mode that goes
 * with every background change, so it should be set before the background.
 */
package com.rensafen.aider.other.extension.components;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.rensafen.aider.R;
import com.rensafen.aider.app.ApplicationProxy;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.other.utils.StatusBar;

/**
 * 自定义导航状态栏
 */

public class NavigationBar extends Toolbar {
    public enum Style {
        light,  // 浅色、白色等
        dark    // 深色、黑色等
    }

    private AppCompatActivity mActivity;

    private TextView mTvTitle;
    private Context mContext;
    private Button mLeftButton;
    private Button mRightButton;

    /**
     * Holds the last icon built by getBackDrawable; it is rebuilt on every call, not reused.
     */
    private Drawable mBackDw;
    private View mShadow;
    private Style mStyle;
    /**
     * Status bar mode taken from the style and passed to StatusBar on every background change.
     */
    private StatusBar.Mode mMode;


    public NavigationBar(Context context) {
        this(context, null);
    }

    public NavigationBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Children can only be found once the layout has inflated them, so this lookup cannot
        // happen in the constructor; every method that touches the title or buttons depends on it
        // having run.
        mTvTitle = findViewById(R.id.tv_title);
        mLeftButton = findViewById(R.id.btn_left);
        mRightButton = findViewById(R.id.btn_right);

        // Starts in light style so the title color, back icon and status bar mode are all set
        // before any caller changes them.
        setStyle(Style.light);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Leaves Toolbar's built-in title unset, so a CharSequence argument has no effect, while a
     * String argument binds to the overload below.
     */
    @Override
    public void setTitle(CharSequence title) {
    }

    @Override
    public void setTitle(@StringRes int resId) {
        // getString returns String, so this call resolves to setTitle(String) and reaches the
        // custom title view rather than the empty CharSequence override.
        this.setTitle(this.mContext.getResources().getString(resId));
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public Button getRightButton() {
        return mRightButton;
    }

    public void setActivity(AppCompatActivity activity) {
        mActivity = activity;
        mActivity.setSupportActionBar(this);
        // Re-applies the background inflated from XML: when it was first set, mActivity was still
        // null, so only now can setBackground tint the status bar.
        Drawable drawable = getBackground();
        if(drawable != null) {
            this.setBackground(drawable);
            // The up indicator is shown only when ApplicationProxy tracks more than one activity,
            // e.g. 2 when this screen was opened from another; on a first screen (size 1) no home
            // icon is set.
            if (ApplicationProxy.getInstance().getActivities().size() > 1) {
                mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                mActivity.getSupportActionBar().setHomeAsUpIndicator(getBackDrawable());
                mActivity.getSupportActionBar().setDisplayShowHomeEnabled(true);
                // Passing a single flag replaces all display options, leaving only
                // DISPLAY_HOME_AS_UP; setDisplayHomeAsUpEnabled later tests for exactly this value
                // to tell which back control is in use.
                mActivity.getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);
            }
        }
        // The custom left button acts as back whichever branch above ran.
        mLeftButton.setOnClickListener(v -> mActivity.onBackPressed());
    }

    public void setStyle(Style style) {
        mStyle = style;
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

        // setCompoundDrawables needs bounds, and using the minimum size draws the icon at its
        // intrinsic dimensions beside the button text.
        dw.setBounds(0, 0, dw.getMinimumWidth(), dw.getMinimumHeight());
        mLeftButton.setCompoundDrawables(dw, null, null, null);
    }

    public Style getStyle() {
        return mStyle;
    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
        // Before setActivity this only sets the view background. A ColorDrawable hands StatusBar
        // its plain color; any other drawable is passed whole. The up indicator is rebuilt so its
        // tint follows the current style.
        if (mActivity != null) {
            if (background instanceof ColorDrawable) {
                StatusBar.setColor(mActivity, ((ColorDrawable) background).getColor(), mMode);
            } else {
                StatusBar.setDrawable(mActivity, background, mMode);
            }
            mActivity.getSupportActionBar().setHomeAsUpIndicator(getBackDrawable());
        }
    }

    public void setBackground(Drawable background, Style style) {
        // The style goes first so that mMode and the back icon match it before setBackground
        // pushes them to the status bar.
        setStyle(style);
        if (style == Style.light) {
            mMode = StatusBar.Mode.LIGHT;
        } else {
            mMode = StatusBar.Mode.DARK;
        }
        setBackground(background);
    }

    private Drawable getBackDrawable() {
        // Tints with SRC_ATOP, black for light style and white otherwise, so the arrow color
        // follows mStyle at the moment of the call.
        if (mStyle == Style.light) {
            mBackDw = getResources().getDrawable(R.drawable.btn_nav_back);
            mBackDw.setColorFilter(getResources().getColor(R.color.colorTextBlack), PorterDuff.Mode.SRC_ATOP);
        } else {
            mBackDw = getResources().getDrawable(R.drawable.btn_nav_white_back);
            mBackDw.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        }
        return mBackDw;
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        StatusBar.setColor(mActivity, color, mMode);
        // The up indicator is only refreshed once an activity with a support action bar is bound.
        if (mActivity != null && mActivity.getSupportActionBar() != null) {
            mActivity.getSupportActionBar().setHomeAsUpIndicator(getBackDrawable());
        }
    }

    public void setBackgroundColor(int color, Style style) {
        setStyle(style);
        setBackgroundColor(color);
    }

    public void showShadow(boolean show) {
        // Looks up the shadow view once in the parent and caches it; the parent must be a
        // ViewGroup that holds v_shadow.
        if (mShadow == null) {
            mShadow = ((ViewGroup) this.getParent()).findViewById(R.id.v_shadow);
        }
        mShadow.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Needs setActivity to have run first, since it reads the bound activity's support action bar.
     */
    public void setDisplayHomeAsUpEnabled(boolean flag) {
        // DISPLAY_HOME_AS_UP alone is the option set in setActivity; otherwise the custom left
        // button is shown or hidden instead.
        if (mActivity.getSupportActionBar().getDisplayOptions() == ActionBar.DISPLAY_HOME_AS_UP) {
            mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(flag);
            mActivity.getSupportActionBar().setHomeAsUpIndicator(flag ? getBackDrawable() : null);
            mActivity.getSupportActionBar().setDisplayShowHomeEnabled(flag);
        } else {
            mLeftButton.setVisibility(flag ? VISIBLE : GONE);
        }
    }
}
