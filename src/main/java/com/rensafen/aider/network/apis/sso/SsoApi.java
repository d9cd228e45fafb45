/*
 * Declares the form-encoded calls to the SSO host: requesting a login SMS code by mobile number,
 * and logging in either by SMS code or by password, both of which return an IMUserModel.
 */
package com.rensafen.aider.network.apis.sso;

import com.rensafen.aider.model.base.BaseModel;
import com.rensafen.aider.model.chat.IMUserModel;
import com.rensafen.aider.network.response.ResponseBody;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * SsoApiServiceService builds the field maps for these calls from encrypted values.
 */
public interface SsoApi {

    /**
     * 发送登录短信验证码
     */
    @FormUrlEncoded
    @POST("https://sso.service.example/user/m/send_login_verify_code")
    Flowable<ResponseBody<BaseModel>> sendLoginVerifyCode(@Field("mobile") String mobile);

    /**
     * 短信验证码登陆
     */
    @FormUrlEncoded
    @POST("https://sso.service.example/v2/user/m/verify_code_login")
    Flowable<ResponseBody<IMUserModel>> smsVerifyCodeLogin(@FieldMap Map<String, String> params);

    /**
     * 密码登录
     */
    @FormUrlEncoded
    @POST("https://sso.service.example/v2/user/m/pass_login")
    Flowable<ResponseBody<IMUserModel>> passLogin(@FieldMap Map<String, String> params);

}
