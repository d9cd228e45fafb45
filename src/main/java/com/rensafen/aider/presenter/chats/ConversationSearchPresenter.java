/*
 * Presenter for the conversation search screen that listens on the app's RxBus and tells its view
 * to finish when a matching event arrives. The bus subscription starts in attachView, so no signal
 * is delivered before a view is attached.
 */
package com.rensafen.aider.presenter.chats;

import com.rensafen.aider.base.presenter.RxPresenter;
import com.rensafen.aider.contract.chat.ConversationSearchContract;
import com.rensafen.aider.network.retrofit.HttpServiceFactory;
import com.rensafen.aider.other.rx.RxBus;
import com.rensafen.aider.other.rx.RxEvent;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class ConversationSearchPresenter extends RxPresenter<ConversationSearchContract.View> implements
        ConversationSearchContract.Presenter {

    @Inject
    public ConversationSearchPresenter(HttpServiceFactory mHttpServiceFactory) {

    }

    @Override
    public void attachView(ConversationSearchContract.View mView) {
        super.attachView(mView);
        // Registration comes after the base attach, because the handler calls mView.
        registerRxBus();
    }


    private void registerRxBus() {
        addDisposable(RxBus.getDefault().toDefaultFlowable(RxEvent.class, new Consumer<RxEvent>() {
            @Override
            public void accept(RxEvent rxEvent) throws Exception {
                // Only events whose ConvSearchActFinish flag is true close the screen; every other
                // event is ignored.
                if (rxEvent.getBoolean("ConvSearchActFinish")) {
                    mView.onSignalFinishAct();
                }
            }
        }));
    }

}
