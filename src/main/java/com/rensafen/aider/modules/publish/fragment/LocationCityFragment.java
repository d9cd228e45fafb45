/*
 * Shows a city picker with a pinned-section list, a letter index bar, a search entry and a
 * location row. initData reads the current location, the city list, recent cities and index
 * letters from the arguments. If no city list was passed, the presenter parses one from JSON and
 * parseCityListSuccess builds the list on the UI thread. showCityListData prepends two
 * placeholders, attaches the adapter and the section decoration, and loads recent cities from the
 * database when none were passed. The location-permission flow ends in requestLocation. A chosen
 * city is broadcast under BidShopFragment's class name before the screen closes.
 */
package com.rensafen.aider.modules.publish.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.base.fragment.PresenterFragment;
import com.rensafen.aider.contract.home.HomeContract;
import com.rensafen.aider.databinding.FragmentPosCityListBinding;
import com.rensafen.aider.model.home.CityModel;
import com.rensafen.aider.model.profile.UserCarModel;
import com.rensafen.aider.modules.publish.adapter.LocationCityAdapter;
import com.rensafen.aider.modules.publish.adapter.decoration.LocationCityListSectionDecoration;
import com.rensafen.aider.modules.shop.fragment.BidShopFragment;
import com.rensafen.aider.other.common.AppManager;
import com.rensafen.aider.other.helper.geo.Location;
import com.rensafen.aider.other.helper.geo.LocationHelper;
import com.rensafen.aider.other.helper.geo.LocationListener;
import com.rensafen.aider.other.utils.ParcelUtils;
import com.rensafen.aider.other.utils.PhoneUtils;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.other.utils.StatusBar;
import com.rensafen.aider.other.utils.SystemUtils;
import com.rensafen.aider.other.utils.UriUtils;
import com.rensafen.aider.presenter.publish.HomePresenter;
import com.rensafen.aider.widgets.view.SideIndexBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.parceler.Parcels;

