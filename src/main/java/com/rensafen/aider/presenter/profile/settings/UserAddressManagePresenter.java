/*
 * Drives the address-list screen. It fetches the user's addresses, moves the default one to the
 * front and settles each account, and sends set-default and delete requests whose fields are
 * RSA-encrypted first. AES decryption of the address fields in sortUserAddressModelList happens
 * only for local lists, while a non-empty account is decrypted in every case. A bus listener
 * registered in attachView forwards add, delete and update notices to the view. Every subscription
 * goes through addDisposable.
 */
package com.rensafen.aider.presenter.profile.settings;

import android.text.TextUtils;

import com.rensafen.aider.base.presenter.RxPresenter;
import com.rensafen.aider.contract.home.UserAddressManageContract;
import com.rensafen.aider.model.base.BaseModel;
import com.rensafen.aider.model.profile.UserAddressModel;
import com.rensafen.aider.network.apis.profile.UserApiService;
import com.rensafen.aider.network.request.profile.UserAddAddressRequestBody;
import com.rensafen.aider.network.response.ResponseBody;
import com.rensafen.aider.network.retrofit.HttpServiceFactory;
import com.rensafen.aider.other.common.AppManager;
import com.rensafen.aider.other.rx.RxBus;
import com.rensafen.aider.other.rx.RxEvent;
import com.rensafen.aider.other.rx.RxResourceSubscriber;
import com.rensafen.aider.other.rx.RxUtil;
import com.rensafen.aider.other.utils.AESUtils;
import com.rensafen.aider.other.utils.RSACoder;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.List;

import javax.inject.Inject;

/**
 * 用户地址管理
 */
public class UserAddressManagePresenter extends RxPresenter<UserAddressManageContract.View> implements UserAddressManageContract.Presenter {

    /**
     * Built once from the injected factory and used by the list, set-default and delete requests.
     */
    private UserApiService mUserApiService;

    @Inject
    public UserAddressManagePresenter(HttpServiceFactory httpServiceFactory) {

        mUserApiService = httpServiceFactory.build(UserApiService.class);
    }

    @Override
    public void attachView(UserAddressManageContract.View view) {
        // The base attach runs first, then the bus listener, whose callbacks call mView.
        super.attachView(view);

        // 注册到rxbus
        registerRxEvent();
    }

    /**
     * The public entry always asks for full handling, so results are sorted and delivered to the
     * view.
     */
    @Override
    public void requestUserAddressList() {

        requestUserAddressList(true);
    }

