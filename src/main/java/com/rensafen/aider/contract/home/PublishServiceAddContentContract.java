/*
 * MVP pair for uploading a video for a custom service item. The View is told of success with a
 * VideoModel or of failure with a message.
 */
package com.rensafen.aider.contract.home;

import com.rensafen.aider.base.presenter.IPresenter;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.model.home.VideoModel;

import java.io.File;

/**
 * 类名：PublishServiceAddContentContract.java
 * 描述：MVP 封装发布自定义项服务逻辑
 */
public interface PublishServiceAddContentContract {

    interface View extends BaseView {
        void uploadVideoSuccess(VideoModel data);
        void uploadVideoFailure(String errorMessage);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * Sends the video file together with a first image's bytes and their length, an upload
         * token, and the file length as a double.
         */
        void uploadVideo(File file, byte[] firstImageData, long firstImageDataLength, String token, double fileLength);
    }

}
