/*
 * Drives a three-step password reset: send an SMS code to a mobile number, check that code, then
 * submit the new password together with an authToken supplied by the caller. Each step passes the
 * mobile number through RSACoder.encryptByPublickKey before building the request. resetPasswd also
 * encrypts the password and PhoneUtils.getToken(). All of this encryption runs when a method is
 * called, not when its Flowable is subscribed.
 */
package com.rensafen.aider.network.apis.sso;

import com.rensafen.aider.model.base.BaseModel;
import com.rensafen.aider.network.apis.BaseApiService;
import com.rensafen.aider.network.http.HttpAction;
import com.rensafen.aider.network.response.ResponseBody;
import com.rensafen.aider.other.utils.PhoneUtils;
import com.rensafen.aider.other.utils.RSACoder;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import retrofit2.Retrofit;

/**
 * 密码重置网络请求服务
 */

public class ResetPasswdApiServiceService extends BaseApiService<ResetPasswdApi> {


    public ResetPasswdApiServiceService(HttpAction httpAction, Retrofit retrofit) {
        super(httpAction, retrofit);
    }


    /**
     * 用户密码重置:发送短信验证码
     */
    public Flowable<ResponseBody<BaseModel>> sendSmsVerifyCode(String mobile) {
        return mApi.sendSmsVerifyCode(RSACoder.encryptByPublickKey(mobile));
    }


    /**
     * 校验短信验证码
     */
    public Flowable<ResponseBody<BaseModel>> checkSmsVerifyCode(String mobile, String verifyCode) {
        Map<String, String> params = new HashMap<>();
        // requireNonNull makes a null encryption result throw NullPointerException from this
        // method instead of putting a null value into the map; verifyCode and authToken are sent
        // as given.
        params.put("mobile",Objects.requireNonNull(RSACoder.encryptByPublickKey(mobile)));
        params.put("verifyCode",verifyCode);

        return mApi.checkSmsVerifyCode(params);
    }


    /**
     * 重置密码
     */
    public Flowable<ResponseBody<BaseModel>> resetPasswd(String mobile,String password,String authToken) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile",Objects.requireNonNull(RSACoder.encryptByPublickKey(mobile)));
        params.put("password", Objects.requireNonNull(RSACoder.encryptByPublickKey(password)));
        params.put("authToken", authToken);
        params.put("token", Objects.requireNonNull(RSACoder.encryptByPublickKey(PhoneUtils.getToken())));

        return mApi.resetPasswd(params);
    }

}
