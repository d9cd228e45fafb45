/*
 * Declares a single logout exchange for the settings screen: requestLogout takes a Long user id,
 * and onRequestLogoutSuccess is the only declared result, with no failure callback.
 */
package com.rensafen.aider.contract.profile;

import com.rensafen.aider.base.presenter.IPresenter;
import com.rensafen.aider.base.view.BaseView;

/**
 * <p><b>类</b>描述: 设置模块契约类
 * <p><b>功能</b>描述: 定义设置模块View层的回调方法和Presenter层请求处理方法
 */
public interface SettingsContract {

    interface View extends BaseView {

        /**
         * <p><b>方法描述:</b>请求退出登录操作成功的回调方法
         */
        void onRequestLogoutSuccess();

    }

    interface Presenter extends IPresenter<View> {

        /**
         * <p><b>方法描述:</b>请求退出登录操作
         *
         * @param userId 用户的id
         */
        void requestLogout(Long userId);

    }

}
