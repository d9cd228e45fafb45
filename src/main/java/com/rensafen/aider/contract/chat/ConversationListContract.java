/*
 * MVP pair for the conversation list. The presenter has one request, onRequestIMInfo, with success
 * and failure callbacks on the View. The View also receives login and logout outcomes.
 */
package com.rensafen.aider.contract.chat;

import com.rensafen.aider.base.presenter.IPresenter;
import com.rensafen.aider.model.chat.IMUserModel;

/**
 * 类名：ConversationListContract.java
 * 描述：MVP 会话列表逻辑
 */
public interface ConversationListContract {

    interface View {
        void onRequestIMInfoSuccess(IMUserModel data);

        void onRequestIMInfoFailure(String errorMessage);

        void onLoginSuccess(boolean isNewMessage);

        void onLogoutSuccess();
    }

    interface Presenter extends IPresenter<View> {
        void onRequestIMInfo();
    }
}
