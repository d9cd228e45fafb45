package com.rensafen.aider.contract.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensafen.aider.base.presenter.IPresenter;
import com.rensafen.aider.base.view.BaseView;

import java.io.File;
import java.util.List;

/**
 * <p><b>类</b>描述: 评论订单契约类
 * <p><b>功能</b>描述: 定义评论订单模块View层的回调方法和Presenter层请求处理方法
 */
public interface ServiceCommentContract {

    /**
     * Only the failure callback carries an error message.
     */
    interface View extends BaseView {

        /**
         * <p><b>方法描述:</b>请求评论订单操作成功回调方法
         */
        void onRequestWriteCommentSuccess();

        /**
         * <p><b>方法描述:</b>请求评论订单操作失败回调方法
         *
         * @param message 错误信息
         */
        void onRequestWriteCommentFailed(String message);

    }

    /**
     * isAnonymity is an int flag rather than a boolean; content and imageList may be null, while
     * both ids must not be.
     */
    interface Presenter extends IPresenter<View> {

        /**
         * <p><b>方法描述:</b>请求评论订单操作方法
         *
         * @param orderId          订单id
         * @param shopId           门店id
         * @param environmentScore 环境评分
         * @param serviceScore     服务评分
         * @param costScore        费用评分
         * @param isAnonymity      是否匿名
         * @param content          评论内容
         * @param imageList        评论图片列表
         */
        void requestWriteComment(@NonNull Long orderId,
                                 @NonNull Long shopId,
                                 float environmentScore,
                                 float serviceScore,
                                 float costScore,
                                 int isAnonymity,
                                 @Nullable String content,
                                 @Nullable List<File> imageList);

    }

}
