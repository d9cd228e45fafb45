/*
 * Handles the booking and payment step of a service order. Attaching a view subscribes to RxBus
 * events, and an event carrying the ServiceReservationActSelected entry has its reserve date and
 * time passed to the view. requestPayment RSA-encrypts the order form id, bid shop id, order type
 * and pay type, sends the reserve date and time as given, and tells the view once the call
 * succeeds.
 */
package com.rensafen.aider.presenter.service;

import com.rensafen.aider.base.presenter.RxPresenter;
import com.rensafen.aider.contract.service.ServiceReservationContract;
import com.rensafen.aider.model.base.BaseModel;
import com.rensafen.aider.network.apis.service.OrderFormApiService;
import com.rensafen.aider.network.request.service.OrderFormPayRequestBody;
import com.rensafen.aider.network.response.ResponseBody;
import com.rensafen.aider.network.retrofit.HttpServiceFactory;
import com.rensafen.aider.other.rx.RxBus;
import com.rensafen.aider.other.rx.RxEvent;
import com.rensafen.aider.other.rx.RxResourceSubscriber;
import com.rensafen.aider.other.rx.RxUtil;
import com.rensafen.aider.other.utils.RSACoder;

import io.reactivex.functions.Consumer;

import java.util.Map;

import javax.inject.Inject;

public class ServiceReservationPresenter extends RxPresenter<ServiceReservationContract.View>
        implements ServiceReservationContract.Presenter {

    private OrderFormApiService mApiService;

    @Inject
    public ServiceReservationPresenter(HttpServiceFactory factory) {
        mApiService = factory.build(OrderFormApiService.class);
    }

    /**
     * Every call to attachView adds one more bus subscription, registered after the base class's
     * attach work has run.
     */
    @Override
    public void attachView(ServiceReservationContract.View view) {
        super.attachView(view);
        registerRxBusEvent();
    }

    private void registerRxBusEvent() {
        // Receives every RxEvent on the default bus; events without the
        // ServiceReservationActSelected entry are ignored.
        addDisposable(RxBus.getDefault().toDefaultFlowable(RxEvent.class, new Consumer<RxEvent>() {
            @Override
            public void accept(RxEvent rxEvent) throws Exception {
                if (rxEvent.get("ServiceReservationActSelected")
                        != null) {
                    // The entry is cast unchecked to a string map, so a value of another type
                    // throws ClassCastException here; a missing ReserveDate or ReserveTime key
                    // reaches the view as null.
                    Map<String, String> map = (Map<String, String>) rxEvent.get("ServiceReservationActSelected");
                    mView.onAppointmentSelectedNotification(map.get("ReserveDate")
                            , map.get("ReserveTime"));
                }
            }
        }));
    }

    @Override
    public void requestPayment(Long orderFormId, Long bidShopId,
                               Integer orderType,
                               Integer payType,
                               String reserveDate,
                               String reserveTime) {
        OrderFormPayRequestBody requestBody = new OrderFormPayRequestBody();
        // Each value becomes text by concatenation before encryption, so a null id or type is
        // encrypted as the text "null" instead of failing here.
        requestBody.setOrderFormId(RSACoder.encryptByPublickKey(orderFormId + ""));
        requestBody.setBidShopId(RSACoder.encryptByPublickKey(bidShopId + ""));
        requestBody.setOrderType(RSACoder.encryptByPublickKey(orderType + ""));
        requestBody.setPayType(RSACoder.encryptByPublickKey(payType+""));
        // Reserve date and time are set without encryption.
        requestBody.setReserveDate(reserveDate);
        requestBody.setReserveTime(reserveTime);
        addDisposable(
                mApiService.payment(requestBody)
                        .compose(RxUtil.rxSchedulers())
                        .subscribeWith(new RxResourceSubscriber<ResponseBody<BaseModel>>(mView) {
                            @Override
                            public void onSubscribe(
                                    ResponseBody<BaseModel> baseModelResponseBody) {
                                // The response body is not read; reaching this callback is what
                                // the view receives as success.
                                mView.onRequestPaymentSuccess();
                            }
                        })
        );
    }
}
