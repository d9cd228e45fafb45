/*
 * Presenter for the conversation list that relays IM login and logout events from the app's RxBus
 * to its view. It also fetches the current IM user info through UserApiService. attachView must
 * run first, because it starts the bus subscription and both paths report back through mView.
 */
package com.rensafen.aider.presenter.chats;

import com.rensafen.aider.base.presenter.RxPresenter;
import com.rensafen.aider.contract.chat.ConversationListContract;
import com.rensafen.aider.model.chat.IMUserModel;
import com.rensafen.aider.network.apis.profile.UserApiService;
import com.rensafen.aider.network.response.ResponseBody;
import com.rensafen.aider.network.retrofit.HttpServiceFactory;
import com.rensafen.aider.other.rx.RxBus;
import com.rensafen.aider.other.rx.RxEvent;
import com.rensafen.aider.other.rx.RxResourceSubscriber;
import com.rensafen.aider.other.rx.RxUtil;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class ConversationListPresenter extends RxPresenter<ConversationListContract.View> implements ConversationListContract.Presenter{
    private UserApiService mApiService;
    @Inject
    public ConversationListPresenter(HttpServiceFactory mHttpServiceFactory) {
        // The API service is built once at construction and reused for every IM info request.
        this.mApiService = mHttpServiceFactory.build(UserApiService.class);
    }

    @Override
    public void attachView(ConversationListContract.View view) {
        super.attachView(view);
        // The bus subscription starts only after the base class has received the view, since the
        // event handler reports through mView.
        registerRxBus();
    }


    private void registerRxBus() {
        // The subscription goes through addDisposable, so the base presenter holds it alongside
        // the request subscriptions.
        addDisposable(RxBus.getDefault().toDefaultFlowable(RxEvent.class, new Consumer<RxEvent>() {
            @Override
            public void accept(RxEvent rxEvent) throws Exception {
                // Login is tested first, so an event that carries both flags is handled as a login
                // only.
                if (rxEvent.getBoolean("LoginSuccessIM")) {
                    // This re-reads the key that has just tested true, so the view is told about a
                    // successful login.
                    boolean isSuccess = rxEvent.getBoolean("LoginSuccessIM");
                    mView.onLoginSuccess(isSuccess);
                } else if(rxEvent.getBoolean("LogOutSuccess")){
                    mView.onLogoutSuccess();
                }
            }
        }));
    }

    @Override
    public void onRequestIMInfo() {
        addDisposable(mApiService.imInfo()
                .compose(RxUtil.<ResponseBody<IMUserModel>>rxSchedulers())
                .subscribeWith(new RxResourceSubscriber<ResponseBody<IMUserModel>>() {
                    @Override
                    public void onSubscribe(ResponseBody<IMUserModel> imUserModelResponseBody) {
                        // A code of 0 counts as success and hands the data to the view; any other
                        // code passes the server's description to the failure callback.
                        if(imUserModelResponseBody.getCode() == 0){
                            mView.onRequestIMInfoSuccess(imUserModelResponseBody.getData());
                        }else {
                            mView.onRequestIMInfoFailure(imUserModelResponseBody.getDescription());
                        }
                    }
                }));
    }
}
