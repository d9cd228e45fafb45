/*
 * Adapts a BidShopRequestBody to the two BidShopApi calls. The nearby list converts the body with
 * the one-argument requestBodyToFieldMap, while the detail call uses the String.class overload.
 */
package com.rensafen.aider.network.apis.shop;

import com.rensafen.aider.model.base.DataSetModel;
import com.rensafen.aider.model.shop.BidShopModel;
import com.rensafen.aider.network.apis.BaseApiService;
import com.rensafen.aider.network.http.HttpAction;
import com.rensafen.aider.network.request.shop.BidShopRequestBody;
import com.rensafen.aider.network.response.ResponseBody;

import io.reactivex.Flowable;

import retrofit2.Retrofit;

/**
 * 备案商家相关网络请求服务
 */

public class BidShopApiService extends BaseApiService<BidShopApi> {

    public BidShopApiService(HttpAction httpAction, Retrofit retrofit) {
        super(httpAction, retrofit);
    }



    /**
     * 获取附近的备案商家列表
     */
    public Flowable<ResponseBody<DataSetModel>> shopLocNearbyList(BidShopRequestBody requestBody){
        return mApi.shopLocNearbyList(requestBodyToFieldMap(requestBody));
    }


    /**
     * 获取备案商家详情
     */
    public Flowable<ResponseBody<BidShopModel>> shopDetail(BidShopRequestBody requestBody){
        // Passing String.class selects the overload that returns Map<String, String>, which is the
        // type BidShopApi.shopDetail declares; the one-argument form would not match it.
        return mApi.shopDetail(requestBodyToFieldMap(requestBody,String.class));
    }


}
