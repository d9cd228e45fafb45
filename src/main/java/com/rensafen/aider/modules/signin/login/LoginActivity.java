/*
 * Login screen with two modes, switched by btn_pass_login: SMS mode hides the password row, and
 * password mode shows it. The visibility of mLLPassInput is the only mode flag read by the text
 * watcher, the login click and the toggle. A login tap needs the protocol box checked and a valid
 * mobile. It then asks the presenter for a password login or for an SMS code. An SMS success opens
 * LoginSmsVerifyActivity. A password success saves the account, signs into the IM service
 * (registering the user first if needed), then announces the result and closes. The last error of
 * each mode is remembered so switching modes restores it.
 */
package com.rensafen.aider.modules.signin.login;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.rensafen.aider.databinding.ActivityLoginBinding;
import com.rensafen.aider.model.chat.IMUserModel;
import com.rensafen.aider.modules.chats.listener.IMBasicCallback;
import com.rensafen.aider.modules.chats.utils.JMessageHelper;
import com.rensafen.aider.modules.signin.help.ResetPasswdAccountActivity;
import com.rensafen.aider.modules.web.activity.WebActivity;
import com.rensafen.aider.modules.web.enumerate.WebPage;
import com.rensafen.aider.other.common.AppManager;
import com.rensafen.aider.other.common.Constants;
import com.rensafen.aider.other.common.enumerate.InputMode;
import com.rensafen.aider.other.extension.components.ACSpannableTextView;
import com.rensafen.aider.other.rx.RxBus;
import com.rensafen.aider.other.rx.RxEvent;
import com.rensafen.aider.other.utils.RSACoder;
import com.rensafen.aider.other.utils.RegularUtils;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.other.utils.StatusBar;
import com.rensafen.aider.other.utils.SystemUtils;
import com.rensafen.aider.presenter.signin.login.LoginPresenter;
import com.rensafen.aider.widgets.toast.ACToast;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.List;

/**
 * 登录
 */
