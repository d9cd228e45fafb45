/*
 * Holds the process-wide state that screens reach through getInstance: the Dagger component built
 * on first use, the image picker, the version-check result, the set of open activities, and static
 * IM conversation state that other classes read and write directly. onCreate does only local
 * setup. It then either starts the services at once or registers a receiver that fires once.
 * startServices initialises JMessage and JPush, then runs the version check. When that check ends
 * in any way, the IM appkey request follows. Both results arrive on io threads: the version result
 * goes into volatile mAppInfo, and the appkey goes into the static field and preferences.
 */
package com.rensafen.aider.app;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lzy.imagepicker.ImagePicker;
import com.rensafen.aider.database.DatabaseHelper;
import com.rensafen.aider.di.component.AppComponent;
import com.rensafen.aider.di.component.DaggerAppComponent;
import com.rensafen.aider.di.module.AppModule;
import com.rensafen.aider.di.module.HttpModule;
import com.rensafen.aider.model.app.AppInfoModel;
import com.rensafen.aider.network.apis.BaseApi;
import com.rensafen.aider.other.common.AppManager;
import com.rensafen.aider.other.common.Constants;
import com.rensafen.aider.other.libs.imageloader.MultipleImagePicker;
import com.rensafen.aider.other.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.UserInfo;
import io.reactivex.schedulers.Schedulers;

/**
 * 类名：ApplicationProxy.java
 * 描述：应用入口，持有全局组件、Activity 栈及 IM 会话状态
 * <p>
 * The database opens at once (local only). The IM client, push service and the first server
 * calls (version check, IM appkey) start only once the user has agreed to the privacy policy:
 * at launch when "rensafen"/"installed" is already true, else on LaunchActivity's local broadcast
 * "appPrivacyAgree".
 */
public class ApplicationProxy extends Application {

    /**
     * Assigned in the constructor, so getInstance already works during class loading that happens
     * before onCreate.
     */
    private static ApplicationProxy mInstance;

    /**
     * IM 接入方（商家端）AppKey，聊天门店时使用；启动时先取上次保存的值，再向服务端更新
     */
    public static String IM_BIDDER_APPKEY;

    /**
     * 在其他界面删除的会话，会话列表返回时移除
     */
    public static Conversation delConversation;

    /**
     * 有草稿但没有消息的会话
     */
    public static List<Conversation> draftConversations = new ArrayList<>();

    /**
     * 会话草稿，key：会话编号
     */
    public static Map<String, String> draftMap = new HashMap<>();

    /**
     * 群组中有 @我 的消息，key：群组编号
     */
    public static Map<Long, Boolean> isAtMe = new HashMap<>();

    /**
     * 群组中有 @所有人 的消息，key：群组编号
     */
    public static Map<Long, Boolean> isAtall = new HashMap<>();

    /**
     * 好友列表（会话搜索使用）
     */
    public static List<UserInfo> mFriendInfoList = new ArrayList<>();

    /**
     * 群组列表（会话搜索使用）
     */
    public static List<GroupInfo> mGroupInfoList = new ArrayList<>();

    /**
     * Open activities in the order they were created; callers lock on the set while walking it.
     */
    private final Set<Activity> mActivities = Collections.synchronizedSet(new LinkedHashSet<>());

    private AppComponent mAppComponent;

    private ImagePicker mImagePicker;

    /**
     * 版本检测结果：仅当服务端版本比当前版本新时不为空
     */
    private volatile AppInfoModel mAppInfo;

    /**
     * Read and set only inside synchronized startServices, so a second call returns without
     * initialising IM or push again.
     */
    private boolean isServicesStarted;

    /**
     * Non-null only while waiting for agreement; the receiver unregisters itself and clears this
     * field on its first broadcast, so later broadcasts of the same action start nothing.
     */
    private BroadcastReceiver mPrivacyAgreeReceiver;

    public ApplicationProxy() {
        // Set here, before onCreate and before any other class (Constants, BaseActivity) asks for
        // the instance during class loading.
        mInstance = this;
    }

    public static ApplicationProxy getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;

        // 本地数据库
        DatabaseHelper.initWithPersistenceConfig(this);

        // 图片选择器
        initImagePicker();

        // Loaded before any request, so the key saved on an earlier run is usable at once, even if
        // the network call fails; on a first install it stays null until requestIMBidderAppKey
        // succeeds.
        IM_BIDDER_APPKEY = AppManager.getInstance().getPrefString(this, Constants.SHARED_PREFS_IM_NAME,
                Constants.SHARED_PREFS_IM_BIDDER_APPKEY, null);

