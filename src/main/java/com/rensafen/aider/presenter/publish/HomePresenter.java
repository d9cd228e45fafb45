/*
 * Drives the home screen: it reacts to login and garage events from RxBus and builds a
 * pinyin-sorted city list from asset JSON. It also finds a city's plate letter, keeps recently
 * located cities in the local database, and fetches the user id and default car. attachView
 * subscribes to the bus, so events are handled only after a view is attached. Asset work runs on a
 * cached thread pool and calls the view from those worker threads. Database work goes through
 * mDatabaseService callbacks. detachView shuts the pool down, interrupting any parse still
 * running.
 */
package com.rensafen.aider.presenter.publish;

import android.content.Context;
import android.text.TextUtils;

import com.rensafen.aider.base.presenter.RxPresenter;
import com.rensafen.aider.contract.home.HomeContract;
import com.rensafen.aider.database.DataRecordCriteria;
import com.rensafen.aider.database.DataRecordSort;
import com.rensafen.aider.database.DatabaseCallback;
import com.rensafen.aider.model.home.CityModel;
import com.rensafen.aider.model.home.ProvinceModel;
import com.rensafen.aider.model.local.PlateAttributionBean;
import com.rensafen.aider.model.profile.UserCarModel;
import com.rensafen.aider.model.profile.UserModel;
import com.rensafen.aider.network.apis.profile.UserApiService;
import com.rensafen.aider.network.retrofit.HttpServiceFactory;
import com.rensafen.aider.other.common.AppManager;
import com.rensafen.aider.other.rx.RxBus;
import com.rensafen.aider.other.rx.RxEvent;
import com.rensafen.aider.other.rx.RxResourceSubscriber;
import com.rensafen.aider.other.rx.RxUtil;
import com.rensafen.aider.other.utils.FileUtils;
import com.rensafen.aider.other.utils.JsonUtils;
import com.rensafen.aider.other.utils.RSACoder;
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

public class HomePresenter extends RxPresenter<HomeContract.View> implements HomeContract.Presenter {
    /**
     * The pool is shut down in detachView. After that the executor rejects new tasks, so a
     * detached presenter cannot run asset work again.
     */
    public ExecutorService mExecutor = Executors.newCachedThreadPool();
    private UserApiService mApiService;

    @Inject
    public HomePresenter(HttpServiceFactory factory) {
        mApiService = factory.build(UserApiService.class);
    }

    @Override
    public void attachView(HomeContract.View view) {
        super.attachView(view);
        // Each attach adds a new bus subscription through addDisposable.
        registerRxBus();
    }

    private void registerRxBus() {
        addDisposable(RxBus.getDefault().toDefaultFlowable(RxEvent.class, new Consumer<RxEvent>() {
            @Override
            public void accept(RxEvent rxEvent) throws Exception {
                // Branches are tested in order and only the first match runs, so one event
                // triggers at most one branch. On login, a user id already held by AppManager is
                // sent straight to the view; otherwise it is requested from the server. The
                // default car is loaded in either case.
                if (rxEvent.getBoolean("LoginSuccess")) { //登录成功请求用户编号、查询用户默认车辆
                    if (AppManager.getInstance().getUserId() != null) {
                        mView.requestUserIdSuccess(AppManager.getInstance().getUserId());
                    } else {
                        requestUserId(AppManager.getInstance().getAccount());
                    }
                    queryUserDefaultCarFromDB(AppManager.getInstance().getAccount());
                } else if (rxEvent.getLong("UserAddCarActSuccess") != null) { //用户添加车辆查询用户默认车辆
                    queryUserDefaultCarFromDB(AppManager.getInstance().getAccount());
                } else if (rxEvent.get("UserCarEditActModifySuccess") != null) { //修改车辆信息查询用户默认车辆
                    queryUserDefaultCarFromDB(AppManager.getInstance().getAccount());
                } else if (rxEvent.getBoolean("UserRemoveCarActSuccess")) { //删除车辆查询用户默认车辆
                    queryUserDefaultCarFromDB(AppManager.getInstance().getAccount());
                } else if (rxEvent.getBoolean("UserGarageActModifyDefaultCar")) { //车库设置默认车辆
                    queryUserDefaultCarFromDB(AppManager.getInstance().getAccount());
                }
            }
        }));
    }

