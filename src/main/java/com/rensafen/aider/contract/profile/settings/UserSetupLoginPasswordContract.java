/*
 * Declares two password exchanges: setting a first login password from one value, and changing an
 * existing one from the old and new values. Each exchange has its own success and failure callback
 * on the View, and none of them carries error text.
 */
package com.rensafen.aider.contract.profile.settings;

import com.rensafen.aider.base.presenter.IPresenter;
import com.rensafen.aider.base.view.BaseView;

/**
 * <p><b>类</b>描述: 用户设置登录密码契约类
 * <p><b>功能</b>描述: 定义用户设置登录密码模块View层的回调方法和Presenter层请求处理方法
 */
public interface UserSetupLoginPasswordContract {

    interface View extends BaseView {

        /**
         * <p><b>方法描述:</b>请求设置登录密码操作成功的回调方法
         */
        void onRequestSetupPasswordSuccess();

        /**
         * <p><b>方法描述:</b>请求设置登录密码操作失败的回调方法
         */
        void onRequestSetupPasswordFail();

        /**
         * <p><b>方法描述:</b>请求修改登录密码操作成功的回调方法
         */
        void onRequestModifyPasswordSuccess();

        /**
         * <p><b>方法描述:</b>请求修改登录密码操作失败的回调方法
         */
        void onRequestModifyPasswordFail();

    }

    /**
     * requestSetupPassword takes no old password, while requestModifyPassword needs both the old
     * and the new value.
     */
    interface Presenter extends IPresenter<View> {

        /**
         * <p><b>方法描述:</b>请求设置登录密码操作
         *
         * @param password 要设置的密码
         */
        void requestSetupPassword(String password);

        /**
         * <p><b>方法描述:</b>请求修改登录密码操作
         *
         * @param oldPassword 旧密码
         * @param newPassword 新密码
         */
        void requestModifyPassword(String oldPassword, String newPassword);

    }

}
