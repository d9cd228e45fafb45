/*
 * Drives the profile-info screen: it uploads an avatar file, changes the gender, and relays
 * nickname changes published on RxBus to the view. attachView first stores the view through the
 * superclass and then subscribes to the bus, so the listener starts only after a view exists.
 * Every network call and the bus subscription are passed to addDisposable. Network calls all go
 * through one UserApiService built from the injected HttpServiceFactory.
 */
package com.rensafen.aider.presenter.profile;

import com.rensafen.aider.base.presenter.RxPresenter;
import com.rensafen.aider.contract.profile.ProfileInfoContract;
import com.rensafen.aider.model.base.BaseModel;
import com.rensafen.aider.model.profile.UserModel;
import com.rensafen.aider.network.apis.profile.UserApiService;
import com.rensafen.aider.network.request.profile.UserRequestBody;
import com.rensafen.aider.network.response.ResponseBody;
import com.rensafen.aider.network.retrofit.HttpServiceFactory;
import com.rensafen.aider.other.rx.RxBus;
import com.rensafen.aider.other.rx.RxEvent;
import com.rensafen.aider.other.rx.RxResourceSubscriber;
import com.rensafen.aider.other.rx.RxUtil;

import io.reactivex.functions.Consumer;

import java.io.File;

import javax.inject.Inject;

public class ProfileInfoPresenter extends RxPresenter<ProfileInfoContract.View> implements ProfileInfoContract.Presenter {

    private UserApiService mApiService;

    @Inject
    public ProfileInfoPresenter(HttpServiceFactory factory) {
        mApiService = factory.build(UserApiService.class);
    }

    @Override
    public void attachView(ProfileInfoContract.View view) {
        super.attachView(view);

        // This runs on every attachView call, so each call creates another bus subscription.
        regisetRxBusEvent();
    }

    private void regisetRxBusEvent(){

        addDisposable(RxBus.getDefault().toDefaultFlowable(RxEvent.class, new Consumer<RxEvent>() {
            @Override
            public void accept(RxEvent event) throws Exception {
                // Only events with a non-null "UserNicknameActSuccess" entry are handled. The
                // value is cast to UserModel, so any other type stored under that key would throw
                // ClassCastException.
                if (event.get("UserNicknameActSuccess") != null) {
                    UserModel userModel = (UserModel) event.get("UserNicknameActSuccess");
                    mView.onModifyNicknameNotification(userModel);
                }
            }
        }));

    }

    @Override
    public void requestUploadAvatar(File avatar) {
        addDisposable(mApiService.modifyAvatar(avatar)
                .compose(RxUtil.<ResponseBody<String>>rxSchedulers())
                .subscribeWith(new RxResourceSubscriber<ResponseBody<String>>(mView) {
                    @Override
                    public void onSubscribe(ResponseBody<String> response) {
                        // The view receives the String data of the response.
                        mView.onRequestUploadAvatarSuccess(response.getData());
                    }
                }));
    }

    @Override
    public void requestModifyGender(Integer gender) {
        // A null gender is sent as 0. For example, requestModifyGender(null) posts gender 0 rather
        // than leaving the field out.
        if(gender == null){
            gender = 0;
        }
        UserRequestBody requestBody = new UserRequestBody();
        requestBody.setGender(gender);
        addDisposable(mApiService.modifyInfo(requestBody)
                .compose(RxUtil.<ResponseBody<BaseModel>>rxSchedulers())
                .subscribeWith(new RxResourceSubscriber<ResponseBody<BaseModel>>(mView) {
                    @Override
                    public void onSubscribe(ResponseBody<BaseModel> response) {
                        // The BaseModel payload is ignored; success carries no data to the view.
                        mView.onRequestModifyGenderSuccess();
                    }
                }));
    }


}
