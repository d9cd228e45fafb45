/*
 * Shows a paged list of nearby shops for the current location, under a tab bar of four drop-down
 * menus (area, sort order, service category, filter) whose choices are kept in fields and sent
 * with every list request. A location arrives through a constructor, setLocation or a local
 * broadcast carrying a chosen city; each path updates the province, city and district fields and
 * then calls beginRefresh. onRefresh resets page and the accumulated DataSetModel before asking
 * the presenter, and each success callback appends the new page. Presenter callbacks also fill the
 * district menu, the city list and the recent-city list, which is shared through MainActivity.
 * Only one menu view sits inside mMenuWindow at a time, tracked by mCurrentExpandMenu and by the
 * selected state of the tab TextViews.
 */
package com.rensafen.aider.modules.shop.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.base.fragment.ProgressStateFragment;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.contract.shop.BidShopContract;
import com.rensafen.aider.databinding.FragmentBidShopBinding;
import com.rensafen.aider.model.base.DataSetModel;
import com.rensafen.aider.model.home.CityModel;
import com.rensafen.aider.model.home.DistrictModel;
import com.rensafen.aider.model.local.LatLon;
import com.rensafen.aider.model.local.RecyclerViewAdapterBean;
import com.rensafen.aider.model.shop.BidShopModel;
import com.rensafen.aider.modules.main.activity.MainActivity;
import com.rensafen.aider.modules.publish.activity.LocationCityActivity;
import com.rensafen.aider.modules.shop.activity.BidShopDetailActivity;
import com.rensafen.aider.modules.shop.adapter.BidShopAdapter;
import com.rensafen.aider.modules.shop.adapter.BidShopTabFilterMenuAdapter;
import com.rensafen.aider.modules.shop.adapter.BidShopTabPositionMenuAdapter;
import com.rensafen.aider.other.common.AppManager;
import com.rensafen.aider.other.common.adaper.RecyclerViewAdapter;
import com.rensafen.aider.other.common.handle.PopupLocationHandler;
import com.rensafen.aider.other.common.listener.recyclerview.RecyclerOnItemClickListener;
import com.rensafen.aider.other.helper.geo.Location;
import com.rensafen.aider.other.utils.DateUtils;
import com.rensafen.aider.other.utils.DisplayUtils;
import com.rensafen.aider.other.utils.ParcelUtils;
import com.rensafen.aider.other.utils.PhoneUtils;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.other.utils.StatusBar;
import com.rensafen.aider.other.utils.StringUtils;
import com.rensafen.aider.other.utils.SystemUtils;
import com.rensafen.aider.other.utils.UriUtils;
import com.rensafen.aider.presenter.shop.BidShopPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.parceler.Parcels;

