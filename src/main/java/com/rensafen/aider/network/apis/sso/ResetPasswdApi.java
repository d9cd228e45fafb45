package com.rensafen.aider.network.apis.sso;

import com.rensafen.aider.model.base.BaseModel;
import com.rensafen.aider.network.response.ResponseBody;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 密码重置网络请求服务API
 */

public interface ResetPasswdApi {



    /**
     * 用户密码重置:发送短信验证码
     */
    @FormUrlEncoded
    @POST("https://api.service.example/v1/user/resetpassword/sendSmsVerifyCode")
    Flowable<ResponseBody<BaseModel>> sendSmsVerifyCode(@Field("mobile") String mobile);


    /**
     * 用户密码重置:校验短信验证码
     */
    @FormUrlEncoded
    @POST("https://api.service.example/v1/user/resetpassword/checkSmsVerifyCode")
    Flowable<ResponseBody<BaseModel>> checkSmsVerifyCode(@FieldMap Map<String, String> params);


    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("https://api.service.example/v1/user/resetpassword")
    Flowable<ResponseBody<BaseModel>> resetPasswd(@FieldMap Map<String, String> params);

}
