package com.rensafen.aider.contract.profile;

import com.rensafen.aider.base.presenter.IPresenter;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.model.profile.UserModel;

/**
 * <p><b>类</b>描述: 我的模块契约类
 * <p><b>功能</b>描述: 定义我的模块View层的回调方法和Presenter层请求处理方法
 */
public interface ProfileContract {

    /**
     * onUserInfoChangeNotification and onLogoutSuccessNotification are notifications rather than
     * replies, so they can arrive without any request from this presenter.
     */
    interface View extends BaseView {

        /**
         * <p><b>方法描述:</b>请求用户信息成功回调方法
         *
         * @param user 用户信息对象
         */
        void onRequestUserInfoSuccess(UserModel user);

        /**
         * <p><b>方法描述:</b>请求用户信息失败回调方法
         *
         * @param message 错误信息
         */
        void onRequestUserInfoFail(String message);

        /**
         * <p><b>方法描述:</b>用户基本信息变更的回调方法
         *
         * @param user 用户信息对象
         */
        void onUserInfoChangeNotification(UserModel user);

        /**
         * <p><b>方法描述:</b>登出成功的回调方法
         */
        void onLogoutSuccessNotification();

    }

    /**
     * The only request here is requestUserInfo; its result comes back as either
     * onRequestUserInfoSuccess or onRequestUserInfoFail.
     */
    interface Presenter extends IPresenter<View> {

        /**
         * <p><b>方法描述:</b>请求用户信息方法
         *
         * @param token 用户的标识
         */
        void requestUserInfo(String token);

    }

}
