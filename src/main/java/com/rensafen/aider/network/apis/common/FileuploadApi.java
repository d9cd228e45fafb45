package com.rensafen.aider.network.apis.common;

import com.rensafen.aider.network.response.ResponseBody;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Fileupload Api
 */

public interface FileuploadApi {

    /**上传图片
     * @param file
     * @return
     */
    @Multipart
    @POST("https://api.vendor.example/v1/fileupload/image")
    Flowable<ResponseBody<String>> uploadImage(@Part MultipartBody.Part file);

    /**上传图片Byte流
     * @param requestBody
     * @return
     */
    @POST("https://api.vendor.example/v1/fileupload/image/byteArray")
    Flowable<ResponseBody<String>> uploadImage(@Body RequestBody requestBody);

    /**上传多张图片
     * @param files
     * @return
     */
    @Multipart
    @POST("https://api.vendor.example/v1/fileupload/images")
    Flowable<ResponseBody<List<String>>> uploadImages(@Part List<MultipartBody.Part> files);

    /**上传订单项目图
     * @param files
     * @return
     */
    @Multipart
    @POST("https://api.vendor.example/v1/fileupload/orderitem/images")
    Flowable<ResponseBody<List<String>>> uploadOrderItemImages(@Part List<MultipartBody.Part> files);

    /**上传订单评价图
     * @param files
     * @return
     */
    @Multipart
    @POST("https://api.vendor.example/v1/fileupload/comment/images")
    Flowable<ResponseBody<List<String>>> uploadCommentImages(@Part List<MultipartBody.Part> files);

    /**上传视频
     * @param file
     * @return
     */
    @Multipart
    @POST("https://api.vendor.example/v1/fileupload/video")
    Flowable<ResponseBody<String>> uploadVideo(@Part MultipartBody.Part file);
}
