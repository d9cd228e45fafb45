/*
 * MVP pair for conversation search. Its View has one method, onSignalFinishAct, and its presenter
 * adds nothing to IPresenter.
 */
package com.rensafen.aider.contract.chat;

import com.rensafen.aider.base.presenter.IPresenter;

/**
 * 类名：ConversationSearchContract.java
 * 描述：MVP 会话搜索逻辑
 */
public interface ConversationSearchContract {

    interface View {
        void onSignalFinishAct();
    }

    interface Presenter extends IPresenter<View> {

    }
}
