/*
 * Runs the change-bound-mobile flow as four independent requests. The first pair sends and checks
 * an SMS code for unbinding the current number. The second pair sends and checks one for binding
 * the new number. The current number goes in the body's mobile field and the new one in newMobile,
 * each RSA-encrypted, while the verification code is sent as typed. Each success only fires its
 * own mView callback. The presenter keeps no state between steps and enforces no order among them.
 */
package com.rensafen.aider.presenter.profile.settings;

import android.text.TextUtils;

import com.rensafen.aider.base.presenter.RxPresenter;
import com.rensafen.aider.contract.profile.settings.UserChangeBindingMobileContract;
import com.rensafen.aider.model.base.BaseModel;
import com.rensafen.aider.network.apis.profile.UserApiService;
import com.rensafen.aider.network.request.profile.UserRequestBody;
import com.rensafen.aider.network.response.ResponseBody;
import com.rensafen.aider.network.retrofit.HttpServiceFactory;
import com.rensafen.aider.other.rx.RxResourceSubscriber;
import com.rensafen.aider.other.rx.RxUtil;
import com.rensafen.aider.other.utils.RSACoder;

import javax.inject.Inject;

public class UserChangeBindingMobilePresenter extends RxPresenter<UserChangeBindingMobileContract.View> implements UserChangeBindingMobileContract.Presenter {

    /**
     * Built once from the injected factory and used by all four requests.
     */
    private UserApiService mApiService;

    @Inject
    public UserChangeBindingMobilePresenter(HttpServiceFactory httpServiceFactory) {

        mApiService = httpServiceFactory.build(UserApiService.class);
    }

    @Override
    public void requestSendUnbindMobileSmsVerifyCode(String mobile) {

        // A null or empty mobile leaves the field unset, so the request goes out without a number.
        UserRequestBody requestBody = new UserRequestBody();
        if (!TextUtils.isEmpty(mobile))
            requestBody.setMobile(RSACoder.encryptByPublickKey(mobile));

        // The response data is not read; success only fires the callback.
        addDisposable(mApiService.unbindSendSmsVerifyCode(requestBody).compose(RxUtil.<ResponseBody<BaseModel>>rxSchedulers())
                .subscribeWith(new RxResourceSubscriber<ResponseBody<BaseModel>>(mView) {
                    @Override
                    public void onSubscribe(ResponseBody<BaseModel> httpResponseInfoResponseBody) {

                        mView.onRequestSendUnbindMobileSmsVerifyCodeSuccess();
                    }
                }));
    }

    @Override
    public void requestCheckUnbindMobileSmsVerifyCode(String mobile, String verifyCode) {

        UserRequestBody requestBody = new UserRequestBody();
        if (!TextUtils.isEmpty(mobile))
            requestBody.setMobile(RSACoder.encryptByPublickKey(mobile));
        // Only the number is encrypted; the code is sent unchanged.
        requestBody.setVerifyCode(verifyCode);

        addDisposable(mApiService.unbindCheckSmsVerifyCode(requestBody).compose(RxUtil.<ResponseBody<BaseModel>>rxSchedulers())
                .subscribeWith(new RxResourceSubscriber<ResponseBody<BaseModel>>(mView) {
                    @Override
                    public void onSubscribe(ResponseBody<BaseModel> httpResponseInfoResponseBody) {

                        mView.onRequestCheckUnbindMobileSmsVerifyCodeSuccess();
                    }
                }));
    }

    @Override
    public void requestSendBindMobileSmsVerifyCode(String mobile) {

        UserRequestBody requestBody = new UserRequestBody();
        // The binding steps put the number in newMobile instead of mobile.
        if (!TextUtils.isEmpty(mobile))
            requestBody.setNewMobile(RSACoder.encryptByPublickKey(mobile));

        addDisposable(mApiService.bindSendSmsVerifyCode(requestBody).compose(RxUtil.<ResponseBody<BaseModel>>rxSchedulers())
                .subscribeWith(new RxResourceSubscriber<ResponseBody<BaseModel>>(mView) {
                    @Override
                    public void onSubscribe(ResponseBody<BaseModel> httpResponseInfoResponseBody) {

                        mView.onRequestSendBindMobileSmsVerifyCodeSuccess();

                    }
                }));
    }

    @Override
    public void requestCheckBindMobileSmsVerifyCode(String mobile, String verifyCode) {

        UserRequestBody requestBody = new UserRequestBody();
        // As in the send step, the new number is set only when non-empty.
        if (!TextUtils.isEmpty(mobile))
            requestBody.setNewMobile(RSACoder.encryptByPublickKey(mobile));
        requestBody.setVerifyCode(verifyCode);

        addDisposable(mApiService.bindCheckSmsVerifyCode(requestBody).compose(RxUtil.<ResponseBody<BaseModel>>rxSchedulers())
                .subscribeWith(new RxResourceSubscriber<ResponseBody<BaseModel>>(mView) {
                    @Override
                    public void onSubscribe(ResponseBody<BaseModel> httpResponseInfoResponseBody) {

                        mView.onRequestCheckBindMobileSmsVerifyCodeSuccess();
                    }
                }));
    }
}
