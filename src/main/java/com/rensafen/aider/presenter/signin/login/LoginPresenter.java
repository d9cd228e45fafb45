/*
 * Handles sign-in, either by SMS code or by password, against an SSO API service built once in the
 * constructor. Each request subscribes through RxUtil.rxSchedulers() and inspects the response
 * code. Code 0 counts as success, and any other value sends the response description to an error
 * callback on the view. Both login methods share one success callback and one error callback, and
 * on success they pass the IMUserModel from the response data.
 */
package com.rensafen.aider.presenter.signin.login;

import com.rensafen.aider.base.presenter.RxPresenter;
import com.rensafen.aider.contract.signin.login.LoginContract;
import com.rensafen.aider.model.base.BaseModel;
import com.rensafen.aider.model.chat.IMUserModel;
import com.rensafen.aider.network.apis.sso.SsoApiServiceService;
import com.rensafen.aider.network.response.ResponseBody;
import com.rensafen.aider.network.retrofit.HttpServiceFactory;
import com.rensafen.aider.other.rx.RxResourceSubscriber;
import com.rensafen.aider.other.rx.RxUtil;

import javax.inject.Inject;

public class LoginPresenter extends RxPresenter<LoginContract.View>
    implements LoginContract.Presenter {
  private SsoApiServiceService mApiService;

  @Inject
  public LoginPresenter(HttpServiceFactory factory) {
    mApiService = factory.build(SsoApiServiceService.class);
  }

  /** 请求下发短信登录验证码 */
  @Override
  public void requestSmsVerify(String authKey) {

    addDisposable(
        mApiService
            .sendLoginVerifyCode(authKey)
            .compose(RxUtil.rxSchedulers())
            .subscribeWith(
                new RxResourceSubscriber<ResponseBody<BaseModel>>() {
                  @Override
                  public void onSubscribe(ResponseBody<BaseModel> model) {
                    // 0 is the only success value. For example, code 1 with description "X" goes
                    // to onRequestSmsVerifyError("X"), even though the request itself completed.
                    if (model.getCode() == 0) {
                      mView.onRequestSmsVerifySuccess();
                    } else {
                      mView.onRequestSmsVerifyError(model.getDescription());
                    }
                  }
                }));
  }

  /** 请求密码登录 */
  @Override
  public void requestPassLogin(String account, String pass) {

    addDisposable(
        mApiService
            .passLogin(account, pass)
            .compose(RxUtil.rxSchedulers())
            .subscribeWith(
                new RxResourceSubscriber<ResponseBody<IMUserModel>>() {

                  @Override
                  public void onSubscribe(ResponseBody<IMUserModel> model) {
                    // Uses the same code check as requestSmsVerify. On success the view receives
                    // whatever getData() returns.
                    if (model.getCode() == 0) {
                      mView.onRequestLoginSuccess(model.getData());
                    } else {
                      mView.onRequestLoginError(model.getDescription());
                    }
                  }
                }));
  }

  /** 请求短信验证码登录 */
  @Override
  public void requestSmsVerifyCodeLogin(String account, String smsVerifyCode) {

    addDisposable(
        mApiService
            .smsVerifyCodeLogin(account, smsVerifyCode)
            .compose(RxUtil.rxSchedulers())
            .subscribeWith(
                new RxResourceSubscriber<ResponseBody<IMUserModel>>() {

                  @Override
                  public void onSubscribe(ResponseBody<IMUserModel> model) {
                    // Shares onRequestLoginSuccess and onRequestLoginError with password login, so
                    // the callback alone does not show the view which login method produced it.
                    if (model.getCode() == 0) {
                      mView.onRequestLoginSuccess(model.getData());
                    } else {
                      mView.onRequestLoginError(model.getDescription());
                    }
                  }
                }));
  }
}
