/*
 * Adapts files and byte arrays into multipart parts or a raw request body, then hands them to the
 * matching FileuploadApi endpoint held in mApi. Building the parts is delegated to
 * FileUtils.createMultipartBody and createMultipartBodys. Multi-file endpoints return a list of
 * strings and single-file ones a single string. Each Flowable is returned without being
 * subscribed.
 */
package com.rensafen.aider.network.apis.common;

import com.rensafen.aider.network.apis.BaseApiService;
import com.rensafen.aider.network.http.HttpAction;
import com.rensafen.aider.network.response.ResponseBody;
import com.rensafen.aider.other.utils.FileUtils;

import io.reactivex.Flowable;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

/**
 * Fileupload Api Service
 */

public class FileuploadApiService extends BaseApiService<FileuploadApi> {

    public FileuploadApiService(HttpAction httpAction, Retrofit retrofit) {
        super(httpAction, retrofit);
    }

    /**上传多张图片<br>
     * @param files<br>
     * @return
     */
    public Flowable<ResponseBody<List<String>>> uploadImages(File[] files) {
        // Arrays.asList gives a fixed-size list view of the array, so the same list-based part
        // builder serves both overloads.
        return mApi.uploadImages(FileUtils.createMultipartBodys(Arrays.asList(files)));
    }

    /**上传多张图片
     * @param files
     * @return
     */
    public Flowable<ResponseBody<List<String>>> uploadImages(List<File> files) {
        return mApi.uploadImages(FileUtils.createMultipartBodys(files));
    }

    /**上传图片
     * @param file
     * @return
     */
    public Flowable<ResponseBody<String>> uploadImage(File file) {
        return mApi.uploadImage(FileUtils.createMultipartBody(file));
    }

    /**上传图片Byte流
     * @return
     */
    public Flowable<ResponseBody<String>> uploadImage(byte[] byteData) {
        // Raw bytes are sent as a non-multipart body typed application/octet-stream. The
        // RequestBody argument selects the byteArray overload of uploadImage instead of the
        // multipart one.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), byteData);
        return mApi.uploadImage(requestBody);
    }

    /**上传订单项目图
     * @param files
     * @return
     */
    public Flowable<ResponseBody<List<String>>> uploadOrderItemImages(List<File> files) {
        return mApi.uploadOrderItemImages(FileUtils.createMultipartBodys(files));
    }

    /**上传订单评价图<br>
     * @param files<br>
     * @return
     */
    public Flowable<ResponseBody<List<String>>> uploadCommentImages(List<File> files) {
        return mApi.uploadCommentImages(FileUtils.createMultipartBodys(files));
    }

    /**上传视频<br>
     * @param file<br>
     * @return
     */
    public Flowable<ResponseBody<String>> uploadVideo(File file) {
        // A video is packed by the same single-part builder as an image; only the endpoint
        // differs.
        return mApi.uploadVideo(FileUtils.createMultipartBody(file));
    }
}
