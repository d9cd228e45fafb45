/*
 * Wraps each order endpoint of OrderFormApi so callers pass a typed request body instead of a
 * field map. Every method converts its body with the inherited requestBodyToFieldMap, hands the
 * map to the matching mApi call and returns that call's Flowable unchanged. All methods take an
 * OrderFormRequestBody except payment, which takes an OrderFormPayRequestBody. The list and
 * quoted-shop queries yield a DataSetModel, detail and quote queries yield their own models, and
 * cancel, payment and refund yield a BaseModel.
 */
package com.rensafen.aider.network.apis.service;

import com.rensafen.aider.model.base.BaseModel;
import com.rensafen.aider.model.base.DataSetModel;
import com.rensafen.aider.model.service.OrderFormModel;
import com.rensafen.aider.model.service.OrderFormQuotePriceModel;
import com.rensafen.aider.network.apis.BaseApiService;
import com.rensafen.aider.network.http.HttpAction;
import com.rensafen.aider.network.request.service.OrderFormPayRequestBody;
import com.rensafen.aider.network.request.service.OrderFormRequestBody;
import com.rensafen.aider.network.response.ResponseBody;

import io.reactivex.Flowable;

import retrofit2.Retrofit;

/**
 * 订单页相关网络请求服务
 */

public class OrderFormApiService extends BaseApiService<OrderFormApi> {

    /**
     * Both arguments go straight to BaseApiService; unlike SsoApiServiceService, this class does
     * not assign mApi itself.
     */
    public OrderFormApiService(HttpAction httpAction, Retrofit retrofit) {
        super(httpAction, retrofit);
    }



    /**
     * 订单列表
     */
    public Flowable<ResponseBody<DataSetModel>> orderFormList(OrderFormRequestBody requestBody){
        // The one-argument conversion produces the Map<String,Object> that these @FieldMap
        // parameters declare.
        return mApi.orderFormList(requestBodyToFieldMap(requestBody));
    }


    /**
     * 订单详情
     */
    public Flowable<ResponseBody<OrderFormModel>> orderFormDetail(OrderFormRequestBody requestBody){
        return mApi.orderFormDetail(requestBodyToFieldMap(requestBody));
    }


    /**
     * 报价商家列表
     */
    public Flowable<ResponseBody<DataSetModel>> orderFormQuotedShops(OrderFormRequestBody requestBody){
        return mApi.orderFormQuotedShops(requestBodyToFieldMap(requestBody));
    }


    /**
     * 订单取消
     */
    public Flowable<ResponseBody<BaseModel>> orderFormCancel(OrderFormRequestBody requestBody){
        return mApi.orderFormCancel(requestBodyToFieldMap(requestBody));
    }


    /**
     * 报价详情
     */
    public Flowable<ResponseBody<OrderFormQuotePriceModel>> quotedPriceDetail(OrderFormRequestBody requestBody){
        return mApi.quotedPriceDetail(requestBodyToFieldMap(requestBody));
    }


    /**
     * 支付
     */
    public Flowable<ResponseBody<BaseModel>> payment(OrderFormPayRequestBody requestBody){
        return mApi.payment(requestBodyToFieldMap(requestBody));
    }



    /**
     * 申请退款
     */
    public Flowable<ResponseBody<BaseModel>> applyRefund(OrderFormRequestBody requestBody){
        return mApi.applyRefund(requestBodyToFieldMap(requestBody));
    }

}
