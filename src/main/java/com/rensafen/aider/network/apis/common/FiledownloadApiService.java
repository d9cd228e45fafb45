/*
 * Downloads a URL to a local file and reports progress. downloadFile records the target directory
 * and name, builds a new OkHttp client whose network interceptor wraps each response body in
 * FileResponseBody with the callback, and enqueues a streaming GET. On success the body is copied
 * to disk on a new thread, and completion is posted to the main looper. cancel reads mCall,
 * mStoragePath and mFilename from the latest downloadFile call, so it has to come after
 * downloadFile.
 */
package com.rensafen.aider.network.apis.common;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.rensafen.aider.network.callback.FiledownloadCallback;
import com.rensafen.aider.network.response.FileResponseBody;
import com.rensafen.aider.other.utils.FileUtils;

import java.io.File;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Filedownload Api Service
 */

public class FiledownloadApiService {

    private Call<ResponseBody> mCall;
    private String mStoragePath;
    private String mFilename;

    /**下载文件
     * @param url<br>
     * 下载的路径，同于创建retrofit时必须为超链接<br>
     * @param storagePath<br>
     * 下载到本地的存储路径，请以"/"结尾<br>
     * @param filename<br>
     * 存储到本地的文件名，文件名请以格式名结尾，例如:.jpg<br>
     * @param callback<br>
     * 结果回调，用于显示进度<br>
     */
    public void downloadFile(final String url, final String storagePath, final String filename, final FiledownloadCallback callback) {
        // Kept so that cancel can find and delete the file being written.
        this.mStoragePath = storagePath;
        this.mFilename = filename;

        // A new client and Retrofit instance are built for each download, which ties the progress
        // callback to this request alone.
        mCall = createRetrofit(createHttpClient(callback)).downloadFile(url);
        mCall.enqueue(handleDownloadCallback(storagePath, filename, callback));
    }

    /**
     * Because this runs while building the argument to enqueue, onStart fires synchronously before
     * the request is enqueued.
     */
    private Callback<ResponseBody> handleDownloadCallback(final String storagePath, final String filename, final FiledownloadCallback callback) {

        final Callback<ResponseBody> result = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                if (response.body() != null) {
                    // Retrofit on Android delivers onResponse on the main thread, so the blocking
                    // stream copy is moved to a new thread.
                    new Thread(() -> {

                        FileUtils.writeFile(storagePath, filename, response.body().byteStream());
                        if (callback != null) {
                            // Completion reports the storage directory rather than the full file
                            // path, and is posted back to the main thread for UI use.
                            new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(storagePath));
                        }
                    }).start();
                } else {
                    // Retrofit leaves body null for non-2xx responses, and that case is reported
                    // as a plain Exception with no message.
                    if (callback != null) {
                        callback.onFailure(new Exception());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                if (callback != null) {
                    callback.onFailure(t);
                }
            }
        };

        if (callback != null) {
            callback.onStart();
        }

        return result;
    }

    private FiledownloadApi createRetrofit(OkHttpClient okHttpClient) {

        // Retrofit.Builder requires a base URL, but the absolute URL passed through @Url replaces
        // it. The Gson converter is not used for a raw okhttp3 ResponseBody.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.vendor.example")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(FiledownloadApi.class);
    }

    private OkHttpClient createHttpClient(final FiledownloadCallback callback) {

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Each network response is rebuilt with its body wrapped, so the stream later written to
        // disk is the wrapped one that carries the callback.
        httpClient.addNetworkInterceptor(chain -> {

            okhttp3.Response originalResponse = chain.proceed(chain.request());
            return originalResponse.newBuilder().body(
                    new FileResponseBody(originalResponse.body(), callback)).build();
        });
        return httpClient.build();
    }

    /**取消下载
     *<br>
     */
    public void cancel() {

        // This check only skips a repeated cancel on the same call.
        if (!mCall.isCanceled()) {
            mCall.cancel();
        }

        // Removes whatever exists under the saved directory and name, including a finished file if
        // cancel comes after completion.
        if (!TextUtils.isEmpty(mStoragePath) && !TextUtils.isEmpty(mFilename)) {

            final File file = new File(mStoragePath, mFilename);
            if (file.exists()) {
                file.delete();
            }
        }
    }
}
