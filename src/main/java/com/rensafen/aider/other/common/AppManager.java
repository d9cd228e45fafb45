/*
 * Keeps the app's preferences behind one lazily created singleton: generic boolean and string
 * accessors work on any preferences file, and typed accessors cover login state, account, user id,
 * IM user and saved location. Every accessor finds its file through getPreferences, which uses
 * ApplicationProxy's context when given null, so the typed methods need no Context. Objects are
 * stored as JSON through one shared Gson instance and read back as null when they are absent or
 * cannot be parsed. Writes use commit and finish before returning, except the location write,
 * which uses apply.
 */
package com.rensafen.aider.other.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.rensafen.aider.app.ApplicationProxy;
import com.rensafen.aider.model.chat.IMUserModel;
import com.rensafen.aider.other.helper.geo.Location;
import com.rensafen.aider.other.utils.LogUtils;

/**
 * 类名：AppManager.java
 * 描述：应用偏好设置及登录状态管理
 * <p>
 * Login state, account, user id and geo location live in the "rensafen" preferences; the IM user
 * lives as JSON under "userInfo" in "rensafen_im".
 */
public class AppManager {

    /**
     * volatile makes the double-checked locking in getInstance hand other threads a fully
     * constructed instance.
     */
    private static volatile AppManager mInstance;

    /**
     * One Gson instance serves every JSON read and write in this class.
     */
    private final Gson mGson = new Gson();

    private AppManager() {
    }

    public static AppManager getInstance() {
        if (mInstance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (AppManager.class) {
                if (mInstance == null) {
                    mInstance = new AppManager();
                }
            }
        }
        return mInstance;
    }

    /********************************** 偏好设置 ****************************************/

    private SharedPreferences getPreferences(Context context, String name) {
        // A caller may pass a fragment's context after it was detached; the application context
        // reads the same file.
        Context ctx = context != null ? context : ApplicationProxy.getInstance().getContext();
        return ctx.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean getPrefBoolean(Context context, String name, String key, boolean defValue) {
        return getPreferences(context, name).getBoolean(key, defValue);
    }

    public void setPrefBoolean(Context context, String name, String key, boolean value) {
        // commit writes to disk before it returns and blocks the calling thread while doing so;
        // its boolean result is ignored here and in the other setters.
        getPreferences(context, name).edit().putBoolean(key, value).commit();
    }

    public String getPrefString(Context context, String name, String key, String defValue) {
        return getPreferences(context, name).getString(key, defValue);
    }

    public void setPrefString(Context context, String name, String key, String value) {
        getPreferences(context, name).edit().putString(key, value).commit();
    }

    private SharedPreferences getAppPreferences() {
        // Passes null, so the typed accessors always go through the application context fallback.
        return getPreferences(null, Constants.SHARED_PREFS_NAME);
    }

    /********************************** 登录状态 ****************************************/

    /**
     * 是否已登录
     */
    public boolean isLogin() {
        // Defaults to false, so a fresh install or cleared data reads as logged out.
        return getAppPreferences().getBoolean(Constants.SHARED_PREF_IS_LOGIN, false);
    }

    /**
     * 设置登录状态；退出登录时同时清除用户编号及 IM 用户信息（账号保留，用于登录页回填）
     */
    public void setLogin(boolean isLogin) {
        SharedPreferences.Editor editor = getAppPreferences().edit();
        editor.putBoolean(Constants.SHARED_PREF_IS_LOGIN, isLogin);
        // The account key is left alone, so getAccount still returns the last number after logout.
        if (!isLogin) {
            // The next login may be another account: its user id and IM user are fetched again.
            editor.remove(Constants.SHARED_PREF_USER_ID);
            // The IM file is committed on its own before the login flag, so the two files are not
            // updated together: the IM user is already gone when the flag changes.
            getPreferences(null, Constants.SHARED_PREFS_IM_NAME).edit()
                    .remove(Constants.SHARED_PREFS_IM_USER).commit();
        }
        editor.commit();
    }

    /**
     * 保存登录账号（手机号）
     */
    public void storageAccount(String account) {
        getAppPreferences().edit().putString(Constants.SHARED_PREF_ACCOUNT, account).commit();
    }

    /**
     * 登录账号（手机号），未登录过时为 null
     */
    public String getAccount() {
        return getAppPreferences().getString(Constants.SHARED_PREF_ACCOUNT, null);
    }

    /**
     * 用户编号，未获取时为 null
     */
    public Long getUserId() {
        SharedPreferences preferences = getAppPreferences();
        // contains separates a missing id, returned as null, from one stored as 0, because getLong
        // would return the default 0 for both.
        if (!preferences.contains(Constants.SHARED_PREF_USER_ID)) {
            return null;
        }
        return preferences.getLong(Constants.SHARED_PREF_USER_ID, 0L);
    }

    public void setUserId(Long userId) {
        SharedPreferences.Editor editor = getAppPreferences().edit();
        // null removes the key, so getUserId returns null again instead of an old id.
        if (userId == null) {
            editor.remove(Constants.SHARED_PREF_USER_ID);
        } else {
            editor.putLong(Constants.SHARED_PREF_USER_ID, userId);
        }
        editor.commit();
    }

    /********************************** IM 用户 ****************************************/

    /**
     * 保存 IM 用户信息
     */
    public void storageIMUser(IMUserModel imUser) {
        SharedPreferences.Editor editor = getPreferences(null, Constants.SHARED_PREFS_IM_NAME).edit();
        // null removes the entry, which getIMUser then reports as null.
        if (imUser == null) {
            editor.remove(Constants.SHARED_PREFS_IM_USER);
        } else {
            editor.putString(Constants.SHARED_PREFS_IM_USER, mGson.toJson(imUser));
        }
        editor.commit();
    }

    /**
     * IM 用户信息，未保存时为 null
     */
    public IMUserModel getIMUser() {
        String json = getPreferences(null, Constants.SHARED_PREFS_IM_NAME).getString(Constants.SHARED_PREFS_IM_USER, null);
        // TextUtils.isEmpty covers both a missing key, where getString returns the null default,
        // and an empty stored string.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return mGson.fromJson(json, IMUserModel.class);
        } catch (RuntimeException e) {
            LogUtils.e(e);
            return null;
        }
    }

