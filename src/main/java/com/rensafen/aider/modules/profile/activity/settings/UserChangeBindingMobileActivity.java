/*
 * Lets the user bind a phone number to the account or release the one already bound, both through
 * an SMS code. The "Mobile" intent extra picks the mode in initData: empty means bind, anything
 * else means unbind, and both click handlers branch on whether that stored number passes
 * RegularUtils.isMobile. A send press goes to the presenter, whose success callback starts the
 * resend countdown and sets the flag that the submit button checks first. A passed unbind check
 * reopens this screen in bind mode; a passed bind check stores the number, broadcasts it and
 * closes the screen.
 */
package com.rensafen.aider.modules.profile.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.rensafen.aider.R;
import com.rensafen.aider.base.activity.ProgressStateActivity;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.contract.profile.settings.UserChangeBindingMobileContract;
import com.rensafen.aider.databinding.ActivityUserChangeBindingMobileBinding;
import com.rensafen.aider.other.common.AppManager;
import com.rensafen.aider.other.extension.components.ACEditText;
import com.rensafen.aider.other.utils.CountDownTimerUtil;
import com.rensafen.aider.other.utils.RegularUtils;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.presenter.profile.settings.UserChangeBindingMobilePresenter;
import com.rensafen.aider.widgets.toast.ACToast;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;

