/*
 * Requests one page of the user's coupons and reports the result to the view. The presenter builds
 * a request body, calls the coupon list endpoint through the API service made in the constructor,
 * and passes the returned data set to the view. On error it first runs the base subscriber's
 * handling and then calls the view's failure method, so the screen can leave its loading state.
 */
package com.rensafen.aider.presenter.profile;

import com.rensafen.aider.base.presenter.RxPresenter;
import com.rensafen.aider.contract.profile.UserCouponContract;
import com.rensafen.aider.model.base.DataSetModel;
import com.rensafen.aider.network.apis.profile.UserApiService;
import com.rensafen.aider.network.request.profile.UserRequestBody;
import com.rensafen.aider.network.response.ResponseBody;
import com.rensafen.aider.network.retrofit.HttpServiceFactory;
import com.rensafen.aider.other.rx.RxResourceSubscriber;
import com.rensafen.aider.other.rx.RxUtil;

import javax.inject.Inject;

/**
 * explain：个人中心优惠券presenter
 */
public class UserCouponPresenter extends RxPresenter<UserCouponContract.View> implements UserCouponContract.Presenter {

    /**
     * Built once from the injected factory and reused for every coupon request.
     */
    private UserApiService mApiService;

    @Inject
    public UserCouponPresenter(HttpServiceFactory service) {
        this.mApiService = service.build(UserApiService.class);
    }

    // 请求优惠券列表数据
    @Override
    public void requestCouponList(Long userId, Integer page) {
        UserRequestBody requestBody = new UserRequestBody();
        requestBody.setUserId(userId);
        // A null page defaults to the first page. For example, requestCouponList(5L, null) sends
        // page 1, while requestCouponList(5L, 3) sends page 3.
        requestBody.setPage(page == null ? 1 : page);

        addDisposable(mApiService.couponList(requestBody)
                .compose(RxUtil.rxSchedulers())
                .subscribeWith(new RxResourceSubscriber<ResponseBody<DataSetModel>>(mView) {
                    @Override
                    public void onSubscribe(ResponseBody<DataSetModel> result) {
                        // The data object is forwarded as returned, with no check for null or
                        // emptiness.
                        mView.onRequestCouponListSuccess(result.getData());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The base handling runs before the view's failure callback, so both
                        // always happen on an error.
                        super.onError(throwable);
                        mView.onRequestCouponListFail();
                    }
                })
        );
    }
}
