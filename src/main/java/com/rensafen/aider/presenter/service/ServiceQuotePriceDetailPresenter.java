/*
 * Sends an order id and a bidShopId to quotedPriceDetail and passes the returned
 * OrderFormQuotePriceModel to the view, registering the subscription through addDisposable.
 */
package com.rensafen.aider.presenter.service;

import com.rensafen.aider.base.presenter.RxPresenter;
import com.rensafen.aider.contract.service.ServiceQuotePriceDetailContract;
import com.rensafen.aider.model.service.OrderFormQuotePriceModel;
import com.rensafen.aider.network.apis.service.OrderFormApiService;
import com.rensafen.aider.network.request.service.OrderFormRequestBody;
import com.rensafen.aider.network.response.ResponseBody;
import com.rensafen.aider.network.retrofit.HttpServiceFactory;
import com.rensafen.aider.other.rx.RxResourceSubscriber;
import com.rensafen.aider.other.rx.RxUtil;

import javax.inject.Inject;

public class ServiceQuotePriceDetailPresenter extends RxPresenter<ServiceQuotePriceDetailContract.View> implements ServiceQuotePriceDetailContract.Presenter {

    /**
     * Built once in the constructor from the injected factory.
     */
    private OrderFormApiService mApiService;

    @Inject
    public ServiceQuotePriceDetailPresenter(HttpServiceFactory factory) {
        mApiService = factory.build(OrderFormApiService.class);
    }

    @Override
    public void requestOrderQuotePriceDetail(long bidShopId, long id) {
        OrderFormRequestBody body = new OrderFormRequestBody();
        // Both ids are primitive longs, so callers cannot pass null here, and neither id is
        // encrypted.
        body.setBidShopId(bidShopId);
        body.setId(id);
        addDisposable(mApiService.quotedPriceDetail(body)
                .compose(RxUtil.rxSchedulers())
                .subscribeWith(new RxResourceSubscriber<ResponseBody<OrderFormQuotePriceModel>>(mView) {
                    @Override
                    public void onSubscribe(ResponseBody<OrderFormQuotePriceModel> body) {
                        mView.onRequestOrderQuotePriceDetailSuccess(body.getData());
                    }
                }));
    }

}
