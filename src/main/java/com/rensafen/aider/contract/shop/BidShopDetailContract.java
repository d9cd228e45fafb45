/*
 * Pairs the shop detail view with its presenter: one call loads a shop's details for a position
 * and city, and two more add or remove the shop from the collection, each with its own success and
 * fail callback.
 */
package com.rensafen.aider.contract.shop;

import com.rensafen.aider.base.presenter.IPresenter;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.model.shop.BidShopModel;

public interface BidShopDetailContract {
    interface View extends BaseView {

        void onRequestShopDetail(BidShopModel bidShopModel);

        void onRequestCollectShopSuccess();

        void onRequestCollectShopFail(String msg);

        void onRequestCancelCollectShopSuccess();

        void onRequestCancelCollectShopFail(String msg);

    }

    interface Presenter extends IPresenter<View> {

        /**
         * The model is passed to onRequestShopDetail; no error callback is declared for this
         * request.
         */
        void requestShopDetail(Long shopId,String latitude,String longitude,String cityCode);

        void requestCollectShop(Long shopId);

        void requestCancelCollectShop(Long shopId);

    }
}
