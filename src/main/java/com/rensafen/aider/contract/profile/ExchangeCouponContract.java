package com.rensafen.aider.contract.profile;

import com.rensafen.aider.base.presenter.IPresenter;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.model.profile.UserModel;

/**
 * <p><b>类</b>描述: 兑换优惠券契约类
 * <p><b>功能</b>描述: 定义兑换优惠券View层的回调方法和Presenter层请求处理方法
 */
public interface ExchangeCouponContract {

    /**
     * Each View is the callback side; the matching Presenter reports the outcome of
     * requestExchangeCoupon through onRequestExchangeCouponSuccess, passing the updated user.
     */
    interface View extends BaseView {

        /**
         * <p><b>方法描述:</b>请求兑换优惠券操作成功回调方法
         *
         * @param user 用户信息对象
         */
        void onRequestExchangeCouponSuccess(UserModel user);

    }

    /**
     * The view type is bound through IPresenter, so a presenter can only call back into
     * ExchangeCouponContract.View.
     */
    interface Presenter extends IPresenter<View> {

        /**
         * <p><b>方法描述:</b>请求兑换优惠券操作方法
         *
         * @param userId     用户id
         * @param couponCode 优惠券信息
         * @param jiaYouJinE 加油金额
         * @param number     兑换数量
         * @param couponId   优惠券id
         */
        void requestExchangeCoupon(Long userId, String couponCode, Float jiaYouJinE, Integer number, Integer couponId);
    }

}