        if (AppManager.getInstance().getPrefBoolean(this, Constants.SHARED_PREFS_NAME, "installed", false)) {
            // 已同意隐私政策
            startServices();
        } else {
            // 等待同意隐私政策
            mPrivacyAgreeReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    LocalBroadcastManager.getInstance(ApplicationProxy.this).unregisterReceiver(this);
                    mPrivacyAgreeReceiver = null;
                    startServices();
                }
            };
            LocalBroadcastManager.getInstance(this).registerReceiver(mPrivacyAgreeReceiver,
                    new IntentFilter(Constants.INTENT_ACTION_APP_PRIVACY_AGREE));
        }
    }

    /**
     * 同意隐私政策后启动：IM、推送、版本检测、IM AppKey
     */
    private synchronized void startServices() {
        if (isServicesStarted) {
            return;
        }
        isServicesStarted = true;

        // 极光 IM
        JMessageClient.init(this, true);

        // 极光推送
        JPushInterface.init(this);

        // 两个请求先后进行：HttpActionImpl 解析时共用同一个 GenericParamterizedType 实例
        requestAppVersion();
    }

    private void initImagePicker() {
        mImagePicker = ImagePicker.getInstance();
        mImagePicker.setImageLoader(new MultipleImagePicker());
        mImagePicker.setMultiMode(true);
    }

    /**
     * 版本检测；失败（如无法连接服务端）时只记录日志
     */
    private void requestAppVersion() {
        final String currentVersion = AppManager.getInstance().getVersionName(this);
        Map<String, String> parameters = new HashMap<>();
        parameters.put("version", currentVersion);
        parameters.put("platform", Constants.HTTP_HEADER_PLATFORM_VALUE);
        try {
            // Runs on the io scheduler. doFinally starts the appkey request only after this call
            // completes, fails or is disposed, so the two requests never overlap. A
            // RuntimeException thrown while building the call is only logged.
            getAppComponent().getHttpAction()
                    .get(AppInfoModel.class, BaseApi.AppVersionDetection, parameters)
                    .subscribeOn(Schedulers.io())
                    .doFinally(this::requestIMBidderAppKey)
                    .subscribe(body -> {
                        AppInfoModel appInfo = body.getData();
                        // The result is kept only when strictly newer, e.g. server 1.2.10 against
                        // installed 1.2.9; an equal or older version, or null data, leaves
                        // mAppInfo null.
                        if (appInfo != null && isNewerVersion(appInfo.getVersion(), currentVersion)) {
                            // Missing mustUpdate and description become false and "", so readers
                            // of getAppInfo need no null checks for these two fields.
                            if (appInfo.getMustUpdate() == null) {
                                appInfo.setMustUpdate(false);
                            }
                            if (appInfo.getDescription() == null) {
                                appInfo.setDescription("");
                            }
                            // Written on an io thread; because the field is volatile, a UI-thread
                            // getAppInfo sees the object with its defaults already filled in.
                            mAppInfo = appInfo;
                        }
                    }, LogUtils::e);
        } catch (RuntimeException e) {
            LogUtils.e(e);
        }
    }

    /**
     * 获取 IM 接入方 AppKey 并保存；失败时保留上次保存的值
     */
    private void requestIMBidderAppKey() {
        try {
            getAppComponent().getHttpAction()
                    .get(String.class, BaseApi.IMBidderAppKey, null)
                    .subscribeOn(Schedulers.io())
                    .subscribe(body -> {
                        String appKey = body.getData();
                        // A null or empty key is ignored, which keeps the value loaded from
                        // preferences in onCreate; a non-empty key replaces it and is saved for
                        // the next launch.
                        if (!TextUtils.isEmpty(appKey)) {
                            IM_BIDDER_APPKEY = appKey;
                            AppManager.getInstance().setPrefString(this, Constants.SHARED_PREFS_IM_NAME,
                                    Constants.SHARED_PREFS_IM_BIDDER_APPKEY, appKey);
                        }
                    }, LogUtils::e);
        } catch (RuntimeException e) {
            LogUtils.e(e);
        }
    }

    /**
     * 比较版本号（如 1.2.10 与 1.2.9），latest 比 current 新时返回 true
     */
    private static boolean isNewerVersion(String latest, String current) {
        // An empty server version is never newer; an empty current version makes any non-empty
        // server version newer.
        if (TextUtils.isEmpty(latest)) {
            return false;
        }
        if (TextUtils.isEmpty(current)) {
            return true;
        }
        // Parts are compared as numbers and the shorter side is padded with 0. So "1.10" beats
        // "1.9", where a string compare would not, and "1.3" against "1.3.0" gives false.
        String[] latestParts = latest.trim().split("\\.");
        String[] currentParts = current.trim().split("\\.");
        int length = Math.max(latestParts.length, currentParts.length);
        for (int i = 0; i < length; i++) {
            long l = i < latestParts.length ? parseVersionPart(latestParts[i]) : 0;
            long c = i < currentParts.length ? parseVersionPart(currentParts[i]) : 0;
            if (l != c) {
                return l > c;
            }
        }
        return false;
    }

    /**
     * Reads only the leading digits of a part: "10-beta" gives 10 and "rc1" gives 0. A digit run
     * too long for a long makes parseLong throw, which also yields 0.
     */
    private static long parseVersionPart(String part) {
        StringBuilder digits = new StringBuilder();
        for (char ch : part.toCharArray()) {
            if (Character.isDigit(ch)) {
                digits.append(ch);
            } else {
                break;
            }
        }
        try {
            return digits.length() == 0 ? 0 : Long.parseLong(digits.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public Context getContext() {
        return this;
    }

    /**
     * 全局组件，首次使用时创建
     */
    public synchronized AppComponent getAppComponent() {
        // synchronized because the first call can come from the main thread in requestAppVersion
        // or from an io thread in requestIMBidderAppKey; the null check under the lock builds one
        // component.
        if (mAppComponent == null) {
            mAppComponent = DaggerAppComponent.builder()
                    .appModule(new AppModule(this))
                    .httpModule(new HttpModule())
                    .build();
        }
        return mAppComponent;
    }

    public ImagePicker getImagePicker() {
        if (mImagePicker == null) {
            initImagePicker();
        }
        return mImagePicker;
    }

    /**
     * 新版本信息，没有新版本（或尚未检测完成）时为 null
     */
    public AppInfoModel getAppInfo() {
        return mAppInfo;
    }

    /********************************** Activity 栈 ****************************************/

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * 当前打开的 Activity，按打开顺序排列
     */
    public Set<Activity> getActivities() {
        // Returns the live synchronized set rather than a copy: iterate it only while holding its
        // lock, or copy it first as AppFlutterActivity does.
        return mActivities;
    }
}
