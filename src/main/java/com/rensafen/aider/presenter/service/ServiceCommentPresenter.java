/*
 * Posts a rating, with optional text and images, for an order. The scores, the order and bidder
 * ids and the incognito flag go into a CommentRequestBody, and non-empty content is encrypted.
 * When files are given, they are uploaded through uploadCommentImages first, and the write call of
 * CommentApiService is chained onto the upload result so the uploaded URLs can join the body.
 * Otherwise write is called directly. Results reach the view through onRequestWriteCommentSuccess
 * or onRequestWriteCommentFailed, and each subscription goes through addDisposable.
 */
package com.rensafen.aider.presenter.service;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensafen.aider.base.presenter.RxPresenter;
import com.rensafen.aider.contract.service.ServiceCommentContract;
import com.rensafen.aider.model.base.BaseModel;
import com.rensafen.aider.model.shop.CommentModel;
import com.rensafen.aider.network.apis.comment.CommentApiService;
import com.rensafen.aider.network.apis.common.FileuploadApiService;
import com.rensafen.aider.network.request.comment.CommentRequestBody;
import com.rensafen.aider.network.response.ResponseBody;
import com.rensafen.aider.network.retrofit.HttpServiceFactory;
import com.rensafen.aider.other.rx.RxResourceSubscriber;
import com.rensafen.aider.other.rx.RxUtil;
import com.rensafen.aider.other.utils.JsonUtils;
import com.rensafen.aider.other.utils.RSACoder;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 评论实现类
 */
public class ServiceCommentPresenter extends RxPresenter<ServiceCommentContract.View> implements ServiceCommentContract.Presenter {
    /**
     * Sends the comment itself, on both the image path and the text-only path.
     */
    private CommentApiService mApiService;
    /**
     * Used only when at least one file is supplied.
     */
    private FileuploadApiService mFileuploadApiService;

    @Inject
    public ServiceCommentPresenter(HttpServiceFactory serviceFactory) {
        mApiService = serviceFactory.build(CommentApiService.class);
        mFileuploadApiService = serviceFactory.build(FileuploadApiService.class);
    }

    @Override
    public void requestWriteComment(@NonNull Long bidderTypeId, @NonNull Long orderFormId, float totalScore, float servScore, float quickScore, int isIncognito, @Nullable String content, @Nullable List<File> files) {
        // Declared final because the flatMap lambda captures it and fills in the image JSON after
        // the upload finishes.
        final CommentRequestBody body = new CommentRequestBody();
        body.setBidderTypeId(bidderTypeId);
        body.setOrderFormId(orderFormId);
        body.setTotalScore(totalScore);
        body.setServScore(servScore);
        body.setQuickScore(quickScore);
        body.setIsIncognito(isIncognito);
        // TextUtils.isEmpty treats null and empty alike, so either case leaves content unset
        // instead of encrypting it.
        if (!TextUtils.isEmpty(content)) {
            body.setContent(RSACoder.encryptByPublickKey(content));
        }

        // A null or empty file list skips the upload and sends the comment straight to write.
        if (files != null && !files.isEmpty()) {
            // The upload subscribes on the io scheduler and the flatMap also runs on io, so the
            // JSON is built off the caller's thread.
            addDisposable(mFileuploadApiService.uploadCommentImages(files)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMap(data -> {
                        // A nonzero upload code skips write entirely; that code and its
                        // description are passed on instead.
                        if (data.getCode() == 0) {
                            // Null or empty data still sends the comment, only without image JSON.
                            // Example: three URLs give three CommentImage entries, each holding
                            // its encrypted URL.
                            if (data.getData() != null && !data.getData().isEmpty()) {
                                List<CommentModel.CommentImage> images = new ArrayList<>();
                                for (String url : data.getData()) {
                                    CommentModel.CommentImage image = new CommentModel.CommentImage();
                                    image.setOrigUrl(RSACoder.encryptByPublickKey(url));
                                    images.add(image);
                                }
                                body.setCommentImageJson(JsonUtils.toJson(images));
                            }
                            return mApiService.write(body);
                        } else {
                            // Wrapping the upload's failure in a ResponseBody of BaseModel lets
                            // both branches of the flatMap emit the same type.
                            ResponseBody<BaseModel> responseBody = new ResponseBody<>();
                            responseBody.setCode(data.getCode());
                            responseBody.setDescription(data.getDescription());
                            return RxUtil.createFlowable(responseBody);
                        }
                    })
                    .compose(RxUtil.rxSchedulers())
                    .subscribeWith(new RxResourceSubscriber<ResponseBody<BaseModel>>(mView) {
                        @Override
                        public void onSubscribe(ResponseBody<BaseModel> response) {
                            // Upload failures arrive here as a nonzero code, so this check turns
                            // them into onRequestWriteCommentFailed with the upload's description.
                            // A nonzero code from write itself takes the same route.
                            if (response.getCode() == 0) {
                                mView.onRequestWriteCommentSuccess();
                            } else {
                                mView.onRequestWriteCommentFailed(response.getDescription());
                            }
                        }
                    })
            );
        } else {
            addDisposable(mApiService.write(body)
                    .compose(RxUtil.rxSchedulers())
                    .subscribeWith(new RxResourceSubscriber<ResponseBody<BaseModel>>(mView) {
                        @Override
                        public void onSubscribe(ResponseBody<BaseModel> response) {
                            mView.onRequestWriteCommentSuccess();
                        }
                    })
            );
        }
    }

}
