/*
 * Uploads a recorded video and then its cover image through the file-upload service, and reports
 * one combined VideoModel to the view. The two requests run in sequence inside a single Rx chain.
 * The video URL from the first response seeds videoModel, and the second response supplies the
 * cover. The caller's size, format, duration and file are attached before the view is told. A
 * non-zero code from either step ends in uploadVideoFailure with the server's description.
 */
package com.rensafen.aider.presenter.publish;

import com.rensafen.aider.base.presenter.RxPresenter;
import com.rensafen.aider.contract.home.PublishServiceAddContentContract;
import com.rensafen.aider.model.home.VideoModel;
import com.rensafen.aider.network.apis.common.FileuploadApiService;
import com.rensafen.aider.network.apis.home.PublishServiceApiService;
import com.rensafen.aider.network.response.ResponseBody;
import com.rensafen.aider.network.retrofit.HttpServiceFactory;
import com.rensafen.aider.other.rx.RxResourceSubscriber;
import com.rensafen.aider.other.rx.RxUtil;

import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

import org.reactivestreams.Publisher;

public class PublishServiceAddContentPresenter extends RxPresenter<PublishServiceAddContentContract.View> implements PublishServiceAddContentContract.Presenter {

    /**
     * Created only once the video upload returns code 0 and filled further by the subscriber
     * below, so it is complete only when uploadVideoSuccess is called.
     */
    public VideoModel videoModel;
    private FileuploadApiService mFileuploadApiService;
    private PublishServiceApiService mPublishServiceApiService;

    @Inject
    public PublishServiceAddContentPresenter(HttpServiceFactory httpServiceFactory) {
        this.mFileuploadApiService = httpServiceFactory.build(FileuploadApiService.class);
        this.mPublishServiceApiService = httpServiceFactory.build(PublishServiceApiService.class);
    }

    @Override
    public void uploadVideo(File videoData, byte[] imageData, long size, String format, double duration) {
        addDisposable(mFileuploadApiService.uploadVideo(videoData)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap((Function<ResponseBody<String>, Publisher<ResponseBody<String>>>) body -> {
                    if (body.getCode() == 0) {
                        videoModel = new VideoModel();
                        videoModel.setUrl(body.getData());
                        return mFileuploadApiService.uploadImage(imageData);
                    } else {
                        return RxUtil.createFlowable(body);
                    }
                }).compose(RxUtil.rxSchedulers())
                .subscribeWith(new RxResourceSubscriber<ResponseBody<String>>() {
                    @Override
                    public void onSubscribe(ResponseBody<String> body) {
                        // The code checked here is the image upload's, or that of the video
                        // failure passed on by the flatMap.
                        if (body.getCode() == 0) {
                            videoModel.setCover(body.getData());
                            videoModel.setSize(size);
                            videoModel.setFormat(format);
                            videoModel.setDuration(duration);
                            videoModel.setData(videoData);
                            mView.uploadVideoSuccess(videoModel);
                        } else {
                            mView.uploadVideoFailure(body.getDescription());
                        }
                    }
                }));
    }
}
