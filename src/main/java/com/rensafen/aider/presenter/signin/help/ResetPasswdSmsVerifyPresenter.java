/*
 * Drives the two SMS steps before a password reset: sending a verification code to a phone number,
 * then checking the code the user entered. Each request builds an observable from the shared API
 * service, applies RxUtil.rxSchedulers() and subscribes with an RxResourceSubscriber tied to
 * mView. Success and error each map to their own view callbacks. A successful check hands the view
 * an auth token read from the response data.
 */
package com.rensafen.aider.presenter.signin.help;

import com.rensafen.aider.base.presenter.RxPresenter;
import com.rensafen.aider.contract.signin.reset.ResetPasswdSmsVerifyContract;
import com.rensafen.aider.model.base.BaseModel;
import com.rensafen.aider.network.apis.sso.ResetPasswdApiServiceService;
import com.rensafen.aider.network.response.ResponseBody;
import com.rensafen.aider.network.retrofit.HttpServiceFactory;
import com.rensafen.aider.other.rx.RxResourceSubscriber;
import com.rensafen.aider.other.rx.RxUtil;

import javax.inject.Inject;

public class ResetPasswdSmsVerifyPresenter extends RxPresenter<ResetPasswdSmsVerifyContract.View>
    implements ResetPasswdSmsVerifyContract.Presenter {
  /**
   * Built once in the constructor and shared by both request methods.
   */
  private ResetPasswdApiServiceService mApiService;

  @Inject
  public ResetPasswdSmsVerifyPresenter(HttpServiceFactory factory) {
    mApiService = factory.build(ResetPasswdApiServiceService.class);
  }

  /** 请求发送短信验证码 */
  @Override
  public void reqeustSendSmsVerifyCode(String phone) {
    addDisposable(
        mApiService
            .sendSmsVerifyCode(phone)
            .compose(RxUtil.rxSchedulers())
            .subscribeWith(
                new RxResourceSubscriber<ResponseBody<BaseModel>>(mView) {
                  @Override
                  public void onSubscribe(ResponseBody<BaseModel> model) {
                    mView.onReqeustSendSmsVerifyCodeSuccess();
                  }

                  // super.onError runs first so the base subscriber's own error handling still
                  // takes place. The view then also gets the send-specific failure callback.
                  @Override
                  public void onError(Throwable t) {
                    super.onError(t);
                    mView.onReqeustSendSmsVerifyCodeError();
                  }
                }));
  }

  @Override
  public void requestCheckSmsVerifyCode(String mobile, String verifyCode) {
    addDisposable(
        mApiService
            .checkSmsVerifyCode(mobile, verifyCode)
            .compose(RxUtil.rxSchedulers())
            .subscribeWith(
                new RxResourceSubscriber<ResponseBody<BaseModel>>(mView) {
                  @Override
                  public void onSubscribe(ResponseBody<BaseModel> model) {
                    // The token comes from getData().getAuthToken(), so a body whose data is null
                    // would throw a NullPointerException inside this callback.
                    mView.onRequestCheckSmsVerifyCodeSuccess(model.getData().getAuthToken());
                  }

                  // Uses the same order as the send case: base handling first, then the
                  // check-specific error callback.
                  @Override
                  public void onError(Throwable t) {
                    super.onError(t);
                    mView.onReqeustCheckSmsVerifyCodeError();
                  }
                }));
  }
}
