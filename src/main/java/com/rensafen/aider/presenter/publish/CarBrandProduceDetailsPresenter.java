/*
 * Fetches the spec list for one yearly car model and passes it to the view. The call goes through
 * RxUtil.rxSchedulers, and the subscriber is built with the view. The subscription is registered
 * with addDisposable. There is no onError override, so errors are left to RxResourceSubscriber.
 */
package com.rensafen.aider.presenter.publish;

import com.rensafen.aider.base.presenter.RxPresenter;
import com.rensafen.aider.contract.home.CarBrandProduceDetailsContract;
import com.rensafen.aider.model.home.CarBrandProduceDetailModel;
import com.rensafen.aider.network.apis.home.CarsApiServiceService;
import com.rensafen.aider.network.retrofit.HttpServiceFactory;
import com.rensafen.aider.other.rx.RxResourceSubscriber;
import com.rensafen.aider.other.rx.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class CarBrandProduceDetailsPresenter extends RxPresenter<CarBrandProduceDetailsContract.View> implements CarBrandProduceDetailsContract.Presenter {
    private CarsApiServiceService mCarsApiService;

    @Inject
    public CarBrandProduceDetailsPresenter(HttpServiceFactory factory) {
        mCarsApiService = factory.build(CarsApiServiceService.class);
    }

    /**
     * 请求汽车品牌年产车型规格列表
     * @param typeId 车辆品牌年产车型ID
     */
    @Override
    public void requestCarBrandProduceDetails(Long typeId) {
        addDisposable(mCarsApiService.carBrandProduceDetails(typeId).compose(RxUtil.rxSchedulers()).subscribeWith(new RxResourceSubscriber<com.rensafen.aider.network.response.ResponseBody<List<CarBrandProduceDetailModel>>>(mView) {
            @Override
            public void onSubscribe(com.rensafen.aider.network.response.ResponseBody<List<CarBrandProduceDetailModel>> body) {
                // The data list is passed on as is, with no check of the response code.
                mView.onRequestCarBrandProduceDetailsSuccess(body.getData());
            }
        }));
    }
}
