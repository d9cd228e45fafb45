/*
 * First step of resetting a password: the user enters a mobile number and asks for an SMS code.
 * The Next button is enabled only while the input length equals the configured maximum. A click
 * checks the number with RegularUtils.isMobile, then shows the progress indicator and asks the
 * presenter to send the code. The presenter answers through the contract callbacks: success opens
 * ResetPasswdSmsVerifyActivity with the number and any custom title, and failure clears the input.
 * An optional "Title" extra replaces the default navigation title and is passed on to the next
 * screen.
 */
package com.rensafen.aider.modules.signin.help;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.rensafen.aider.R;
import com.rensafen.aider.base.activity.ProgressStateActivity;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.contract.signin.reset.ResetPasswdSmsVerifyContract;
import com.rensafen.aider.databinding.ActivityResetPasswdAccountBinding;
import com.rensafen.aider.other.utils.RegularUtils;
import com.rensafen.aider.presenter.signin.help.ResetPasswdSmsVerifyPresenter;
import com.rensafen.aider.widgets.toast.ACToast;

/**
 * 重置密码的步骤 1：输入手机号码，发送短信验证码
 */
public class ResetPasswdAccountActivity extends ProgressStateActivity<ActivityResetPasswdAccountBinding, ResetPasswdSmsVerifyPresenter> implements ResetPasswdSmsVerifyContract.View, TextWatcher {

    public EditText mEtMobile;
    public Button mBtnNext;
    public int mobileMaxLength;
    /**
     * Stays null when no "Title" extra was given, which keeps a title from being forwarded.
     */
    private String title;

    @Override
    public void injectComponet() {
        getActivityComponet().inject(this);
    }

    @Override
    public ActivityResetPasswdAccountBinding viewBinding() {
        return ActivityResetPasswdAccountBinding.inflate(getLayoutInflater());
    }

    @Override
    public BaseView.AnimationType loadingType() {
        return BaseView.AnimationType.PROGRESS;
    }

    @Override
    public BaseView.ProgressStyle progressStyle() {
        return BaseView.ProgressStyle.Login;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mEtMobile = ((ActivityResetPasswdAccountBinding) mBinding).etMobile;
        mBtnNext = ((ActivityResetPasswdAccountBinding) mBinding).btnNext;
        // Read before the text listener is attached, because onTextChanged compares against this
        // value.
        mobileMaxLength = getInteger(R.integer.mobile_max_length);

        if (TextUtils.isEmpty(getIntent().getStringExtra("Title"))) {
            mNavigationBar.setTitle(R.string.login_help_reset_password_title);
        } else {
            title = getIntent().getStringExtra("Title");
            mNavigationBar.setTitle(title);
        }

        mEtMobile.addTextChangedListener(this);

        mBtnNext.setOnClickListener(this::onClick);
    }

    @Override
    public void initData() {

    }

    public void onClick(View view) {
        if (view.getId() == R.id.btn_next) {
            // An invalid number clears the field instead of sending; clearing also disables Next
            // through onTextChanged.
            if (RegularUtils.isMobile(mEtMobile.getText().toString())) {
                showLoginIndicator();
                mPresenter.reqeustSendSmsVerifyCode(mEtMobile.getText().toString());
            } else {
                mEtMobile.setText("");
                ACToast.showError(this, R.string.mobile_not_match, 0);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An exact match, not a minimum: with a maximum of N, both N-1 and N+1 characters leave
        // the button disabled.
        mBtnNext.setEnabled(s.toString().length() == mobileMaxLength);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onReqeustSendSmsVerifyCodeSuccess() {
        ACToast.showSuccess(this, R.string.send_sms_code_success, 0);
        Intent intent = new Intent(mContext, ResetPasswdSmsVerifyActivity.class);
        // The number forwarded is whatever the field holds when the success callback arrives.
        intent.putExtra("Mobile", mEtMobile.getText().toString());
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("Title", title);
        }
        pushActivity(intent);
    }

    /**
     * Part of the shared contract. This screen only sends codes and never checks one, so the
     * method does nothing.
     */
    @Override
    public void onReqeustCheckSmsVerifyCodeError() {

    }

    @Override
    public void onReqeustSendSmsVerifyCodeError() {
        // Clearing the field also disables Next until a full-length number is typed again.
        mEtMobile.setText("");
    }

    @Override
    public void onRequestCheckSmsVerifyCodeSuccess(String authToken) {

    }
}