    /********************************** 定位信息 ****************************************/

    /**
     * 读取保存的定位信息，未保存时为 null
     */
    public Location getGeoLocationFromSharedPreferences(Context context) {
        // Reads the same "rensafen" file as the login accessors, but through the given context
        // when one is passed.
        String json = getPreferences(context, Constants.SHARED_PREFS_NAME).getString(Constants.SHARED_PREF_GEO_LOCATION, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return mGson.fromJson(json, Location.class);
        } catch (RuntimeException e) {
            LogUtils.e(e);
            return null;
        }
    }

    /**
     * 异步保存定位信息
     */
    public void setGeoLocationToSharedPreferencesAsync(Context context, Location location) {
        // A null location is ignored instead of clearing the stored one, so the last saved value
        // survives.
        if (location == null) {
            return;
        }
        // apply updates the in-memory value at once and writes to disk in the background,
        // reporting no success or failure.
        getPreferences(context, Constants.SHARED_PREFS_NAME).edit()
                .putString(Constants.SHARED_PREF_GEO_LOCATION, mGson.toJson(location)).apply();
    }

    /********************************** 应用信息 ****************************************/

    public String getPackageName(Context context) {
        // Falls back to the application context from ApplicationProxy when context is null, as
        // getPreferences does.
        return (context != null ? context : ApplicationProxy.getInstance().getContext()).getPackageName();
    }

    /**
     * 版本名称，取不到时为 ""（用于请求头 Version）
     */
    public String getVersionName(Context context) {
        Context ctx = context != null ? context : ApplicationProxy.getInstance().getContext();
        try {
            // Flag 0 asks for no extra package details; only versionName is read.
            PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            // versionName can be null when none is declared, so both that case and a
            // NameNotFoundException yield an empty string.
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(e);
            return "";
        }
    }
}
