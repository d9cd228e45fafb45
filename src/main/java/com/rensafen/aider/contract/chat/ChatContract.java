/*
 * MVP pair for chat, with no members beyond the attach and detach inherited from IPresenter.
 */
package com.rensafen.aider.contract.chat;

import com.rensafen.aider.base.presenter.IPresenter;

/**
 * 类名：ChatContract.java
 * 描述：MVP 聊天逻辑
 */
public interface ChatContract {

    interface View {

    }

    interface Presenter extends IPresenter<View> {

    }
}
