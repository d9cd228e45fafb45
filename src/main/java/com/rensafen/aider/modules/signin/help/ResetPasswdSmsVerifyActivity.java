/*
 * Verifies an SMS code for a password reset on the number passed in the "Mobile" extra. The send
 * button asks the presenter to send a code. On success, showCountDownTimer locks that button for a
 * countdown. Typing a code of exactly the configured length enables Next, which asks the presenter
 * to check it. A successful check forwards the mobile, the returned auth token and any custom
 * title to ResetPasswdActivity. onResume also calls showCountDownTimer, so every resume restarts
 * the countdown and marks the code as sent. Only one timer is kept; it is cancelled before it is
 * replaced and on destroy.
 */
package com.rensafen.aider.modules.signin.help;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.rensafen.aider.R;
import com.rensafen.aider.base.activity.ProgressStateActivity;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.contract.signin.reset.ResetPasswdSmsVerifyContract;
import com.rensafen.aider.databinding.ActivityResetPasswdSmsVerifyBinding;
import com.rensafen.aider.other.utils.CountDownTimerUtil;
import com.rensafen.aider.presenter.signin.help.ResetPasswdSmsVerifyPresenter;
import com.rensafen.aider.widgets.toast.ACToast;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.concurrent.TimeUnit;

public class ResetPasswdSmsVerifyActivity extends ProgressStateActivity<ActivityResetPasswdSmsVerifyBinding, ResetPasswdSmsVerifyPresenter>
        implements ResetPasswdSmsVerifyContract.View {

    public Button mBtnNext;
    public EditText mEtSmsCode;
    public Button mBtnSmsCode;

    /**
     * Filled from integer and string resources in initView, before any listener that reads them is
     * attached.
     */
    public int smsCodeLength;
    public int countDownSecond;
    public String countDownUnit;

    private String mobile;
    private CountDownTimerUtil mCountDownTimerUtil;
    /**
     * Gates the Next button; it is only ever set to true, inside showCountDownTimer.
     */
    private boolean isBeenSendSms;
    /**
     * Stays null unless a non-empty "Title" extra arrived, and is forwarded to the next screen
     * only in that case.
     */
    private String title;

    @Override
    public void injectComponet() {
        getActivityComponet().inject(this);
    }

    @Override
    public ActivityResetPasswdSmsVerifyBinding viewBinding() {
        return ActivityResetPasswdSmsVerifyBinding.inflate(getLayoutInflater());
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
        mBtnNext = mBinding.btnNext;
        mEtSmsCode = mBinding.etSmsCode;
        smsCodeLength = getInteger(R.integer.sms_code_length);
        mBtnSmsCode = mBinding.btnSmsCode;
        countDownUnit = getString(R.string.login_count_down_second_unit);
        countDownSecond = getInteger(R.integer.count_down_second);

        // A missing or empty "Title" extra falls back to the default reset-password title
        // resource.
        if (TextUtils.isEmpty(getIntent().getStringExtra("Title"))) {
            mNavigationBar.setTitle(R.string.login_help_reset_password_title);
        } else {
            title = getIntent().getStringExtra("Title");
            mNavigationBar.setTitle(title);
        }

        addTextChangedListener();
        addClicksListener();
    }

    @Override
    public void initData() {
        // Without a mobile number no code can be requested, so the send button is disabled after a
        // toast.
        mobile = getIntent().getStringExtra("Mobile");
        if (TextUtils.isEmpty(mobile)) {
            ACToast.show(this, R.string.login_sms_mobile_err, Toast.LENGTH_SHORT);
            mBtnSmsCode.setEnabled(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Passes false so resuming restarts the countdown without showing the "code sent" toast.
        showCountDownTimer(false);
    }

    private void addTextChangedListener() {
        // Next is enabled only while the typed length equals smsCodeLength exactly; with a length
        // of 6, five or seven characters keep it disabled.
        addDisposable(RxTextView.textChangeEvents(mEtSmsCode)
                .subscribe(textViewTextChangeEvent -> {
                    mBtnNext.setEnabled(textViewTextChangeEvent.text().length() == smsCodeLength);
                }));
    }

    private void addClicksListener() {
        // throttleFirst lets through only the first tap in each DURATION-second window, so fast
        // double taps send one request.
        addDisposable(RxView.clicks(mBtnNext)
                .throttleFirst(DURATION, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // If no code was marked as sent, the check is skipped and the field cleared,
                    // which disables Next again through the text listener.
                    if (isBeenSendSms) {
                        showLoginIndicator();
                        mPresenter.requestCheckSmsVerifyCode(mobile, mEtSmsCode.getText().toString());
                    } else {
                        ACToast.show(mContext, R.string.login_error_text, Toast.LENGTH_SHORT);
                        mEtSmsCode.setText("");
                    }
                }));

        addDisposable(RxView.clicks(mBtnSmsCode)
                .throttleFirst(DURATION, TimeUnit.SECONDS)
                .subscribe(o -> {
                    showLoginIndicator();
                    mPresenter.reqeustSendSmsVerifyCode(mobile);
                }));
    }

    /**
     * Marks a code as sent, disables the send button and runs the countdown; the flag only
     * controls the success toast.
     */
    public void showCountDownTimer(boolean isShowSendSuccessToast) {
        isBeenSendSms = true;
        mBtnSmsCode.setEnabled(false);

        // The old timer is cancelled first so two timers never write to the same button.
        if (mCountDownTimerUtil != null) {
            mCountDownTimerUtil.cancel();
        }
        mCountDownTimerUtil = new CountDownTimerUtil(countDownSecond) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Braces are escaped because replaceAll takes a regex; if countDownUnit were
                // "{second}s" and the tick value 42, the button would read "42s".
                mBtnSmsCode.setText(countDownUnit.replaceAll("\\{second\\}", String.valueOf(millisUntilFinished)));
            }

            @Override
            public void onFinish() {
                // Clears the outer field so a later onDestroy finds no timer, and re-enables
                // sending with the default label.
                mCountDownTimerUtil.cancel();
                mCountDownTimerUtil = null;
                mBtnSmsCode.setText(getString(R.string.login_verify_code_btn_text));
                mBtnSmsCode.setEnabled(true);
            }
        }.start();

        if (isShowSendSuccessToast) {
            ACToast.showSuccess(mContext, getString(R.string.send_sms_code_success), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onReqeustSendSmsVerifyCodeSuccess() {
        // The progress dialog shown on tap is dismissed before the countdown starts.
        dismissDialog();

        showCountDownTimer(true);
    }

    @Override
    public void onReqeustSendSmsVerifyCodeError() {

    }

    @Override
    public void onRequestCheckSmsVerifyCodeSuccess(String authToken) {
        Intent intent = new Intent(mContext, ResetPasswdActivity.class);
        intent.putExtra("Mobile", mobile);
        intent.putExtra("AuthToken", authToken);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("Title", title);
        }
        pushActivity(intent);
    }

    @Override
    public void onReqeustCheckSmsVerifyCodeError() {
        // Clearing the field also disables Next, because the text listener sees length 0.
        mEtSmsCode.setText("");
    }

    @Override
    public void onDestroy() {
        // A timer still counting is cancelled so its callbacks stop touching views once the
        // activity is destroyed.
        if (mCountDownTimerUtil != null && mCountDownTimerUtil.isCountDowning()) {
            mCountDownTimerUtil.cancel();
            mCountDownTimerUtil = null;
        }

        super.onDestroy();
    }
}
