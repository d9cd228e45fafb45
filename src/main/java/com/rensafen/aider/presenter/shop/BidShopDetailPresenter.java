/*
 * Backs a bidding shop's detail screen: it loads the shop details and lets the user add the shop
 * to, or remove it from, their collection. Two API clients are built once in the constructor, one
 * for shop data and one for user actions. Detail requests carry RSA-encrypted fields, with the
 * shop id and messenger added only when present, while the collect calls pass the shop id as
 * given. Collect and cancel results are split on response code 0 into success and failure
 * callbacks, and a failure carries the server's description.
 */
package com.rensafen.aider.presenter.shop;

import android.text.TextUtils;

import com.rensafen.aider.base.presenter.RxPresenter;
import com.rensafen.aider.contract.shop.BidShopDetailContract;
import com.rensafen.aider.model.base.BaseModel;
import com.rensafen.aider.model.shop.BidShopModel;
import com.rensafen.aider.network.apis.profile.UserApiService;
import com.rensafen.aider.network.apis.shop.BidShopApiService;
import com.rensafen.aider.network.request.shop.BidShopRequestBody;
import com.rensafen.aider.network.response.ResponseBody;
import com.rensafen.aider.network.retrofit.HttpServiceFactory;
import com.rensafen.aider.other.rx.RxResourceSubscriber;
import com.rensafen.aider.other.rx.RxUtil;
import com.rensafen.aider.other.utils.RSACoder;

import javax.inject.Inject;

public class BidShopDetailPresenter extends RxPresenter<BidShopDetailContract.View> implements BidShopDetailContract.Presenter {

    /**
     * Client for the shop detail request.
     */
    private BidShopApiService mApiService;
    /**
     * Client for adding and cancelling shop collections.
     */
    private UserApiService mUserApiService;

    @Inject
    public BidShopDetailPresenter(HttpServiceFactory factory) {
        mApiService = factory.build(BidShopApiService.class);
        mUserApiService = factory.build(UserApiService.class);
    }

    @Override
    public void requestShopDetail(Long bidShopId, String messenger, String longitude, String
            latitude) {
        BidShopRequestBody requestBody = new BidShopRequestBody();
        // A null or zero shop id is left unset; for example, id 0 with messenger "m" sends only
        // the encrypted messenger and the coordinates.
        if (!(bidShopId == null || bidShopId == 0)) {
            requestBody.setBidShopId(RSACoder.encryptByPublickKey(String.valueOf(bidShopId)));
        }
        if (!TextUtils.isEmpty(messenger)) {
            requestBody.setMessenger(RSACoder.encryptByPublickKey(messenger));
        }
        // Coordinates are encrypted and set with no null or empty check, unlike the id and
        // messenger above.
        requestBody.setLongitude(RSACoder.encryptByPublickKey(longitude));
        requestBody.setLatitude(RSACoder.encryptByPublickKey(latitude));
        addDisposable(
                mApiService.shopDetail(requestBody)
                        .compose(RxUtil.rxSchedulers())
                        .subscribeWith(new RxResourceSubscriber<ResponseBody<BidShopModel>>(mView) {
                            @Override
                            public void onSubscribe(
                                    ResponseBody<BidShopModel> shopModelResponseBody) {
                                // Only the data part reaches the view; this callback reads no
                                // response code.
                                mView.onRequestShopDetail(shopModelResponseBody.getData());
                            }
                        })
        );
    }

    @Override
    public void requestCollectShop(final Long shopId) {
        addDisposable(
                mUserApiService.addShopCollect(shopId)
                        .compose(RxUtil.rxSchedulers())
                        .subscribeWith(new RxResourceSubscriber<ResponseBody<BaseModel>>() {
                            @Override
                            public void onSubscribe(ResponseBody<BaseModel> baseModelResponseBody) {
                                // Code 0 means success; any other code sends the server's
                                // description to the failure callback.
                                if (baseModelResponseBody.getCode() == 0) {
                                    mView.onRequestCollectShopSuccess();
                                } else {
                                    mView.onRequestCollectShopFail(baseModelResponseBody.getDescription());
                                }
                            }
                        })
        );
    }

    @Override
    public void requestCancelCollectShop(final Long shopId) {
        // Follows the same steps as requestCollectShop, but calls cancelShopCollect and uses the
        // cancel pair of view callbacks.
        addDisposable(
                mUserApiService.cancelShopCollect(shopId)
                        .compose(RxUtil.rxSchedulers())
                        .subscribeWith(new RxResourceSubscriber<ResponseBody<BaseModel>>() {
                            @Override
                            public void onSubscribe(ResponseBody<BaseModel> baseModelResponseBody) {
                                if (baseModelResponseBody.getCode() ==  0) {
                                    mView.onRequestCancelCollectShopSuccess();
                                } else {
                                    mView.onRequestCancelCollectShopFail(baseModelResponseBody.getDescription());
                                }
                            }
                        })
        );
    }
}
