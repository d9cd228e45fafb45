/*
 * Loads one page of comments for a bidding shop and reports to the view either the comment data or
 * the server's error description. A zero page or filter is changed to 1 before the request is
 * sent, and the response code chooses which view callback runs.
 */
package com.rensafen.aider.presenter.shop;

import com.rensafen.aider.base.presenter.RxPresenter;
import com.rensafen.aider.contract.shop.BidShopCommentListContract;
import com.rensafen.aider.model.shop.CommentDataModel;
import com.rensafen.aider.network.apis.comment.CommentApiService;
import com.rensafen.aider.network.request.comment.CommentRequestBody;
import com.rensafen.aider.network.response.ResponseBody;
import com.rensafen.aider.network.retrofit.HttpServiceFactory;
import com.rensafen.aider.other.rx.RxResourceSubscriber;
import com.rensafen.aider.other.rx.RxUtil;

import javax.inject.Inject;

public class BidShopCommentListPresenter extends RxPresenter<BidShopCommentListContract.View>
        implements BidShopCommentListContract.Presenter {

    private CommentApiService mApiService;

    @Inject
    public BidShopCommentListPresenter(HttpServiceFactory factory) {
        mApiService = factory.build(CommentApiService.class);
    }

    @Override
    public void requestBidShopCommentList(Long bidShopId, int page, int filter) {
        CommentRequestBody requestBody = new CommentRequestBody();
        requestBody.setBidShopId(bidShopId);
        // Only zero is replaced: page 0 and filter 3 send page 1 and filter 3, while negative
        // values pass through unchanged.
        requestBody.setPage(page == 0 ? 1 : page);
        requestBody.setFilter(filter == 0 ? 1 : filter);
        addDisposable(
                mApiService.bidShopCommentList(requestBody)
                        .compose(RxUtil.rxSchedulers())
                        .subscribeWith(new RxResourceSubscriber<ResponseBody<CommentDataModel>>() {
                            @Override
                            public void onSubscribe(ResponseBody<CommentDataModel> responseBody) {
                                if (responseBody.getCode() == 0) {
                                    mView.onRequestBidShopCommentListSuccess(responseBody.getData());
                                } else {
                                    mView.onRequestBidShopCommentListError(responseBody.getDescription());
                                }
                            }
                        })
        );
    }
}
