/*
 * Drives the order list. requestOrderFormList fetches one page of orders of a given type. A bus
 * subscription made in attachView relays login, publish, cancel, appointment, comment and refund
 * events to the matching view callbacks. Payloads differ by key: publish and refund events carry
 * their value directly, while cancel, appointment and comment events carry a Map holding a
 * ServiceType, an OrderFormId and an order status.
 */
package com.rensafen.aider.presenter.service;

import com.rensafen.aider.base.presenter.RxPresenter;
import com.rensafen.aider.contract.service.ServiceContract;
import com.rensafen.aider.model.base.DataSetModel;
import com.rensafen.aider.modules.publish.enumerate.PublishServiceType;
import com.rensafen.aider.modules.service.enumerate.ServiceType;
import com.rensafen.aider.network.apis.service.OrderFormApiService;
import com.rensafen.aider.network.request.service.OrderFormRequestBody;
import com.rensafen.aider.network.response.ResponseBody;
import com.rensafen.aider.network.retrofit.HttpServiceFactory;
import com.rensafen.aider.other.rx.RxBus;
import com.rensafen.aider.other.rx.RxEvent;
import com.rensafen.aider.other.rx.RxResourceSubscriber;
import com.rensafen.aider.other.rx.RxUtil;

import io.reactivex.functions.Consumer;

import java.util.Map;

import javax.inject.Inject;

/**
 * 服务主页实现类
 */
public class ServicePresenter extends RxPresenter<ServiceContract.View> implements ServiceContract.Presenter {

    /**
     * Built once in the constructor and used only for the order list request.
     */
    private OrderFormApiService mApiService;

    @Inject
    public ServicePresenter(HttpServiceFactory factory) {
        mApiService = factory.build(OrderFormApiService.class);
    }

    @Override
    public void attachView(ServiceContract.View view) {
        super.attachView(view);
        // Registered after super.attachView and again on every attach, so each attach adds one
        // more bus subscription.
        registerRxEvent();
    }

    /**
     * 注册Rx事件
     */
    private void registerRxEvent() {
        addDisposable(
                RxBus.getDefault()
                        .toDefaultFlowable(RxEvent.class, new Consumer<RxEvent>() {
                            @Override
                            public void accept(RxEvent event) throws Exception {
                                // Keys are tested in a fixed order and only the first match is
                                // handled. LoginSuccess is read through getBoolean, and every
                                // other key is matched by a non-null lookup.
                                if (event.getBoolean("LoginSuccess")) {
                                    mView.onLoginNotification();
                                } else if (event.get("PublishServiceActSuccuss") != null) {
                                    // The payload must itself be a PublishServiceType; any other
                                    // type makes the cast throw ClassCastException.
                                    mView.onPublishServiceSuccessNotification((PublishServiceType) event.get("PublishServiceActSuccuss"));
                                } else if (event.get("ServiceDetailActCancelSuccess") != null) {
                                    // Map entries are cast as stored: a ServiceType, a Long id,
                                    // and a String status under the key "OrderStatus;" exactly as
                                    // written. An Integer stored under OrderFormId would fail the
                                    // Long cast.
                                    Map<String, Object> params = (Map<String, Object>) event.get("ServiceDetailActCancelSuccess");
                                    ServiceType serviceType = (ServiceType) params.get("ServiceType");
                                    Long id = (Long) params.get("OrderFormId");
                                    String orderStatus = (String) params.get("OrderStatus;");
                                    mView.onServiceDetalCancelOrderNotification(serviceType, id, orderStatus);
                                } else if (event.get("ServiceReservationActAppointmentSuccess") != null) {
                                    // Uses the same Map layout and keys as the cancel event.
                                    Map<String, Object> params = (Map<String, Object>) event.get("ServiceReservationActAppointmentSuccess");
                                    ServiceType serviceType = (ServiceType) params.get("ServiceType");
                                    Long id = (Long) params.get("OrderFormId");
                                    String orderStatus = (String) params.get("OrderStatus;");
                                    mView.onServiceSuccessfulAppointmentNotification(serviceType, id, orderStatus);
                                } else if (event.get("ServiceCommentActWriteSuccess") != null) {
                                    // Uses the same Map layout again; only the view callback
                                    // differs.
                                    Map<String, Object> params = (Map<String, Object>) event.get("ServiceCommentActWriteSuccess");
                                    ServiceType serviceType = (ServiceType) params.get("ServiceType");
                                    Long id = (Long) params.get("OrderFormId");
                                    String orderStatus = (String) params.get("OrderStatus;");
                                    mView.onCommentCompleteNotification(serviceType, id, orderStatus);
                                } else if (event.get("ServiceApplyRefundActSuccess") != null) {
                                    // Unlike the Map events, the refund event's value is the
                                    // ServiceType itself.
                                    ServiceType serviceType = (ServiceType) event.get("ServiceApplyRefundActSuccess");
                                    mView.onApplyRefundSuccessNotification(serviceType);
                                }
                            }
                        })
        );
    }

    /**
     * 订单列表
     */
    @Override
    public void requestOrderFormList(Integer orderTypeId, Integer page) {
        OrderFormRequestBody body = new OrderFormRequestBody();
        // The type id and page go into the body unencrypted. For example, page 2 of type 1 sends
        // orderType 1 and page 2.
        body.setOrderType(orderTypeId);
        body.setPage(page);
        addDisposable(mApiService.orderFormList(body)
                .compose(RxUtil.rxSchedulers())
                .subscribeWith(new RxResourceSubscriber<ResponseBody<DataSetModel>>(mView) {
                    @Override
                    public void onSubscribe(ResponseBody<DataSetModel> result) {
                        // The returned DataSetModel is handed to the view as received.
                        mView.onRequestOrderFormListSuccess(result.getData());
                    }
                }));
    }

}
