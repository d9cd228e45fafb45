/*
 * Pairs the password reset view with a presenter that submits phone, new password and SMS code,
 * reporting only success.
 */
package com.rensafen.aider.contract.signin.reset;

import com.rensafen.aider.base.presenter.IPresenter;
import com.rensafen.aider.base.view.BaseView;

public interface ResetPasswdContract {
    interface View extends BaseView {

        void onRequestResetPasswordSuccess();
    }

    interface Presenter extends IPresenter<View> {

        void requestResetPassword(String phone, String password, String smsVerifyCode);

    }
}
