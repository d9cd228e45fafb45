/*
 * Loads the user's favourite paint shops and deletes single favourites. The list request sends the
 * user id, the location and a page number, with the location passed through RSACoder, and hands
 * the returned data set to the view. The delete request sends only the shop id. It decides success
 * from the response code, and on any other code it forwards the server's description to the view.
 */
package com.rensafen.aider.presenter.profile;

import com.rensafen.aider.base.presenter.RxPresenter;
import com.rensafen.aider.contract.profile.UserFavoriteContract;
import com.rensafen.aider.model.base.BaseModel;
import com.rensafen.aider.model.base.DataSetModel;
import com.rensafen.aider.network.apis.profile.UserApiService;
import com.rensafen.aider.network.request.profile.UserRequestBody;
import com.rensafen.aider.network.response.ResponseBody;
import com.rensafen.aider.network.retrofit.HttpServiceFactory;
import com.rensafen.aider.other.rx.RxResourceSubscriber;
import com.rensafen.aider.other.rx.RxUtil;
import com.rensafen.aider.other.utils.RSACoder;

import javax.inject.Inject;

/**
 * explain： 个人中心收藏presenter
 */
public class UserFavoritePresenter extends RxPresenter<UserFavoriteContract.View> implements UserFavoriteContract.Presenter {

    /**
     * Created once in the constructor and used by both the list request and the delete request.
     */
    private UserApiService mApiService;

    @Inject
    public UserFavoritePresenter(HttpServiceFactory service) {
        this.mApiService = service.build(UserApiService.class);
    }

    /**
     * 获取收藏喷漆店列表
     *
     * @param userId
     * @param latitude
     * @param longitude
     */
    @Override
    public void requestUserCollects(Long userId, String latitude, String longitude, Integer page) {
        UserRequestBody requestBody = new UserRequestBody();
        requestBody.setUserId(userId);
        // Both coordinates are encoded on every call, whether or not they are empty.
        requestBody.setLatitude(RSACoder.encryptByPublickKey(latitude));
        requestBody.setLongitude(RSACoder.encryptByPublickKey(longitude));
        // A null page becomes 1, the same way as in the coupon list.
        requestBody.setPage(page == null ? 1 : page);
        addDisposable(mApiService.collects(requestBody)
                .compose(RxUtil.rxSchedulers())
                .subscribeWith(new RxResourceSubscriber<ResponseBody<DataSetModel>>(mView) {
                    @Override
                    public void onSubscribe(ResponseBody<DataSetModel> result) {
                        mView.onRequestUserCollectsSuccess(result.getData());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The base subscriber's handling runs first, and then the view is told the
                        // list failed.
                        super.onError(throwable);
                        mView.onRequestUserCollectsFail();
                    }
                })
        );
    }

    /**
     * 收藏喷漆店删除
     *
     * @param bidShopId
     */
    @Override
    public void requestDeleteCollectBidShop(Long bidShopId) {
        // Only the shop id is set. No user id goes into the delete body.
        UserRequestBody requestBody = new UserRequestBody();
        requestBody.setBidShopId(bidShopId);
        addDisposable(mApiService.deleteCollectBidShop(requestBody)
                .compose(RxUtil.rxSchedulers())
                .subscribeWith(new RxResourceSubscriber<ResponseBody<BaseModel>>() {
                    @Override
                    public void onSubscribe(ResponseBody<BaseModel> result) {
                        // A code of 0 means the delete succeeded. Any other code, for example 1,
                        // calls the failure method with getDescription() as its message.
                        if (result.getCode() == 0) {
                            mView.onRequestDeleteCollectBidShopSuccess();
                        } else {
                            mView.onRequestDeleteCollectBidShopFail(result.getDescription());
                        }
                    }
                })
        );
    }
}
