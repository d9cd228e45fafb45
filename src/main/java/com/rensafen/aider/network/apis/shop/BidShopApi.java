package com.rensafen.aider.network.apis.shop;

import com.rensafen.aider.model.base.DataSetModel;
import com.rensafen.aider.model.shop.BidShopModel;
import com.rensafen.aider.network.response.ResponseBody;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 备案商家相关网络请求服务API
 */

public interface BidShopApi {


    /**
     * 获取备案商家详情
     */
    @FormUrlEncoded
    @POST("https://api.service.example/v1/bidshop/detail")
    Flowable<ResponseBody<BidShopModel>> shopDetail(@FieldMap Map<String, String> params);

    /**
     * 获取附近的备案商家列表
     */
    @FormUrlEncoded
    @POST("https://api.service.example/v1/bidshop/locNearbyList")
    Flowable<ResponseBody<DataSetModel>> shopLocNearbyList(@FieldMap Map<String, Object> params);



}
