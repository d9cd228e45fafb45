/*
 * Pairs the shop list screen's view with its presenter, which loads the city list from JSON,
 * stores and reads recently located cities, loads districts for a province and city, and requests
 * nearby shops. Each presenter call reports back through the view callback whose name matches it.
 * City parsing and the recent-city lookup also have error callbacks.
 */
package com.rensafen.aider.contract.shop;

import android.content.Context;

import com.rensafen.aider.base.presenter.IPresenter;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.model.base.DataSetModel;
import com.rensafen.aider.model.home.CityModel;
import com.rensafen.aider.model.home.DistrictModel;

import java.util.List;
import java.util.Set;

import org.json.JSONException;

public  interface BidShopContract {
    interface View extends BaseView {

        void onRefreshShopList();

        void parseCityListSuccess(List<CityModel> datas, Set<String> provinceCitiesLetterTitle);

        void parseCityListError(JSONException jsExc);

        void selectRecentLocationCityFromDBSuccess(List<CityModel> datas);

        void selectRecentLocationCityFromDBError(Throwable throwable);

        void onLoadDistrictDataSuccess(List<DistrictModel> districtModels);

        void onRequestShopLocationNearbyListSuccess(DataSetModel dataSetModel);
    }


    interface Presenter extends IPresenter<View> {

        /**
         * The result arrives in parseCityListSuccess with letter titles for grouping, or in
         * parseCityListError with the JSONException.
         */
        void parseCityListForJson(Context ctx);

        void insertLocationCityToDB(CityModel cityModel);

        void selectRecentLocationCityFromDB();

        void loadDistrictData(Context ctx,String provinceCode,String cityCode);

        /**
         * Page-based request filtered by position, area codes, keywords, services and discount
         * type; the view declares only a success callback for it.
         */
        void requestShopLocationNearbyList(String latitude,String longitude,String cityCode,String districtCode,String keyWords,String matchFields,List<String> services,Integer discountType,int pageNum,int pageSize);



    }
}
