/*
 * Presenter for the bid-shop screen. It resolves district lists and builds an alphabetised city
 * list from bundled JSON assets on a three-thread pool. It reads and saves recently located cities
 * through the database service, and requests nearby shops from the API with RSA-encrypted
 * coordinates plus sort and filter fields. Results and errors go back through mView, and the asset
 * tasks call the view from pool threads. attachView subscribes to login and logout bus events, and
 * detachView shuts the pool down.
 */
package com.rensafen.aider.presenter.shop;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.rensafen.aider.R;
import com.rensafen.aider.base.presenter.RxPresenter;
import com.rensafen.aider.contract.shop.BidShopContract;
import com.rensafen.aider.database.DataRecordCriteria;
import com.rensafen.aider.database.DataRecordSort;
import com.rensafen.aider.database.DatabaseCallback;
import com.rensafen.aider.model.base.DataSetModel;
import com.rensafen.aider.model.home.CityModel;
import com.rensafen.aider.model.home.DistrictModel;
import com.rensafen.aider.model.home.ProvinceModel;
import com.rensafen.aider.network.apis.shop.BidShopApiService;
import com.rensafen.aider.network.request.shop.BidShopRequestBody;
import com.rensafen.aider.network.response.ResponseBody;
import com.rensafen.aider.network.retrofit.HttpServiceFactory;
import com.rensafen.aider.other.rx.RxBus;
import com.rensafen.aider.other.rx.RxEvent;
import com.rensafen.aider.other.rx.RxResourceSubscriber;
import com.rensafen.aider.other.rx.RxUtil;
import com.rensafen.aider.other.utils.FileUtils;
import com.rensafen.aider.other.utils.JsonUtils;
import com.rensafen.aider.other.utils.RSACoder;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.other.utils.StringUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BidShopPresenter extends RxPresenter<BidShopContract.View> implements BidShopContract.Presenter{

    private BidShopApiService mApiService;
    /**
     * Runs the asset-parsing tasks off the caller's thread. It is shut down in detachView, after
     * which the executor rejects newly submitted tasks.
     */
    private ExecutorService mExecutor;

    @Inject
    public BidShopPresenter(HttpServiceFactory httpServiceFactory) {
        this.mApiService = httpServiceFactory.build(BidShopApiService.class);
        this.mExecutor = Executors.newFixedThreadPool(3);
    }

    @Override
    public void attachView(BidShopContract.View view) {
        super.attachView(view);
        // The subscription goes through addDisposable, so its lifetime is tied to the presenter's
        // disposable handling rather than to this method.
        registerRxEvent();
    }

    private void registerRxEvent() {
        addDisposable(RxBus.getDefault().toDefaultFlowable(RxEvent.class, new Consumer<RxEvent>() {
            @Override
            public void accept(RxEvent rxEvent) throws Exception {
                // Either flag triggers the same refresh, since the shop list can depend on the
                // login state.
                if (rxEvent.getBoolean("LoginSuccess") || rxEvent.getBoolean("LogOutSuccess")) { // 监听登录或退出事件，刷新店铺列表
                    mView.onRefreshShopList();
                }
            }
        }));
    }

    /**
     * 加载区县列表
     */
    @Override
    public void loadDistrictData(Context context, String provinceName, String cityName) {
        mExecutor.execute(() -> {
            String provinceId = getProvinceId(context, provinceName);
            // An unmatched province ends the task silently, so the view gets no callback and no
            // error.
            if (TextUtils.isEmpty(provinceId))
                return;

            String districtCityName = null;
            // Municipalities keep their districts under a city entry with this fixed name, not
            // under the city name passed in.
            if (StringUtils.isMunicipality(provinceName)) // 直辖市使用"市辖区"匹配城市
                districtCityName = "市辖区";
            String cityId = getCityId(context, provinceId, StringUtils.isBlank(districtCityName) ? cityName : districtCityName);
            if (TextUtils.isEmpty(cityId))
                return;

            List<DistrictModel> mDistrictDataList = JsonUtils.toObjectArrayByKeyNameFromAssets(context, "proj_district.json", cityId, DistrictModel.class);
            // Relabels the districts with the province name, so the view shows the municipality
            // itself as their city.
            if (StringUtils.isMunicipality(provinceName)) { // 直辖市的区县，城市名称设为省份名称
                for (DistrictModel districtModel : mDistrictDataList) {
                    districtModel.setCity(provinceName);
                }
            }

            if (mDistrictDataList != null)
                mView.onLoadDistrictDataSuccess(mDistrictDataList);
        });
    }

    /********************************** 获取省份ID ****************************************/

    private String getProvinceId(Context context, String provinceName) {
        List<ProvinceModel> provinceList = JsonUtils.fromAssetsAsList(context, "proj_province.json", ProvinceModel.class);
        for (ProvinceModel provinceModel : provinceList) {
            // The first entry in asset order whose name equals or starts with the argument wins,
            // so a short name such as "广东" matches the full "广东省". A null provinceName matches
            // nothing and returns null.
            if (provinceName != null && (provinceModel.getName().equals(provinceName) || provinceModel.getName().startsWith(provinceName))) {
                return provinceModel.getId();
            }
        }

        return null;
    }

    /********************************** 获取城市ID ****************************************/

    private String getCityId(Context context, String pid, String cityName) {
        List<CityModel> cityList = JsonUtils.toObjectArrayByKeyNameFromAssets(context, "proj_city.json", pid, CityModel.class);
        for (CityModel cityModel : cityList) {
            // Uses the same prefix rule as getProvinceId, applied to the cities listed under the
            // province id pid.
            if (cityModel.getName().equals(cityName) || cityModel.getName().startsWith(cityName)) {
                return cityModel.getId();
            }
        }

        return null;
    }

    /**
     * 解析城市json数据
     */
    @Override
    public void parseCityListForJson(Context context) {
        mExecutor.execute(() -> {
            String provinceResult = FileUtils.getJsonFromAssets(context, "proj_province.json");
            // Both assets are read as whole strings up front, so each province lookup below
            // reparses the full city JSON.
            String cityResult = FileUtils.getJsonFromAssets(context, "proj_city.json");

            List<ProvinceModel> provinceList = JsonUtils.fromJsonAsList(provinceResult, ProvinceModel.class);
            if (provinceList == null || provinceList.isEmpty())
                return;

            List<CityModel> cityList = new ArrayList<>();
            for (ProvinceModel province : provinceList) {
                // A municipality becomes a single city entry named after the province, with no id
                // set.
                if (StringUtils.isMunicipality(province.getName())) { // 直辖市
                    CityModel cityModel = new CityModel();
                    cityModel.setName(province.getName());
                    cityModel.setProvince(province.getName());

                    setCityNamePinyin(cityModel, province.getName());
                    cityList.add(cityModel);
                } else { // 省份包括的城市
                    try {
                        List<CityModel> cityDataList = getCityByProvinceId(province.getId(), cityResult);
                        if (cityDataList != null)
                            cityList.addAll(cityDataList);
                    } catch (JSONException e) {
                        // The error goes to the view, but the loop continues, so other provinces
                        // still contribute and the success callback still fires.
                        mView.parseCityListError(e);
                    }
                }
            }
            sortCityName(cityList);
        });
    }

    /**
     * 根据省份ID获取对应的城市json数据
     *
     * @param id 省份ID
     * @param result 全部的省份对应的城市JSON数据
     * @return 城市数据列表
     * @throws JSONException
     */
    private List<CityModel> getCityByProvinceId(String id, String result) throws JSONException {
        // getJSONArray throws JSONException when the province id is not a key in the city JSON;
        // parseCityListForJson catches it.
        JSONArray jsonArray = new JSONObject(result).getJSONArray(id);
        List<CityModel> cityDataList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            String cityName = object.optString("name", "");
            // These placeholder groupings are not real cities and would otherwise show up in the
            // list.
            if (cityName.equals("省直辖县级行政区划") || // “省直辖县级行政区划”数据，跳过
                    cityName.equals("自治区直辖县级行政区划")) // “自治区直辖县级行政区划”数据，跳过
                continue;

            CityModel cityModel = new CityModel();
            cityModel.setId(object.optString("id", ""));
            cityModel.setName(cityName);
            cityModel.setProvince(object.optString("province", ""));

            setCityNamePinyin(cityModel, cityName);
            cityDataList.add(cityModel);
        }

        return cityDataList;
    }

    /**
     * 设置城市名称及其拼音
     *
     * @param cityModel 城市数据模型
     * @param cityName 城市名称
     */
    private void setCityNamePinyin(CityModel cityModel, String cityName) {
        String pinyin = StringUtils.chineseCharacterToPinyin(cityName);
        cityModel.setNamePinyin(pinyin);
        // Requires a non-empty pinyin; the first pinyin character becomes the index letter.
        cityModel.setFirstLetter(pinyin.substring(0,1));
    }

    /**
     * 排序城市数据
     *
     * @param cityList 城市数据列表
     */
    private void sortCityName(final List<CityModel> cityList) {
        // Sorts in place, so the same list instance handed to the view is already ordered.
        transferList(cityList);

        Set<String> firstLetters = new TreeSet<>();
        for (CityModel cityModel : cityList) {
            // The TreeSet keeps one upper-cased letter per initial, in ascending order, for the
            // view's index bar.
            firstLetters.add(cityModel.getFirstLetter().toUpperCase());
        }
        mView.parseCityListSuccess(cityList, firstLetters);
    }

    /**
     * 按拼音对城市进行冒泡排序
     *
     * @param list 待排序的城市数据列表
     */
    private static void transferList(List<CityModel> list) {
        // A bubble sort: each outer pass moves the largest remaining pinyin to the end, so the
        // work is O(n²) in the number of cities.
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = 0; j < list.size() - 1 - i; j++) {
                exchangeNameOrder(j, list);
            }
        }
    }

    /**
     * 根据拼音字母的先后顺序交换相邻的两个城市
     *
     * @param j 位置
     * @param list 城市数据
     */
    private static void exchangeNameOrder(int j, List<CityModel> list) {
        String str1 = list.get(j).getNamePinyin();
        String str2 = list.get(j + 1).getNamePinyin();
        // Compares only up to the shorter length. For "beijing" vs "baoding", k=0 ties and k=1 has
        // 'e' > 'a', so the two cities swap. For "xian" vs "xi", no difference is found and no
        // swap happens.
        int num = str1.length() >= str2.length() ? str2.length() : str1.length();
        for (int k = 0; k < num; k++) {
            char ch1 = str1.charAt(k);
            char ch2 = str2.charAt(k);
            if (ch1 < ch2) {
                break;
            }
            if (ch1 > ch2) {
                CityModel index = list.get(j);
                list.set(j, list.get(j + 1));
                list.set(j + 1, index);
                break;
            }
        }
    }

    /**
     * 从数据库获取最近定位的城市
     */
    @Override
    public void selectRecentLocationCityFromDB() {
        // Sorts newest ids first; the third argument passed to findByCriteriaAsync is 3L.
        DataRecordCriteria criteria = new DataRecordCriteria.Builder().sort("cid", DataRecordSort.DESCENDING).build();
        mDatabaseService.findByCriteriaAsync(CityModel.class, criteria, 3L, new DatabaseCallback<List<CityModel>>() {

            @Override
            public void onSuccess(List<CityModel> cityModelList) {
                mView.selectRecentLocationCityFromDBSuccess(cityModelList);
            }

            @Override
            public void onError(Throwable throwable) {
                mView.selectRecentLocationCityFromDBError(throwable);
            }
        });
    }

    /**
     * 插入或更新最新定位的城市到数据库
     *
     * @param cityModel 定位的城市
     */
    @Override
    public void insertLocationCityToDB(CityModel cityModel) {
        // Stamps the time on the caller's object before the asynchronous write, so the caller's
        // model is changed too.
        cityModel.setCreateTime(new Date());
        mDatabaseService.insertAsync(cityModel, true);
    }

    /**
     * 请求附近店铺列表
     *
     * @param province 省份
     * @param city 城市
     * @param district 区县
     * @param longitude 经度
     * @param latitude 纬度
     * @param servItem 服务项目
     * @param levels 店铺等级
     * @param servModus 服务类型
     * @param page 页码
     * @param currentTabPosition 当前排序标签位置
     */
    @Override
    public void requestShopLocationNearbyList(String province, @Nullable String city, @Nullable String district, String longitude, String latitude, @Nullable String servItem, @Nullable List<String> levels, @Nullable Integer servModus, int page, int currentTabPosition) {
        BidShopRequestBody body = new BidShopRequestBody();
        body.setProvince(province);
        // Only the coordinates are encrypted; province, city, district and the other fields are
        // sent as given.
        body.setLongitude(RSACoder.encryptByPublickKey(longitude));
        body.setLatitude(RSACoder.encryptByPublickKey(latitude));
        body.setPage(page);
        if (!TextUtils.isEmpty(city))
            body.setCity(city);
        if (!TextUtils.isEmpty(district))
            body.setDistrict(district);

        //设置排序字段
        String[] tabMenuText = ResourcesUtils.getStringArray(R.array.bid_shop_tab_menu_comprehensive);
        String[] orderArr = new String[]{"distance", "totalScore", "totalOrder"};
        // The last tab sorts by sales and the one before it by score. Every other position,
        // including out-of-range ones, falls back to distance. With three tab labels, position 2
        // gives totalOrder, 1 gives totalScore, and 0 gives distance.
        if (currentTabPosition == tabMenuText.length - 1) { //销量排序
            body.setOrderBy(orderArr[2]);
        } else if (currentTabPosition == tabMenuText.length - 2) { //评分排序
            body.setOrderBy(orderArr[1]);
        } else {
            body.setOrderBy(orderArr[0]);
        }

        //设置服务项目
        if (!TextUtils.isEmpty(servItem))
            body.setServItem(servItem);

        //设置店铺等级
        if (levels != null && !levels.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (String level : levels) {
                sb.append(level)
                  .append(ResourcesUtils.getString(R.string.comma));
            }

            // For levels ["A","B"] the builder holds "A,B," and dropping the last character leaves
            // "A,B". This relies on the comma resource being one character.
            body.setLevels(sb.deleteCharAt(sb.toString().length() - 1).toString());
        }

        //设置服务类型
        if (servModus != null)
            body.setServModus(servModus);

        // The request runs on RxUtil's schedulers, and its disposable is tracked by the presenter.
        // On success, only the data payload of the response is passed to the view.
        addDisposable(mApiService.shopLocNearbyList(body)
                .compose(RxUtil.rxSchedulers())
                .subscribeWith(new RxResourceSubscriber<ResponseBody<DataSetModel>>(mView) {
                    @Override
                    public void onSubscribe(ResponseBody<DataSetModel> dataSetModelResponseBody) {
                        mView.onRequestShopLocationNearbyListSuccess(dataSetModelResponseBody.getData());
                    }
                }));
    }

    /**
     * 解除View并关闭线程池
     */
    @Override
    public void detachView() {
        super.detachView();

        // shutdownNow also interrupts parsing tasks that are still running, so a detached view
        // normally gets no further asset callbacks.
        if (!mExecutor.isShutdown())
            mExecutor.shutdownNow();
    }
}
