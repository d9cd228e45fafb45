/*
 * MVP pair for adding, changing and deleting a user address. The View extends BaseView, so it also
 * has the state and dialog methods. It receives the position result, the outcomes of the add,
 * modify and delete requests, and the parsed province, city and district data. A modify reports a
 * plain BaseModel, while an add returns the full UserAddressModel.
 */
package com.rensafen.aider.contract.home;

import android.content.Context;

import com.rensafen.aider.base.presenter.IPresenter;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.model.base.BaseModel;
import com.rensafen.aider.model.profile.UserAddressModel;
import com.rensafen.aider.network.request.profile.UserAddAddressRequestBody;
import com.rensafen.aider.other.helper.geo.Location;
import com.rensafen.aider.other.libs.addresspicker.bean.ProvinceCityDistrict;

/**
 * 类名：AddUserAddressContract.java
 * 描述：MVP 添加用户地址逻辑
 */
public interface AddUserAddressContract {

    interface View extends BaseView {
        void onUserAddressPositionCallback(Location location);
        void onRequestAddAddressSuccess(UserAddressModel data);
        void onRequestModifyAddressSuccess(BaseModel data);
        void onParseProvinceCityDistrictJsonDataComplete(ProvinceCityDistrict provinceCityDistrict);
        void onRequestDeleteAddressSuccess();
    }

    interface Presenter extends IPresenter<View> {
        void requestAddAddress(UserAddAddressRequestBody body);
        void requestModifyAddress(UserAddAddressRequestBody body);
        void parseProvinceCityDistrictJsonData(Context context);
        void requestDeleteAddress(UserAddressModel data);
        /**
         * Unlike requestDeleteAddress, this takes only the record id.
         */
        void deleteLocalDatabaseAddressById(Long id);
    }
}
