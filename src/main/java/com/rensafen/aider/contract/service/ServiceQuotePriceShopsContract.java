package com.rensafen.aider.contract.service;

import com.rensafen.aider.base.presenter.IPresenter;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.model.base.DataSetModel;

/**
 * <p><b>类</b>描述: 选择门店契约类
 * <p><b>功能</b>描述: 定义选择门店模块View层的回调方法和Presenter层请求处理方法
 */
public interface ServiceQuotePriceShopsContract {

    /**
     * The shops are returned as a paged DataSetModel.
     */
    interface View extends BaseView {

        /**
         * <p><b>方法描述:</b>请求报价门店操作成功的回调方法
         *
         * @param dataSetModel 数据集
         */
        void onRequestQuotePriceShopsSuccess(DataSetModel dataSetModel);

    }

    /**
     * The page argument is a primitive int, unlike the Integer page used elsewhere.
     */
    interface Presenter extends IPresenter<View> {

        /**
         * <p><b>方法描述:</b>请求报价门店操作方法
         *
         * @param orderId   订单关注id
         * @param lat       纬度
         * @param lng       经度
         * @param page      页码
         */
        void requestQuotePriceShops(Long orderId, String lat, String lng, int page);

    }

}
