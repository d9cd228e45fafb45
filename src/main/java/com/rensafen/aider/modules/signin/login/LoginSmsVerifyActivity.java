/*
 * Drives the SMS-code login screen: it reads the phone number from the launching intent, shows it,
 * and runs a resend countdown on the code button. Clicks go to LoginPresenter, which answers
 * through the LoginContract.View callbacks; server errors show as a red tip. A successful login
 * decrypts the returned password and signs into the chat service through JMessageHelper,
 * registering and retrying when login returns 801003. Every outcome of that chat sign-in ends in
 * loginIMClientCallback, which notifies listeners and moves to MainActivity. The timer field is
 * shared by the countdown, its finish handler and onDestroy.
 */
package com.rensafen.aider.modules.signin.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.rensafen.aider.R;
import com.rensafen.aider.base.activity.ProgressStateActivity;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.contract.signin.login.LoginContract;
import com.rensafen.aider.databinding.ActivityLoginSmsVerifyBinding;
import com.rensafen.aider.model.chat.IMUserModel;
import com.rensafen.aider.modules.chats.listener.IMBasicCallback;
import com.rensafen.aider.modules.chats.utils.JMessageHelper;
import com.rensafen.aider.modules.main.activity.MainActivity;
import com.rensafen.aider.other.common.AppManager;
import com.rensafen.aider.other.rx.RxBus;
import com.rensafen.aider.other.rx.RxEvent;
import com.rensafen.aider.other.utils.CountDownTimerUtil;
import com.rensafen.aider.other.utils.RSACoder;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.other.utils.StatusBar;
import com.rensafen.aider.presenter.signin.login.LoginPresenter;
import com.rensafen.aider.widgets.toast.ACToast;

import java.io.IOException;
import java.security.GeneralSecurityException;

public class LoginSmsVerifyActivity extends ProgressStateActivity<ActivityLoginSmsVerifyBinding, LoginPresenter> implements LoginContract.View, TextWatcher {

    /**
     * Intent extra key for the phone number; when it is missing or empty, initView leaves mobile
     * null.
     */
    public static final String KEY_MOBILE = "mobile";

    /**
     * 标题栏返回按钮
     */
    public LinearLayout mLLBack;

    /**
     * 手机号
     */
    public String sendSmsMobile;
    public TextView mTvMobile;
    /**
     * 发送短信验证码按钮
     */
    public Button mBtnSmsCode;
    public EditText mEtSmsCode;
    /**
     * 倒计时秒数
     */
    public int countDownSecond;
    private boolean isCountDowning = false;
    /**
     * Set true by showCountDownTimer and never reset here, so login is allowed once any countdown
     * has started on this screen.
     */
    private boolean isBeenSendSms;
    /**
     * 倒计时单位
     */
    public String countDownUnit;

    /**
     * 提示文本
     */
    public TextView mTvTips;

    /**
     * 登录按钮
     */
    public Button mBtnLogin;

    /**
     * 手机号
     */
    private String mobile;
    /**
     * The running timer; null before the first countdown and after it finishes or the activity is
     * destroyed.
     */
    private CountDownTimerUtil mCountDownTimerUtil;


    @Override
    public void injectComponet() {
        getActivityComponet().inject(this);
    }

