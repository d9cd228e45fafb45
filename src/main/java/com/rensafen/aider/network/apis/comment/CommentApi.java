package com.rensafen.aider.network.apis.comment;

import com.rensafen.aider.model.base.BaseModel;
import com.rensafen.aider.model.shop.CommentDataModel;
import com.rensafen.aider.network.response.ResponseBody;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Comment Api
 */

public interface CommentApi {

    /**回复评论
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.vendor.example/v1/comment/write")
    Flowable<ResponseBody<BaseModel>> write(@FieldMap Map<String, Object> params);

    /**店铺可用的标签和评论
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.vendor.example/v1/comment/bidShopCommentList")
    Flowable<ResponseBody<CommentDataModel>> bidShopCommentList(@FieldMap Map<String, Object> params);
}
