/*
 * Pairs a shop comment-list view with its presenter: the presenter is asked for one page of
 * comments by id, and the view gets either the page model or an error message.
 */
package com.rensafen.aider.contract.shop;

import com.rensafen.aider.base.presenter.IPresenter;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.model.shop.CommentDataModel;

public interface BidShopCommentListContract {
    interface View extends BaseView {

        /**
         * Receives the page requested through requestBidShopCommentList.
         */
        void onRequestBidShopCommentListSuccess(CommentDataModel dataSetModel);

        void onRequestBidShopCommentListError(String errorMsg);
    }

    interface Presenter extends IPresenter<View> {

        void requestBidShopCommentList(Long id, int pageNum, int pageSize);

    }
}