    /**
     * Rewrites the list in place: it decrypts fields when the list is local, settles each account,
     * and moves the default address to index 0. The list must therefore allow remove and add.
     */
    public void sortUserAddressModelList(List<UserAddressModel> userAddressModelList, boolean isUseLocalAddressList) {

        int index = -1;
        UserAddressModel defaultUserAddressModel = null;

        for (int i = 0; i < userAddressModelList.size(); i++) {

            UserAddressModel userAddressModel = userAddressModelList.get(i);

            // Decryption errors are caught per item and only printed. The failing item keeps
            // whatever fields were already set, and the loop goes on. Its default flag was already
            // read, so it can still be moved to the front.
            try {

                // If several items have defSelected 1, the last one wins, because index is
                // overwritten each time.
                if (userAddressModel.getDefSelected() == 1) {

                    index = i;

                    defaultUserAddressModel = userAddressModel;
                }

                if (isUseLocalAddressList) {

                    userAddressModel.setProvince(AESUtils.decrypt(userAddressModel.getProvince()));

                    if (!TextUtils.isEmpty(userAddressModel.getCity()))
                        userAddressModel.setCity(AESUtils.decrypt(userAddressModel.getCity()));
                    if (!TextUtils.isEmpty(userAddressModel.getDistrict()))
                        userAddressModel.setDistrict(AESUtils.decrypt(userAddressModel.getDistrict()));

                    userAddressModel.setAddress(AESUtils.decrypt(userAddressModel.getAddress()));
                    userAddressModel.setLocation(AESUtils.decrypt(userAddressModel.getLocation()));
                    userAddressModel.setLongitude(AESUtils.decrypt(userAddressModel.getLongitude()));
                    userAddressModel.setLatitude(AESUtils.decrypt(userAddressModel.getLatitude()));
                }

                // An empty account is filled with AppManager's current account. Any other value is
                // AES-decrypted, whether or not the list is local.
                if (TextUtils.isEmpty(userAddressModel.getAccount())) {
                    userAddressModel.setAccount(AppManager.getInstance().getAccount());
                } else {
                    userAddressModel.setAccount(AESUtils.decrypt(userAddressModel.getAccount()));
                }

            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // For example, [A, B(default), C] gives index 1. Removing it leaves [A, C], and inserting
        // at 0 yields [B, A, C]. With no default the order stays as it was.
        if (index != -1) {
            userAddressModelList.remove(index);
            userAddressModelList.add(0, defaultUserAddressModel);
        }
    }

    /**
     * When handleRequest is false, the subscriber gets null instead of the view, and the data is
     * neither sorted nor delivered. The public overload always passes true.
     */
    private void requestUserAddressList(final boolean handleRequest) {

        addDisposable(mUserApiService.addressList().compose(RxUtil.<ResponseBody<List<UserAddressModel>>>rxSchedulers())
                .subscribeWith(new RxResourceSubscriber<ResponseBody<List<UserAddressModel>>>(handleRequest ? mView : null) {
                    @Override
                    public void onSubscribe(ResponseBody<List<UserAddressModel>> httpResponseInfoResponseBody) {

                        List<UserAddressModel> userAddressModels = httpResponseInfoResponseBody.getData();

                        if (handleRequest) {

                            // Passing false keeps server address fields as received; only the
                            // account is decrypted or filled.
                            sortUserAddressModelList(userAddressModels, false);

                            mView.requestUserAddressListSuccess(userAddressModels);
                        }
                    }
                }));
    }

    /**
     * Builds a new body from the model, sets defSelected to 1 and posts it to addressModify. City
     * and district are set only when non-empty, and the other fields are encrypted as given. For
     * models from sortUserAddressModelList, the account is already the decrypted or filled value.
     */
    @Override
    public void requestModifyDefaultAddress(UserAddressModel userAddressModel) {

        UserAddAddressRequestBody userAddAddressRequestBody = new UserAddAddressRequestBody();
        userAddAddressRequestBody.setId(userAddressModel.getId());
        userAddAddressRequestBody.setProvince(RSACoder.encryptByPublickKey(userAddressModel.getProvince()));
        if (!TextUtils.isEmpty(userAddressModel.getCity()))
            userAddAddressRequestBody.setCity(RSACoder.encryptByPublickKey(userAddressModel.getCity()));
        if (!TextUtils.isEmpty(userAddressModel.getDistrict()))
            userAddAddressRequestBody.setDistrict(RSACoder.encryptByPublickKey(userAddressModel.getDistrict()));
        userAddAddressRequestBody.setAddress(RSACoder.encryptByPublickKey(userAddressModel.getAddress()));
        userAddAddressRequestBody.setLocation(RSACoder.encryptByPublickKey(userAddressModel.getLocation()));
        userAddAddressRequestBody.setLongitude(RSACoder.encryptByPublickKey(userAddressModel.getLongitude()));
        userAddAddressRequestBody.setLatitude(RSACoder.encryptByPublickKey(userAddressModel.getLatitude()));
        userAddAddressRequestBody.setDefSelected(1);
        userAddAddressRequestBody.setMobile(RSACoder.encryptByPublickKey(userAddressModel.getAccount()));
        addDisposable(mUserApiService.addressModify(userAddAddressRequestBody).compose(RxUtil.<ResponseBody<BaseModel>>rxSchedulers())
                .subscribeWith(new RxResourceSubscriber<ResponseBody<BaseModel>>(mView) {
                    @Override
                    public void onSubscribe(ResponseBody<BaseModel> httpResponseInfoResponseBody) {
                        mView.onRequestModifyDefaultAddressSuccess();
                    }
                }));
    }

    /**
     * Sends the address id plus the encrypted account as mobile, then notifies the view on
     * success.
     */
    @Override
    public void requestDeleteAddress(UserAddressModel userAddressModel) {

        UserAddAddressRequestBody requestBody = new UserAddAddressRequestBody();
        requestBody.setUserAddressId(userAddressModel.getId());
        requestBody.setMobile(RSACoder.encryptByPublickKey(userAddressModel.getAccount()));
        addDisposable(mUserApiService.addressDelete(requestBody).compose(RxUtil.<ResponseBody<BaseModel>>rxSchedulers())
                .subscribeWith(new RxResourceSubscriber<ResponseBody<BaseModel>>(mView) {
                    @Override
                    public void onSubscribe(ResponseBody<BaseModel> httpResponseInfoResponseBody) {

                        mView.onRequestDeleteAddressSuccess();

                    }
                }));
    }

    private void registerRxEvent() {

        // The three keys are checked in order and only the first one present is handled, so an
        // event with several keys triggers one callback. Add and update values are ignored unless
        // they are UserAddressModel. The delete value is cast directly, so it must be an Integer,
        // which is passed on as the reason.
        addDisposable(RxBus.getDefault()
                .toDefaultFlowable(RxEvent.class, new Consumer<RxEvent>() {
                    @Override
                    public void accept(RxEvent rxEvent) throws Exception {

                        if (rxEvent.get("AddUserAddressActAddAddress") != null) {

                            Object object = rxEvent.get("AddUserAddressActAddAddress");

                            if (object instanceof UserAddressModel) {

                                UserAddressModel userAddressModel = (UserAddressModel) object;

                                mView.onAddAddressSuccess(userAddressModel);
                            }

                        } else if (rxEvent.get("AddUserAddressActDeleteAddress") != null) {

                            Integer reason = (Integer) rxEvent.get("AddUserAddressActDeleteAddress");

                            mView.onDeleteAddressNoticaficationCallback(reason);

                        } else if (rxEvent.get("AddUserAddressActUpdateAddress") != null) {

                            Object object = rxEvent.get("AddUserAddressActUpdateAddress");

                            if (object instanceof UserAddressModel) {

                                UserAddressModel userAddressModel = (UserAddressModel) object;

                                mView.onUpdateAddressSuccess(userAddressModel);
                            }
                        }
                    }
                }));
    }
}
