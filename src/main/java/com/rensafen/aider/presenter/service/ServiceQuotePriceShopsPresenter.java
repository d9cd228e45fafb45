/*
 * Asks the order-form API for the shops that have quoted on one order form, a page at a time, and
 * passes the returned data set to the attached view. The API client is built once in the
 * constructor from the injected factory and reused by every request. Each request builds a new
 * body holding the id, page and, when both are present, RSA-encrypted coordinates, then subscribes
 * through the shared scheduler transform.
 */
package com.rensafen.aider.presenter.service;

import android.text.TextUtils;

import com.rensafen.aider.base.presenter.RxPresenter;
import com.rensafen.aider.contract.service.ServiceQuotePriceShopsContract;
import com.rensafen.aider.model.base.DataSetModel;
import com.rensafen.aider.network.apis.service.OrderFormApiService;
import com.rensafen.aider.network.request.service.OrderFormRequestBody;
import com.rensafen.aider.network.response.ResponseBody;
import com.rensafen.aider.network.retrofit.HttpServiceFactory;
import com.rensafen.aider.other.rx.RxResourceSubscriber;
import com.rensafen.aider.other.rx.RxUtil;
import com.rensafen.aider.other.utils.RSACoder;

import javax.inject.Inject;

public class ServiceQuotePriceShopsPresenter extends RxPresenter<ServiceQuotePriceShopsContract.View>
        implements ServiceQuotePriceShopsContract.Presenter {

    private OrderFormApiService mApiService;

    @Inject
    public ServiceQuotePriceShopsPresenter(HttpServiceFactory factory) {
        mApiService = factory.build(OrderFormApiService.class);
    }

    @Override
    public void requestQuotePriceShops(Long orderFormId, String latitude, String longitude,
                                       int page) {
        OrderFormRequestBody requestBody = new OrderFormRequestBody();
        // The order form id is sent as given, while the coordinates below are encrypted.
        requestBody.setId(orderFormId);

        // Coordinates go only as a pair: if either latitude or longitude is null or empty, neither
        // is set on the body.
        if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
            requestBody.setLatitude(RSACoder.encryptByPublickKey(latitude));
            requestBody.setLongitude(RSACoder.encryptByPublickKey(longitude));
        }
        requestBody.setPage(page);
        addDisposable(
                mApiService.orderFormQuotedShops(requestBody)
                        .compose(RxUtil.rxSchedulers())
                        .subscribeWith(new RxResourceSubscriber<ResponseBody<DataSetModel>>(mView) {
                            @Override
                            public void onSubscribe(ResponseBody<DataSetModel> listResponseBody) {
                                // Only the data part of the response is handed to the view; this
                                // callback itself reads no response code.
                                mView.onRequestQuotePriceShopsSuccess(listResponseBody.getData());
                            }
                        })
        );
    }
}