    /**
     * 解析城市列表
     */
    @Override
    public void parseCityListForJson(Context context) {
        mExecutor.execute(() -> {
            String provinceJson = FileUtils.getJsonFromAssets(context, "proj_province.json");
            String cityJson = FileUtils.getJsonFromAssets(context, "proj_city.json");
            List<ProvinceModel> provinceModels = JsonUtils.fromJsonAsList(provinceJson, ProvinceModel.class);
            // Missing or empty province data ends the task with no view callback at all.
            if (provinceModels == null || provinceModels.isEmpty()) return;
            List<CityModel> cityList = new ArrayList<>();

            CityModel cityModel = null;
            for (ProvinceModel provinceModel : provinceModels) {
                // A province matching one of the four prefixes becomes a single city entry named
                // after itself, with no id set. Every other province is expanded from the city
                // JSON, keyed by the province id.
                if (isMunicipality(provinceModel.getName())) {
                    cityModel = new CityModel();
                    cityModel.setName(provinceModel.getName());
                    cityModel.setProvince(provinceModel.getName());
                    setCityNamePinyin(cityModel, provinceModel.getName());
                    cityList.add(cityModel);
                } else {
                    try {
                        List<CityModel> cityModels = getCityByProvinceId(provinceModel.getId(), cityJson);
                        if (cityModels != null) cityList.addAll(cityModels);
                    } catch (JSONException e) {
                        // A failure for one province is reported to the view, but the loop
                        // continues. The view can therefore still receive the success callback
                        // afterwards.
                        mView.parseCityListError(e);
                    }
                }
            }
            // Sorting also delivers the finished list to the view.
            sortCityName(cityList);
        });
    }

    /**
     * 城市车牌归属属性
     */
    @Override
    public void queryCityPlateAttribution(Context context, String cityName) {
        mExecutor.execute(() -> {
            // Entries are checked in file order, and the first whose province string appears in
            // cityName wins. Only the first character of that entry's code is sent. If no entry
            // matches, the view gets no callback.
            List<PlateAttributionBean> plateAttributionBeans = JsonUtils.fromAssetsAsList(context, "plate_attribution.json", PlateAttributionBean.class);
            for (PlateAttributionBean plateAttributionBean : plateAttributionBeans) {
                if (cityName.contains(plateAttributionBean.getProvince()) || cityName.equals(plateAttributionBean.getProvince())) {
                    String letter = plateAttributionBean.getCode().substring(0,1);
                    mView.queryCityPlateAttributionSuccess(letter);
                    break;
                }
            }
        });
    }

