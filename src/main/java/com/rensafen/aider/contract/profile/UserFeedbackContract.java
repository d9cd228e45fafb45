package com.rensafen.aider.contract.profile;

import android.content.Context;

import com.rensafen.aider.base.presenter.IPresenter;
import com.rensafen.aider.base.view.BaseView;

import java.io.File;
import java.util.List;

/**
 * <p><b>类</b>描述: 用户反馈契约类
 * <p><b>功能</b>描述: 定义用户反馈模块View层的回调方法和Presenter层请求处理方法
 */
public interface UserFeedbackContract {

    /**
     * Only success is reported, so submit errors do not reach the view through this contract.
     */
    interface View extends BaseView {

        /**
         * <p><b>方法描述:</b>请求提交反馈操作成功回调方法
         */
        void onRequestSubmitFeedbackSuccess();

    }

    /**
     * A Context is passed in, presumably for handling the image files; its parameter order differs
     * from the javadoc.
     */
    interface Presenter extends IPresenter<View> {

        /**
         * <p><b>方法描述:</b>请求提交反馈操作方法
         *
         * @param context   上下文对象
         * @param userId    用户id
         * @param evaluate  评价内容
         * @param phoneNum  联系方式
         * @param imageList 选择的照片列表
         */
        void requestSubmitFeedback(Context context, List<File> imageList, Long userId, String evaluate, String phoneNum);

    }

}
