/*
 * Pairs the reset SMS view with its presenter: one call sends a code to a phone and another checks
 * the code. A passed check hands the view a token string, while both error callbacks carry no
 * message.
 */
package com.rensafen.aider.contract.signin.reset;

import com.rensafen.aider.base.presenter.IPresenter;
import com.rensafen.aider.base.view.BaseView;

public interface ResetPasswdSmsVerifyContract {
    interface View extends BaseView {

        void onReqeustSendSmsVerifyCodeSuccess();

        void onReqeustSendSmsVerifyCodeError();

        void onReqeustCheckSmsVerifyCodeError();

        void onRequestCheckSmsVerifyCodeSuccess(String resetPassToken);
    }

    interface Presenter extends IPresenter<View> {

        void reqeustSendSmsVerifyCode(String phone);

        void requestCheckSmsVerifyCode(String phone,String smsVerifyCode);
    }
}