    /**
     * 根据省份ID查询该省份的所有城市列表
     * @param provinceId 省份ID
     * @param cityJson 城市json字符串
     */
    private List<CityModel> getCityByProvinceId(String provinceId, String cityJson) throws JSONException {
        JSONObject jsonObject = new JSONObject(cityJson);
        // getJSONArray throws JSONException when the province id is not a key in the city JSON.
        // The caller catches it and reports it to the view.
        JSONArray jsonArray = jsonObject.getJSONArray(provinceId);

        List<CityModel> cityList = new ArrayList<>();
        CityModel cityModel;
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
            String name = jsonObject1.optString("name", "");
            // The two grouping entries named here are skipped, so only individual cities enter the
            // list.
            if (name.equals("省直辖县级行政区划") || name.equals("自治区直辖县级行政区划")) continue;
            cityModel = new CityModel();
            cityModel.setId(jsonObject1.optString("id", ""));
            cityModel.setName(name);
            cityModel.setProvince(jsonObject1.optString("province", ""));
            setCityNamePinyin(cityModel, name);
            cityList.add(cityModel);
        }
        return cityList;
    }

    /**
     * 查看是否直辖市
     */
    private boolean isMunicipality(String province) {
        // Matching is by prefix, so any province name that starts with one of these four strings
        // counts.
        return province.startsWith("北京") || province.startsWith("上海") || province.startsWith("重庆") || province.startsWith("天津");
    }

    private void setCityNamePinyin(CityModel cityModel, String name) {
        String pinyin = StringUtils.chineseCharacterToPinyin(name);
        cityModel.setNamePinyin(pinyin);
        // The pinyin's first character becomes the index letter, so the name must yield non-empty
        // pinyin.
        cityModel.setFirstLetter(pinyin.substring(0, 1));
    }

    /**
     * 按City名称A-Z排序
     */
    private void sortCityName(List<CityModel> cityModels) {
        // Sorts the list in place first. A TreeSet then collects the distinct upper-cased first
        // letters in alphabetical order. For example, letters b, B and s give [B, S].
        transferList(cityModels);
        Set<String> namePinyinList = new TreeSet<>();

        for (CityModel cityModel : cityModels) {
            namePinyinList.add(cityModel.getFirstLetter().toUpperCase());
        }
        mView.parseCityListSuccess(cityModels, namePinyinList);
    }

    private static void transferList(List<CityModel> list) {
        // Bubble sort: pass i moves the largest remaining pinyin to position size-1-i by comparing
        // each pair of neighbours.
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = 0; j < list.size() - 1 - i; j++) {
                exchangeNameOrder(j, list);
            }
        }
    }

    private static void exchangeNameOrder(int i, List<CityModel> list) {
        String str1 = list.get(i).getNamePinyin();
        String str2 = list.get(i + 1).getNamePinyin();
        // Compares characters up to the shorter length and acts only on the first difference. When
        // one pinyin is a prefix of the other, or both are equal, the pair is left in place. For
        // example, "beijing" vs "baoding" first differ at index 1, where 'e' > 'a', so the two
        // entries swap.
        int length = str1.length() >= str2.length() ? str2.length() : str1.length();
        for (int j = 0; j < length; j++) {
            char str1Char = str1.charAt(j);
            char str2Char = str2.charAt(j);
            if (str1Char < str2Char) break;
            if (str1Char > str2Char) {
                CityModel temp = list.get(i);
                list.set(i, list.get(i+1));
                list.set(i + 1, temp);
                break;
            }
        }
    }

    /**
     * 从数据库获取最近三个数据
     */
    @Override
    public void selectRecentLocationCityFromDB() {
        // Sorting by cid descending with a limit of 3 returns the three rows with the highest cid.
        DataRecordCriteria criteria = new DataRecordCriteria.Builder().sort("cid", DataRecordSort.DESCENDING).build();
        mDatabaseService.findByCriteriaAsync(CityModel.class, criteria, 3L, new DatabaseCallback<List<CityModel>>() {
            @Override
            public void onSuccess(List<CityModel> models) {
                mView.selectRecentLocationCityFromDBSuccess(models);
            }

            @Override
            public void onError(Throwable throwable) {
                mView.selectRecentLocationCityFromDBError(throwable);
            }
        });
    }

    /**
     * 把定位城市插入数据库
     */
    @Override
    public void insertLocationCityToDB(CityModel city) {
        // The creation time is stamped before the record is saved.
        city.setCreateTime(new Date());

        DataRecordCriteria criteria = new DataRecordCriteria.Builder().equalTo("name", city.getName()).build();

        // Any earlier row with the same name is deleted first, so each city name is stored once.
        // The insert runs whether the delete succeeds or fails.
        mDatabaseService.deleteByCriteriaAsync(CityModel.class, criteria, new DatabaseCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                mDatabaseService.insertAsync(city, true);
            }

            @Override
            public void onError(Throwable throwable) {
                mDatabaseService.insertAsync(city, true);
            }
        });
    }

    /**
     * 请求用户编号
     * @param account 用户账号
     */
    @Override
    public void requestUserId(String account) {
        // An empty account returns with no request. Otherwise the account is RSA-encrypted and
        // sent as the phone parameter.
        if (TextUtils.isEmpty(account)) return;
        String phone = RSACoder.encryptByPublickKey(account);

        addDisposable(mApiService.userId(phone).compose(RxUtil.rxSchedulers()).subscribeWith(new RxResourceSubscriber<com.rensafen.aider.network.response.ResponseBody<UserModel>>() {
            @Override
            public void onSubscribe(com.rensafen.aider.network.response.ResponseBody<UserModel> body) {
                // A non-zero code produces no view callback.
                if (body.getCode() == 0) {
                    mView.requestUserIdSuccess(body.getData().getId());
                }
            }
        }));
    }

    /**
     * 从数据库中查找用户默认车辆信息
     * @param account 用户账号
     */
    @Override
    public void queryUserDefaultCarFromDB(String account) {
        if (TextUtils.isEmpty(account)) return;

        // Matches the account's cars with defSelected equal to 1. If several rows match, only the
        // first one returned is used.
        DataRecordCriteria criteria = new DataRecordCriteria.Builder().equalTo("account", account).and().equalTo("defSelected", 1).build();

        mDatabaseService.findByCriteriaAsync(UserCarModel.class, criteria, new DatabaseCallback<List<UserCarModel>>() {
            @Override
            public void onSuccess(List<UserCarModel> userCarModels) {
                if (userCarModels != null && !userCarModels.isEmpty()) {
                    mView.queryUserDefaultCarFromDBSuccess(userCarModels.get(0));
                } else {
                    // When no default car is found, the success callback still runs, with null.
                    mView.queryUserDefaultCarFromDBSuccess(null);
                }
            }

            @Override
            public void onError(Throwable throwable) {}
        });
    }

    @Override
    public void detachView() {
        super.detachView();
        // shutdownNow interrupts running tasks. The isShutdown check skips the call when the pool
        // is already shut down, as on a second detach.
        if (!mExecutor.isShutdown()) {
            mExecutor.shutdownNow();
        }
    }
}
