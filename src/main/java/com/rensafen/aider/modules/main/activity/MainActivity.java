package com.rensafen.aider.modules.main.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.jpush.im.android.api.JMessageClient;

import com.rensafen.aider.R;
import com.rensafen.aider.app.ApplicationProxy;
import com.rensafen.aider.base.activity.PresenterActivity;
import com.rensafen.aider.contract.home.HomeContract;
import com.rensafen.aider.databinding.ActivityMainBinding;
import com.rensafen.aider.model.app.AppInfoModel;
import com.rensafen.aider.model.home.CityModel;
import com.rensafen.aider.model.profile.UserCarModel;
import com.rensafen.aider.modules.chats.fragment.ConversationListFragment;
import com.rensafen.aider.modules.profile.activity.NoviceTeachActivity;
import com.rensafen.aider.modules.profile.fragment.ProfileFragment;
import com.rensafen.aider.modules.publish.activity.PublishActivity;
import com.rensafen.aider.modules.service.fragment.ServiceFragment;
import com.rensafen.aider.modules.shop.fragment.BidShopFragment;
import com.rensafen.aider.modules.signin.login.LoginActivity;
import com.rensafen.aider.network.apis.common.FiledownloadApiService;
import com.rensafen.aider.network.callback.FiledownloadCallback;
import com.rensafen.aider.other.common.AppManager;
import com.rensafen.aider.other.common.Constants;
import com.rensafen.aider.other.helper.geo.Location;
import com.rensafen.aider.other.helper.geo.LocationHelper;
import com.rensafen.aider.other.helper.geo.LocationListener;
import com.rensafen.aider.other.libs.spacenavigation.SpaceItem;
import com.rensafen.aider.other.libs.spacenavigation.SpaceNavigationView;
import com.rensafen.aider.other.libs.spacenavigation.SpaceOnClickListener;
import com.rensafen.aider.other.utils.AppUtils;
import com.rensafen.aider.other.utils.DisplayUtils;
import com.rensafen.aider.other.utils.FileManager;
import com.rensafen.aider.other.utils.ParcelUtils;
import com.rensafen.aider.other.utils.PhoneUtils;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.other.utils.StatusBar;
import com.rensafen.aider.other.utils.SystemUtils;
import com.rensafen.aider.presenter.publish.HomePresenter;
import com.rensafen.aider.receiver.AppUninstallReceiver;
import com.rensafen.aider.receiver.PushOperateReceiver;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;
import com.rensafen.aider.widgets.dialog.ACProgressDialog;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;

public class MainActivity extends PresenterActivity<ActivityMainBinding, HomePresenter> implements HomeContract.View {
    private boolean flag;
    private final int ACCESS_FINE_LOCATION_PERMISSION_REQUEST_CODE = 1001;
    private final int CAMERA_REQUEST_CODE = 1002;
    private final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1003;
    private final int CALL_PHONE_REQUEST_CODE = 1004;
    private final int INSTALL_PACKAGE_REQUEST_CODE = 1006;
    private SpaceNavigationView mSpaceNavigationView;
    private final int SHOP_SPACE_ITEM_TAG = 0;
    private final int ORDER_SPACE_ITEM_TAG = 1;
    private final int CHATS_SPACE_ITEM_TAG = 2;
    private final int PROFILE_SPACE_ITEM_TAG = 3;
    private int mFlContainerId;
    private BidShopFragment mBidShopFragment;
    private ServiceFragment mServiceFragment;
    private ConversationListFragment mConversationListFragment;
    private ProfileFragment mProfileFragment;
    private int selectedItemIndex = 0;
    private List<CityModel> mRecLocCities;
    private AppUninstallReceiver mAppUninstallReceiver;

    private boolean firstRequestLocationPermission;


    private String plateAttribution;
    private Location userLocation;
    private Long userId;
    private UserCarModel userCar;

