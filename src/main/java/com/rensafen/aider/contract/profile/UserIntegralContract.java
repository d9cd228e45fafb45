/*
 * Declares the points screen's exchanges. Daily sign-in is requested by user id and answered with
 * an updated UserModel. Exchange coupon data is loaded through an Activity into a list of
 * ExchangeCouponItemBean, with separate success and failure callbacks.
 */
package com.rensafen.aider.contract.profile;

import android.app.Activity;

import com.rensafen.aider.base.presenter.IPresenter;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.model.local.ExchangeCouponItemBean;
import com.rensafen.aider.model.profile.UserModel;

import java.util.List;

/**
 * <p><b>类</b>描述: 我的积分契约类
 * <p><b>功能</b>描述: 定义我的积分模块View层的回调方法和Presenter层请求处理方法
 */
public interface UserIntegralContract {

    interface View extends BaseView {

        /**
         * <p><b>方法描述:</b>请求执行每日签到操作成功的回调方法
         *
         * @param user 用户信息对象
         */
        void onRequestDailySignInSuccess(UserModel user);

        /**
         * <p><b>方法描述:</b>加载积分兑换券数据成功回调方法
         *
         * @param dataList 数据列表
         */
        void onLoadExchangeCouponDataSuccess(List<ExchangeCouponItemBean> dataList);

        /**
         * <p><b>方法描述:</b>加载积分兑换券数据失败回调方法
         */
        void onLoadExchangeCouponDataFail();

        /**
         * The point value arrives as a String, so any arithmetic on it needs parsing first.
         */
        void onExchangeCouponSuccessNotification(String point);
    }

    /**
     * loadExchangeCouponData takes an Activity rather than the Context used by
     * UserFeedbackContract.
     */
    interface Presenter extends IPresenter<View> {

        /**
         * <p><b>方法描述:</b>请求执行每日签到操作方法
         *
         * @param userId 用户的id
         */
        void requestDailySignIn(Long userId);

        /**
         * <p><b>方法描述:</b>加载积分兑换券数据方法
         *
         * @param context 上下文对象
         */
        void loadExchangeCouponData(Activity context);

    }

}
