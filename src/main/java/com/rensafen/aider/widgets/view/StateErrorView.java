/*
 * A FrameLayout that inflates a fixed error layout with an icon, a message, an optional detail
 * line and a reload button, and lets callers change each part. The constructors add the inflated
 * layout as this frame's child. onFinishInflate then finds the children by id and sets a default
 * icon, and every setter writes through those references.
 */
package com.rensafen.aider.widgets.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.rensafen.aider.R;

public class StateErrorView extends FrameLayout {
    private AppCompatImageView mImage;
    private AppCompatTextView mText;
    private AppCompatTextView mTvDetail;
    private AppCompatButton mButton;
    private View mRootView;
    private Context mContext;

    public StateErrorView(Context context) {
        this(context,null);
        // A view built in code is never inflated, so it looks up its children here.
        onFinishInflate();
    }

    public StateErrorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // With a null parent, the layout's root gets no layout params from this frame, and addView
        // then attaches it with default ones.
        mRootView = LayoutInflater.from(context).inflate(R.layout.view_state_error, null);
        addView(mRootView);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Child lookups happen here, or in the one-argument constructor for a view built in code;
        // an inflated view's setters must only be called after inflation has finished.
        mImage = (AppCompatImageView) findViewById(R.id.view_error_iv_icon);
        mText = (AppCompatTextView) findViewById(R.id.view_error_tv_desc);
        mTvDetail = findViewById(R.id.view_error_tv_detail_desc);
        mButton = (AppCompatButton) findViewById(R.id.view_error_btn_reload);
        // This is the default icon, and it stays until a setImage call replaces it.
        mImage.setImageResource(R.mipmap.ic_web_error);
    }


    public void setImage(Drawable image) {
        mImage.setImageDrawable(image);
    }

    public void setImage(@DrawableRes int image) {
        mImage.setImageResource(image);
    }

    public void setImage(Bitmap image){
        mImage.setImageBitmap(image);
    }

    public void setText(CharSequence text) {
        mText.setText(text);

    }

    public void setText(@StringRes int text) {
        mText.setText(text);
    }

    public void setDetailText(CharSequence text) {
        // Null or empty text is ignored, so the detail line keeps its earlier visibility and text.
        // This method can show the line but never hides it.
        if(!TextUtils.isEmpty(text)){
            mTvDetail.setVisibility(VISIBLE);
            mTvDetail.setText(text);
        }

    }
    public void setDetailText(@StringRes int text) {
        // The string is resolved first, so an empty resource follows the same rule as empty text.
        setDetailText(mContext.getResources().getString(text));
    }

    public void setButtonText(CharSequence text) {
        mButton.setText(text);
    }

    public void setButtonText(@StringRes int text) {
        mButton.setText(text);
    }

    public void setButtonVisibility(boolean visibility) {
        // False uses GONE, so the button also stops taking space in the layout instead of only not
        // drawing.
        mButton.setVisibility(visibility ? VISIBLE : GONE);
    }

    public void setButtonOnClickListener(OnClickListener listener){
        mButton.setOnClickListener(listener);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        mRootView.setOnClickListener(l);
    }
}
