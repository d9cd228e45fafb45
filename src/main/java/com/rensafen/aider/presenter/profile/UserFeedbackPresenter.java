/*
 * Submits user feedback, with or without images. With no files it sends the feedback in one
 * request. With files it runs a chain: compress the images, upload them, turn the returned URLs
 * into image entries on a FeedbackModel, and then submit. Both routes go through
 * getFeedbackRequestBody, which serialises the model to JSON and wraps it with the user id. The
 * view hears only about success, through onRequestSubmitFeedbackSuccess.
 */
package com.rensafen.aider.presenter.profile;

import android.content.Context;

import com.rensafen.aider.base.presenter.RxPresenter;
import com.rensafen.aider.contract.profile.UserFeedbackContract;
import com.rensafen.aider.model.base.BaseModel;
import com.rensafen.aider.model.feedback.FeedbackModel;
import com.rensafen.aider.network.apis.common.FileuploadApiService;
import com.rensafen.aider.network.apis.feedback.FeedbackApiService;
import com.rensafen.aider.network.request.feedback.FeedbackRequestBody;
import com.rensafen.aider.network.response.ResponseBody;
import com.rensafen.aider.network.retrofit.HttpServiceFactory;
import com.rensafen.aider.other.rx.RxResourceSubscriber;
import com.rensafen.aider.other.rx.RxUtil;
import com.rensafen.aider.other.utils.FileManager;
import com.rensafen.aider.other.utils.JsonUtils;
import com.rensafen.aider.other.utils.RSACoder;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import top.zibin.luban.Luban;

/**
 * explain： 个人中心反馈presenter
 */
public class UserFeedbackPresenter extends RxPresenter<UserFeedbackContract.View> implements UserFeedbackContract.Presenter {

    /**
     * Used for the final feedback submission on both routes.
     */
    private FeedbackApiService mApiService;
    /**
     * Used only on the image route, to upload the compressed files before submission.
     */
    private FileuploadApiService mFileuploadApiService;

    @Inject
    public UserFeedbackPresenter(HttpServiceFactory service) {
        this.mApiService = service.build(FeedbackApiService.class);
        this.mFileuploadApiService = service.build(FileuploadApiService.class);
    }

    /**
     * 提交反馈意见
     *
     * @param userId
     * @param content
     * @param telphone
     * @param files
     */
    @Override
    public void requestSubmitFeedback(Context ctx,
                                      List<File> files,
                                      Long userId,
                                      String content,
                                      String telphone) {

        // A null or empty list skips compression and upload completely.
        if (files == null || files.isEmpty()) {
            requestNoImageFeedback(userId, content, telphone);
            return;
        }

        // Luban compresses the images into the private cache directory on the io thread. Files at
        // or under the ignoreBy threshold of 100 are left uncompressed.
        // The upload and the JSON build run on io; rxSchedulers then sets the threads for
        // delivering the result.
        addDisposable(Flowable.fromCallable(() -> {
                    try {
                        return Luban.with(ctx)
                                .load(files)
                                .ignoreBy(100)
                                .setTargetDir(FileManager.getPrivateCacheCompressDirectory().getAbsolutePath())
                                .get();
                    } catch (IOException e) {
                        // If compression throws, the original list is uploaded instead.
                        e.printStackTrace();
                        return files;
                    }
                })
                .subscribeOn(Schedulers.io())
                .flatMap(compressed -> mFileuploadApiService.uploadImages(compressed)
                        .subscribeOn(Schedulers.io()))
                .observeOn(Schedulers.io())
                .flatMap(responseBody -> {

                    // The model is filled from the method arguments, and only the upload result
                    // decides whether it gets images.
                    FeedbackModel feedbackModel = new FeedbackModel();
                    feedbackModel.setUserId(userId);
                    feedbackModel.setContent(content);
                    feedbackModel.setTelphone(RSACoder.encryptByPublickKey(telphone));

                    // When the upload returns no URLs, the feedback is still submitted, just
                    // without images. Three returned URLs give three FeedbackImage entries in the
                    // same order, each with only origUrl set.
                    if (responseBody.getData() != null && !responseBody.getData().isEmpty()) {

                        List<FeedbackModel.FeedbackImage> images = new ArrayList<>();

                        for (String uri : responseBody.getData()) {
                            FeedbackModel.FeedbackImage image = new FeedbackModel.FeedbackImage();
                            image.setOrigUrl(uri);
                            images.add(image);
                        }

                        feedbackModel.setImages(images);
                    }

                    // The submit call becomes the stream's final emission, and that emission is
                    // what the subscriber below receives.
                    return mApiService.userSubmit(getFeedbackRequestBody(userId, feedbackModel));
                })
                .compose(RxUtil.rxSchedulers())
                .subscribeWith(new RxResourceSubscriber<ResponseBody<BaseModel>>(mView) {
                    @Override
                    public void onSubscribe(ResponseBody<BaseModel> result) {
                        mView.onRequestSubmitFeedbackSuccess();
                    }
                })
        );
    }

    /**
     * Builds the same model as the image route, apart from the images list, and submits it
     * directly.
     */
    private void requestNoImageFeedback(Long userId, String content, String telphone) {
        FeedbackModel feedbackModel = new FeedbackModel();
        feedbackModel.setUserId(userId);
        feedbackModel.setContent(content);
        feedbackModel.setTelphone(RSACoder.encryptByPublickKey(telphone));

        addDisposable(mApiService.userSubmit(getFeedbackRequestBody(userId, feedbackModel))
                .compose(RxUtil.rxSchedulers())
                .subscribeWith(new RxResourceSubscriber<ResponseBody<BaseModel>>(mView) {
                    @Override
                    public void onSubscribe(ResponseBody<BaseModel> result) {
                        mView.onRequestSubmitFeedbackSuccess();
                    }
                })
        );
    }

    /**
     * The user id goes into both the JSON model and the outer request body.
     */
    private FeedbackRequestBody getFeedbackRequestBody(Long userId, FeedbackModel feedbackModel) {
        // Any field left unset on the model, such as images on the no-image route, is serialised
        // however JsonUtils treats nulls.
        String feedbackJson = JsonUtils.toJson(feedbackModel);
        FeedbackRequestBody requestBody = new FeedbackRequestBody();
        requestBody.setUserId(userId);
        requestBody.setFeedbackJson(feedbackJson);
        return requestBody;
    }
}
