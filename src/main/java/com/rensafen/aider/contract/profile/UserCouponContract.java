/*
 * Declares the coupon-list exchange: requestCouponList takes a user id and a coupon state flag,
 * and the View receives either a DataSetModel on success or a failure callback.
 */
package com.rensafen.aider.contract.profile;

import com.rensafen.aider.base.presenter.IPresenter;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.model.base.DataSetModel;

/**
 * <p><b>类</b>描述: 我的优惠券契约类
 * <p><b>功能</b>描述: 定义我的优惠券模块的View层的回调方法和Presenter层请求处理方法
 */
public interface UserCouponContract {

    /**
     * The failure callback takes no argument, so no error message reaches the View through this
     * contract.
     */
    interface View extends BaseView {

        /**
         * <p><b>方法描述:</b>请求我的优惠券列表操作成功的回调方法
         *
         * @param dataSet 数据集
         */
        void onRequestCouponListSuccess(DataSetModel dataSet);

        /**
         * <p><b>方法描述:</b>请求我的优惠券列表操作失败的回调方法
         */
        void onRequestCouponListFail();

    }

    interface Presenter extends IPresenter<View> {

        /**
         * <p><b>方法描述:</b>请求我的优惠券列表操作
         *
         * @param userId      用户的id
         * @param couponState 优惠券状态标识
         */
        void requestCouponList(Long userId, Integer couponState);

    }

}
