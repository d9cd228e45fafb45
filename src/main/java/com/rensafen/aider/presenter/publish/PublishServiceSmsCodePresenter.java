/*
 * Handles the SMS step of publishing a service: it asks the server to send a verification code to
 * a phone number and checks the code the user typed. Both requests put the mobile, encrypted by
 * RSACoder, into a new PublishOrderFormRequestBody and send it through the
 * PublishServiceApiService built in the constructor. Code 0 goes to the view's success callback;
 * any other code, with the server description, goes to its failure callback.
 */
package com.rensafen.aider.presenter.publish;

import com.rensafen.aider.base.presenter.RxPresenter;
import com.rensafen.aider.contract.home.PublishServiceSmsCodeContract;
import com.rensafen.aider.model.base.BaseModel;
import com.rensafen.aider.network.apis.home.PublishServiceApiService;
import com.rensafen.aider.network.request.home.PublishOrderFormRequestBody;
import com.rensafen.aider.network.response.ResponseBody;
import com.rensafen.aider.network.retrofit.HttpServiceFactory;
import com.rensafen.aider.other.rx.RxResourceSubscriber;
import com.rensafen.aider.other.rx.RxUtil;
import com.rensafen.aider.other.utils.RSACoder;

import javax.inject.Inject;

public class PublishServiceSmsCodePresenter extends RxPresenter<PublishServiceSmsCodeContract.View> implements PublishServiceSmsCodeContract.Presenter {
    private PublishServiceApiService mApiService;

    @Inject
    public PublishServiceSmsCodePresenter(HttpServiceFactory httpServiceFactory) {
        // The API service is built once here and serves both requests.
        this.mApiService = httpServiceFactory.build(PublishServiceApiService.class);
    }

    /**
     * 验证用户填写的手机号短信验证码是否正确
     *
     * @param phoneNum    手机号码
     * @param verifyCode
     */
    @Override
    public void requestVerifySmsCode(String phoneNum, String verifyCode) {
        // The body is newly made and holds only the two fields set below, not the order fields.
        PublishOrderFormRequestBody orderFormRequestBody = new PublishOrderFormRequestBody();
        orderFormRequestBody.setMobile(RSACoder.encryptByPublickKey(phoneNum));
        // The typed code is set as given; only the mobile is passed through RSACoder.
        orderFormRequestBody.setSmsVerifyCode(verifyCode);
        addDisposable(mApiService.publishValidSmsVerifyCode(orderFormRequestBody)
                .compose(RxUtil.rxSchedulers())
                .subscribeWith(new RxResourceSubscriber<ResponseBody<BaseModel>>() {
                    @Override
                    public void onSubscribe(ResponseBody<BaseModel> body) {
                        if (body.getCode() == 0) { //成功
                            mView.onRequestVerifySmsCodeSuccess();
                        } else { //失败提示用户
                            mView.onRequestVerifySmsCodeFail(body.getCode(), body.getDescription());
                        }
                    }
                }));
    }

    /**
     * 发送短信验证码
     *
     * @param phoneNum
     */
    @Override
    public void requestPublishServiceSmsCode(String phoneNum) {
        // Same request as requestPublishServiceSmsCode in PublishServicePresenter, so a resend
        // from this screen uses the same send endpoint with callbacks of the same names.
        PublishOrderFormRequestBody orderFormRequestBody = new PublishOrderFormRequestBody();
        orderFormRequestBody.setMobile(RSACoder.encryptByPublickKey(phoneNum));
        addDisposable(mApiService.publishSendSmsVerifyCode(orderFormRequestBody)
                .compose(RxUtil.rxSchedulers())
                .subscribeWith(new RxResourceSubscriber<ResponseBody<BaseModel>>() {
                    @Override
                    public void onSubscribe(ResponseBody<BaseModel> body) {
                        if (body.getCode() == 0) { //成功
                            mView.onRequestPublishServiceSmsCodeSuccess();
                        } else { //失败提示用户
                            mView.onRequestPublishServiceSmsCodeError(body.getCode(), body.getDescription());
                        }
                    }
                }));
    }
}
