package com.rensafen.aider.contract.service;

import com.rensafen.aider.base.presenter.IPresenter;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.model.service.OrderFormModel;

/**
 * <p><b>类</b>描述: 典修记录详情契约类
 * <p><b>功能</b>描述: 定义典修记录详情模块View层的回调方法和Presenter层请求处理方法
 */
public interface ServiceDetailContract {

    /**
     * The fail callback passes the error message through.
     */
    interface View extends BaseView {

        /**
         * <p><b>方法描述:</b>请求订单详情操作成功的回调方法
         *
         * @param orderFormModel 订单模型
         */
        void onRequestOrderFormDetailSuccess(OrderFormModel orderFormModel);

        /**
         * <p><b>方法描述:</b>请求订单详情操作失败的回调方法
         */
        void onRequestOrderFormDetailFail(String errorMessage);

        /**
         * <p><b>方法描述:</b>申请退款成功回调方法
         */
        void onApplyRefundSuccessNotification();

        /**
         * <p><b>方法描述:</b>评论订单成功回调方法
         *
         * @param content 评论内容
         */
        void onCommentCompleteNotification(String content);

        /**
         * <p><b>方法描述:</b>取消订单成功回调方法
         */
        void onRequestCancelOrderFormSuccess();

    }

    /**
     * The location is sent along with the order id, presumably for shop distance.
     */
    interface Presenter extends IPresenter<View> {

        /**
         * <p><b>方法描述:</b>请求订单详情操作方法
         *
         * @param orderFormId  订单id
         * @param lat          纬度
         * @param lng          经度
         */
        void requestOrderFormDetail(Long orderFormId, String lat, String lng);

        /**
         * <p><b>方法描述:</b>请求取消订单操作方法
         *
         * @param orderFormId     订单id
         * @param reason          取消原因
         * @param orderFormStatus 订单状态
         */
        void requestCancelOrderForm(Long orderFormId, String reason, Integer orderFormStatus);

    }

}
