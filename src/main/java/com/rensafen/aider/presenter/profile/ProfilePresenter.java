/*
 * Loads the signed-in user's profile and keeps the profile screen in step with events that other
 * screens publish over RxBus. attachView stores the view and then subscribes. Depending on the
 * event, the bus handler pushes a UserModel straight to the view, calls requestUserInfo for the
 * current AppManager account, or reports a logout. requestUserInfo encrypts the account before
 * posting it and branches on the response code itself.
 */
package com.rensafen.aider.presenter.profile;

import android.text.TextUtils;

import com.rensafen.aider.base.presenter.RxPresenter;
import com.rensafen.aider.contract.profile.ProfileContract;
import com.rensafen.aider.model.profile.UserModel;
import com.rensafen.aider.network.apis.profile.UserApiService;
import com.rensafen.aider.network.request.profile.UserRequestBody;
import com.rensafen.aider.network.response.ResponseBody;
import com.rensafen.aider.network.retrofit.HttpServiceFactory;
import com.rensafen.aider.other.common.AppManager;
import com.rensafen.aider.other.rx.RxBus;
import com.rensafen.aider.other.rx.RxEvent;
import com.rensafen.aider.other.rx.RxResourceSubscriber;
import com.rensafen.aider.other.rx.RxUtil;
import com.rensafen.aider.other.utils.RSACoder;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class ProfilePresenter extends RxPresenter<ProfileContract.View> implements ProfileContract.Presenter {

    private UserApiService mApiService;

    @Inject
    public ProfilePresenter(HttpServiceFactory factory) {
        mApiService = factory.build(UserApiService.class);
    }

    @Override
    public void attachView(ProfileContract.View view) {
        super.attachView(view);

        // Each attachView call adds another bus subscription.
        regisetRxBusEvent();
    }

    private void regisetRxBusEvent() {
        addDisposable(RxBus.getDefault().toDefaultFlowable(RxEvent.class, new Consumer<RxEvent>() {
            @Override
            public void accept(RxEvent event) throws Exception {
                // Keys are tested in this order and only the first match runs. For example, an
                // event holding both "ProfileInfoActUserModel" and "LoginSuccess" only forwards
                // the model and does not reload. The first three keys carry a UserModel that is
                // cast and forwarded unchanged.
                if (event.get("ProfileInfoActUserModel") != null) {
                    UserModel userModel = (UserModel) event.get("ProfileInfoActUserModel");
                    mView.onUserInfoChangeNotification(userModel);
                } else if (event.get("UserNicknameActSuccess") != null) {
                    UserModel userModel = (UserModel) event.get("UserNicknameActSuccess");
                    mView.onUserInfoChangeNotification(userModel);
                } else if (event.get("UserIntegralActSignInSuccess") != null) {
                    UserModel userModel = (UserModel) event.get("UserIntegralActSignInSuccess");
                    mView.onUserInfoChangeNotification(userModel);
                } else if (event.getBoolean("BidShopDetailActChangeCollect")) {
                    // A collect change reloads the whole profile from the server, but only when
                    // AppManager holds a non-empty account.
                    if (!TextUtils.isEmpty(AppManager.getInstance().getAccount())) {
                        requestUserInfo(AppManager.getInstance().getAccount());
                    }
                } else if (!TextUtils.isEmpty(event.getString("ExchangeCouponActsuccess"))) {
                    // A non-empty "ExchangeCouponActsuccess" string notifies the view with null
                    // instead of a model.
                    mView.onUserInfoChangeNotification(null);
                } else if (event.getBoolean("UserSetupLoginPasswordActSetupSuccess")) {
                    // A successful login-password setup is reported to the view through the same
                    // callback as a logout.
                    mView.onLogoutSuccessNotification();
                } else if (event.getBoolean("LoginSuccess")) {
                    //登录成功
                    if (!TextUtils.isEmpty(AppManager.getInstance().getAccount())) {
                        requestUserInfo(AppManager.getInstance().getAccount());
                    }
                } else if (event.getBoolean("LogOutSuccess")) {
                    //登出成功
                    mView.onLogoutSuccessNotification();
                }
            }
        }));
    }

    @Override
    public void requestUserInfo(String account) {
        UserRequestBody userRequestBody = new UserRequestBody();
        // The mobile field carries the result of RSACoder.encryptByPublickKey on the account, not
        // the raw account.
        userRequestBody.setMobile(RSACoder.encryptByPublickKey(account));
        addDisposable(mApiService.info(userRequestBody)
                .compose(RxUtil.<ResponseBody<UserModel>>rxSchedulers())
                .subscribeWith(new RxResourceSubscriber<ResponseBody<UserModel>>() {
                    @Override
                    public void onSubscribe(ResponseBody<UserModel> response) {
                        // Code 0 counts as success and hands the data to the view. Any other code,
                        // for example 1, sends the response description to onRequestUserInfoFail
                        // instead.
                        if (response.getCode() == 0) {
                            mView.onRequestUserInfoSuccess(response.getData());
                        } else {
                            mView.onRequestUserInfoFail(response.getDescription());
                        }
                    }
                }));
    }
}