public class LoginActivity extends ProgressStateActivity<ActivityLoginBinding, LoginPresenter>
        implements LoginContract.View, TextWatcher {

    public Button mBtnPassLogin;
    public Button mBtnLogin;
    public Button mBtnForgetPass;
    public EditText mEtPhone;
    public LinearLayout mLLPassInput;
    public EditText mEtPass;
    public TextView mTvErrDesc;
    public ACSpannableTextView mTvTips;
    public CheckBox mCbProtocol;

    public int mobileMaxLength;
    public int smsCodeLength;
    public String loginTips;

    private String protocolText;
    /**
     * Last error text of each mode, kept apart so toggling between modes shows the right one; null
     * means no error to show.
     */
    private String passwordErrorTips = null;
    private String smsErrorTips = null;
    /**
     * The same strings are joined into protocolText and passed to setSpanStringColor, so the
     * coloured spans match the text exactly.
     */
    private String[] spanStrings = new String[]{"《整车用户协议》", "《隐私政策》"};

    @Override
    public ActivityLoginBinding viewBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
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
        return BaseView.ProgressStyle.Login;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mEtPhone = mBinding.etPhone;
        mBtnLogin = mBinding.btnLogin;
        mLLPassInput = mBinding.llPassInput;
        mEtPass = mBinding.etPass;
        mBtnPassLogin = mBinding.btnPassLogin;
        mBtnForgetPass = mBinding.btnForgetPass;
        mTvErrDesc = mBinding.tvErrDesc;
        mTvTips = mBinding.tvTips;
        mCbProtocol = mBinding.cbProtocol;
        mobileMaxLength = getInteger(R.integer.mobile_max_length);
        smsCodeLength = getInteger(R.integer.sms_code_length);
        loginTips = getString(R.string.login_tips);

        protocolText = "我已阅读并同意" + spanStrings[0] + "和" + spanStrings[1];

        setStatusBarColor(R.color.white, StatusBar.Mode.LIGHT);

        // Starts in SMS mode, whose tips append loginTips after the protocol sentence; password
        // mode shows the protocol sentence alone.
        setProtocolText(protocolText + "，" + loginTips);
        // Both fields share this activity as TextWatcher, so editing either one re-runs the enable
        // check in onTextChanged.
        mEtPhone.addTextChangedListener(this);
        mEtPass.addTextChangedListener(this);
        mBinding.btnPassLogin.setOnClickListener(this::onClick);
        mBinding.btnLogin.setOnClickListener(this::onClick);
        mBinding.btnForgetPass.setOnClickListener(this::onClick);
        mBinding.btnAgreement.setOnClickListener(this::onClick);
        mBinding.llDismiss.setOnClickListener(this::onClick);
        mBinding.btnPrivacyPolicy.setOnClickListener(this::onClick);
    }

    @Override
    public void initData() {
        // Prefills the phone field with the account saved on the last password login success.
        String account = AppManager.getInstance().getAccount();
        if (!TextUtils.isEmpty(account)) {
            mEtPhone.setText(account);
        }
    }

    /**
     * Resets the tips text, colours both link spans, and on a span tap picks the agreement for
     * index 0 and the privacy policy for any other index.
     */
    private void setProtocolText(String text) {
        mTvTips.setText(text);
        mTvTips.setSpanStringColor(spanStrings, getResources().getColor(R.color.colorLink));
        mTvTips.setOnMultiSpanStringClickListenerWithPressedColor(ResourcesUtils.getColor(R.color.colorLinkHighlight), (view, i) -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = i == 0 ? Uri.parse("https://m.carapp.example/agreement") : Uri.parse("https://m.carapp.example/privacy");
            intent.setDataAndType(uri, "text/html");
            // setFlags replaces every flag, while addFlags adds one, so the branch chosen decides
            // which single flag the view intent carries.
            if (Constants.IS_GT_7_0) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, 0);
            // If no activity can handle the view intent, the same page opens in WebActivity with
            // the extras also used by the agreement and privacy buttons.
            if ((list != null) && (list.size() > 0)) {
                startActivity(intent);
            } else {
                // No browser available, fall back to the in-app web page
                intent = new Intent(mContext, WebActivity.class);
                if (i == 0) {
                    intent.putExtra("Title", getString(R.string.web_title_agreement));
                    intent.putExtra("WebPage", WebPage.AGREEMENT);
                    intent.putExtra("WebUrl", "https://m.carapp.example/agreement");
                } else {
                    intent.putExtra("Title", getString(R.string.web_title_privacy_policy));
                    intent.putExtra("WebPage", WebPage.PRIVACY_POLICY);
                    intent.putExtra("WebUrl", "https://m.carapp.example/privacy");
                }
                pushActivity(intent);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // In password mode both fields count: with a max length of 11 and a code length of 6, an
        // 11-digit phone and a 5-character password keep login disabled, and 6 characters enable
        // it.
        if (mLLPassInput.getVisibility() == View.VISIBLE) {
            if (mEtPhone.getText().toString().length() == mobileMaxLength
                    && (mEtPass.getText().toString().length() >= smsCodeLength)) {
                mBtnLogin.setEnabled(true);
            } else {
                mBtnLogin.setEnabled(false);
            }
        } else {
            // In SMS mode only the phone length matters.
            mBtnLogin.setEnabled(mEtPhone.getText().toString().length() == mobileMaxLength);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Dispatches every click registered in initView by view id; ids not listed here do nothing.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_dismiss) {
            dismissActivity();
        } else if (id == R.id.btn_login) {
            // The keyboard is hidden through whichever input has focus, or through the login
            // button if neither has.
            if (mEtPhone.isFocused()) {
                SystemUtils.softInputMode(mContext, mEtPhone, InputMode.HIDE);
            } else if (mEtPass.isFocused()) {
                SystemUtils.softInputMode(mContext, mEtPass, InputMode.HIDE);
            } else {
                SystemUtils.softInputMode(mContext, mBtnLogin, InputMode.HIDE);
            }
            // An unchecked protocol box stops the tap before validation, so no request or progress
            // indicator starts.
            if (!mCbProtocol.isChecked()) {
                ACToast.show(this, R.string.login_protocol_uncheck, Toast.LENGTH_SHORT);
                return;
            }

            // The mode decides the request: with the password row visible, phone and password go
            // to requestPassLogin; otherwise only the phone goes to requestSmsVerify.
            if (RegularUtils.isMobile(mEtPhone.getText().toString())) {
                showLoginIndicator();
                if (mLLPassInput.getVisibility() == View.VISIBLE) {
                    mPresenter.requestPassLogin(mEtPhone.getText().toString(), mEtPass.getText().toString());
                } else {
                    mPresenter.requestSmsVerify(mEtPhone.getText().toString());
                }
            } else {
                ACToast.showError(this, R.string.mobile_not_match, Toast.LENGTH_SHORT);
            }
        } else if (id == R.id.btn_forget_pass) {
            pushActivity(ResetPasswdAccountActivity.class);
        } else if (id == R.id.btn_agreement) {
            Intent intent = new Intent(mContext, WebActivity.class);
            intent.putExtra("Title", getString(R.string.web_title_agreement));
            intent.putExtra("WebPage", WebPage.AGREEMENT);
            intent.putExtra("WebUrl", "https://m.carapp.example/agreement");
            pushActivity(intent);
        } else if (id == R.id.btn_privacy_policy) {
            Intent intent = new Intent(mContext, WebActivity.class);
            intent.putExtra("Title", getString(R.string.web_title_privacy_policy));
            intent.putExtra("WebPage", WebPage.PRIVACY_POLICY);
            intent.putExtra("WebUrl", "https://m.carapp.example/privacy");
            pushActivity(intent);
        } else if (id == R.id.btn_pass_login) {
            // GONE means SMS mode, so this branch switches to password mode, restores the password
            // error if one is remembered, and sets login enablement with fixed limits of 6 and 11.
            if (mLLPassInput.getVisibility() == View.GONE) {
                mLLPassInput.setVisibility(View.VISIBLE);
                mBtnPassLogin.setText(ResourcesUtils.getString(R.string.login_sms_verfy));
                mBtnForgetPass.setVisibility(View.VISIBLE);
                mBtnLogin.setText(ResourcesUtils.getString(R.string.login_text));
                setProtocolText(protocolText);

                if (TextUtils.isEmpty(passwordErrorTips)) {
                    mTvErrDesc.setVisibility(View.GONE);
                } else {
                    mTvErrDesc.setText(passwordErrorTips);
                    mTvErrDesc.setVisibility(View.VISIBLE);
                }
                if ((mEtPass.getText().length() >= 6) && (mEtPhone.getText().length() == 11)) {
                    mBtnLogin.setEnabled(true);
                } else {
                    mBtnLogin.setEnabled(false);
                }
            } else {
                // Switching back to SMS mode: the error line is shown only if an SMS error is
                // remembered.
                if (TextUtils.isEmpty(smsErrorTips)) {
                    mTvErrDesc.setVisibility(View.GONE);
                } else {
                    mTvErrDesc.setVisibility(View.VISIBLE);
                }
                mLLPassInput.setVisibility(View.GONE);
                mBtnPassLogin.setText(ResourcesUtils.getString(R.string.login_passwrod));
                // INVISIBLE keeps the button's layout space, so the row does not shift when modes
                // change.
                mBtnForgetPass.setVisibility(View.INVISIBLE);
                mBtnLogin.setText(ResourcesUtils.getString(R.string.login_verify_code_text));
                setProtocolText(protocolText + "，" + loginTips);
                mBtnLogin.setEnabled((mEtPhone.getText().length() == 11));
            }
        }
    }

    @Override
    public void onRequestSmsVerifySuccess() {
        // The remembered SMS error is cleared so a later switch back to SMS mode hides the error
        // line.
        smsErrorTips = null;

        mTvErrDesc.setVisibility(View.GONE);
        dismissDialog();
        ACToast.showSuccess(mContext, getString(R.string.send_sms_code_success), Toast.LENGTH_SHORT);
        Intent intent = new Intent(mContext, LoginSmsVerifyActivity.class);
        // The phone number goes under the lowercase key "mobile", the key the verify screen must
        // read.
        intent.putExtra("mobile", mEtPhone.getText().toString());
        pushActivity(intent);
    }

    @Override
    public void onRequestSmsVerifyError(String errDesc) {
        smsErrorTips = errDesc;

        dismissDialog();
        // Clearing the phone also disables login through the text watcher until a full number is
        // typed again.
        mEtPhone.setText("");
        mTvErrDesc.setText(errDesc);
        mTvErrDesc.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestLoginSuccess(IMUserModel imUserModel) {
        // Saves the login state and trimmed account, decrypts the IM password with RSACoder, and
        // starts the IM login. Every branch of the nested callbacks, and the decrypt failure, ends
        // in exactly one loginIMClientCallback call, which also dismisses the dialog. On code
        // 801003 the user is registered and login is tried once more.
        passwordErrorTips = null;

        mTvErrDesc.setVisibility(View.GONE);
        AppManager.getInstance().setLogin(true);
        AppManager.getInstance().storageAccount(mEtPhone.getText().toString().trim());
        try {
            String pwd = RSACoder.decryptByPublickKey(imUserModel.getPassword());
            JMessageHelper.login(imUserModel.getUsername(), pwd, imUserModel.getNickname(), imUserModel.getAvatar(), new IMBasicCallback() {
                @Override
                public void gotResult(int code, String desc) {
                    if (code == 0) {
                        loginIMClientCallback(true);
                    } else if (code == 801003) {//用户未注册，注册用户
                        JMessageHelper.register(imUserModel.getUsername(), pwd, imUserModel.getNickname(), imUserModel.getAvatar(), new IMBasicCallback() {
                            @Override
                            public void gotResult(int registerCode, String registerDesc) {
                                if (registerCode == 0) {//注册成功
                                    JMessageHelper.login(imUserModel.getUsername(), pwd, imUserModel.getNickname(), imUserModel.getAvatar(), new IMBasicCallback() {
                                        @Override
                                        public void gotResult(int loginCode, String loginDesc) {
                                            if (loginCode == 0) {
                                                loginIMClientCallback(true);
                                            } else { //登录失败
                                                loginIMClientCallback(false);
                                            }
                                        }
                                    });
                                } else {//注册失败
                                    loginIMClientCallback(false);
                                }
                            }
                        });
                    } else {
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
    public void onRequestLoginError(String errDesc) {
        passwordErrorTips = errDesc;

        dismissDialog();
        // Clearing the password disables login through the text watcher, and the error stays
        // remembered for password mode.
        mEtPass.setText("");
        mTvErrDesc.setText(errDesc);
        mTvErrDesc.setVisibility(View.VISIBLE);
    }

    @Override
    public void loginIMClientCallback(boolean isLoginSuccess) {
        dismissDialog();

        RxEvent rxEvent = new RxEvent();
        rxEvent.putBoolean("LoginSuccess", true);
        rxEvent.putBoolean("LoginSuccessIM", isLoginSuccess);
        RxBus.getDefault().post(rxEvent);
        Intent intent = new Intent("LoginSuccessIM");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        dismissActivity();
    }
}
