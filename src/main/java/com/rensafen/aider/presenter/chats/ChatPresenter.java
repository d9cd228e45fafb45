/*
 * Chat screen presenter with RxPresenter's view handling and no chat logic of its own yet.
 */
package com.rensafen.aider.presenter.chats;

import com.rensafen.aider.base.presenter.RxPresenter;
import com.rensafen.aider.contract.chat.ChatContract;
import com.rensafen.aider.network.retrofit.HttpServiceFactory;

import javax.inject.Inject;

public class ChatPresenter extends RxPresenter<ChatContract.View> implements ChatContract.Presenter{

    @Inject
    public ChatPresenter(HttpServiceFactory mHttpServiceFactory) {
    }

}
