/*
 * Sets a first login password or changes the existing one, with the mode taken from the
 * "UserSetupLoginPasswordType" intent extra. initData shows only the pair of fields for that mode
 * and attaches the text watcher to just that pair, so the complete button's enabled state follows
 * those two fields. The complete click checks the pair and passes it to the presenter; the
 * presenter's success callback clears the logged-in flag and, through reLogin, sends the user to
 * the login screen. The second button opens the SMS-based reset flow instead.
 */
package com.rensafen.aider.modules.profile.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.rensafen.aider.R;
import com.rensafen.aider.base.activity.ProgressStateActivity;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.contract.profile.settings.UserSetupLoginPasswordContract;
import com.rensafen.aider.databinding.ActivityUserSetupLoginPasswordBinding;
import com.rensafen.aider.modules.main.activity.MainActivity;
import com.rensafen.aider.modules.profile.enumerate.UserSetupLoginPasswordType;
import com.rensafen.aider.modules.signin.help.ResetPasswdAccountActivity;
import com.rensafen.aider.modules.signin.login.LoginActivity;
import com.rensafen.aider.other.common.AppManager;
import com.rensafen.aider.other.extension.components.ACEditText;
import com.rensafen.aider.other.rx.RxBus;
import com.rensafen.aider.other.rx.RxEvent;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.presenter.profile.settings.UserSetupLoginPasswordPresenter;
import com.rensafen.aider.widgets.toast.ACToast;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * 设置/修改登录密码
 */