public class BidShopFragment
        extends ProgressStateFragment<FragmentBidShopBinding, BidShopPresenter> implements BidShopContract.View {

    public ViewGroup mVgTabs;
    public View mViewPosition;
    public TextView mTvPosition;
    public View mViewComprehensive;
    public TextView mTvComprehensive;
    public View mViewCategory;
    public TextView mTvCategory;
    public View mViewFilter;
    public TextView mTvFilter;

    public RecyclerView mRvList;
    public LinearLayout mLLViewError;
    public AppCompatImageView mIvErrorIcon;
    public AppCompatTextView mTvErrorDesc;
    public AppCompatButton mBtnErrorReload;

    private BidShopAdapter mShopAdapter;
    private RecyclerViewAdapter mComprehensiveAdapter;
    private RecyclerViewAdapter mServeCategoryAdapter;
    private BidShopTabPositionMenuAdapter mPositionAdapter;

    /**
     * Each constructor overwrites this static, so it always holds the most recently constructed
     * fragment, and newInstance returns that one whenever it is set.
     */
    private static BidShopFragment mInstance;
    private Location mLocation;
    /**
     * When true, initData skips the location-permission popup even if the permission was requested
     * before and is still missing.
     */
    private boolean firstRequestLocationPermission;

    // -打开定位城市popupWindow界面
    public LinearLayout mLocationPopupWindow;
    public ImageButton mBtnPopupClose;
    public Button mBtnPopupOpt;
    public ImageView mIvPopupTriangleUp;

    private View mViewPosMenu;
    private RecyclerView mRvDistrictList;

    private View mViewListMenu;
    private RecyclerView mRvMenuList;
    /**
     * The menu view added to mMenuWindow by the last expand. shrinkTabMenu does not clear it, so
     * it can still name a view the shrink animation has already removed.
     */
    private View mCurrentExpandMenu;

    public ViewGroup mMenuWindow;

    private MainActivity mMainActivity;
    /**
     * Created only in showPopupWindowNotPermission. WHAT stays null until the first delayed
     * message is scheduled, and the null check at both send sites means the message is sent at
     * most once.
     */
    private Handler mHandler;
    private Integer WHAT;

    /**
     * Accumulated result across pages. A null value makes the next success callback take the
     * response as-is instead of appending to it.
     */
    private DataSetModel dataSetModel;

    // 列表菜单Beans
    private List<RecyclerViewAdapterBean> mMenuComprehensiveBeans = new ArrayList<>();
    private List<RecyclerViewAdapterBean> mMenuServModuBeans = new ArrayList<>();
    /**
     * Null until the first onLoadDistrictDataSuccess. Index 0 is a synthetic entry carrying only
     * the city name and stands for "whole city".
     */
    private List<DistrictModel> mDistrictBeans;
    private List<CityModel> mCities;

    private ArrayList<String> mSectionTexts;

    /**
     * Null means no category filter, which matches menu position 0. Otherwise it holds the text of
     * the chosen category bean.
     */
    private String servItem;

    public int recyclerviewItemHeight;
    public String[] serveCategoryArr;
    public String[] comprehensiveArr;
    public String[] shopCategoryArr;
    public String[] serveModusArr;

    public Drawable checkBlueDrawble;
    public String comma;
    public int animationDuration;

    /**
     * Next page number to request. onRefresh resets it to 1, and each success raises it by one
     * while it is below the reported total page count.
     */
    private int page = 1;
    /**
     * Position in comprehensiveArr chosen in the sort menu, passed as-is to the presenter.
     */
    private int orderByIndex = 0;    // 默认综合排序
    /**
     * Null when no service mode is selected, otherwise 1 or 0 as derived by the filter OK button.
     */
    private Integer servModus;

    /**
     * Ensures the AppUpdateVersion broadcast is posted only after the first successful list load.
     */
    private boolean isSendUpdateVersionBroadcast;

    private View mViewFilterMenu;
    // 筛选弹出菜单
    private RecyclerView mRvFilterMenuCategory, mRvFilterMenuServeModus;
    private Button mBtnFilterMenuCancel, mBtnFilterMenuOk;
    private BidShopTabFilterMenuAdapter mShopCategoryAdapter, mServeModusAdapter;
    // 选中的项
    private TreeSet<Integer> selectedCategoryItems, selectModusItems;
    // 点击项
    private TreeSet<Integer> tempSelectCategoryItems, tempSelectModusItems;
    /**
     * Names taken from shopCategoryArr in ascending index order, rebuilt on every OK that has a
     * selection.
     */
    private List<String> shopLevels;

    private boolean isFirstLoc = false;

    /**
     * Saved in initView because shrinkTabMenu replaces the window background with a transparent
     * drawable, and expandTabMenu needs the original back.
     */
    private Drawable menuWindowDrawable;

    /**
     * Set as the position tab's text when location fails. The position tab click compares the
     * label against this value to decide whether to open the city picker instead of the district
     * menu.
     */
    private String locationFailure = "定位失败";

    /**
     * Uses an empty Location, so coordinates and names come from whatever Location defaults to
     * until setLocation is called.
     */
    public BidShopFragment() {
        mInstance = this;
        mLocation = new Location();
    }

    public BidShopFragment(Location location, boolean firstRequestLocationPermission) {
        mInstance = this;
        mLocation = location;
        this.firstRequestLocationPermission = firstRequestLocationPermission;
    }

    /**
     * The arguments are ignored once any instance exists, because the constructors set mInstance
     * themselves.
     */
    public static BidShopFragment newInstance(Location location, boolean firstRequestLocationPermission) {
        if (mInstance == null) {
            mInstance = new BidShopFragment(location, firstRequestLocationPermission);
        }
        return mInstance;
    }

    @Override
    public FragmentBidShopBinding viewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup containter) {
        return FragmentBidShopBinding.inflate(inflater, containter, false);
    }

    @Override
    public BaseView.AnimationType loadingType() {
        return BaseView.AnimationType.REFRESH;
    }

    @Override
    public void injectComponet() {
        getFragmentComponet().inject(this);
    }

    @Override
    public BaseView.ProgressStyle progressStyle() {
        return BaseView.ProgressStyle.RensaFen;
    }

    @Override
    public String emptyText() {
        return ResourcesUtils.getString(R.string.bid_shop_dataset_empty_text);
    }

    @Override
    public void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setStatusBarDrawable(R.drawable.bg_nav_bar_white, StatusBar.Mode.LIGHT);

        mRvList = mView.findViewById(R.id.rv_list);

        mLLViewError = mView.findViewById(R.id.view_error);
        mIvErrorIcon = mView.findViewById(R.id.view_error_iv_icon);
        mTvErrorDesc = mView.findViewById(R.id.view_error_tv_desc);
        mBtnErrorReload = mView.findViewById(R.id.view_error_btn_reload);

        mViewPosition = mBinding.flPosition;
        mTvPosition = mBinding.tvPosition;
        mViewComprehensive = mBinding.flComprehensive;
        mTvComprehensive = mBinding.tvComprehensive;
        mViewCategory = mBinding.flCategory;
        mTvCategory = mBinding.tvCategory;
        mViewFilter = mBinding.flFilter;
        mTvFilter = mBinding.tvFilter;
        mVgTabs = mBinding.llTab;

        // -打开定位城市popupWindow
        mLocationPopupWindow = mView.findViewById(R.id.popup_window_location);
        mBtnPopupClose = mView.findViewById(R.id.btn_popup_close);
        mBtnPopupOpt = mView.findViewById(R.id.btn_popuup_opt);
        mIvPopupTriangleUp = mView.findViewById(R.id.iv_popup_triangle_up);

        mMenuWindow = mView.findViewById(R.id.fl_window);

        // These resources must be read before the init*View calls below. newAdapterForMenuList
        // uses recyclerviewItemHeight, and initFilterMenuView uses shopCategoryArr and
        // serveModusArr.
        animationDuration = getInteger(R.integer.view_animation_duration);
        recyclerviewItemHeight = getInteger(R.integer.recyclerview_item_height);
        checkBlueDrawble = getDrawable(R.mipmap.ic_check_blue);
        comma = getString(R.string.comma);

        serveCategoryArr = getStringArray(R.array.bid_shop_tab_serv_categorys);
        comprehensiveArr = getStringArray(R.array.bid_shop_tab_menu_comprehensive);
        shopCategoryArr = getStringArray(R.array.bid_shop_tab_filter_item_categorys);
        serveModusArr = getStringArray(R.array.bid_shop_tab_filter_item_modus);

        mNavigationBar.setTitle(R.string.bid_shop_title);

        mMainActivity = (MainActivity) getActivity();

        // Captured before any shrink can swap in the transparent background.
        menuWindowDrawable = mMenuWindow.getBackground();

        mIvErrorIcon.setImageResource(R.mipmap.ic_loc_err);
        mTvErrorDesc.setText(R.string.bid_shop_location_error);
        // The error layout here only reports a location problem, so its reload button stays
        // hidden.
        mBtnErrorReload.setVisibility(View.GONE);

        initPositionMenuView();
        initRecyclerMenuList();
        initFilterMenuView();

        // Must follow the three init calls, because it sets listeners on mViewListMenu and
        // mViewFilterMenu, which those calls inflate.
        addTabItemOnClickListener();

        // Listens for intents whose action is this class's name. It is unregistered in onDestroy.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiver,
                new IntentFilter(BidShopFragment.class.getName()));
    }

    @Override
    public void initData() {
        // The popup is considered only when the permission is missing, it was requested at least
        // once before, and this is not the first request.
        if (!PhoneUtils.hasLocationPermissions(mContext)
                && PhoneUtils.isPermissionAlreadyRequest(mContext, "permissionLocationAlreadyReq")
                && !firstRequestLocationPermission) {
            initPopupLocationPermissionView();
        }

        setLocationInfo(mLocation);

        requestData(mLocation.getProvince(), mLocation.getCity());

        // Only the first entry gets the check mark, matching the defaults orderByIndex 0 and
        // servItem null. These same list objects are handed to the adapters whenever the menus
        // open.
        for (int i = 0; i < comprehensiveArr.length; i++) {
            RecyclerViewAdapterBean bean = new RecyclerViewAdapterBean();
            if (i == 0) {
                bean.setAccessory(checkBlueDrawble);
            }
            bean.setText(comprehensiveArr[i]);
            mMenuComprehensiveBeans.add(bean);
        }

        for (int i = 0; i < serveCategoryArr.length; i++) {
            RecyclerViewAdapterBean bean = new RecyclerViewAdapterBean();
            if (i == 0) {
                bean.setAccessory(checkBlueDrawble);
            }
            bean.setText(serveCategoryArr[i]);
            mMenuServModuBeans.add(bean);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplies the white, light-mode status bar each time the fragment becomes visible again.
        if (!hidden) {
            setStatusBarDrawable(R.drawable.bg_nav_bar_white, StatusBar.Mode.LIGHT);
        }
    }

    public void setLocation(Location location) {
        // Reloads only when both latitude and longitude differ from the current ones. If just one
        // coordinate changed, or neither did, the location is stored without a reload or a label
        // update.
        if (!mLocation.getLatitude().equals(location.getLatitude()) && !mLocation.getLongitude().equals(location.getLongitude())) {
            this.locationLoadData(location);
        } else {
            mLocation = location;
        }
    }

    /**
     * Called with false at the start of every refresh and load-more, so a previous error view is
     * hidden before each request.
     */
    private void showLocationFailureView(boolean isError) {
        if (isError) {
            mTvPosition.setText(locationFailure);
            mRvList.setVisibility(View.GONE);
            mLLViewError.setVisibility(View.VISIBLE);
        } else {
            mLLViewError.setVisibility(View.GONE);
            mRvList.setVisibility(View.VISIBLE);
        }
    }

    private String locationProvince;
    private String locationCity;
    private String locationDistrict;
    private String markDistrict;
    /**
     * Copies province and city into the request fields, but copies the district only into
     * markDistrict, which marks the matching district in the menu. locationDistrict, the request
     * filter, is left as it was. The label reads mLocation, not the argument; both callers pass
     * mLocation itself.
     */
    private void setLocationInfo(Location location) {
        locationProvince = location.getProvince();
        locationCity = location.getCity();
        markDistrict = location.getDistrict();

        if (StringUtils.isBlank(mLocation.getDistrict())) {
            mTvPosition.setText(mLocation.getCity());
        } else {
            mTvPosition.setText(mLocation.getDistrict());
        }
    }

    private void locationLoadData(Location location) {
        mLocation = location;
        setLocationInfo(mLocation);
        requestData(mLocation.getProvince(), mLocation.getCity());
    }

    /**
     * Handles two intent kinds. One carries a CityModel extra and switches to that city with no
     * district filter, reloads its district list and refreshes the shops. The other has
     * location_mode 0 and shows the permission popup, then schedules its handler message once.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getParcelableExtra("CityModel") != null) {
                // 顶部定位栏对应智能定位城市
                CityModel cityBean = ParcelUtils.unwrap(intent.getParcelableExtra("CityModel"));

                // Must run before locationCity is overwritten below, because it compares the old
                // city name against the new one.
                saveRecentLocationCity(cityBean);

                locationProvince = cityBean.getProvince();
                locationCity = cityBean.getName();
                locationDistrict = null;
                markDistrict =null;
                mPresenter.loadDistrictData(context, locationProvince, locationCity);
                mTvPosition.setText(locationCity);
                beginRefresh();
            } else if (intent.getIntExtra("location_mode", -1) == 0) {
                initPopupLocationPermissionView();

                if (mHandler != null && WHAT ==null) {
                    WHAT = 0;
                    mHandler.sendEmptyMessageDelayed(WHAT, mContext.getResources().getInteger(R.integer.popup_location_delay_time));
                }
            }
        }
    };

    /**
     * Does nothing when the chosen city is already the current city. The lookup and insert run on
     * a one-task executor; shutdown right after submitting still lets the queued task finish.
     */
    private void saveRecentLocationCity(CityModel cityBean) {
        if (!locationCity.equals(cityBean.getName())) {
            int sizeRecentLocationCities = ResourcesUtils.getInteger(R.integer.recent_location_city_grids);

            ExecutorService cachedThreadPool = Executors.newSingleThreadExecutor();
            cachedThreadPool.execute(() -> {
                // A city counts as already recent only if it matches within the first
                // sizeRecentLocationCities entries. For example, with a grid size of 6, a match at
                // index 8 is not counted, so the city is inserted again at the head.
                if (mMainActivity.getRecentLocationCities() != null && !mMainActivity.getRecentLocationCities().isEmpty()) {
                    // 检查是否在最近访问里，不在则记录，在则不做任何保存
                    boolean isContain = false;
                    for (int i = 0; i < mMainActivity.getRecentLocationCities().size(); i++) {
                        CityModel recentCity = mMainActivity.getRecentLocationCities().get(i);
                        if (recentCity.getName().equals(cityBean.getName())) {
                            // The loop stops at the first name match whatever its index, so only
                            // that match's position decides.
                            if (i < sizeRecentLocationCities) isContain = true;
                            break;
                        }
                    }

                    // 如果列表里没有，添加至列表头部
                    if (!isContain) {
                        mPresenter.insertLocationCityToDB(cityBean); // 持久化
                        // 将数据添加至列表
                        mMainActivity.getRecentLocationCities().add(0, cityBean);
                    }
                } else {
                    // 列表为空，创建一个列表对象
                    mMainActivity.setRecentLocationCities(new ArrayList<>());

                    mPresenter.insertLocationCityToDB(cityBean); // 持久化
                    // 将数据添加至列表
                    mMainActivity.getRecentLocationCities().add(cityBean);
                }
            });
            cachedThreadPool.shutdown();
        }
    }

    @Override
    public void onDestroy() {
        if (mReceiver != null) LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    // 初始化定位功能权限翻开提示框
    private void initPopupLocationPermissionView() {
        if (!(PhoneUtils.hasLocationPermissions(mContext) && SystemUtils.locationServiceOn(mContext))) {
            String previousDate = AppManager.getInstance().getPrefString(mContext,
                    "rensafen", "shopLocationPopupTime", "");

            if (!TextUtils.isEmpty(previousDate)) {
                Date date = DateUtils.parseDateFullTime(previousDate);

                if (DateUtils.isYesterday(date)) {
                    showPopupWindowNotPermission();
                }
            } else {
                showPopupWindowNotPermission();
            }
        }
    }

    // 显示打开定位功能权限提示框
    private void showPopupWindowNotPermission() {
        // The handler gets the popup view, and its delayed message is sent later from the
        // broadcast receiver or from the first list success.
        mHandler = new PopupLocationHandler(mContext, mLocationPopupWindow);

        // 动态设置三角形图标居左距离
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mIvPopupTriangleUp.getLayoutParams();
        layoutParams.gravity = Gravity.START;

        int screenWidth = DisplayUtils.getScreenWidthPx();
        int popupWindowMlr = ResourcesUtils.getDimensionPixelSize(R.dimen.popup_location_window_horizontal_margin);
        int triangleWidth = ResourcesUtils.getDimensionPixelSize(R.dimen.popup_location_window_triangle_width);

        // Centres the triangle under the first tab. Integer division gives screen width ÷ tab
        // count ÷ 2, and the popup margin and half the triangle width are subtracted. For example,
        // 1080 px across 4 tabs gives 135, and with a 30 px margin and a 24 px triangle the result
        // is 135 − 30 − 12 = 93 px.
        layoutParams.leftMargin = screenWidth / mVgTabs.getChildCount() / 2 - popupWindowMlr - triangleWidth / 2;

        mIvPopupTriangleUp.setLayoutParams(layoutParams);

        mBtnPopupClose.setOnClickListener(view -> closePopupWindow());

        mBtnPopupOpt.setOnClickListener(view -> {
            // When a rationale should be shown, the permission is requested again through the
            // launchers, and the popup closes only if location services are already on. Otherwise
            // the popup closes and system settings open.
            boolean rationale = ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
            if (rationale) {
                PhoneUtils.requestLocationPermission(BidShopFragment.this, requestPermissionsLauncher, activityResultLauncher, null);

                if (SystemUtils.locationServiceOn(mContext)) {
                    closePopupWindow();
                }
            } else {
                closePopupWindow();
                // 提示去打开定位权限
                UriUtils.launchSettings(requireActivity(), activityResultLauncher);
            }
        });
    }

    private void closePopupWindow() {
        // Records the dismissal time that initPopupLocationPermissionView reads to decide when the
        // popup may appear again.
        String curDate = DateUtils.formatDateFullTime(new Date());
        AppManager.getInstance().setPrefString(mContext,
                "rensafen", "shopLocationPopupTime", curDate);
        mLocationPopupWindow.setVisibility(View.GONE);
    }

    /**
     * Loads the district menu and the city list, which in turn triggers the recent-city lookup,
     * then begins a shop-list refresh.
     */
    public void requestData(String province, String curCity) {
        // 加载区域数据
        mPresenter.loadDistrictData(mContext, province, curCity);
        // 加载市列表并查询显示最近访问列表
        mPresenter.parseCityListForJson(mContext);
        beginRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        showLocationFailureView(false);
        // Resetting page and dataSetModel makes the next success replace the list rather than
        // append to it. Coordinates are sent as strings built by concatenation.
        page = 1;
        dataSetModel = null;
        mPresenter.requestShopLocationNearbyList(locationProvince, locationCity, locationDistrict,"" + mLocation.getLongitude(),
                "" + mLocation.getLatitude(), servItem, shopLevels, servModus, page, orderByIndex);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
            showLocationFailureView(false);
            mPresenter.requestShopLocationNearbyList(locationProvince, locationCity, locationDistrict, "" + mLocation.getLongitude(),
                    "" + mLocation.getLatitude(), servItem, shopLevels, servModus, page, orderByIndex);
    }

    private void addTabItemOnClickListener() {
        // The list-menu view also serves as the full-screen overlay: a click that reaches it
        // clears every tab highlight and closes whichever menu is open.
        mViewListMenu.setOnClickListener(v -> {
            // 全屏遮罩
            clearAllTabItemSelect();
            shrinkTabMenu(mCurrentExpandMenu, null);
        });
        mViewFilterMenu.setOnClickListener(v -> shrinkFilterTabMenu());

        mViewPosition.setOnClickListener(v -> {
            // While the label shows the failure text, tapping the position tab opens the city
            // picker with the current location instead of the district menu.
            if (mTvPosition.getText().equals(locationFailure)) {
                // 跳转定位城市界面
                Bundle bundle = new Bundle();
                bundle.putParcelable(ResourcesUtils.getString(R.string.KEY_CUR_POS_CITY), ParcelUtils.wrap(mLocation));
                bundle.putString("Form", BidShopFragment.class.getName());
                presentActivity(LocationCityActivity.class, bundle);
                return;
            }

            if (mTvPosition.isSelected()) {
                shrinkTabMenu(mViewPosMenu, mTvPosition);
            } else {
                // mDistrictBeans can still be null here if no district data has arrived.
                mPositionAdapter.setDataSet(mDistrictBeans);
                mPositionAdapter.notifyDataSetChanged();

                // Each tab follows the same toggle. If its tab is selected it shrinks its menu
                // with animation; otherwise it removes the previous menu at once and expands its
                // own, so mMenuWindow never holds two menus.
                shrinkCurrentTabMenu();
                expandTabMenu(mViewPosMenu, mTvPosition);
                mCurrentExpandMenu = mViewPosMenu;
            }
        });

        mViewComprehensive.setOnClickListener(v -> {
            if (mTvComprehensive.isSelected()) {
                shrinkTabMenu(mViewListMenu, mTvComprehensive);
            } else {
                // The sort and category tabs share mViewListMenu and mRvMenuList and only swap the
                // adapter. The menu's item handler decides which list was tapped by which tab is
                // selected.
                mComprehensiveAdapter.setDataSet(mMenuComprehensiveBeans);
                mRvMenuList.setAdapter(mComprehensiveAdapter);
                mComprehensiveAdapter.notifyDataSetChanged();

                shrinkCurrentTabMenu();
                expandTabMenu(mViewListMenu, mTvComprehensive);

                mCurrentExpandMenu = mViewListMenu;
            }
        });

        mViewCategory.setOnClickListener(v -> {
            if (mTvCategory.isSelected()) {
                shrinkTabMenu(mViewListMenu, mTvCategory);
            } else {
                mServeCategoryAdapter.setDataSet(mMenuServModuBeans);
                mRvMenuList.setAdapter(mServeCategoryAdapter);
                mServeCategoryAdapter.notifyDataSetChanged();

                shrinkCurrentTabMenu();
                expandTabMenu(mViewListMenu, mTvCategory);

                mCurrentExpandMenu = mViewListMenu;
            }
        });

        mViewFilter.setOnClickListener(v -> {
            if (mTvFilter.isSelected()) {
                shrinkFilterTabMenu();
            } else {
                // Re-applies the confirmed selections to the grids so they reflect the last OK.
                // Pending clicks from a closed menu are already discarded.
                if (selectedCategoryItems != null && !selectedCategoryItems.isEmpty()) {
                    mShopCategoryAdapter.setSelectItemPosition(selectedCategoryItems.toArray(new Integer[0]));
                    mShopCategoryAdapter.notifyDataSetChanged();
                }
                if (selectModusItems != null && !selectModusItems.isEmpty()) {
                    mServeModusAdapter.setSelectItemPosition(selectModusItems.toArray(new Integer[0]));
                    mServeModusAdapter.notifyDataSetChanged();
                }
                shrinkCurrentTabMenu();
                expandTabMenu(mViewFilterMenu, mTvFilter);
                mCurrentExpandMenu = mViewFilterMenu;
            }
        });
    }

    // 清除tab项选中效果
    private void clearAllTabItemSelect() {
        mTvPosition.setSelected(false);
        mTvComprehensive.setSelected(false);
        mTvCategory.setSelected(false);
        mTvFilter.setSelected(false);
    }

    // 显示弹出菜单，添加对应view，处理高亮及相关效果
    private void expandTabMenu(View menuView, TextView textView) {
        mMenuWindow.addView(menuView);
        mMenuWindow.setBackground(menuWindowDrawable);

        mMenuWindow.setVisibility(View.VISIBLE);
        TranslateAnimation localTranslateAnimation = createTranslateAnimation(0.0F, 0.0F, -1.0F, 0.0F);
        localTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                clearAllTabItemSelect();

                textView.setSelected(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                menuView.clearAnimation();
            }
        });

        menuView.startAnimation(localTranslateAnimation);
    }

    // 收起弹出菜单，记录状态，当展开与收起时的区分
    private void shrinkTabMenu(View menuView, TextView textView) {
        TranslateAnimation localTranslateAnimation = createTranslateAnimation(0.0F, 0.0F, 0.0F, -1.0F);
        localTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (textView != null) textView.setSelected(false);
            }

            public void onAnimationEnd(Animation animation) {
                menuView.clearAnimation();

                mMenuWindow.removeView(menuView);
                mMenuWindow.setVisibility(View.GONE);
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });

        mMenuWindow.setBackground(ResourcesUtils.getDrawable(R.drawable.transparent));

        menuView.startAnimation(localTranslateAnimation);
    }

    // 移除当前Tab对应的View
    private void shrinkCurrentTabMenu() {
        if (mCurrentExpandMenu != null) {
            mMenuWindow.removeView(mCurrentExpandMenu);
            mCurrentExpandMenu = null;
        }
    }

    /**
     * Discards pending filter clicks while keeping confirmed ones, then closes the filter menu.
     */
    private void shrinkFilterTabMenu() {
        if (tempSelectCategoryItems != null) tempSelectCategoryItems.clear();
        if (tempSelectModusItems != null) tempSelectModusItems.clear();

        shrinkTabMenu(mViewFilterMenu, mTvFilter);

        mShopCategoryAdapter.notifyDataSetChanged();
    }

    /**
     * The values are fractions of the animated view's own size, so −1 on the y axis means one full
     * height above its laid-out position.
     */
    private TranslateAnimation createTranslateAnimation(float xFrom, float xTo, float yFrom, float yTo) {
        TranslateAnimation localTranslateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, xFrom, Animation.RELATIVE_TO_SELF,
                xTo, Animation.RELATIVE_TO_SELF, yFrom, Animation.RELATIVE_TO_SELF, yTo);
        localTranslateAnimation.setDuration(animationDuration);
        return localTranslateAnimation;
    }

    // 初始化地区位置的布局view
    private void initPositionMenuView() {
        // The adapter starts with mDistrictBeans, which is null at this point;
        // onLoadDistrictDataSuccess supplies the data later.
        mViewPosMenu = View.inflate(mContext, R.layout.view_bid_shop_tab_pos_menu_list, null);
        mRvDistrictList = mViewPosMenu.findViewById(R.id.rv_district_list);

        mRvDistrictList.setLayoutManager(new LinearLayoutManager(mContext));

        mPositionAdapter = new BidShopTabPositionMenuAdapter(mDistrictBeans);
        mRvDistrictList.setAdapter(mPositionAdapter);

        mPositionAdapter.setOnSwitchCityClickListener(() -> {
            // 跳转定位城市界面
            Bundle bundle = new Bundle();
            bundle.putParcelable(ResourcesUtils.getString(R.string.KEY_CUR_POS_CITY), ParcelUtils.wrap(mLocation));
            // The parsed city list, the initials and the recent cities are passed only once the
            // city list has been parsed. Otherwise the picker gets just the current location.
            if (mCities != null && !mCities.isEmpty()) {
                bundle.putParcelable(ResourcesUtils.getString(R.string.KEY_JSON_CITIES), Parcels.wrap(mCities));
                bundle.putStringArrayList(ResourcesUtils.getString(R.string.KEY_CITY_NAME_INITIALS), mSectionTexts);
                bundle.putParcelable(ResourcesUtils.getString(R.string.KEY_DB_REC_LOC_CITIES), Parcels.wrap(mMainActivity.getRecentLocationCities()));
            }
            bundle.putString("Form", BidShopFragment.class.getName());
            presentActivity(LocationCityActivity.class, bundle);

            // 收起城市地动菜单
            mTvPosition.setSelected(false);
            shrinkCurrentTabMenu();
            mMenuWindow.setVisibility(View.GONE);
        });

        // The loop clears only the first marked district, since at most one is marked at a time.
        // Position 0 is the synthetic city entry and clears the district filter. Tapping position
        // 3, for example, sets locationDistrict to that entry's name, marks it and shows it on the
        // tab.
        mPositionAdapter.setOnItemClickListener((view, position) -> {
            // 查询当前 DISTRICT menu是否有对钩, 有则清除
            for (RecyclerViewAdapterBean bean : mDistrictBeans) {
                if (bean.getAccessory() != null) {
                    bean.setAccessory(null);
                    break;
                }
            }

            // 设置当前DISTRICT，首项为城市时 locationDistrict = null
            DistrictModel districtModel = mDistrictBeans.get(position);
            locationDistrict = position != 0 ? districtModel.getName() : null;
            if (position == 0) {
                mTvPosition.setText(locationCity);
            } else {
                mDistrictBeans.get(position).setAccessory(ResourcesUtils.getDrawable(R.mipmap.ic_current_location));
                mTvPosition.setText(districtModel.getName());
            }

            mPositionAdapter.setDataSet(mDistrictBeans);
            mPositionAdapter.notifyDataSetChanged();

            shrinkTabMenu(mViewPosMenu, mTvPosition);

            beginRefresh();
        });
    }

    // 初始化综合排序与服务类别的布局view
    private void initRecyclerMenuList() {
        mViewListMenu = View.inflate(mContext, R.layout.view_bid_shop_tab_menu_list, null);
        mRvMenuList = mViewListMenu.findViewById(R.id.rv_menu_list);

        mRvMenuList.setLayoutManager(new LinearLayoutManager(mContext));

        mComprehensiveAdapter = newAdapterForMenuList(mMenuComprehensiveBeans);
        mServeCategoryAdapter = newAdapterForMenuList(mMenuServModuBeans);

        mRvMenuList.addOnItemTouchListener(new RecyclerOnItemClickListener(mRvMenuList) {
            @Override
            public void onItemClick(View view, int position) {
                TextView textView;
                // The sort tab being selected means the tap came from the sort list; any other
                // case is treated as the category list. Position 0 in the category list clears
                // servItem and restores the default tab label.
                if (mTvComprehensive.isSelected()) {
                    textView = mTvComprehensive;
                    for (int i = 0; i < mMenuComprehensiveBeans.size(); i++) {
                        mMenuComprehensiveBeans.get(i).setAccessory(i == position ? checkBlueDrawble : null);
                    }
                    mComprehensiveAdapter.setTextColorForPosition(ResourcesUtils.getColor(R.color.colorMainBlue), position);
                    orderByIndex = position;
                    mTvComprehensive.setText(mMenuComprehensiveBeans.get(position).getText());
                } else {
                    textView = mTvCategory;
                    for (int i = 0; i < mMenuServModuBeans.size(); i++) {
                        mMenuServModuBeans.get(i).setAccessory(i == position ? checkBlueDrawble : null);
                    }

                    mServeCategoryAdapter.setTextColorForPosition(ResourcesUtils.getColor(R.color.colorMainBlue), position);
                    if (position == 0) {
                        servItem = null;
                        mTvCategory.setText(ResourcesUtils.getString(R.string.bid_shop_tab_serv_category));
                    } else {
                        servItem = mMenuServModuBeans.get(position).getText();
                        mTvCategory.setText(mMenuServModuBeans.get(position).getText());
                    }
                }
                shrinkTabMenu(mViewListMenu, textView);
                beginRefresh();
            }
        });

        // Highlights position 0 in both lists, matching the initial check marks and defaults.
        mComprehensiveAdapter.setTextColorForPosition(ResourcesUtils.getColor(R.color.colorMainBlue), 0);
        mServeCategoryAdapter.setTextColorForPosition(ResourcesUtils.getColor(R.color.colorMainBlue), 0);
    }

    /**
     * Both menu lists share this styling. Only the bean list differs.
     */
    private RecyclerViewAdapter newAdapterForMenuList(List<RecyclerViewAdapterBean> beans) {
        RecyclerViewAdapter adapter = new RecyclerViewAdapter(mContext, beans);
        adapter.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesUtils.getDimension(R.dimen.fs_px_15));
        adapter.setItemHeight(recyclerviewItemHeight);
        adapter.setTextColor(ResourcesUtils.getColor(R.color.colorTextBlack));
        return adapter;
    }

    private void initFilterMenuView() {
        mViewFilterMenu = View.inflate(mContext, R.layout.view_bid_shop_tab_menu_filter, null);
        mRvFilterMenuCategory = mViewFilterMenu.findViewById(R.id.rv_menu_filter_shop_category);
        mRvFilterMenuServeModus = mViewFilterMenu.findViewById(R.id.rv_menu_filter_shop_modus);
        mBtnFilterMenuCancel = mViewFilterMenu.findViewById(R.id.btn_cancel);
        mBtnFilterMenuOk = mViewFilterMenu.findViewById(R.id.btn_confirm);

        // Shop categories use a four-column grid and service modes a two-column grid.
        mRvFilterMenuCategory.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRvFilterMenuServeModus.setLayoutManager(new GridLayoutManager(mContext, 2));

        mShopCategoryAdapter = new BidShopTabFilterMenuAdapter(shopCategoryArr);
        mServeModusAdapter = new BidShopTabFilterMenuAdapter(serveModusArr);
        mRvFilterMenuCategory.setAdapter(mShopCategoryAdapter);
        mRvFilterMenuServeModus.setAdapter(mServeModusAdapter);
        // Selecting a cell only adds it to the pending set. Deselecting removes it from the
        // confirmed set at once as well, so an un-tick takes effect even if the menu is then
        // closed without OK.
        mShopCategoryAdapter.setOnItemClickListner((view, position) -> {
            if (view.isSelected()) {
                if (tempSelectCategoryItems == null) tempSelectCategoryItems = new TreeSet<>();
                tempSelectCategoryItems.add(position);
            } else {
                if (selectedCategoryItems != null && selectedCategoryItems.contains(position))
                    selectedCategoryItems.remove(position);

                if (tempSelectCategoryItems.contains(position))
                    tempSelectCategoryItems.remove(position);
            }
        });

        mServeModusAdapter.setOnItemClickListner((view, position) -> {
            if (view.isSelected()) {
                if (tempSelectModusItems == null) tempSelectModusItems = new TreeSet<>();
                tempSelectModusItems.add(position);
            } else {
                if (selectModusItems != null && selectModusItems.contains(position))
                    selectModusItems.remove(position);

                if (tempSelectModusItems.contains(position))
                    tempSelectModusItems.remove(position);
            }
        });

        // Cancel clears both pending and confirmed selections and the level and mode filters, but
        // does not reload the list or close the menu.
        mBtnFilterMenuCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tempSelectCategoryItems != null) tempSelectCategoryItems.clear();
                if (tempSelectModusItems != null) tempSelectModusItems.clear();
                if (selectedCategoryItems != null) selectedCategoryItems.clear();
                if (selectModusItems != null) selectModusItems.clear();
                if (shopLevels != null) shopLevels.clear();
                servModus = null;

                mShopCategoryAdapter.setSelectItemPosition(new Integer[0]);
                mShopCategoryAdapter.notifyDataSetChanged();
                mServeModusAdapter.setSelectItemPosition(new Integer[0]);
                mServeModusAdapter.notifyDataSetChanged();
            }
        });

        mBtnFilterMenuOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected or pending in either group, the level and mode filters are
                // cleared and the list reloads unfiltered.
                if ((tempSelectCategoryItems == null || tempSelectCategoryItems.isEmpty())
                        && (selectedCategoryItems == null || selectedCategoryItems.isEmpty())
                        && (tempSelectModusItems == null || tempSelectModusItems.isEmpty())
                        && (selectModusItems == null || selectModusItems.isEmpty())) {
                    // 都为空
                    if (shopLevels != null) shopLevels.clear();
                    servModus = null;

                    // mCurrentExpandMenu is the filter view here, because the filter tab set it
                    // when it opened this menu.
                    shrinkTabMenu(mCurrentExpandMenu, mTvFilter);
                } else {
                    if (selectedCategoryItems == null) selectedCategoryItems = new TreeSet<>();

                    // shopLevels is rebuilt from all selected category indexes, so deselections
                    // alone also update it. TreeSet keeps the levels in index order, e.g. {2, 0}
                    // becomes shopCategoryArr[0], shopCategoryArr[2].
                    if (tempSelectCategoryItems != null && !tempSelectCategoryItems.isEmpty()) {
                        // The pending sets are not cleared on OK. Merging them again on a later OK
                        // is harmless because sets ignore duplicates.
                        selectedCategoryItems.addAll(tempSelectCategoryItems);
                    }
                    if (shopLevels == null) shopLevels = new ArrayList<>();

                    shopLevels.clear();
                    for (Integer item : selectedCategoryItems) {
                        shopLevels.add(shopCategoryArr[item]);
                    }

                    if (selectModusItems == null) selectModusItems = new TreeSet<>();

                    if (tempSelectModusItems != null && !tempSelectModusItems.isEmpty()) {
                        selectModusItems.addAll(tempSelectModusItems);
                    }
                    // servModus is 1 only when the sole selected mode is index 0; any other
                    // selection, including index 0 together with others, gives 0, and none gives
                    // null.
                    if (selectModusItems.isEmpty()) {
                        servModus = null;
                    } else if (selectModusItems.size() == 1 && selectModusItems.first().equals(0)) {
                        servModus = 1;
                    } else {
                        servModus = 0;
                    }

                    shrinkTabMenu(mCurrentExpandMenu, mTvFilter);
                }
                beginRefresh();
            }
        });
    }

    @Override
    public void onLoadDistrictDataSuccess(List<DistrictModel> districtBeans) {
        // An empty result leaves the previous district list in place. A district is marked when
        // its name equals markDistrict or starts with it; for example, markDistrict "North" marks
        // both "North" and "Northside".
        if (!districtBeans.isEmpty()) {
            List<DistrictModel> district = new ArrayList<>();

            for (int i = 0; i < districtBeans.size(); i++) {
                DistrictModel districtModel = districtBeans.get(i);
                if (!TextUtils.isEmpty(markDistrict) && (markDistrict.equals(districtModel.getName()) || districtModel.getName().startsWith(markDistrict))) {
                    districtModel.setAccessory(ResourcesUtils.getDrawable(R.mipmap.ic_current_location));
                }
                district.add(districtModel);
            }

            DistrictModel districtModel = new DistrictModel();
            // The synthetic first entry takes its name from the city of the first returned
            // district.
            districtModel.setName(district.get(0).getCity());

            district.add(0, districtModel);
            mDistrictBeans = new ArrayList<>();

            mDistrictBeans.addAll(district);

            // The adapter update is posted to the UI thread, whatever thread delivers this
            // callback.
            mActivity.runOnUiThread(() -> {
                mPositionAdapter.setDataSet(mDistrictBeans);
                mPositionAdapter.notifyDataSetChanged();
            });
        }
    }

    @Override
    public void parseCityListSuccess(List<CityModel> mCities, Set<String> cityInitials) {
        // Recent cities are queried only when a city list arrived, because the empty-database
        // branch of that query walks mCities.
        this.mCities = mCities;
        mSectionTexts = new ArrayList<>(cityInitials);
        if (this.mCities != null) {
            // 获取最近访问列表
            mPresenter.selectRecentLocationCityFromDB();
        }
    }

    @Override
    public void selectRecentLocationCityFromDBSuccess(List<CityModel> cities) {
        // 为空则保存最近定位的城市，与 saveRecentLocationCity 方法联动
        if (cities == null || cities.isEmpty()) {
            for (CityModel cityModel : mCities) {
                if (locationCity != null && (cityModel.getName().equals(locationCity) || cityModel.getName().contains(locationCity))) {
                    mPresenter.insertLocationCityToDB(cityModel);
                    if (mMainActivity.getRecentLocationCities() == null) mMainActivity.setRecentLocationCities(new ArrayList<>());
                    mMainActivity.getRecentLocationCities().add(cityModel);

                    break;
                }
            }
        }
        else mMainActivity.setRecentLocationCities(cities);
    }

    @Override
    public void parseCityListError(JSONException e) {

    }

    @Override
    public void selectRecentLocationCityFromDBError(Throwable e) {

    }

    @Override
    public void onRequestShopLocationNearbyListSuccess(DataSetModel dataSetModel) {
        if (this.dataSetModel == null) {
            this.dataSetModel = dataSetModel;
        }
        else {
            this.dataSetModel.setPage(dataSetModel.getPage());
            this.dataSetModel.setItems(this.dataSetModel.getItems() + dataSetModel.getItems());
            this.dataSetModel.setTotalPage(dataSetModel.getTotalPage());
            this.dataSetModel.getBidshopList().addAll(dataSetModel.getBidshopList());
        }

        if (page < dataSetModel.getTotalPage()) page++;

        // The adapter is built once, from the first response's list. The click handler looks items
        // up by position in this.dataSetModel, which holds every appended page.
        if (mShopAdapter == null) {
            mShopAdapter = new BidShopAdapter(mContext, dataSetModel.getBidshopList());
            mRvList.setLayoutManager(new LinearLayoutManager(mContext));
            mRvList.setAdapter(mShopAdapter);

            mRvList.addOnItemTouchListener(new RecyclerOnItemClickListener(mRvList) {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(mContext, BidShopDetailActivity.class);
                    BidShopModel bidShopModel = BidShopFragment.this.dataSetModel.getBidshopList().get(position);
                    LatLon latLon = new LatLon(mLocation.getLatitude(), mLocation.getLongitude());
                    intent.putExtra("BidShopModel", ParcelUtils.wrap(bidShopModel));
                    intent.putExtra("LocationPoint", ParcelUtils.wrap(latLon));

                    pushActivity(intent);
                }

            });
        } else {
            mShopAdapter.setDataSet(this.dataSetModel.getBidshopList());
            mShopAdapter.notifyDataSetChanged();
        }

        // The first list success after the popup appears schedules the handler message, unless the
        // receiver already did.
        if (mHandler != null && WHAT == null) {
            WHAT = 0;
            mHandler.sendEmptyMessageDelayed(WHAT, mContext.getResources().getInteger(R.integer.popup_location_delay_time));
        }

        // The app-update broadcast is posted once, 2000 ms after the first successful load.
        if (!isSendUpdateVersionBroadcast) {
            isSendUpdateVersionBroadcast = true;
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intentAppUpdate = new Intent("AppUpdateVersion");
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(intentAppUpdate);
                }
            }, 2000);
        }
    }

    @Override
    public void onRefreshShopList() {
        beginRefresh();
    }

    @Override
    public void onRequestPermissionsResult(boolean isGranted) {
        // A grant asks MainActivity, through a local broadcast, to update the location; a denial
        // does nothing here.
        if (isGranted) {
            // 通知MainActivity跟新
            Intent intent = new Intent("MainActUpdateLocation");
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        }
    }

    /**
     * Checks the tabs in a fixed order and closes the first open menu found, returning false. It
     * returns true only when no menu was open and the back press was not consumed.
     */
    public boolean onBackPressed() {
        if (mTvPosition.isSelected()) {
            shrinkTabMenu(mViewPosMenu, mTvPosition);
            return false;
        }
        if (mTvComprehensive.isSelected()) {
            shrinkTabMenu(mViewListMenu, mTvComprehensive);
            return false;
        }
        if (mTvCategory.isSelected()) {
            shrinkTabMenu(mViewListMenu, mTvCategory);
            return false;
        }
        if (mTvFilter.isSelected()) {
            shrinkFilterTabMenu();
            return false;
        }
        return true;
    }
}
