package com.rensafen.aider.network.apis.feedback;

import com.rensafen.aider.model.base.BaseModel;
import com.rensafen.aider.network.response.ResponseBody;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 *
 * Feedback Api
 * <p>
 */

public interface FeedbackApi {

    /**提交问题反馈
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.vendor.example/v1/content/feedback/userSubmit")
    Flowable<ResponseBody<BaseModel>> userSubmit(@FieldMap Map<String, Object> params);
}
