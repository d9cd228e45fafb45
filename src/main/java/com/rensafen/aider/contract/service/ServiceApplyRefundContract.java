package com.rensafen.aider.contract.service;

import com.rensafen.aider.base.presenter.IPresenter;
import com.rensafen.aider.base.view.BaseView;

import java.io.File;
import java.util.List;

/**
 * <p><b>类</b>描述: 申请退款契约类
 * <p><b>功能</b>描述: 定义申请退款模块View层的回调方法和Presenter层请求处理方法
 */
public interface ServiceApplyRefundContract {

    /**
     * Only success is reported back.
     */
    interface View extends BaseView {

        /**
         * <p><b>方法描述:</b>请求申请退款操作成功回调方法
         */
        void onRequestApplyRefundSuccess();

    }

    /**
     * The type value selects the kind of refund; its values are not defined here.
     */
    interface Presenter extends IPresenter<View> {

        /**
         * <p><b>方法描述:</b>请求申请退款操作方法
         *
         * @param orderId   订单id
         * @param type      类型
         * @param reason    原因
         * @param imageList 凭证图片集合
         */
        void requestApplyRefund(Long orderId, Integer type, String reason, List<File> imageList);

    }

}
