/*
 * Sends a logout request for the given user id through a UserApiService built from the injected
 * HttpServiceFactory. It tells the view once the success callback runs. The subscription is
 * registered with addDisposable and is given mView when the subscriber is built.
 */
package com.rensafen.aider.presenter.profile;

import com.rensafen.aider.base.presenter.RxPresenter;
import com.rensafen.aider.contract.profile.SettingsContract;
import com.rensafen.aider.model.base.BaseModel;
import com.rensafen.aider.network.apis.profile.UserApiService;
import com.rensafen.aider.network.request.profile.UserRequestBody;
import com.rensafen.aider.network.response.ResponseBody;
import com.rensafen.aider.network.retrofit.HttpServiceFactory;
import com.rensafen.aider.other.rx.RxResourceSubscriber;
import com.rensafen.aider.other.rx.RxUtil;

import javax.inject.Inject;

public class SettingsPresenter extends RxPresenter<SettingsContract.View> implements SettingsContract.Presenter {

    private UserApiService mApiService;

    @Inject
    public SettingsPresenter(HttpServiceFactory factory) {
        mApiService = factory.build(UserApiService.class);
    }

    @Override
    public void requestLogout(Long userId) {
        UserRequestBody requestBody = new UserRequestBody();
        // userId is passed as given; a null id is not checked here.
        requestBody.setUserId(userId);
        addDisposable(mApiService.logout(requestBody)
                .compose(RxUtil.<ResponseBody<BaseModel>>rxSchedulers())
                .subscribeWith(new RxResourceSubscriber<ResponseBody<BaseModel>>(mView) {
                    @Override
                    public void onSubscribe(ResponseBody<BaseModel> response) {
                        // The BaseModel payload is not read; the view only learns that the call
                        // succeeded.
                        mView.onRequestLogoutSuccess();
                    }
                }));
    }
}
