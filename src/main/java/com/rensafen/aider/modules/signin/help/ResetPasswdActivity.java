/*
 * Final step of resetting a password: the user types a new password. It is sent together with the
 * mobile number and auth token received from the previous screen. The confirm button is enabled
 * once the password reaches the configured minimum length. Clicks are throttled, then the mobile
 * and token are checked for emptiness before the presenter is called. On success the login flag is
 * cleared and an alert is shown; dismissing it returns to an open LoginActivity if one exists, or
 * else opens a login screen and later moves back to MainActivity.
 */
package com.rensafen.aider.modules.signin.help;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.rensafen.aider.R;
import com.rensafen.aider.app.ApplicationProxy;
import com.rensafen.aider.base.activity.ProgressStateActivity;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.contract.signin.reset.ResetPasswdContract;
import com.rensafen.aider.databinding.ActivityResetPasswdBinding;
import com.rensafen.aider.modules.main.activity.MainActivity;
import com.rensafen.aider.modules.signin.login.LoginActivity;
import com.rensafen.aider.other.common.AppManager;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.presenter.signin.help.ResetPasswdPresenter;
import com.rensafen.aider.widgets.toast.ACToast;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.concurrent.TimeUnit;

/**
 * 重置密码：设置新密码
 */
public class ResetPasswdActivity extends ProgressStateActivity<ActivityResetPasswdBinding, ResetPasswdPresenter> implements ResetPasswdContract.View {

    /**
     * Read from the intent in initData together with authToken. Both are checked at click time, so
     * a missing extra shows a toast instead of sending a request.
     */
    private String mobile;
    public EditText mEtPasswd;
    public Button mBtnConfirm;
    private String authToken;
    private String title;
    public int passwordMinLength;

    @Override
    public void injectComponet() {
        getActivityComponet().inject(this);
    }

    @Override
    public ActivityResetPasswdBinding viewBinding() {
        return ActivityResetPasswdBinding.inflate(getLayoutInflater());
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
        mEtPasswd = ((ActivityResetPasswdBinding) mBinding).etPassword;
        mBtnConfirm = ((ActivityResetPasswdBinding) mBinding).btnConfirm;
        // A lower bound only; any longer password keeps the button enabled.
        passwordMinLength = getInteger(R.integer.password_min_length);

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
        mobile = getIntent().getStringExtra("Mobile");
        authToken = getIntent().getStringExtra("AuthToken");
    }

    private void addTextChangedListener() {
        // RxBinding emits the current text on subscribe, so the button state is right from the
        // start. With a minimum of N, N-1 characters disable the button and N or more enable it.
        addDisposable(RxTextView.textChangeEvents(mEtPasswd).subscribe(event -> {
            mBtnConfirm.setEnabled(event.text().toString().length() >= passwordMinLength);
        }));
    }

    private void addClicksListener() {
        // throttleFirst keeps the first click and drops any others within DURATION seconds, so
        // repeated taps send one request per window.
        addDisposable(RxView.clicks(mBtnConfirm).throttleFirst(DURATION, TimeUnit.SECONDS).subscribe(o -> {

            // The mobile is checked before the token, so when both are missing only the mobile
            // toast appears.
            if (TextUtils.isEmpty(mobile)) {
                ACToast.show(mContext, R.string.login_help_reset_password_mobile_null, 0);

            } else if (TextUtils.isEmpty(authToken)) {
                ACToast.show(mContext, R.string.login_help_reset_password_auth_token_null, 0);

            } else {
                showLoginIndicator();
                mPresenter.requestResetPassword(mobile, mEtPasswd.getText().toString(), authToken);
            }
        }));
    }

    @Override
    public void onRequestResetPasswordSuccess() {
        // The login flag is cleared as soon as the reset succeeds, before the user dismisses the
        // alert.
        AppManager.getInstance().setLogin(false);

        mDialog.showAlert(ResourcesUtils.getString(R.string.login_help_reset_password_success), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int buttonId) {
                // 判断当前打开的界面中是否存在 LoginActivity
                boolean isLoginActivity = false;
                // Scans every activity tracked by ApplicationProxy; the first LoginActivity found
                // ends the search.
                for (Activity activity : ApplicationProxy.getInstance().getActivities()) {
                    if (activity instanceof LoginActivity) {
                        isLoginActivity = true;
                        break;
                    }
                }
                if (isLoginActivity) {
                    popToActivity(LoginActivity.class);

                } else {
                    presentActivity(LoginActivity.class);
                    // The Handler uses the current thread's looper. After 1000 ms it calls
                    // popToActivity(MainActivity) while the presented login screen is showing.
                    new Handler().postDelayed(() -> popToActivity(MainActivity.class), 1000);
                }
            }
        });
    }
}