public class LocationCityFragment extends PresenterFragment<FragmentPosCityListBinding, HomePresenter>
        implements HomeContract.View, LocationCityAdapter.OnLocationClickListener, LocationCityAdapter.OnSectionItemClickListener {

    /**
     * 实例
     */
    private static LocationCityFragment mInstance;

    /**
     * 获取Fragment实例
     */
    public static LocationCityFragment newInstance() {
        // Later calls return the first object created, along with whatever fields it already
        // holds.
        if (null == mInstance) mInstance = new LocationCityFragment();
        return mInstance;
    }

    @Override
    public void injectComponet() {
        // Filling the fields runs through the injector that sets mDialog and mPresenter.
        getFragmentComponet().inject(this);
    }

    @Override
    public FragmentPosCityListBinding viewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentPosCityListBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        setStatusBarColor(R.color.white, StatusBar.Mode.LIGHT);
        mListView = mBinding.listView;
        mSideIndexBar = mBinding.sideIndexBar;
        mTvOverlay = mBinding.tvSideIndexBarOverlay;
        mBinding.llClose.setOnClickListener(this::closeOnClick);
        mBinding.llSearchbar.setOnClickListener(this::searchBarOnClick);
        mLayoutManager = new LinearLayoutManager(mContext);
        mListView.setLayoutManager(mLayoutManager);
        mListView.setHasFixedSize(true);
        mSideIndexBar.setOverlayTextView(mTvOverlay);
        // Touching a letter in the side bar asks the adapter to scroll to the section with that
        // title.
        mSideIndexBar.setOnIndexChangedListener(new SideIndexBar.OnIndexTouchedChangedListener() {
            @Override
            public void onIndexChanged(String selectIndexTitle, int index) {
                mListAdapter.scrollToSection(selectIndexTitle);
            }
        });
    }

    @Override
    public void initData() {
        // Without arguments nothing is loaded and the list stays empty.
        if (null != getArguments()) {
            if (null != getArguments().getParcelable(ResourcesUtils.getString(R.string.KEY_CUR_POS_CITY)))
                curLoc = (Location) ParcelUtils.unwrap(getArguments().getParcelable(ResourcesUtils.getString(R.string.KEY_CUR_POS_CITY)));
            List<CityModel> data = Parcels.unwrap(getArguments().getParcelable(ResourcesUtils.getString(R.string.KEY_JSON_CITIES)));
            mRecPosCities = Parcels.unwrap(getArguments().getParcelable(ResourcesUtils.getString(R.string.KEY_DB_REC_LOC_CITIES)));
            // When no list is passed, the presenter parses the JSON and answers through
            // parseCityListSuccess or parseCityListError.
            if (null != data) {
                String[] indexs = getArguments().getStringArrayList(ResourcesUtils.getString(R.string.KEY_CITY_NAME_INITIALS)).toArray(new String[0]);
                showCityListData(data, indexs);
            } else mPresenter.parseCityListForJson(mContext);
            // 获取来自哪个界面的定位
            String inStance = getArguments().getString("Form");
            // True only when "Form" equals BidShopFragment's class name; the flag decides whether
            // a picked city is broadcast and is forwarded to the search screen.
            isFromBishopFragment = !TextUtils.isEmpty(inStance) && TextUtils.equals(inStance, BidShopFragment.class.getName());
        }
    }

    /**
     * 关闭点击事件
     */
    public void closeOnClick(View v) { dismissActivity(); }

    /**
     * Search Bar 点击事件
     */
    public void searchBarOnClick(View v) {
        LocationCitySearchFragment searchFragment = new LocationCitySearchFragment();
        Bundle args = new Bundle();
        // The list passed on is the same one that showCityListData extended, so it includes the
        // two placeholder entries.
        args.putParcelable("CityBeans", org.parceler.Parcels.wrap(mCityModels));
        // 获取来自哪个界面的定位
        if (isFromBishopFragment) args.putString("Form", BidShopFragment.class.getName());
        searchFragment.setArguments(args);
        fade(searchFragment);
    }

    /**
     * 显示城市列表
     */
    private void showCityListData(List<CityModel> data, String[] indexs) {
        // mCityModels and data are the same list object, so the placeholders inserted below also
        // appear in mCityModels.
        mCityModels = data;
        // The database is queried only when no recent cities arrived in the arguments; the empty
        // list is filled later by selectRecentLocationCityFromDBSuccess.
        if (null == mRecPosCities) {
            mRecPosCities = new ArrayList<>();
            mPresenter.selectRecentLocationCityFromDB();
        }
        // 添加两个空Bean
        for (int i = 0; i < 2; i++) data.add(0, new CityModel());
        mListAdapter = new LocationCityAdapter(data, curLoc.getCity(), mRecPosCities);
        mListAdapter.setLayoutManager(mLayoutManager);
        mListView.setAdapter(mListAdapter);
        // Inserted at index 0 of the RecyclerView's decoration list.
        mListView.addItemDecoration(new LocationCityListSectionDecoration(mContext, data, 2), 0);
        mSideIndexBar.setIndexTitles(indexs);
        mListAdapter.setOnLocationClickListener(this);
        mListAdapter.setOnSectionItemClickListener(this);
    }

    /*****************************************************************************LocationCityAdapter.OnLocationClickListener（定位点击事件）***/

    @Override
    public void onClick(boolean isGrant, String message) {
        // With permission and location service on, the first city whose name and province begin
        // with the located city and province is broadcast, and the screen closes. Without
        // permission, the permission is requested under code 1. With the service off, the system
        // settings open under code 256, which onActivityResult handles.
        if (isGrant && SystemUtils.locationServiceOn(mContext)) {
            // 定位点击事件：切换省份（开启服务并申请到权限）
            if (null != mCityModels && !mCityModels.isEmpty()) {
                for (CityModel bean : mCityModels) {
                    if (!TextUtils.isEmpty(bean.getName()) && !TextUtils.isEmpty(bean.getProvince())) {
                        // The check is a prefix match, so a stored name longer than the located
                        // city string still matches.
                        if (bean.getName().startsWith(curLoc.getCity())
                                && bean.getProvince().startsWith(curLoc.getProvince())) {
                            Intent intent = new Intent(BidShopFragment.class.getName());
                            intent.putExtra("CityModel", org.parceler.Parcels.wrap(bean));
                            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                            break;
                        }
                    }
                }
            }
            // The screen closes whether or not a matching city was found.
            dismissActivity();
        } else if (!isGrant) {
            // 重新申请权限
            PhoneUtils.requestLocationPermission(LocationCityFragment.this, 1, null);
        } else if (!SystemUtils.locationServiceOn(mContext)) {
            // 开启定位服务
            UriUtils.launchSettings(requireActivity(), 256);
        }
    }

    /*****************************************************************************LocationCityAdapter.OnSectionItemClickListener（选择城市点击事件）***/

    @Override
    public void onClick(int type, int position, CityModel data) {
        // 选择城市点击事件（点击城市，进入活动界面，新增）
            if (isFromBishopFragment) {
                // The picked city is sent only when the screen was opened from BidShopFragment;
                // the screen closes in every case.
                Intent intent = new Intent(BidShopFragment.class.getName());
                intent.putExtra("CityModel", Parcels.wrap(data));
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
            }
        dismissActivity();
    }

    /**
     * 城市列表
     */
    private List<CityModel> mCityModels;
    /**
     * 最近定位城市列表
     */
    private List<CityModel> mRecPosCities;
    /**
     * 当前定位地址
     */
    private Location curLoc;
    /**
     * 列表头部Item数量
     */
    private final int LISTVIEW_GROUP_COUNT = 3;

    /**
     * 请求地址定位
     */
    private void requestLocation() {
        // On success, the adapter's current-city label is updated, the location is saved
        // asynchronously and broadcast as "LocationCityActPositionSuccess". On error, null is
        // passed as the current city.
        LocationHelper.getInstance(this).setSingleLocationListener(new LocationListener() {
            @Override
            public void onLocationSuccuss(Location location) {
                curLoc = location;
                mListAdapter.setCurPosCity(curLoc.getCity());
                // 将定位信息异步存入SharedPreferences
                AppManager.getInstance().setGeoLocationToSharedPreferencesAsync(mContext, location);
                Intent intent = new Intent("LocationCityActPositionSuccess");
                intent.putExtra("Location", ParcelUtils.wrap(location));
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
            }

            @Override
            public void onLocationError(int errorCode, String errorMsg) {
                mListAdapter.setCurPosCity(null);
            }
        });
    }

    private LinearLayoutManager mLayoutManager;
    /**
     * Created in showCityListData; requestLocation and the database and permission callbacks call
     * it, so they rely on the list having been shown first.
     */
    private LocationCityAdapter mListAdapter;
    public RecyclerView mListView;
    public SideIndexBar mSideIndexBar;
    public TextView mTvOverlay;

    @Override
    public void parseCityListSuccess(List<CityModel> data, Set<String> indexes) {
        // The city list is built through runOnUiThread; the index titles follow the set's
        // iteration order.
        mActivity.runOnUiThread(() -> showCityListData(data, indexes.toArray(new String[0])));
    }

    @Override
    public void parseCityListError(JSONException e) { e.printStackTrace(); }

    @Override
    public void selectRecentLocationCityFromDBSuccess(List<CityModel> data) {
        // If the database holds no recent city, the first city whose name contains the located
        // city is inserted into the database and added to the list in memory. If the located city
        // is empty, the loop returns at once after refreshing the adapter with the current list.
        if (null == data || data.isEmpty()) {
            // 首次点击定位后，更新DB中数据
            if (null != mCityModels && !mCityModels.isEmpty()) {
                for (CityModel bean: mCityModels) {
                    // 第一次进入app，curLoc.getCity()为null
                    if (TextUtils.isEmpty(curLoc.getCity())) {
                        mListAdapter.setRecPosCities(mRecPosCities);
                        mListAdapter.notifyDataSetChanged();
                        return;
                    }
                    // contains already covers equals, so any name containing the located city
                    // string matches; the loop stops at the first one.
                    if (!TextUtils.isEmpty(bean.getName()) && (bean.getName().equals(curLoc.getCity())
                            || bean.getName().contains(curLoc.getCity()))) {
                        // 只需要向DB中插入一条数据，RecentPosCityAdapter已经在最顶部显示当前定位地址
                        mPresenter.insertLocationCityToDB(bean);
                        mRecPosCities.add(bean);
                        break;
                    }
                }
            }
        } else mRecPosCities = data;
        // A non-empty database result has replaced the in-memory list before this refresh.
        mListAdapter.setRecPosCities(mRecPosCities);
        mListAdapter.notifyDataSetChanged();
    }

    @Override
    public void selectRecentLocationCityFromDBError(Throwable e) { e.printStackTrace(); }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Code 1 matches the requestLocationPermission call in onClick. The "locating" label
            // is shown only if permission was granted and the service is on, while requestLocation
            // runs in every case.
            case 1:     // 定位权限
                // 位服务开启并拥有权限（申请到权限：通过点击定位图标申请或者首次拒绝后，再次申请到，此时关闭了应用）
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && SystemUtils.locationServiceOn(mContext)) {
                    mListAdapter.setCurPosCity(ResourcesUtils.getString(R.string.pos_city_list_locationing));
                }
                requestLocation();
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Codes 1 and 256 come from the permission and settings flows. Location is requested only
        // once both the permission and the service are present.
        switch (requestCode) {
            // 位服务已经开启但是没有权限
            case 1: {
                if (PhoneUtils.hasLocationPermissions(mContext) && SystemUtils.locationServiceOn(mContext))
                    requestLocation();
            } break;
            // 位服务未开启
            case 256: {
                if (SystemUtils.locationServiceOn(mContext) && PhoneUtils.hasLocationPermissions(mContext)) {
                    requestLocation();
                }
            } break;
        }
    }

    /******************************************************************************************判断来自哪个界面***/

    private boolean isFromBishopFragment = false;   // 是否来自定标服务


    /**
     * These HomeContract.View callbacks do nothing on this screen.
     */
    @Override
    public void requestUserIdSuccess(Long userId) {

    }

    @Override
    public void queryCityPlateAttributionSuccess(String attribution) {

    }

    @Override
    public void queryUserDefaultCarFromDBSuccess(UserCarModel user) {

    }
}
