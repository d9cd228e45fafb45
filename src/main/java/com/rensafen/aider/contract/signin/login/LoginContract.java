/*
 * Pairs the login view with its presenter, which sends an SMS code, then logs in with that code or
 * with a password. Both login paths report through the same success and error callbacks, and
 * loginIMClientCallback reports a separate boolean outcome.
 */
package com.rensafen.aider.contract.signin.login;

import com.rensafen.aider.base.presenter.IPresenter;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.model.chat.IMUserModel;

public interface LoginContract {
    interface View extends BaseView {

        void onRequestLoginSuccess(IMUserModel userModel);

        void onRequestLoginError(String errorString);

        void onRequestSmsVerifySuccess();

        void onRequestSmsVerifyError(String errorString);

        void loginIMClientCallback(boolean isSuccess);
    }

    interface Presenter extends IPresenter<View> {

        /**
         * Result comes back through onRequestSmsVerifySuccess or onRequestSmsVerifyError.
         */
        void requestSmsVerify(String phone);

        void requestSmsVerifyCodeLogin(String phone, String smsVerifyCode);

        void requestPassLogin(String phone, String password);


    }
}
