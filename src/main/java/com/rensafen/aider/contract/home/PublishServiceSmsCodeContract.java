/*
 * MVP pair for SMS code sign-in when publishing an order. The presenter sends a code to a mobile
 * number and verifies a code against a token. Each step has a success callback and a failure
 * callback carrying a code and a description.
 */
package com.rensafen.aider.contract.home;

import com.rensafen.aider.base.presenter.IPresenter;

/**
 * 类名：PublishServiceSmsCodeContract.java
 * 描述：MVP 发布下单短信验证码登入逻辑
 */
public interface PublishServiceSmsCodeContract {

    interface View {
        void onRequestPublishServiceSmsCodeSuccess();
        void onRequestPublishServiceSmsCodeError(int code, String description);

        void onRequestVerifySmsCodeSuccess();
        void onRequestVerifySmsCodeFail(int code, String description);
    }


    interface Presenter extends IPresenter<View> {
        void requestPublishServiceSmsCode(String mobile);
        void requestVerifySmsCode(String code, String token);
    }
}
