/*
 * Loads one order's details, cancels an order, and reacts to bus events raised after a comment is
 * written or a refund is applied for. attachView subscribes to the default RxBus flowable of
 * RxEvent and forwards matching events to the view. The detail and cancel requests each build an
 * OrderFormRequestBody, encrypt their text fields and pass the outcome to the view. Every
 * subscription goes through addDisposable.
 */
package com.rensafen.aider.presenter.service;

import android.text.TextUtils;

import com.rensafen.aider.base.presenter.RxPresenter;
import com.rensafen.aider.contract.service.ServiceDetailContract;
import com.rensafen.aider.model.base.BaseModel;
import com.rensafen.aider.model.service.OrderFormModel;
import com.rensafen.aider.network.apis.service.OrderFormApiService;
import com.rensafen.aider.network.request.service.OrderFormRequestBody;
import com.rensafen.aider.network.response.ResponseBody;
import com.rensafen.aider.network.retrofit.HttpServiceFactory;
import com.rensafen.aider.other.rx.RxBus;
import com.rensafen.aider.other.rx.RxEvent;
import com.rensafen.aider.other.rx.RxResourceSubscriber;
import com.rensafen.aider.other.rx.RxUtil;
import com.rensafen.aider.other.utils.RSACoder;

import java.util.Map;

import javax.inject.Inject;

/**
 * 服务详情实现类
 */
public class ServiceDetailPresenter extends RxPresenter<ServiceDetailContract.View> implements ServiceDetailContract.Presenter {

    /**
     * Built once in the constructor and shared by the detail and cancel requests.
     */
    private OrderFormApiService mApiService;

    @Inject
    public ServiceDetailPresenter(HttpServiceFactory factory) {
        mApiService = factory.build(OrderFormApiService.class);
    }

    @Override
    public void attachView(ServiceDetailContract.View view) {
        super.attachView(view);
        // Registration follows super.attachView and repeats on every attach, so each attach adds
        // another bus subscription.
        registerRxBusEvent();
    }

    /**
     * 注册事件
     */
    private void registerRxBusEvent() {
        addDisposable(
                RxBus.getDefault()
                        .toDefaultFlowable(RxEvent.class, event -> {
                            // The comment key is checked first, so an event carrying both keys
                            // triggers only the comment callback. Its value must be a Map, and the
                            // status is read under the key "OrderStatus;" exactly as written; a
                            // missing entry yields null.
                            if (event.get("ServiceCommentActWriteSuccess") != null) {
                                Map<String, Object> params = (Map<String, Object>) event.get("ServiceCommentActWriteSuccess");
                                mView.onCommentCompleteNotification((String) params.get("OrderStatus;"));
                            } else if (event.get("ServiceApplyRefundActSuccess") != null) {
                                mView.onApplyRefundSuccessNotification();
                            }
                        })
        );
    }

    /**
     * 查询订单详情
     */
    @Override
    public void requestOrderFormDetail(Long id, String longitude, String latitude) {
        final OrderFormRequestBody body = new OrderFormRequestBody();
        body.setId(id);
        // Location is sent only when both coordinates are non-empty. If only one is given, neither
        // is set.
        if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
            body.setLatitude(RSACoder.encryptByPublickKey(latitude));
            body.setLongitude(RSACoder.encryptByPublickKey(longitude));
        }
        addDisposable(mApiService.orderFormDetail(body)
                .compose(RxUtil.rxSchedulers())
                .subscribeWith(new RxResourceSubscriber<ResponseBody<OrderFormModel>>() {
                    @Override
                    public void onSubscribe(ResponseBody<OrderFormModel> result) {
                        // Code 0 hands the data to the view; any other code hands over the
                        // server's description instead.
                        if (result.getCode() == 0) {
                            mView.onRequestOrderFormDetailSuccess(result.getData());
                        } else {
                            mView.onRequestOrderFormDetailFail(result.getDescription());
                        }
                    }
                }));
    }

    /**
     * 取消订单
     */
    @Override
    public void requestCancelOrderForm(Long id, String orderNo, Integer cancelCode) {
        final OrderFormRequestBody body = new OrderFormRequestBody();
        body.setId(id);
        // The order number is encrypted, while the id and cancel code are sent as given.
        body.setOrderNo(RSACoder.encryptByPublickKey(orderNo));
        body.setCancelCode(cancelCode);
        addDisposable(mApiService.orderFormCancel(body)
                .compose(RxUtil.rxSchedulers())
                .subscribeWith(new RxResourceSubscriber<ResponseBody<BaseModel>>(mView) {
                    @Override
                    public void onSubscribe(ResponseBody<BaseModel> result) {
                        mView.onRequestCancelOrderFormSuccess();
                    }
                }));
    }

}
