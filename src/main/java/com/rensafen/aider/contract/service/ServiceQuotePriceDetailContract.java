/*
 * Declares the quote detail exchange: requestOrderQuotePriceDetail takes a bid id and a bid shop
 * id, and the View receives the resulting OrderFormQuotePriceModel in its only callback.
 */
package com.rensafen.aider.contract.service;

import com.rensafen.aider.base.presenter.IPresenter;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.model.service.OrderFormQuotePriceModel;

/**
 * <p><b>类</b>描述: 报价详情契约类
 * <p><b>功能</b>描述: 定义报价详情模块View层的回调方法和Presenter层请求处理方法
 */
public interface ServiceQuotePriceDetailContract {

    interface View extends BaseView {

        /**
         * <p><b>方法描述:</b>请求报价详情操作成功的回调方法
         *
         * @param orderFormQuotePrice 报价模型
         */
        void onRequestOrderQuotePriceDetailSuccess(OrderFormQuotePriceModel orderFormQuotePrice);

    }

    /**
     * Both ids are primitive long, so null cannot be passed, and a caller holding a Long unboxes
     * it at the call.
     */
    interface Presenter extends IPresenter<View> {

        /**
         * <p><b>方法描述:</b>请求报价详情操作方法
         *
         * @param bidID   报价id
         * @param bidShopID 门店id
         */
        void requestOrderQuotePriceDetail(long bidID, long bidShopID);

    }

}
