/*
 * Backs the add/edit address screen. It loads the province, city and district tree from three JSON
 * files into one ProvinceCityDistrict for the picker, and sends add, modify and delete address
 * requests through UserApiService. Add and modify first pass the caller's body through
 * rsaEncryptRequestParamaters, which overwrites its fields in place with RSA ciphertext. Delete
 * builds its own small body instead. Every subscription is handed to addDisposable, and results
 * reach mView through named callbacks.
 */
package com.rensafen.aider.presenter.profile.settings;

import android.content.Context;
import android.text.TextUtils;

import com.rensafen.aider.base.presenter.RxPresenter;
import com.rensafen.aider.contract.home.AddUserAddressContract;
import com.rensafen.aider.model.base.BaseModel;
import com.rensafen.aider.model.profile.UserAddressModel;
import com.rensafen.aider.network.apis.profile.UserApiService;
import com.rensafen.aider.network.request.profile.UserAddAddressRequestBody;
import com.rensafen.aider.network.response.ResponseBody;
import com.rensafen.aider.network.retrofit.HttpServiceFactory;
import com.rensafen.aider.other.libs.addresspicker.bean.ProvinceCityDistrict;
import com.rensafen.aider.other.libs.addresspicker.utils.GsonSerialization;
import com.rensafen.aider.other.rx.RxBus;
import com.rensafen.aider.other.rx.RxEvent;
import com.rensafen.aider.other.rx.RxResourceSubscriber;
import com.rensafen.aider.other.rx.RxUtil;
import com.rensafen.aider.other.utils.RSACoder;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 添加用户地址页面Presenter
 */
public class AddUserAddressPresenter extends RxPresenter<AddUserAddressContract.View> implements AddUserAddressContract.Presenter {

    /**
     * API built once from the injected HttpServiceFactory and shared by the add, modify and delete
     * requests.
     */
    private UserApiService mUserApiService;

    @Inject
    public AddUserAddressPresenter(HttpServiceFactory httpServiceFactory) {

        mUserApiService = httpServiceFactory.build(UserApiService.class);
    }

    @Override
    public void attachView(AddUserAddressContract.View view) {
        // The base class runs first, then the bus listener is registered, so each attach adds one
        // more bus subscription to the disposables.
        super.attachView(view);

        // 注册到Rxbus
        registRxBusEvent();
    }

    /**
     * Builds the tree in one pass: provinces first, then each province's cities looked up by
     * province.id, then each city's districts looked up by city.id. The single result goes to
     * onParseProvinceCityDistrictJsonDataComplete. Any exception is sent to onError instead, so
     * the view never receives a partial tree.
     */
    @Override
    public void parseProvinceCityDistrictJsonData(Context context) {

        // BUFFER is enough because the source emits at most one item and then completes.
        Flowable<ProvinceCityDistrict> flowable = Flowable.create(new FlowableOnSubscribe<ProvinceCityDistrict>() {

            @Override
            public void subscribe(FlowableEmitter<ProvinceCityDistrict> flowableEmitter) {

                ProvinceCityDistrict provinceCityDistrict = null;
                try {
                    // 实例化省市区model
                    provinceCityDistrict = new ProvinceCityDistrict();
                    // 解析省的json串
                    GsonSerialization gsonSerialization = GsonSerialization.getInstance(context);
                    // If parseProvinces returned null, size() below would throw, and the catch
                    // would report it through onError.
                    provinceCityDistrict.provinces = gsonSerialization.parseProvinces("proj_province.json");

                    for (int i = 0; i < provinceCityDistrict.provinces.size(); i++) {

                        ProvinceCityDistrict.Province province = provinceCityDistrict.provinces.get(i);

                        // 解析城市的json串
                        ArrayList<ProvinceCityDistrict.City> cities = gsonSerialization.parseCities(province.id, "proj_city.json");
                        // A null city list leaves province.cities untouched and skips that
                        // province's districts, so one province without data does not stop the
                        // rest.
                        if (cities != null) {
                            province.cities = cities;

                            for (int j = 0; j < province.cities.size(); j++) {

                                ProvinceCityDistrict.City city = province.cities.get(j);

                                // 解析区域的json串
                                ArrayList<ProvinceCityDistrict.District> districts = gsonSerialization.parseDistricts(city.id, "proj_district.json");

                                // The same rule applies to districts: null keeps the city's
                                // existing value.
                                if (districts != null) {
                                    city.districts = districts;
                                }
                            }
                        }
                    }

                    flowableEmitter.onNext(provinceCityDistrict);
                    flowableEmitter.onComplete();
                } catch (Exception e) {
                    flowableEmitter.onError(e);
                }
            }
        }, BackpressureStrategy.BUFFER);

        // No view is given to this subscriber, unlike the network requests below. The parsed tree
        // reaches the view only through onSubscribe.
        addDisposable(flowable.compose(RxUtil.<ProvinceCityDistrict>rxSchedulers()).subscribeWith(new RxResourceSubscriber<ProvinceCityDistrict>() {
            @Override
            public void onSubscribe(ProvinceCityDistrict provinceCityDistrict) {
                mView.onParseProvinceCityDistrictJsonDataComplete(provinceCityDistrict);
            }
        }));
    }

