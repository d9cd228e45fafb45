package com.rensafen.aider.network.apis.service;

import com.rensafen.aider.model.base.BaseModel;
import com.rensafen.aider.model.base.DataSetModel;
import com.rensafen.aider.model.service.OrderFormModel;
import com.rensafen.aider.model.service.OrderFormQuotePriceModel;
import com.rensafen.aider.network.response.ResponseBody;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 订单页相关网络请求服务API
 */

public interface OrderFormApi {

    /**
     * 订单列表
     */
    @FormUrlEncoded
    @POST("https://api.service.example/v2/orderform/userOrderList")
    Flowable<ResponseBody<DataSetModel>> orderFormList(@FieldMap Map<String,Object> params);

    /**
     * 订单详情
     */
    @FormUrlEncoded
    @POST("https://api.service.example/v2/orderform/userOrderDetail")
    Flowable<ResponseBody<OrderFormModel>> orderFormDetail(@FieldMap Map<String,Object> params);

    /**
     * 报价商家列表
     */
    @FormUrlEncoded
    @POST("https://api.service.example/v1/orderform/aider/getOrderFormQuotedShops")
    Flowable<ResponseBody<DataSetModel>> orderFormQuotedShops(@FieldMap Map<String,Object> params);

    /**
     * 订单取消
     */
    @FormUrlEncoded
    @POST("https://api.service.example/v1/orderform/cancelOrderForm")
    Flowable<ResponseBody<BaseModel>> orderFormCancel(@FieldMap Map<String,Object> params);


    /**
     * 报价详情
     */
    @FormUrlEncoded
    @POST("https://api.service.example/v1/orderform/getShopQuotedPriceDetail")
    Flowable<ResponseBody<OrderFormQuotePriceModel>> quotedPriceDetail(@FieldMap Map<String,Object> params);

    /**
     * 订单支付
     */
    @FormUrlEncoded
    @POST("https://api.service.example/v1/orderform/payment")
    Flowable<ResponseBody<BaseModel>> payment(@FieldMap Map<String,Object> params);


    /**
     * 申请退款
     */
    @FormUrlEncoded
    @POST("https://api.service.example/v1/orderform/applyRefund")
    Flowable<ResponseBody<BaseModel>> applyRefund(@FieldMap Map<String,Object> params);

}
