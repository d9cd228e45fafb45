/*
 * MVP pair for the home screen. The presenter parses a city list from JSON through a Context,
 * queries the user's default car and a city's plate attribution, and requests a user id from a
 * mobile number. It also reads and writes recently located cities in the database. Each of these
 * has a matching View callback, and the View does not extend BaseView.
 */
package com.rensafen.aider.contract.home;

import android.content.Context;

import com.rensafen.aider.base.presenter.IPresenter;
import com.rensafen.aider.model.home.CityModel;
import com.rensafen.aider.model.profile.UserCarModel;

import java.util.List;
import java.util.Set;

import org.json.JSONException;

/**
 * 类名：HomeContract.java
 * 描述：MVP 首页逻辑
 */
public interface HomeContract {

    interface View {

        /**
         * firstLetters is a Set, so each initial letter appears only once.
         */
        void parseCityListSuccess(List<CityModel> cityList, Set<String> firstLetters);
        void parseCityListError(JSONException errorText);
        void queryUserDefaultCarFromDBSuccess(UserCarModel data);
        void queryCityPlateAttributionSuccess(String data);
        void requestUserIdSuccess(Long data);

        // 最近定位城市
        void selectRecentLocationCityFromDBSuccess(List<CityModel> data);
        void selectRecentLocationCityFromDBError(Throwable data);
    }

    interface Presenter extends IPresenter<View> {

        void queryUserDefaultCarFromDB(String vehicleLicenceNumber);
        void queryCityPlateAttribution(Context context, String cityCode);
        void parseCityListForJson(Context context);
        void requestUserId(String mobile);

        void selectRecentLocationCityFromDB();
        void insertLocationCityToDB(CityModel data);
    }
}
