package com.rensafen.aider.contract.service;

import com.rensafen.aider.base.presenter.IPresenter;
import com.rensafen.aider.base.view.BaseView;

/**
 * <p><b>类</b>描述: 预约模块契约类
 * <p><b>功能</b>描述: 定义预约模块View层的回调方法和Presenter层请求处理方法
 */
public interface ServiceReservationContract {

    /**
     * onAppointmentSelectedNotification reports the chosen time and date as strings, with the time
     * first.
     */
    interface View extends BaseView {

        /**
         * <p><b>方法描述:</b>请求支付操作成功回调方法
         */
        void onRequestPaymentSuccess();


        void onAppointmentSelectedNotification(String time, String date);
    }

    /**
     * useJiaYou is an int flag, and couponsId is a String although other coupon ids are numeric.
     */
    interface Presenter extends IPresenter<View> {

        /**
         * <p><b>方法描述:</b>请求支付操作方法
         *
         * @param orderId    订单id
         * @param bidShopId  报价id
         * @param payType    支付类型
         * @param useJiaYou  是否使用加油金
         * @param couponsId  优惠券id
         * @param remark     备注
         */
        void requestPayment(Long orderId, Long bidShopId, Integer payType, Integer useJiaYou, String couponsId, String remark);

    }

}
