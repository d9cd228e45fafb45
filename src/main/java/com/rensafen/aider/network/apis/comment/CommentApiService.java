/*
 * Turns comment request bodies into form-field maps and sends them through the Retrofit CommentApi
 * proxy held in mApi by BaseApiService. Each returned Flowable is handed back untouched, so
 * subscribing and threading are left to the caller.
 */
package com.rensafen.aider.network.apis.comment;

import com.rensafen.aider.model.base.BaseModel;
import com.rensafen.aider.model.shop.CommentDataModel;
import com.rensafen.aider.network.apis.BaseApiService;
import com.rensafen.aider.network.http.HttpAction;
import com.rensafen.aider.network.request.comment.CommentRequestBody;
import com.rensafen.aider.network.response.ResponseBody;

import io.reactivex.Flowable;

import retrofit2.Retrofit;

/**
 * Comment Api Service
 */

public class CommentApiService extends BaseApiService<CommentApi> {

    public CommentApiService(HttpAction httpAction, Retrofit retrofit) {
        super(httpAction, retrofit);
    }

    /**店铺可用的标签和评论<br>
     * @param requestBody
     * @return
     */
    public Flowable<ResponseBody<CommentDataModel>> bidShopCommentList(CommentRequestBody requestBody) {
        // The inherited requestBodyToFieldMap flattens the body into the Map<String, Object> that
        // the form-url-encoded POST needs.
        return mApi.bidShopCommentList(requestBodyToFieldMap(requestBody));
    }

    /**回复评论
     * @param requestBody
     * @return
     */
    public Flowable<ResponseBody<BaseModel>> write(CommentRequestBody requestBody) {
        // Both endpoints take the same CommentRequestBody type; only the target URL and the result
        // model differ.
        return mApi.write(requestBodyToFieldMap(requestBody));
    }
}
