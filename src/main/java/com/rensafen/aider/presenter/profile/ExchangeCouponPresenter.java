/*
 * Builds a coupon-exchange request from the caller's arguments and sends it through a
 * UserApiService created once in the constructor. The returned UserModel is then passed to the
 * attached view. The call is composed with RxUtil.rxSchedulers() and registered through
 * addDisposable. mView is read twice: when the subscriber is built and again in the success
 * callback.
 */
package com.rensafen.aider.presenter.profile;

import android.text.TextUtils;

import com.rensafen.aider.base.presenter.RxPresenter;
import com.rensafen.aider.contract.profile.ExchangeCouponContract;
import com.rensafen.aider.model.profile.UserModel;
import com.rensafen.aider.network.apis.profile.UserApiService;
import com.rensafen.aider.network.request.profile.CouponRequestBody;
import com.rensafen.aider.network.response.ResponseBody;
import com.rensafen.aider.network.retrofit.HttpServiceFactory;
import com.rensafen.aider.other.rx.RxResourceSubscriber;
import com.rensafen.aider.other.rx.RxUtil;
import com.rensafen.aider.other.utils.RSACoder;

import javax.inject.Inject;

public class ExchangeCouponPresenter extends RxPresenter<ExchangeCouponContract.View> implements ExchangeCouponContract.Presenter {

    private UserApiService mApiService;

    @Inject
    public ExchangeCouponPresenter(HttpServiceFactory factory) {
        mApiService = factory.build(UserApiService.class);
    }

    @Override
    public void requestExchangeCoupon(Long userId, String coupon, Float restrictAmount, Integer useDest, Integer useCategory) {
        CouponRequestBody couponRequestBody = new CouponRequestBody();
        couponRequestBody.setUserId(userId);
        if(!TextUtils.isEmpty(coupon)){
            // A null or empty coupon leaves the amount field unset. Otherwise the coupon text goes
            // through RSACoder.encryptByPublickKey and the encrypted result is stored in the
            // amount field.
            couponRequestBody.setAmount(RSACoder.encryptByPublickKey(coupon));
        }

        // restrictAmount, useDest and useCategory are copied as given, nulls included.
        couponRequestBody.setRestrictAmount(restrictAmount);
        couponRequestBody.setUseDest(useDest);
        couponRequestBody.setUseCategory(useCategory);

        addDisposable(mApiService.exchangeCoupon(couponRequestBody)
                .compose(RxUtil.<ResponseBody<UserModel>>rxSchedulers())
                .subscribeWith(new RxResourceSubscriber<ResponseBody<UserModel>>(mView) {
                    @Override
                    public void onSubscribe(ResponseBody<UserModel> responseBody) {
                        // Only the data part of the response reaches the view, not the whole
                        // ResponseBody.
                        mView.onRequestExchangeCouponSuccess(responseBody.getData());
                    }
                }));
    }
}
