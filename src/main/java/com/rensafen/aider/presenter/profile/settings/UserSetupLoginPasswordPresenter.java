/*
 * Sends the user's password changes to the server: one method replaces an existing password, the
 * other sets a first one. Each method fills a UserRequestBody with RSA-encrypted values and calls
 * UserApiService through RxUtil.rxSchedulers. The subscription is registered with addDisposable so
 * RxPresenter holds it alongside its other subscriptions. Outcomes reach the view through a
 * matching pair of success and fail callbacks.
 */
package com.rensafen.aider.presenter.profile.settings;

import android.text.TextUtils;

import com.rensafen.aider.base.presenter.RxPresenter;
import com.rensafen.aider.contract.profile.settings.UserSetupLoginPasswordContract;
import com.rensafen.aider.model.base.BaseModel;
import com.rensafen.aider.network.apis.profile.UserApiService;
import com.rensafen.aider.network.request.profile.UserRequestBody;
import com.rensafen.aider.network.retrofit.HttpServiceFactory;
import com.rensafen.aider.other.rx.RxResourceSubscriber;
import com.rensafen.aider.other.rx.RxUtil;
import com.rensafen.aider.other.utils.RSACoder;

import javax.inject.Inject;

public class UserSetupLoginPasswordPresenter extends RxPresenter<UserSetupLoginPasswordContract.View> implements UserSetupLoginPasswordContract.Presenter {
    private UserApiService mApiService;
    
    @Inject
    public UserSetupLoginPasswordPresenter(HttpServiceFactory factory) {
        // The service proxy is built once here and reused by both requests.
        mApiService = factory.build(UserApiService.class);
    }
    
    /**
     * 请求修改密码
     * @param oldPwd 原密码
     * @param newPwd 新密码
     */
    @Override
    public void requestModifyPassword(String oldPwd, String newPwd) {
        UserRequestBody body = new UserRequestBody();
        
        // Both passwords must be non-empty for either field to be set. Otherwise the request still
        // goes out with neither field filled.
        if (!TextUtils.isEmpty(oldPwd) && !TextUtils.isEmpty(newPwd)) {
            body.setOldPassword(RSACoder.encryptByPublickKey(oldPwd));
            body.setNewPassword(RSACoder.encryptByPublickKey(newPwd));
        }
        
        // Success is reported from the onSubscribe override, which receives the response body. The
        // view's fail callback runs only from onError.
        addDisposable(mApiService.modifyPassword(body).compose(RxUtil.rxSchedulers()).subscribeWith(new RxResourceSubscriber<com.rensafen.aider.network.response.ResponseBody<BaseModel>>(mView) {
            @Override
            public void onSubscribe(com.rensafen.aider.network.response.ResponseBody<BaseModel> responseBody) {
                mView.onRequestModifyPasswordSuccess();
            }

            @Override
            public void onError(Throwable throwable) {
                // The base subscriber's error handling runs first, then the view's specific fail
                // callback.
                super.onError(throwable);
                mView.onRequestModifyPasswordFail();
            }
        }));
    }
    
    /**
     * 请求设置密码
     * @param password 密码
     */
    @Override
    public void requestSetupPassword(String password) {
        UserRequestBody body = new UserRequestBody();
        
        // An empty or null password leaves the field unset, but the request is still sent.
        if (!TextUtils.isEmpty(password)) {
            body.setPassword(RSACoder.encryptByPublickKey(password));
        }
        
        addDisposable(mApiService.setupPassword(body).compose(RxUtil.rxSchedulers()).subscribeWith(new RxResourceSubscriber<com.rensafen.aider.network.response.ResponseBody<BaseModel>>(mView) {
            @Override
            public void onSubscribe(com.rensafen.aider.network.response.ResponseBody<BaseModel> responseBody) {
                mView.onRequestSetupPasswordSuccess();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                mView.onRequestSetupPasswordFail();
            }
        }));
    }
}
