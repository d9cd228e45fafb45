/*
 * Submits user feedback: the FeedbackRequestBody is flattened into form fields by the inherited
 * requestBodyToFieldMap and posted through the FeedbackApi proxy in mApi, with the Flowable
 * returned unsubscribed.
 */
package com.rensafen.aider.network.apis.feedback;

import com.rensafen.aider.model.base.BaseModel;
import com.rensafen.aider.network.apis.BaseApiService;
import com.rensafen.aider.network.http.HttpAction;
import com.rensafen.aider.network.request.feedback.FeedbackRequestBody;
import com.rensafen.aider.network.response.ResponseBody;

import io.reactivex.Flowable;

import retrofit2.Retrofit;

/**
 * Feedback Api Service
 */

public class FeedbackApiService extends BaseApiService<FeedbackApi> {

    public FeedbackApiService(HttpAction httpAction, Retrofit retrofit) {
        super(httpAction, retrofit);
    }

    /**提交问题反馈
     * @param requestBody
     * @return
     */
    public Flowable<ResponseBody<BaseModel>> userSubmit(FeedbackRequestBody requestBody) {
        return mApi.userSubmit(requestBodyToFieldMap(requestBody));
    }
}