public class UserChangeBindingMobileActivity
        extends ProgressStateActivity<ActivityUserChangeBindingMobileBinding, UserChangeBindingMobilePresenter>
        implements UserChangeBindingMobileContract.View, TextWatcher {

    public ACEditText mEtMobile;
    public ACEditText mEtSmsCode;
    public Button mBtnSmsCode;
    public Button mBtnSubmit;

    public String hotline;
    /**
     * Resource text used as a regex pattern in the replaceAll calls below, marking where a number
     * or the hotline goes in message text.
     */
    public String code;
    public TextView mTvTips;

    public String title;
    public String titleUnBind;
    public String buttonBind;
    public String buttonUnBind;

    public String countDownUnit;
    /**
     * Length of the resend countdown, read from an integer resource and handed to
     * CountDownTimerUtil.
     */
    public int countDownSecond;

    /**
     * Non-null only while a countdown is alive; onFinish sets it back to null, and onDestroy
     * cancels it if it is still running.
     */
    private CountDownTimerUtil mCountDownTimerUtil;

    /**
     * Number already bound, from the "Mobile" extra; null or empty in bind mode, and in unbind
     * mode the raw number, because the field shows only a masked copy.
     */
    private String mobile;
    /**
     * Set to true by showCountDownTimer and not cleared anywhere in this class, so submit stays
     * usable after the countdown ends.
     */
    private boolean isBeenSendSms = false;

    @Override
    public ActivityUserChangeBindingMobileBinding viewBinding() {
        return ActivityUserChangeBindingMobileBinding.inflate(getLayoutInflater());
    }

    @Override
    public void injectComponet() {
        getActivityComponet().inject(this);
    }

    @Override
    public BaseView.AnimationType loadingType() {
        return BaseView.AnimationType.PROGRESS;
    }

    @Override
    public BaseView.ProgressStyle progressStyle() {
        return BaseView.ProgressStyle.ActivityIndicator;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mTvTips = mBinding.tvTips;
        mEtMobile = mBinding.etMobile;
        mEtSmsCode = mBinding.etSmsCode;
        mBtnSmsCode = mBinding.btnSmsCode;
        mBtnSubmit = mBinding.btnSubmit;

        hotline = getString(R.string.profile_fgm_consumer_hotline);
        code = getString(R.string.code);
        title = getString(R.string.user_change_binding_mobile_act_title);
        titleUnBind = getString(R.string.user_change_binding_mobile_act_unbind);
        buttonBind = getString(R.string.user_change_binding_mobile_act_button_bind);
        buttonUnBind = getString(R.string.user_change_binding_mobile_act_button_unbind);
        countDownUnit = getString(R.string.login_count_down_second_unit);
        countDownSecond = getInteger(R.integer.count_down_second);

        // Swaps each match of the code placeholder in the layout's tip text for the hotline
        // string.
        mTvTips.setText(mTvTips.getText().toString().replaceAll(code, hotline));
        // Both fields share this activity as their watcher, so onTextChanged re-checks the pair of
        // lengths after an edit to either one.
        mEtMobile.addTextChangedListener(this);
        mEtSmsCode.addTextChangedListener(this);

        mEtMobile.setFocusableInTouchMode(true);
        mEtSmsCode.setFocusableInTouchMode(true);

        // throttleFirst keeps only the first click in each DURATION-second window, so a quick
        // double tap sends one request.
        addDisposable(RxView.clicks(mBtnSmsCode).throttleFirst(DURATION, TimeUnit.SECONDS).subscribe(o -> {
            // In unbind mode the field holds only a masked copy, so the stored number is tested
            // before the typed text and the unbind code goes to the raw stored number.
            if (TextUtils.isEmpty(mEtMobile.getText().toString())) {
                Toast.makeText(mContext, ResourcesUtils.getString(R.string.toast_mobile_null).replaceAll(code, Matcher.quoteReplacement(mEtMobile.getText().toString())), Toast.LENGTH_SHORT).show();
            } else if (RegularUtils.isMobile(mobile)) {
                mPresenter.requestSendUnbindMobileSmsVerifyCode(mobile);
            } else if (RegularUtils.isMobile(mEtMobile.getText().toString())) {
                mPresenter.requestSendBindMobileSmsVerifyCode(mEtMobile.getText().toString());
            } else {
                // The typed number is quoted because replaceAll treats the replacement specially.
                Toast.makeText(mContext, ResourcesUtils.getString(R.string.toast_mobile_error).replaceAll(code, Matcher.quoteReplacement(mEtMobile.getText().toString())), Toast.LENGTH_SHORT).show();
            }
        }));

        addDisposable(RxView.clicks(mBtnSubmit).throttleFirst(DURATION, TimeUnit.SECONDS).subscribe(o -> {
            // Until a send request has succeeded this only shows a hint; after that the stored
            // number picks the unbind or the bind check, in the same order as the send button.
            if (isBeenSendSms) {
                if (RegularUtils.isMobile(mobile)) {
                    mPresenter.requestCheckUnbindMobileSmsVerifyCode(mobile, mEtSmsCode.getText().toString());
                } else if (RegularUtils.isMobile(mEtMobile.getText().toString())) {
                    mPresenter.requestCheckBindMobileSmsVerifyCode(mEtMobile.getText().toString(), mEtSmsCode.getText().toString());
                }
            } else {
                ACToast.show(this, R.string.user_change_binding_mobile_act_send_sms_code, Toast.LENGTH_SHORT);
            }
        }));

    }

    @Override
    public void initData() {
        // A missing extra gives null, which TextUtils.isEmpty treats like an empty string, so both
        // lead to bind mode.
        mobile = getIntent().getStringExtra("Mobile");
        if (TextUtils.isEmpty(mobile)) {
            mNavigationBar.setTitle(title);
            mBtnSubmit.setText(buttonBind);

            mBtnSmsCode.setEnabled(true);
            mEtMobile.setEnabled(true);
        } else {
            mNavigationBar.setTitle(titleUnBind);
            mBtnSubmit.setText(buttonUnBind);
            mBtnSmsCode.setEnabled(true);
            // The field shows a masked copy and is disabled, so the raw number is kept only in the
            // mobile field.
            mEtMobile.setText(RegularUtils.mobileNumberSecrecy(new String(mobile), "*"));
            mEtMobile.setEnabled(false);
        }
    }

    /**
     * 显示倒计时
     *
     * @param show 是否显示短信已发送的提示
     */
    public void showCountDownTimer(final boolean show) {
        // Setting the flag lets submit proceed; disabling the button blocks another send until
        // onFinish enables it again.
        isBeenSendSms = true;
        mBtnSmsCode.setEnabled(false);
        mCountDownTimerUtil = new CountDownTimerUtil(countDownSecond) {
            @Override
            public void onTick(long second) {
                // The unit text carries a {second} placeholder; with a unit of "{second}s", a tick
                // of 42 would show "42s".
                mBtnSmsCode.setText(countDownUnit.replaceAll("\\{second\\}", String.valueOf(second)));
            }

            @Override
            public void onFinish() {
                // Cancelling and clearing the field here lets onDestroy skip a finished timer, and
                // the next send builds a new one.
                mCountDownTimerUtil.cancel();
                mCountDownTimerUtil = null;
                mBtnSmsCode.setText(getString(R.string.user_change_binding_mobile_act_sms_button_text));
                mBtnSmsCode.setEnabled(true);
            }
        }.start();
        // Both send callbacks below pass false and show their own toast that names the number
        // instead.
        if (show) {
            ACToast.showSuccess(mContext, getString(R.string.send_sms_code_success), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Submit is enabled only when the number field has exactly 11 characters and the code
        // exactly 6; for example 11 and 5 falls to the second branch and 10 and 6 to the last, and
        // both disable it.
        if (mEtMobile.getText().toString().length() == 11 && mEtSmsCode.getText().toString().length() == 6) {
            mBtnSubmit.setEnabled(true);
        } else if (mEtMobile.getText().toString().length() == 11 && mEtSmsCode.getText().toString().length() < 6) {
            mBtnSubmit.setEnabled(false);
        } else {
            mBtnSubmit.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    /**
     * 请求发送解绑的短信验证码成功
     */
    @Override
    public void onRequestSendUnbindMobileSmsVerifyCodeSuccess() {
        // The toast names the raw stored number, not the masked text in the field.
        showCountDownTimer(false);
        Toast.makeText(mContext, ResourcesUtils.

                getString(R.string.user_change_binding_mobile_act_send_unbind_sms_code_success)

                .replaceAll(code, mobile), Toast.LENGTH_SHORT).show();
    }

    /**
     * 请求检测解绑的短信验证码成功
     */
    @Override
    public void onRequestCheckUnbindMobileSmsVerifyCodeSuccess() {
        // Opening this screen again with an empty Mobile extra makes initData choose bind mode, so
        // the user can enter a new number right after the old one is released.
        Intent intent = new Intent(mContext, UserChangeBindingMobileActivity.class);
        intent.putExtra("Mobile", "");
        popToPushActivity(intent);
    }

    /**
     * 请求发送绑定的手机号的短信验证码成功
     */
    @Override
    public void onRequestSendBindMobileSmsVerifyCodeSuccess() {
        showCountDownTimer(false);
        String msg = mEtMobile.getText().toString();
        Toast.makeText(mContext, ResourcesUtils.getString(R.string.user_change_binding_mobile_act_send_sms_code_success).replaceAll(code, msg), Toast.LENGTH_SHORT).show();
    }

    /**
     * 请求检测绑定的手机号的短信验证码成功
     */
    @Override
    public void onRequestCheckBindMobileSmsVerifyCodeSuccess() {

        Toast.makeText(mContext, ResourcesUtils.getString(R.string.user_change_binding_mobile_act_bind_success).replaceAll(code, mEtMobile.getText().toString()), Toast.LENGTH_SHORT).show();

        // Saves the newly bound number through AppManager before announcing it.
        AppManager.getInstance().storageAccount(mEtMobile.getText().

                toString());
        // The same intent goes out twice: as a broadcast limited to this package by setPackage,
        // and through LocalBroadcastManager, so a receiver registered either way gets the new
        // number.
        Intent intent = new Intent("UserChangeBindingMobileActBindSuccess");
        intent.putExtra("Mobile", mEtMobile.getText().

                toString());
        intent.setPackage(mContext.getPackageName());
        mContext.sendBroadcast(intent);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

        // Closing two seconds later leaves the success toast time to show; Handler() binds to the
        // calling thread's looper, so this needs a looper thread such as the main one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                popActivity();
            }
        }, 2000);
    }

    @Override
    public void onDestroy() {
        // 释放倒计时
        super.onDestroy();
        // onFinish already nulls the field, so this only cancels a countdown still running when
        // the screen is destroyed.
        if (null != mCountDownTimerUtil && mCountDownTimerUtil.isCountDowning()) {
            mCountDownTimerUtil.cancel();
        }
    }

}
