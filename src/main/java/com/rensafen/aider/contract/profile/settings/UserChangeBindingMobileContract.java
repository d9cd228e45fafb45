/*
 * Declares a four-step mobile rebinding flow driven by SMS verification codes. The steps are: send
 * a code to the currently bound number, check it, send a code to the new number, then check that
 * one. Each Presenter request has one matching View success callback, and no failure callbacks are
 * declared.
 */
package com.rensafen.aider.contract.profile.settings;

import com.rensafen.aider.base.presenter.IPresenter;
import com.rensafen.aider.base.view.BaseView;

/**
 * <p><b>类</b>描述: 更换绑定手机号契约类
 * <p><b>功能</b>描述: 定义更换绑定手机号模块View层的回调方法和Presenter层请求处理方法
 */
public interface UserChangeBindingMobileContract {

    /**
     * Each callback reports one step succeeding, which lets a screen move from the old-number
     * stage to the new-number stage.
     */
    interface View extends BaseView {

        /**
         * <p><b>方法描述:</b>请求发送更换绑定旧的手机号的短信验证码操作成功的的回调方法
         */
        void onRequestSendUnbindMobileSmsVerifyCodeSuccess();

        /**
         * <p><b>方法描述:</b>请求验证更换绑定旧的手机号的短信验证码操作成功的的回调方法
         */
        void onRequestCheckUnbindMobileSmsVerifyCodeSuccess();

        /**
         * <p><b>方法描述:</b>请求发送新手机号的短信验证码操作成功的的回调方法
         */
        void onRequestSendBindMobileSmsVerifyCodeSuccess();

        /**
         * <p><b>方法描述:</b>请求验证新手机号的短信验证码操作成功的的回调方法
         */
        void onRequestCheckBindMobileSmsVerifyCodeSuccess();

    }

    /**
     * The send and check methods for one number take the same bindMobile value; each check method
     * adds the code the user entered as smsVerifyCodeValue.
     */
    interface Presenter extends IPresenter<View> {

        /**
         * <p><b>方法描述:</b>请求发送更换绑定旧的手机号的短信验证码操作
         *
         * @param bindMobile 手机号
         */
        void requestSendUnbindMobileSmsVerifyCode(String bindMobile);

        /**
         * <p><b>方法描述:</b>请求验证更换绑定旧的手机号的短信验证码操作
         *
         * @param bindMobile         绑定手机号
         * @param smsVerifyCodeValue 短信验证码
         */
        void requestCheckUnbindMobileSmsVerifyCode(String bindMobile, String smsVerifyCodeValue);

        /**
         * <p><b>方法描述:</b>请求发送新手机号的短信验证码操作
         *
         * @param bindMobile 手机号
         */
        void requestSendBindMobileSmsVerifyCode(String bindMobile);

        /**
         * <p><b>方法描述:</b>请求验证新手机号的短信验证码操作
         *
         * @param bindMobile         绑定手机号
         * @param smsVerifyCodeValue 短信验证码
         */
        void requestCheckBindMobileSmsVerifyCode(String bindMobile, String smsVerifyCodeValue);

    }

}