public class UserSetupLoginPasswordActivity
        extends ProgressStateActivity<ActivityUserSetupLoginPasswordBinding, UserSetupLoginPasswordPresenter>
        implements UserSetupLoginPasswordContract.View, TextWatcher {

    public ACEditText mEtPass;
    public ACEditText mEtNewPass;
    public Button mBtnComplete;
    public Button mBtnMobileSetup;

    public View mVModifyOldPassLayout;
    public View mVModifyNewPassLayout;

    public View mVSetupPassLayout;
    public View mVSetupConfirmPassLayout;

    public ACEditText mEtConfirmPass;
    public ACEditText mEtSetupPass;

    public String title;
    public String updateTitle;

    /**
     * Null when the extra is missing; then no fields are shown, no watcher is attached and the
     * complete button stays disabled, which is why every use checks for null first.
     */
    private UserSetupLoginPasswordType setupLoginPasswordType;

    @Override
    public ActivityUserSetupLoginPasswordBinding viewBinding() {
        return ActivityUserSetupLoginPasswordBinding.inflate(getLayoutInflater());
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
        mEtPass = mBinding.etPass;
        mEtNewPass = mBinding.etNewPass;
        mBtnComplete = mBinding.btnComplete;
        mBtnMobileSetup = mBinding.btnMobileSetup;

        mVModifyOldPassLayout = mBinding.rlModifyOldPass;
        mVModifyNewPassLayout = mBinding.rlModifyNewPass;
        mVSetupPassLayout = mBinding.rlSetupPass;
        mVSetupConfirmPassLayout = mBinding.rlSetupConfirmPass;

        mEtConfirmPass = mBinding.etConfirmPass;
        mEtSetupPass = mBinding.etSetupPass;

        title = getString(R.string.user_setup_login_password_act_title);
        updateTitle = getString(R.string.user_setup_login_password_act_update_title);

        mNavigationBar.showShadow(true);
        // Starts disabled; only onTextChanged enables it, once both visible fields hold at least 6
        // characters.
        mBtnComplete.setEnabled(false);

        // [1]完成按钮点击监听事件
        addDisposable(RxView.clicks(mBtnComplete).throttleFirst(DURATION, TimeUnit.SECONDS).subscribe(o -> {
            if (null != setupLoginPasswordType) {
                // Setup mode sends the new password only when it equals the confirm field exactly,
                // otherwise it shows a hint and sends nothing; modify mode passes the old and new
                // passwords straight to the presenter.
                if (setupLoginPasswordType == UserSetupLoginPasswordType.SETUP) {
                    // 设置登录密码
                    if (mEtSetupPass.getText().toString().equals(mEtConfirmPass.getText().toString())) {
                        mPresenter.requestSetupPassword(mEtSetupPass.getText().toString());
                    } else {
                        ACToast.showInfo(this, R.string.user_setup_login_password_act_inconsistent_passwords, Toast.LENGTH_SHORT);
                    }
                } else {
                    // 修改登录密码
                    mPresenter.requestModifyPassword(mEtPass.getText().toString(), mEtNewPass.getText().toString());
                }
            }
        }));

        // [2]手机号找回按钮点击监听事件
        addDisposable(RxView.clicks(mBtnMobileSetup).throttleFirst(DURATION, TimeUnit.SECONDS).subscribe(o -> {
            // The reset screen gets updateTitle as its "Title" extra, the same text this screen
            // shows in modify mode.
            Intent intent = new Intent(mContext, ResetPasswdAccountActivity.class);
            intent.putExtra("Title", updateTitle);
            pushActivity(intent);
        }));
    }

    @Override
    public void initData() {
        // Any non-null value other than SETUP takes the modify branch below.
        setupLoginPasswordType = (UserSetupLoginPasswordType) getIntent().getSerializableExtra("UserSetupLoginPasswordType");
        if (null != setupLoginPasswordType) {
            if (setupLoginPasswordType == UserSetupLoginPasswordType.SETUP) {
                mNavigationBar.setTitle(title);
                mVSetupPassLayout.setVisibility(View.VISIBLE);
                mVSetupConfirmPassLayout.setVisibility(View.VISIBLE);

                mEtSetupPass.setFocusableInTouchMode(true);
                mEtConfirmPass.setFocusableInTouchMode(true);

                // Watchers go on the visible pair only, so the hidden modify fields never change
                // the button state.
                mEtSetupPass.addTextChangedListener(this);
                mEtConfirmPass.addTextChangedListener(this);

            } else {
                mNavigationBar.setTitle(updateTitle);
                mVModifyOldPassLayout.setVisibility(View.VISIBLE);
                mVModifyNewPassLayout.setVisibility(View.VISIBLE);

                mEtPass.setFocusableInTouchMode(true);
                mEtNewPass.setFocusableInTouchMode(true);

                mEtPass.addTextChangedListener(this);
                mEtNewPass.addTextChangedListener(this);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (null != setupLoginPasswordType) {
            if (setupLoginPasswordType == UserSetupLoginPasswordType.SETUP) {
                // Checks length only, at least 6 in each field: "abc123" with "abc12" keeps the
                // button off, and matching is checked on click, not here.
                if (mEtSetupPass.getText().toString().length() >= 6 && mEtConfirmPass.getText().toString().length() >= 6) {
                    mBtnComplete.setEnabled(true);
                } else {
                    mBtnComplete.setEnabled(false);
                }
            } else {
                if (mEtPass.getText().toString().length() >= 6 && mEtNewPass.getText().toString().length() >= 6) {
                    mBtnComplete.setEnabled(true);
                } else {
                    mBtnComplete.setEnabled(false);
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }


    /**
     * [0]-1：修改成功
     */
    @Override
    public void onRequestModifyPasswordSuccess() {
        // Clears the logged-in flag before reLogin shows its alert.
        AppManager.getInstance().setLogin(false);
        reLogin(ResourcesUtils.getString(R.string.user_setup_login_password_act_modify_success));
    }

    /**
     * [0]-2: 修改失败
     */
    @Override
    public void onRequestModifyPasswordFail() {
        // Emptying the fields makes onTextChanged see lengths below 6 and disable the complete
        // button until both are retyped.
        mEtNewPass.setText("");
        mEtPass.setText("");
    }


    /**
     * [1]-1: 设置登录密码成功
     */
    @Override
    public void onRequestSetupPasswordSuccess() {
        AppManager.getInstance().setLogin(false);
        reLogin(ResourcesUtils.getString(R.string.user_setup_login_password_act_setup_success));
    }

    /**
     * [1]-2: 设置登录密码失败
     */
    @Override
    public void onRequestSetupPasswordFail() {
        mEtNewPass.setText("");
        mEtPass.setText("");
    }


    /**
     * Posts an RxBus event with UserSetupLoginPasswordActSetupSuccess set to true, after both a
     * setup and a modify success, then shows an alert whose button opens LoginActivity and, one
     * second later, pops back to MainActivity.
     */
    private void reLogin(String msg) {
        RxEvent event = new RxEvent();
        event.putBoolean("UserSetupLoginPasswordActSetupSuccess", true);
        RxBus.getDefault().post(event);

        mDialog.showAlert(msg, (dialogInterface, i) -> {
            presentActivity(new Intent(mContext, LoginActivity.class));

            // Runs after LoginActivity is presented, so the pop to MainActivity happens one second
            // later rather than before the login screen appears.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    popToActivity(MainActivity.class);
                }
            }, 1000);
        });
    }

}