    @Override
    public ActivityLoginSmsVerifyBinding viewBinding() {
        return ActivityLoginSmsVerifyBinding.inflate(getLayoutInflater());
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
        setStatusBarColor(R.color.white, StatusBar.Mode.LIGHT);
        mLLBack = mBinding.llBack;

        sendSmsMobile = getString(R.string.login_sms_verify_mobile);

        mTvMobile = mBinding.tvMobile;
        mBtnSmsCode = mBinding.btnSmsVerify;
        mEtSmsCode = mBinding.etSmsCode;

        countDownSecond = getInteger(R.integer.count_down_second);
        countDownUnit = getString(R.string.login_count_down_second_unit);

        mTvTips = mBinding.tvTips;
        mBtnLogin = mBinding.btnLogin;

        // All three listeners share onClick, which switches on the view id.
        mBinding.btnSmsVerify.setOnClickListener(this::onClick);
        mBtnLogin.setOnClickListener(this::onClick);
        mLLBack.setOnClickListener(this::onClick);

        // Only a non-empty number starts the countdown; otherwise an error toast appears and
        // mobile stays null, so later presenter requests receive null.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(KEY_MOBILE))) {
            mobile = getIntent().getStringExtra(KEY_MOBILE);
            // replaceAll treats "code" as a regex and replaces every occurrence, e.g. a template
            // "sent to code" with mobile 123 gives "sent to 123".
            sendSmsMobile = sendSmsMobile.replaceAll("code", mobile);
            mTvMobile.setText(sendSmsMobile);
            // Starts the countdown on arrival without a toast and without requesting a code from
            // this screen.
            showCountDownTimer(false);
        } else {
            ACToast.showError(this,R.string.login_sms_mobile_err, Toast.LENGTH_SHORT);
        }
        mEtSmsCode.addTextChangedListener(this);
    }

    @Override
    public void initData() {


    }

    /**
     * view点击监听
     *
     * @param view view
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                popActivity();
                break;
            // Shows the loading indicator and hides the previous tip before asking for a new code;
            // the answer arrives in onRequestSmsVerifySuccess or onRequestSmsVerifyError.
            case R.id.btn_sms_verify:
                showLoginIndicator();
                mTvTips.setVisibility(View.INVISIBLE);
                mPresenter.requestSmsVerify(mobile);
                break;
            case R.id.btn_login:
                // With no countdown started, no code was requested here, so the input is cleared
                // with a toast instead of calling the presenter.
                if (isBeenSendSms) {
                    showLoginIndicator();
                    mTvTips.setVisibility(View.INVISIBLE);
                    mPresenter.requestSmsVerifyCodeLogin(mobile, mEtSmsCode.getText().toString());
                }else {
                    ACToast.show(mContext,R.string.login_error_text, Toast.LENGTH_SHORT);
                    mEtSmsCode.setText("");
                }
                break;
        }
    }

    /**
     * 显示倒计时
     *
     * @param showToast 是否显示验证码发状态Toast
     */
    public void showCountDownTimer(boolean showToast) {
        // Marks that a code was sent and disables the button until onFinish re-enables it.
        isBeenSendSms = true;
        mBtnSmsCode.setEnabled(false);

        mCountDownTimerUtil = new CountDownTimerUtil(countDownSecond) {
            @Override
            public void onTick(long l) {
                // Fills the {second} placeholder with the remaining count, e.g. "{second}s" with
                // 42 becomes "42s"; the braces are escaped because replaceAll takes a regex.
                mBtnSmsCode.setText(countDownUnit.replaceAll("\\{second\\}", String.valueOf(l)));
            }

            @Override
            public void onFinish() {
                // Cancels and clears the timer, restores the default text and enables a resend;
                // the qualified reference sets the activity's flag.
                mCountDownTimerUtil.cancel();
                mCountDownTimerUtil = null;
                mBtnSmsCode.setText(getString(R.string.login_verify_code_btn_text));
                mBtnSmsCode.setEnabled(true);
                LoginSmsVerifyActivity.this.isCountDowning = false;
            }
        }.start();
        isCountDowning = true;
        if (showToast) {
            ACToast.showSuccess(mContext, getString(R.string.send_sms_code_success), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Login is enabled only from four characters on: "123" keeps it disabled, "1234" enables
        // it.
        mBtnLogin.setEnabled(mEtSmsCode.getText().toString().length() >= 4);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onRequestSmsVerifySuccess() {
        // A successful resend restarts the countdown and, unlike the start in initView, shows a
        // success toast.
        showCountDownTimer(true);
    }

    @Override
    public void onRequestSmsVerifyError(String error) {
        handleError(error);
    }

    @Override
    public void onRequestLoginSuccess(IMUserModel model) {
        // The login flag and number are stored before the chat sign-in, so they stay set even if
        // that sign-in fails.
        AppManager.getInstance().setLogin(true);
        AppManager.getInstance().storageAccount(mobile);
        try {
            // The decrypted password is reused for every chat login and register call below.
            String pwd = RSACoder.decryptByPublickKey(model.getPassword());
            JMessageHelper.login(model.getUsername(), pwd, model.getNickname(), model.getAvatar(), new IMBasicCallback() {
                @Override
                public void gotResult(int errorCode, String errorDesc) {
                    if (errorCode == 0) {
                        loginIMClientCallback(true);
                    } else if(errorCode==801003){
                        JMessageHelper.register(model.getUsername(), pwd, model.getNickname(), model.getAvatar(), new IMBasicCallback() {
                            @Override
                            public void gotResult(int errorCode, String errorDesc) {
                                if(errorCode==0){
                                    JMessageHelper.login(model.getUsername(), pwd, model.getNickname(),model.getAvatar(), new IMBasicCallback() {
                                        @Override
                                        public void gotResult(int errorCode, String errorDesc) {
                                            if(errorCode==0){
                                                loginIMClientCallback(true);
                                            }else {
                                                loginIMClientCallback(false);
                                            }
                                        }
                                    });
                                }else {
                                    loginIMClientCallback(false);
                                }
                            }
                        });
                    }else{
                        loginIMClientCallback(false);
                    }
                }
            });
        } catch (IOException | GeneralSecurityException e) {
            e.printStackTrace();
            loginIMClientCallback(false);
        }
    }

    @Override
    public void onRequestLoginError(String error) {
        handleError(error);
    }

    @Override
    public void loginIMClientCallback(boolean success) {
        // Runs for success and failure alike: it closes the loading dialog, posts LoginSuccess
        // always true with LoginSuccessIM carrying the chat result, sends a local broadcast, then
        // goes to MainActivity.
        dismissDialog();
        RxEvent rxEvent = new RxEvent();
        rxEvent.putBoolean("LoginSuccess", true);
        rxEvent.putBoolean("LoginSuccessIM", success);
        RxBus.getDefault().post(rxEvent);

        // The broadcast has no extras, so receivers learn only that this step finished, not the
        // chat result.
        Intent intent = new Intent("LoginSuccessIM");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

        dismissToActivity(MainActivity.class);
    }

    private void handleError(String error) {
        dismissDialog();
        // Clearing the input also disables the login button through onTextChanged, since the
        // length drops to zero.
        mEtSmsCode.setText("");
        mTvTips.setText(error);
        mTvTips.setTextColor(ResourcesUtils.getColor(R.color.colorMainLightRed));
        mTvTips.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // A timer still running is cancelled so onTick and onFinish stop updating the button; this
        // happens before super.onDestroy.
        if (mCountDownTimerUtil != null && mCountDownTimerUtil.isCountDowning()) {
            mCountDownTimerUtil.cancel();
            mCountDownTimerUtil = null;
        }
        super.onDestroy();
    }
}
