/*
 * Sends the final password-reset request, which carries the mobile number, an auth token and the
 * new password, and tells the view once a response body arrives. The constructor builds the API
 * service from the injected HttpServiceFactory. Each call then starts its own subscription on that
 * shared service.
 */
package com.rensafen.aider.presenter.signin.help;

import com.rensafen.aider.base.presenter.RxPresenter;
import com.rensafen.aider.contract.signin.reset.ResetPasswdContract;
import com.rensafen.aider.model.base.BaseModel;
import com.rensafen.aider.network.apis.sso.ResetPasswdApiServiceService;
import com.rensafen.aider.network.response.ResponseBody;
import com.rensafen.aider.network.retrofit.HttpServiceFactory;
import com.rensafen.aider.other.rx.RxResourceSubscriber;
import com.rensafen.aider.other.rx.RxUtil;

import javax.inject.Inject;

public class ResetPasswdPresenter extends RxPresenter<ResetPasswdContract.View>
    implements ResetPasswdContract.Presenter {
  private ResetPasswdApiServiceService mApiService;

  @Inject
  public ResetPasswdPresenter(HttpServiceFactory factory) {
    mApiService = factory.build(ResetPasswdApiServiceService.class);
  }

  /** 请求重置密码 */
  @Override
  public void requestResetPassword(String mobile, String authToken, String password) {
    addDisposable(
        mApiService
            .resetPasswd(mobile, authToken, password)
            .compose(RxUtil.rxSchedulers())
            .subscribeWith(
                new RxResourceSubscriber<ResponseBody<BaseModel>>(mView) {
                  // Success is reported without reading the body or its code field. Error handling
                  // is left to RxResourceSubscriber, which receives mView.
                  @Override
                  public void onSubscribe(ResponseBody<BaseModel> model) {
                    mView.onRequestResetPasswordSuccess();
                  }
                }));
  }
}