    @Override
    public ActivityMainBinding viewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }


    @Override
    public void injectComponet() {
        getActivityComponet().inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.hideSupportActionBar();
        mSpaceNavigationView = ((ActivityMainBinding) mBinding).spaceNavigationView;
        mSpaceNavigationView.initWithSaveInstanceState(savedInstanceState);
        mFlContainerId = R.id.fl_container;
        addSpaceNavigationItem();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("AppUpdateVersion");
        intentFilter.addAction("LoginSuccessIM");
        intentFilter.addAction("LogOutSuccess");
        intentFilter.addAction("LocationCityActPositionSuccess");
        intentFilter.addAction("MainActUpdateLocation");
        intentFilter.addAction("ImAllUnreadMsgCount");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mSpaceNavigationView.onSaveInstanceState(outState);
    }

    @Override
    public void initData() {
        Location location = AppManager.getInstance().getGeoLocationFromSharedPreferences(mContext);
        if (location == null) {
            setUserLocation(new Location());
        } else {
            setUserLocation(location);
        }
        if(PhoneUtils.hasLocationPermissions(mContext)) {
            getLocationInfo();
        }else {
            if(!PhoneUtils.isPermissionAlreadyRequest(mContext, "permissionLocationAlreadyReq")) {
                firstRequestLocationPermission = true;
                PhoneUtils.requestLocationPermission(this, requestPermissionsLauncher, activityResultLauncher, null);
            }
        }
        getSupportFragmentManager().beginTransaction().add(mFlContainerId, getFirstFragment(), getFirstFragment().getClass().getName()).commit();
        if (getIntent().getExtras() != null) {
            Intent intent = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
            intent.setComponent(new ComponentName(AppUtils.getPackageName(mContext),
                    PushOperateReceiver.class.getName()));
            intent.putExtras(getIntent().getExtras());
            sendBroadcast(intent);
        }
        mPresenter.queryUserDefaultCarFromDB(AppManager.getInstance().getAccount());
        if(AppManager.getInstance().getUserId() == null && AppManager.getInstance().isLogin()) {
            mPresenter.requestUserId(AppManager.getInstance().getAccount());
        }else {
            userId = AppManager.getInstance().getUserId();
        }
    }




    @Override
    public void onResume() {
        super.onResume();
        if(selectedItemIndex == CHATS_SPACE_ITEM_TAG || selectedItemIndex == PROFILE_SPACE_ITEM_TAG) {
            setStatusBarDrawable(R.drawable.nav_bar_gradient_service_detail, StatusBar.Mode.DARK);
        }else {
            setStatusBarDrawable(R.drawable.bg_nav_bar_white, StatusBar.Mode.LIGHT);
        }
    }


    private void getLocationInfo() {
        LocationHelper.getInstance(this).setSingleLocationListener(new LocationListener() {
            @Override
            public void onLocationSuccuss(Location location) {
                if(!TextUtils.isEmpty(location.getProvince()) && !TextUtils.isEmpty(location.getCity())) {
                    setUserLocation(location);
                    AppManager.getInstance().setGeoLocationToSharedPreferencesAsync(mContext, location);
                    updateFragmentsLocation();
                }
            }

            @Override
            public void onLocationError(int code, String errorInfo) {
                if (PhoneUtils.hasLocationPermissions(mContext)) {
                    if(!SystemUtils.locationServiceOn(mContext)) {
                        Intent intent = new Intent(BidShopFragment.class.getName());
                        intent.putExtra("location_mode", 0);
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                    }
                }
            }
        });
    }

    private void updateFragmentsLocation() {
        if(mBidShopFragment != null) mBidShopFragment.setLocation(userLocation);
        if(mServiceFragment != null) mServiceFragment.setLocation(userLocation);
        if(mConversationListFragment != null) mConversationListFragment.setLocation(userLocation);
        if(mProfileFragment != null) mProfileFragment.setLocation(userLocation);
    }

    private void addSpaceNavigationItem() {
        SpaceItem bidShopItem = new SpaceItem("门店",
                R.mipmap.ic_shop_normal, R.mipmap.ic_shop_selected);

        SpaceItem earthUrlSpaceItem = new SpaceItem("服务",
                R.mipmap.ic_bid_order_normal, R.mipmap.ic_bid_order_selected);

        SpaceItem chatsSpaceItem = new SpaceItem("消息",
                R.mipmap.ic_chat_nomal, R.mipmap.ic_chat_selected);

        SpaceItem profileItem = new SpaceItem("我的",
                R.mipmap.ic_profile_normal, R.mipmap.ic_profile_selected);

        mSpaceNavigationView.addSpaceItem(bidShopItem);
        mSpaceNavigationView.addSpaceItem(earthUrlSpaceItem);
        mSpaceNavigationView.addSpaceItem(chatsSpaceItem);
        mSpaceNavigationView.addSpaceItem(profileItem);

        mSpaceNavigationView.shouldShowFullBadgeText(true);
        mSpaceNavigationView.setCentreButtonIconColorFilterEnabled(false);

        mSpaceNavigationView.setSpaceOnClickListener(spaceOnClickListener);
    }

    private SpaceOnClickListener spaceOnClickListener = new SpaceOnClickListener() {
        @Override
        public void onCentreButtonClick() {
            if (AppManager.getInstance().isLogin()) {
                if(!AppManager.getInstance().getPrefBoolean(mContext, "rensafen", "noviceTeach", false)) {
                    AppManager.getInstance().setPrefBoolean(mContext, "rensafen", "noviceTeach", true);
                    showNoviceTeachDialog();
                } else {
                    startPublishActivity();
                }
            }else {
                presentActivity(LoginActivity.class);
            }
        }

        @Override
        public void onItemClick(int itemIndex, String itemName) {
            if(selectedItemIndex == itemIndex){
                return;
            }
            selectedItemIndex = itemIndex;
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            hideAllFragment(ft);
            switch (selectedItemIndex) {
                case SHOP_SPACE_ITEM_TAG:
                    if (mBidShopFragment == null) {
                        mBidShopFragment = new BidShopFragment(userLocation, firstRequestLocationPermission);
                        ft.add(mFlContainerId, mBidShopFragment, BidShopFragment.class.getName());
                    } else {
                        ft.show(mBidShopFragment);
                    }
                    break;
                case ORDER_SPACE_ITEM_TAG:
                    if(mServiceFragment == null) {
                        mServiceFragment = new ServiceFragment(userLocation);
                        ft.add(mFlContainerId, mServiceFragment, ServiceFragment.class.getName());
                    } else {
                        ft.show(mServiceFragment);
                    }
                    break;
                case CHATS_SPACE_ITEM_TAG:
                    if(mConversationListFragment == null) {
                        mConversationListFragment = new ConversationListFragment(userLocation);
                        ft.add(mFlContainerId, mConversationListFragment, ConversationListFragment.class.getName());
                    } else {
                        ft.show(mConversationListFragment);
                    }
                    break;
                case PROFILE_SPACE_ITEM_TAG:
                    if(mProfileFragment == null) {
                        mProfileFragment = new ProfileFragment(userLocation);
                        ft.add(mFlContainerId, mProfileFragment, ProfileFragment.class.getName());
                    } else {
                        ft.show(mProfileFragment);
                    }
                    break;
            }
            ft.commit();
        }

        @Override
        public void onItemReselected(int itemIndex, String itemName) {

        }
    };


    private void startPublishActivity() {
        Intent intent = new Intent(mContext, PublishActivity.class);
        intent.putExtra("PlateAttribution", plateAttribution);
        if(userCar != null) {
            intent.putExtra("PublishServiceActUserCar", ParcelUtils.wrap(userCar));
        }
        intent.putExtra("UserId", userId);
        startActivity(intent);
        overridePendingTransition(R.anim.act_publish_no_anim, R.anim.act_publish_no_anim);
    }

    private void showNoviceTeachDialog() {
        String tip = "尊敬的用户，感谢您使用整车，如果您是第一次使用整车，建议您在发布汽车服务前阅读 %s，快速了解发布服务流程，节省您的宝贵时间。";
        String text = "新手发布竞价/定价服务教程";
        String content = String.format(tip, text);
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new ForegroundColorSpan(ResourcesUtils.getColor(R.color.black)), 40,
                40 + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 40,
                40 + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), 40,
                40 + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ACAlertDialog acAlertDialog = new ACAlertDialog(mContext);
        View noviceTeachView = View.inflate(mContext, R.layout.view_novice_teach, null);
        Button confirmBtn = noviceTeachView.findViewById(R.id.btn_confirm);
        Button cancelBtn = noviceTeachView.findViewById(R.id.btn_cancel);
        TextView contentTv = noviceTeachView.findViewById(R.id.tv_content);
        contentTv.setText(spannableString);
        confirmBtn.setOnClickListener(v -> {
            acAlertDialog.dismiss();
            pushActivity(NoviceTeachActivity.class);
        });
        cancelBtn.setOnClickListener(v -> {
            acAlertDialog.dismiss();
            startPublishActivity();
        });
        int contentWidth = ResourcesUtils.getDimensionPixelSize(R.dimen.qb_px_60);
        acAlertDialog.showView(noviceTeachView, DisplayUtils.getScreenWidthPx() - contentWidth, 0, true);
    }

    public BidShopFragment getFirstFragment() {
        if(mBidShopFragment == null) {
            mBidShopFragment = new BidShopFragment(userLocation, firstRequestLocationPermission);
        }
        return mBidShopFragment;
    }

    public void hideAllFragment(FragmentTransaction fragmentTransaction) {
        if (mBidShopFragment != null) {
            fragmentTransaction.hide(mBidShopFragment);
        }
        if(mConversationListFragment != null) {
            fragmentTransaction.hide(mConversationListFragment);
        }
        if(mServiceFragment != null) {
            fragmentTransaction.hide(mServiceFragment);
        }
        if(mProfileFragment != null) {
            fragmentTransaction.hide(mProfileFragment);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case ACCESS_FINE_LOCATION_PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                }
                break;

            case WRITE_EXTERNAL_STORAGE_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadNewVersionApk();
                }
                break;

                default:break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public Location getUserLocation() {
        return userLocation;
    }

    public void setUserLocation(Location userLocation) {
        this.userLocation = userLocation;
        if(userLocation != null && !TextUtils.isEmpty(userLocation.getProvince()) && mPresenter != null) {
            mPresenter.queryCityPlateAttribution(mContext, userLocation.getProvince());
        }
    }

    public void setRecentLocationCities(List<CityModel> mRecLocCities) {
        this.mRecLocCities = mRecLocCities;
    }

    public List<CityModel> getRecentLocationCities() {
        return mRecLocCities;
    }


    @Override
    public void parseCityListSuccess(List<CityModel> wHotCities, Set<String> wLocations) {
    }

    @Override
    public void parseCityListError(JSONException e) { }

    @Override
    public void selectRecentLocationCityFromDBSuccess(List<CityModel> cities) {
    }

    @Override
    public void selectRecentLocationCityFromDBError(Throwable throwable) { }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("AppUpdateVersion")) {
                if(!flag) {
                    checkUpdateVersion();
                }
            }else if(intent.getAction().equals("LoginSuccessIM")) {
                setMsgUnreadNumber();
            }else if(intent.getAction().equals("LogOutSuccess")) {
                setMsgUnreadNumber();
            }else if(intent.getAction().equals("LocationCityActPositionSuccess")) {
                if(intent.getParcelableExtra("Location") != null) {
                    setUserLocation((com.rensafen.aider.other.helper.geo.Location) ParcelUtils.unwrap(intent.getParcelableExtra("Location")));
                    updateFragmentsLocation();
                }
            }else if(intent.getAction().equals("MainActUpdateLocation")) {
                getLocationInfo();
            }else if(intent.getAction().equals("ImAllUnreadMsgCount")) {
                setMsgUnreadNumber();
            }
        }
    };

    private void checkUpdateVersion() {
        if (ApplicationProxy.getInstance().getAppInfo() != null) {
            showUpdateVersionDialog(ApplicationProxy.getInstance().getAppInfo());
            flag = true;
        }
    }



    public void setMsgUnreadNumber(){
        runOnUiThread(() -> {
            if(AppManager.getInstance().isLogin()) {
                int count = JMessageClient.getAllUnReadMsgCount();
                if (count > 0) {
                    mSpaceNavigationView.showBadgeAtIndex(CHATS_SPACE_ITEM_TAG, count, getResources().getColor(R.color.colorNavigationViewBadge));
                } else {
                    mSpaceNavigationView.hideBadgeAtIndex(CHATS_SPACE_ITEM_TAG);
                }
            }else {
                mSpaceNavigationView.hideBadgeAtIndex(CHATS_SPACE_ITEM_TAG);
            }
        });
    }

    private ACProgressDialog mProgressDialog;
    private String downloadLink;
    private String downloadApkPath;
    private boolean isDownloadFailure, isDownloadCancel;

    private void showUpdateVersionDialog(AppInfoModel model) {
        ACAlertDialog mAlertDialog = new ACAlertDialog(mContext, R.style.DialogUpdaterVersionCover);
        String[] descriptions = model.getDescription().split(";");
        StringBuilder builder = new StringBuilder();
        builder.append(ResourcesUtils.getString(R.string.app_update_version_message) + model.getVersion());
        builder.append("\r\n");
        for (int i = 0; i < descriptions.length; i++) {
            builder.append(descriptions[i]);
            builder.append(";");
            if (i < (descriptions.length - 1)) {
                builder.append("\r\n");
            }
        }
        if (model.getMustUpdate()) {
            mAlertDialog.showUpdateVersionView(builder.toString(), true, view -> {
                downloadLink = model.getLink();
                requestPermissionAndDownloadApk();
                mAlertDialog.dismissUpdateVersionView();
            }, null);
        } else {
            mAlertDialog.showUpdateVersionView(builder.toString(), false, view -> {
                downloadLink = model.getLink();
                requestPermissionAndDownloadApk();
                mAlertDialog.dismissUpdateVersionView();
            }, view -> {
                mAlertDialog.dismissUpdateVersionView();
            });
        }
    }

    /**
     * 判断sdk版本是否大于6.0，如果大于6.0就需要动态申请权限
     */
    private void requestPermissionAndDownloadApk() {
        if(Constants.IS_GT_6_0) {
            String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            if(PhoneUtils.hasPermissions(mContext, permission)) {
                downloadNewVersionApk();
            }else {
                boolean flag = AppManager.getInstance().getPrefBoolean(mContext, "rensafen", "permissionWriteAlreadyReq", false);
                boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
                if(showRequestPermission) {
                    requestWriteExternalStoragePermission();
                }else {
                    if(flag) {
                        showSettingsPermissionDialog(getString(R.string.permission_write_title), getString(R.string.permission_write_message), Settings.ACTION_APPLICATION_DETAILS_SETTINGS, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                    }else {
                        requestWriteExternalStoragePermission();
                    }
                }
            }
        }else {
            downloadNewVersionApk();
        }
    }

    /**
     * 申请存储写入权限，并记录已申请过
     */
    private void requestWriteExternalStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
        AppManager.getInstance().setPrefBoolean(mContext, "rensafen", "permissionWriteAlreadyReq", true);
    }

    /**
     * 下载新版本Apk到应用私有下载目录
     */
    private void downloadNewVersionApk() {
        isDownloadCancel = false;
        try {
            String dir = FileManager.getPrivateDownloadDirectory().getAbsolutePath();
            FiledownloadApiService downloadApiService = new FiledownloadApiService();
            String fileName = new File(downloadLink).getName();
            downloadApiService.downloadFile(downloadLink, dir, fileName, new FiledownloadCallback() {
                @Override
                public void onStart() {
                    if (!isDownloadFailure) {
                        mProgressDialog = new ACProgressDialog.Builder(mContext)
                                .setTitle(R.string.progress_download_title)
                                .setFailureTitle(R.string.progress_download_fail_title)
                                .setProgress(0)
                                .setMax(100)
                                .setNegativeButton(R.string.negative_button_download, v -> {
                                    isDownloadCancel = true;
                                    downloadApiService.cancel();
                                    mProgressDialog.dismiss();
                                })
                                .setPositiveButton(R.string.positive_button_download, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mProgressDialog.reShow();
                                        downloadNewVersionApk();
                                    }
                                })
                                .show();
                    }
                }

                @Override
                public void onProgress(long progress, long total, boolean done) {
                    runOnUiThread(() -> {
                        String percentage = String.format("%.0f", ((float) progress / total) * 100);
                        mProgressDialog.setProgress(Integer.parseInt(percentage));
                    });

                }

                @Override
                public void onCompleted(String path) {
                    if (!isDownloadCancel) {
                        mProgressDialog.dismiss();
                        downloadApkPath = path + File.separator + fileName;
                        requestPackageInstallApk();
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    File file = new File(dir, fileName);
                    if (file.exists()) {
                        file.delete();
                    }
                    isDownloadFailure = true;
                    mProgressDialog.failShow();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断sdk版本是否大于8.0，如果大于8.0就需要请求安装应用权限
     */
    private void requestPackageInstallApk() {
        if(Constants.IS_GT_8_0) {
            boolean b = getPackageManager().canRequestPackageInstalls();
            if(b) {
                installNewVersionApk();
            }else {
                showSettingsPermissionDialog(getString(R.string.permission_install_title), getString(R.string.permission_install_message), Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, INSTALL_PACKAGE_REQUEST_CODE);
            }
        }else {
            installNewVersionApk();
        }
    }

    /**
     * 安装最新版本的Apk
     */
    private void installNewVersionApk() {
        File file = new File(downloadApkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if(Constants.IS_GT_7_0) {
            Uri uri = FileProvider.getUriForFile(mContext, AppManager.getInstance().getPackageName(mContext) + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        }else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    /**
     * Android 6.0 以上需要动态申请权限
     */
    private void showSettingsPermissionDialog(String title, String message, String action, int requestCode) {
        if (Constants.IS_GT_6_0) {
           new ACAlertDialog(mContext).showAlertWithCancel(title, message, "去开启", (dialog, which) -> {
                        Uri packageURI = Uri.parse("package:" + AppManager.getInstance().getPackageName(mContext));
                        Intent intent = new Intent(action, packageURI);
                        startActivityForResult(intent, requestCode);
                    });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case WRITE_EXTERNAL_STORAGE_REQUEST_CODE:
                if(PhoneUtils.hasPermissions(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    downloadNewVersionApk();
                }
                break;
            case INSTALL_PACKAGE_REQUEST_CODE:
                if(Constants.IS_GT_8_0 && getPackageManager().canRequestPackageInstalls()) {
                    installNewVersionApk();
                }
                break;
        }
    }

    @Override
    public void queryCityPlateAttributionSuccess(String plateAttribution) {
        this.plateAttribution = plateAttribution;
    }

    @Override
    public void onDestroy() {
        mBidShopFragment = null;
        mConversationListFragment = null;
        mServiceFragment = null;
        mProfileFragment = null;
        if (mBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mBroadcastReceiver);
        }
        super.onDestroy();
    }


    private boolean isExit = false;

    @Override
    public void onBackPressed() {
        if(mBidShopFragment == null || mBidShopFragment.onBackPressed()) {
            exitByDoubleClick();
        }
    }

    private Toast mToast;
    private void exitByDoubleClick() {
        if (!isExit) {
            isExit = true;
            mToast = new Toast(mContext);
            View toastView = View.inflate(mContext, R.layout.toast_exit_app, null);
            mToast.setView(toastView);
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.show();
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);
        } else {
            if(mToast != null) {
                mToast.cancel();
            }
            super.onBackPressed();
        }
    }

    @Override
    public void requestUserIdSuccess(Long userId) {
        if(userId != null && userId != 0) {
            this.userId = userId;
            AppManager.getInstance().setUserId(userId);
        }
    }

    @Override
    public void queryUserDefaultCarFromDBSuccess(UserCarModel userCar) {
        this.userCar = userCar;
    }

    @Override
    public void onRequestPermissionsResult(boolean isGranted) {
        if(isGranted) {
            getLocationInfo();
        }
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (PhoneUtils.hasPermissions(mContext, Manifest.permission.ACCESS_FINE_LOCATION) && SystemUtils.locationServiceOn(mContext)) {
            getLocationInfo();
        }
    }
}
