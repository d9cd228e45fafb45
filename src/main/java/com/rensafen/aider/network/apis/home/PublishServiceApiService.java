/*
 * Backs the service-publishing flow. A single PublishOrderFormRequestBody type feeds the publish
 * call and both SMS code calls, and each is converted to form fields by BaseApiService's
 * requestBodyToFieldMap. The order of sending, verifying and publishing is left to callers.
 */
package com.rensafen.aider.network.apis.home;

import com.rensafen.aider.model.base.BaseModel;
import com.rensafen.aider.model.service.OrderFormModel;
import com.rensafen.aider.network.apis.BaseApiService;
import com.rensafen.aider.network.http.HttpAction;
import com.rensafen.aider.network.request.home.PublishOrderFormRequestBody;
import com.rensafen.aider.network.response.ResponseBody;

import io.reactivex.Flowable;

import retrofit2.Retrofit;

/**
 * Publish Service Api Service
 */

public class PublishServiceApiService extends BaseApiService<PublishServiceApi> {

    public PublishServiceApiService(HttpAction httpAction, Retrofit retrofit) {
        super(httpAction, retrofit);
    }

    /**发布申请
     * @param requestBody
     * @return
     */
    public Flowable<ResponseBody<OrderFormModel>> publishService(PublishOrderFormRequestBody requestBody) {
        // The untyped conversion yields Object values, matching publishService's Map<String,
        // Object> parameter.
        return mApi.publishService(requestBodyToFieldMap(requestBody));
    }

    /**发送验证码
     * @param requestBody
     * @return
     */
    public Flowable<ResponseBody<BaseModel>> publishSendSmsVerifyCode(PublishOrderFormRequestBody requestBody) {
        // Passing String.class selects the conversion that yields Map<String, String>, which is
        // the field-map type both SMS endpoints declare.
        return mApi.publishSendSmsVerifyCode(requestBodyToFieldMap(requestBody, String.class));
    }

    /**验证码验证
     * @param requestBody
     * @return
     */
    public Flowable<ResponseBody<BaseModel>> publishValidSmsVerifyCode(PublishOrderFormRequestBody requestBody) {
        return mApi.publishValidSmsVerifyCode(requestBodyToFieldMap(requestBody, String.class));
    }
}