    /**
     * 注册RxBus
     */
    private void registRxBusEvent() {

        addDisposable(RxBus.getDefault()
                .toDefaultFlowable(RxEvent.class, new Consumer<RxEvent>() {
                    @Override
                    public void accept(RxEvent rxEvent) throws Exception {

                    }
                }));
    }

    /**
     * The body is encrypted in place and then posted. Sending the same object again would encrypt
     * its fields twice. On success the server's UserAddressModel goes to
     * onRequestAddAddressSuccess.
     */
    @Override
    public void requestAddAddress(UserAddAddressRequestBody userAddAddressRequestBody) {

        rsaEncryptRequestParamaters(userAddAddressRequestBody);

        addDisposable(mUserApiService.addAddress(userAddAddressRequestBody).compose(RxUtil.<ResponseBody<UserAddressModel>>rxSchedulers())
                .subscribeWith(new RxResourceSubscriber<ResponseBody<UserAddressModel>>(mView) {
                    @Override
                    public void onSubscribe(ResponseBody<UserAddressModel> httpResponseInfoResponseBody) {
                        mView.onRequestAddAddressSuccess(httpResponseInfoResponseBody.getData());
                    }
                }));
    }

    /**
     * Province and address are always encrypted. Location, city and district are encrypted only
     * when non-empty.
     */
    private void rsaEncryptRequestParamaters(UserAddAddressRequestBody userAddAddressRequestBody) {

        userAddAddressRequestBody.setProvince(RSACoder.encryptByPublickKey(userAddAddressRequestBody.getProvince()));

        userAddAddressRequestBody.setAddress(RSACoder.encryptByPublickKey(userAddAddressRequestBody.getAddress()));

        if (!TextUtils.isEmpty(userAddAddressRequestBody.getLocation())) {
            userAddAddressRequestBody.setLocation(RSACoder.encryptByPublickKey(userAddAddressRequestBody.getLocation()));
        }

        // If either coordinate is empty, neither is encrypted. For example, an empty longitude
        // with a set latitude leaves the latitude as plain text.
        if (TextUtils.isEmpty(userAddAddressRequestBody.getLongitude()) || TextUtils.isEmpty(userAddAddressRequestBody.getLatitude())) {
        } else {

            userAddAddressRequestBody.setLongitude(RSACoder.encryptByPublickKey(userAddAddressRequestBody.getLongitude()));
            userAddAddressRequestBody.setLatitude(RSACoder.encryptByPublickKey(userAddAddressRequestBody.getLatitude()));
        }

        if (!TextUtils.isEmpty(userAddAddressRequestBody.getCity())) {
            userAddAddressRequestBody.setCity(RSACoder.encryptByPublickKey(userAddAddressRequestBody.getCity()));
        }

        if (!TextUtils.isEmpty(userAddAddressRequestBody.getDistrict())) {
            userAddAddressRequestBody.setDistrict(RSACoder.encryptByPublickKey(userAddAddressRequestBody.getDistrict()));
        }
    }

    /**
     * Uses the same in-place encryption as add, then posts to addressModify. The returned
     * BaseModel is passed to onRequestModifyAddressSuccess.
     */
    @Override
    public void requestModifyAddress(UserAddAddressRequestBody userAddAddressRequestBody) {

        rsaEncryptRequestParamaters(userAddAddressRequestBody);

        addDisposable(mUserApiService.addressModify(userAddAddressRequestBody).compose(RxUtil.<ResponseBody<BaseModel>>rxSchedulers())
                .subscribeWith(new RxResourceSubscriber<ResponseBody<BaseModel>>(mView) {
                    @Override
                    public void onSubscribe(ResponseBody<BaseModel> httpResponseInfoResponseBody) {
                        mView.onRequestModifyAddressSuccess(httpResponseInfoResponseBody.getData());
                    }
                }));
    }

    /**
     * Sends only the address id and the RSA-encrypted account as mobile. The model itself is not
     * changed.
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

    /**
     * Removes the locally stored UserAddressModel row with this primary key. A
     * NoSuchFieldException is only printed, so the caller gets no failure signal.
     */
    @Override
    public void deleteLocalDatabaseAddressById(Long id) {

        try {
            mDatabaseService.deleteByPrimaryKey(UserAddressModel.class, id);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }
}
