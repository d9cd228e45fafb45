package com.rensafen.aider.contract.service;

import com.rensafen.aider.base.presenter.IPresenter;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.model.base.DataSetModel;
import com.rensafen.aider.modules.publish.enumerate.PublishServiceType;
import com.rensafen.aider.modules.service.enumerate.ServiceType;

/**
 * <p><b>类</b>描述: 服务模块契约类
 * <p><b>功能</b>描述: 定义服务模块View层的回调方法和Presenter层请求处理方法
 */
public interface ServiceContract {

    /**
     * Most callbacks here are cross-page notifications that carry the tab type, so the list can
     * refresh only the affected tab.
     */
    interface View extends BaseView {

        /**
         * <p><b>方法描述:</b>请求订单列表操作成功的回调方法
         *
         * @param orderFormDataSet 数据集
         */
        void onRequestOrderFormListSuccess(DataSetModel orderFormDataSet);

        /**
         * <p><b>方法描述:</b>登录成功回调方法
         */
        void onLoginNotification();

        /**
         * <p><b>方法描述:</b>服务详情取消订单成功回调方法
         *
         * @param serviceTabType 服务订单状态
         * @param orderFormId    订单id
         * @param reason         取消的原因
         */
        void onServiceDetalCancelOrderNotification(ServiceType serviceTabType, Long orderFormId, String reason);

        /**
         * <p><b>方法描述:</b>服务详情预约成功回调方法
         *
         * @param serviceTabType 服务订单状态
         * @param orderFormId    订单id
         * @param reason         成功的原因
         */
        void onServiceSuccessfulAppointmentNotification(ServiceType serviceTabType, Long orderFormId, String reason);

        /**
         * <p><b>方法描述:</b>评论成功回调方法
         *
         * @param serviceTabType 服务订单状态
         * @param orderFormId    订单id
         * @param reason         评论的原因
         */
        void onCommentCompleteNotification(ServiceType serviceTabType, Long orderFormId, String reason);

        /**
         * <p><b>方法描述:</b>申请退款成功回调方法
         *
         * @param serviceTabType 服务订单状态
         */
        void onApplyRefundSuccessNotification(ServiceType serviceTabType);

        /**
         * <p><b>方法描述:</b>发布服务信息成功回调方法
         *
         * @param serviceTabType 服务订单状态
         */
        void onPublishServiceSuccessNotification(PublishServiceType serviceTabType);

    }

    /**
     * The page and type values are both Integer, so null is possible.
     */
    interface Presenter extends IPresenter<View> {

        /**
         * <p><b>方法描述:</b>请求订单列表操作方法
         *
         * @param page   页码
         * @param type   订单类型
         */
        void requestOrderFormList(Integer page, Integer type);

    }

}
