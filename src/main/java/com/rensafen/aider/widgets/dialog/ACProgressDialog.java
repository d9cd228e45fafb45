/*
 * Shows a determinate progress dialog with a title, a percent label, a count label and two
 * buttons. The Builder writes straight into the public fields of one dialog instance, and create
 * or show then calls initView, which inflates the layout and copies those fields into the views.
 * After that, setProgress updates the bar and both labels, failShow switches to a failure look,
 * and reShow resets progress to 0 and restores the normal look. The view fields are null until
 * initView has run, so setProgress, failShow and reShow must only be called on a dialog that came
 * from create or show.
 */
package com.rensafen.aider.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.rensafen.aider.R;
import com.rensafen.aider.other.utils.DisplayUtils;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.Objects;

public class ACProgressDialog extends Dialog {

    public ACProgressDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    public ACProgressDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    /**
     * Read by initView, reShow and failShow; changing them later has no effect on the views until
     * one of those runs again.
     */
    public CharSequence mTitle, mFailureTitle;
    public CharSequence mNegativeButtonText;
    public View.OnClickListener mNegativeButtonClickListener;
    public CharSequence mPositiveButtonText;
    public View.OnClickListener mPositiveButtonClickListener;
    /**
     * mMax is given to the indicator in initView and stays 0 unless the Builder sets it.
     */
    public int mProgress, mMax;
    private Context mContext;
    private TextView mTvTitle;
    private LinearProgressIndicator mProgressIndicator;
    private TextView mTvPercent;
    private TextView mTvCopies;
    private Button mBtnNegative, mBtnPositive;


    public void initView() {

        Window window = this.getWindow();
        // Fails at once with a NullPointerException if the dialog has no window, instead of
        // failing later on the inflate.
        Objects.requireNonNull(window);
        View view = window.getLayoutInflater().inflate(R.layout.dialog_percent_progressbar, null);
        setContentView(view);

        mTvTitle = view.findViewById(R.id.tv_title);
        mProgressIndicator = view.findViewById(R.id.progress_indicator);
        mTvPercent = view.findViewById(R.id.tv_percent);
        mTvCopies = view.findViewById(R.id.tv_copies);
        mBtnNegative = view.findViewById(R.id.btn_negative);
        mBtnPositive = view.findViewById(R.id.btn_positive);

        mTvTitle.setText(mTitle);
        mProgressIndicator.setMax(mMax);
        // Goes through setProgress so the bar, the percent label and the count label start out
        // consistent.
        setProgress(mProgress);

        // The negative text is set even when null, which clears the text from the layout.
        mBtnNegative.setText(mNegativeButtonText);
        mBtnNegative.setOnClickListener(mNegativeButtonClickListener);

        // The positive text and listener are applied only when given, so otherwise the layout's
        // own text and no click handler remain.
        if (!TextUtils.isEmpty(mPositiveButtonText)) {
            mBtnPositive.setText(mPositiveButtonText);
        }

        if (mPositiveButtonClickListener != null) {
            mBtnPositive.setOnClickListener(mPositiveButtonClickListener);
        }

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Dialog width is the screen width minus qb_px_20 on each side; for example a 1080 px
        // screen and a 20 px dimension give 1080 - 40 = 1040 px.
        int windwoWidth = DisplayUtils.getScreenWidthPx() - Math.round(ResourcesUtils.getDimension(R.dimen.qb_px_20)) * 2;
        // Height follows the content; the width must be set after setContentView for this layout
        // to apply.
        getWindow().setLayout(windwoWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setProgress(int progress) {
        mProgress = progress;
        mProgressIndicator.setProgress(progress);
        // The percent label prints mProgress followed by "%" without dividing by mMax; for example
        // progress 30 with max 60 shows "30%" and "30/60".
        mTvPercent.setText(mProgress + "%");
        mTvCopies.setText(mProgress + "/" + mMax);
    }

    /**
     * Leaves the progress where it was and only changes the title, button visibility and negative
     * text, which reShow later restores.
     */
    public void failShow() {
        mTvTitle.setTextColor(mContext.getResources().getColor(R.color.colorMainRed));
        mTvTitle.setText(mFailureTitle);
        // The positive button is shown here and hidden again by reShow; its starting visibility
        // comes from the layout.
        mBtnPositive.setVisibility(View.VISIBLE);
        mBtnNegative.setText(mContext.getResources().getString(R.string.negative_button_dismiss));
    }

    public void reShow() {
        // Resetting to 0 updates the bar and both labels before the title and buttons are
        // restored.
        setProgress(0);
        mTvTitle.setTextColor(mContext.getResources().getColor(R.color.colorMainBlue));
        mTvTitle.setText(mTitle);
        mBtnPositive.setVisibility(View.GONE);
        mBtnNegative.setText(mNegativeButtonText);
    }

    /**
     * Creates the dialog as soon as the Builder is constructed, and each setter writes into that
     * instance. create and show both run initView on the same instance, so each call inflates and
     * binds the layout again.
     */
    public static class Builder {
        private Context context;
        private ACProgressDialog PD;

        public Builder(@NonNull Context context) {
            this.context = context;
            PD = new ACProgressDialog(context);
        }

        public Builder(@NonNull Context context, int themeResId) {
            this.context = context;
            PD = new ACProgressDialog(context, themeResId);
        }


        /**
         * The string resource is resolved at once with the Builder's context, and the text
         * overload does the rest.
         */
        public Builder setTitle(@StringRes int titleId) {
            return setTitle(context.getString(titleId));
        }

        public Builder setTitle(CharSequence title) {
            PD.mTitle = title;
            return this;
        }

        public Builder setFailureTitle(CharSequence failureTitle) {
            PD.mFailureTitle = failureTitle;
            return this;
        }

        public Builder setFailureTitle(@StringRes int failureTitleId) {
            return setFailureTitle(context.getString(failureTitleId));
        }

        public Builder setNegativeButton(@StringRes int textId, View.OnClickListener listener) {
            return setNegativeButton(context.getString(textId), listener);
        }

        public Builder setNegativeButton(CharSequence text, View.OnClickListener listener) {
            PD.mNegativeButtonText = text;
            PD.mNegativeButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(@StringRes int textId, View.OnClickListener listener) {
            return setPositiveButton(context.getString(textId), listener);
        }

        public Builder setPositiveButton(CharSequence text, View.OnClickListener listener) {
            PD.mPositiveButtonText = text;
            PD.mPositiveButtonClickListener = listener;
            return this;
        }


        public Builder setProgress(int progress) {
            PD.mProgress = progress;
            return this;
        }

        public Builder setMax(int max) {
            PD.mMax = max;
            return this;
        }

        public ACProgressDialog create() {
            PD.initView();
            return PD;
        }

        /**
         * Binds the views first, then shows the dialog, and returns it so the caller can update
         * progress later.
         */
        public ACProgressDialog show() {
            PD.initView();
            PD.show();
            return PD;
        }
    }
}
