/*
 * Builds SSO login requests. Each method encrypts the mobile number with
 * RSACoder.encryptByPublickKey. Both login methods also attach the encrypted PhoneUtils.getToken()
 * and Constants.getJPushAlias() values as token and registrationID on a LoginRequestBody, flatten
 * it with requestBodyToFieldMap(..., String.class) and post it through mApi. Encryption runs
 * inside each method, so a null result wrapped in requireNonNull surfaces as a
 * NullPointerException thrown by the call itself, not as an error on the returned Flowable.
 */
package com.rensafen.aider.network.apis.sso;

import androidx.annotation.NonNull;

import com.rensafen.aider.model.base.BaseModel;
import com.rensafen.aider.model.chat.IMUserModel;
import com.rensafen.aider.network.apis.BaseApiService;
import com.rensafen.aider.network.http.HttpAction;
import com.rensafen.aider.network.request.signin.LoginRequestBody;
import com.rensafen.aider.network.response.ResponseBody;
import com.rensafen.aider.other.common.Constants;
import com.rensafen.aider.other.utils.PhoneUtils;
import com.rensafen.aider.other.utils.RSACoder;

import io.reactivex.Flowable;

import java.util.Map;
import java.util.Objects;

import retrofit2.Retrofit;

public class SsoApiServiceService extends BaseApiService<SsoApi> {


    public SsoApiServiceService(HttpAction httpAction, Retrofit retrofit) {
        super(httpAction, retrofit);
        // Assigns mApi from mRetrofit right after the base constructor, and every request method
        // below goes through mApi.
        createApis();
    }

    private void createApis() {
        mApi = mRetrofit.create(SsoApi.class);
    }

    /**
     * 发送登录短信验证码
     */
    public Flowable<ResponseBody<BaseModel>> sendLoginVerifyCode(@NonNull String mobile)  {
        return mApi.sendLoginVerifyCode(RSACoder.encryptByPublickKey(mobile));
    }

    /**
     * 密码登陆
     */
    public Flowable<ResponseBody<IMUserModel>> passLogin(String mobile,String password)  {
        LoginRequestBody requestBody = new LoginRequestBody();
        requestBody.setMobile(Objects.requireNonNull(RSACoder.encryptByPublickKey(mobile)));
        requestBody.setPassword(Objects.requireNonNull(RSACoder.encryptByPublickKey(password)));
        requestBody.setToken(Objects.requireNonNull(RSACoder.encryptByPublickKey(PhoneUtils.getToken())));
        requestBody.setRegistrationID(Objects.requireNonNull(RSACoder.encryptByPublickKey(Constants.getJPushAlias())));

        // The String.class overload yields the Map<String, String> that SsoApi's @FieldMap
        // parameters declare.
        Map<String,String> params = requestBodyToFieldMap(requestBody,String.class);


        return mApi.passLogin(params);
    }


    /**
     * 短信验证码登陆
     */
    public Flowable<ResponseBody<IMUserModel>> smsVerifyCodeLogin(String mobile,String verifyCode)  {
        LoginRequestBody requestBody = new LoginRequestBody();
        requestBody.setMobile(Objects.requireNonNull(RSACoder.encryptByPublickKey(mobile)));
        // The SMS code is the only field sent without encryption, and the password field is not
        // set on this path.
        requestBody.setVerifyCode(verifyCode);
        requestBody.setToken(Objects.requireNonNull(RSACoder.encryptByPublickKey(PhoneUtils.getToken())));
        requestBody.setRegistrationID(Objects.requireNonNull(RSACoder.encryptByPublickKey(Constants.getJPushAlias())));

        Map<String,String> params = requestBodyToFieldMap(requestBody,String.class);


        return mApi.smsVerifyCodeLogin(params);
    }


}
