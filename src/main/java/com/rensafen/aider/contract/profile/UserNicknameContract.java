/*
 * Declares the nickname update exchange: requestModifyNickname takes the new nickname, and the
 * only result is a success callback with no arguments, so the saved value is not passed back.
 */
package com.rensafen.aider.contract.profile;

import com.rensafen.aider.base.presenter.IPresenter;
import com.rensafen.aider.base.view.BaseView;

/**
 * <p><b>类</b>描述: 用户昵称契约类
 * <p><b>功能</b>描述: 定义用户昵称模块View层的回调方法和Presenter层请求处理方法
 */
public interface UserNicknameContract {

    interface View extends BaseView {

        /**
         * <p><b>方法描述:</b>更新昵称操作成功的回调方法，用于更新UI
         */
        void onRequestModifyNicknameSuccess();

    }

    interface Presenter extends IPresenter<View> {

        /**
         * <p><b>方法描述:</b>请求更新昵称操作
         *
         * @param nickname 要更新的昵称
         */
        void requestModifyNickname(String nickname);

    }

}
