package com.rensafen.aider.network.apis.home;

import com.rensafen.aider.model.base.BaseModel;
import com.rensafen.aider.model.service.OrderFormModel;
import com.rensafen.aider.network.response.ResponseBody;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 *
 * Publish Service Api
 */

public interface PublishServiceApi {

    /**发布申请
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.vendor.example/v3/orderform/publish")
    Flowable<ResponseBody<OrderFormModel>> publishService(@FieldMap Map<String, Object> params);

    /**发送验证码
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.vendor.example/v1/orderform/publish/sendSmsVerifyCode")
    Flowable<ResponseBody<BaseModel>> publishSendSmsVerifyCode(@FieldMap Map<String, String> params);

    /**验证码验证
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.vendor.example/v1/orderform/publish/validSmsVerifyCode")
    Flowable<ResponseBody<BaseModel>> publishValidSmsVerifyCode(@FieldMap Map<String, String> params);
}
