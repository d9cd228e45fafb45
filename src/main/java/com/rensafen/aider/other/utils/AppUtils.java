/*
 * Reads facts about installed packages and this app through PackageManager. It also compares
 * dotted version strings, builds an Intent that opens an app's details page in an installed app
 * store, and reports whether this app has a foreground process. The version, name and icon getters
 * go through getPackageInfo, which looks up this app's own package and returns null on failure;
 * getVersionCode then falls back to -1 and the others to null. queryMarketIntent picks its store
 * with marketPackage, which calls isInstalled on a fixed sequence of store packages. The
 * synchronized static methods all lock on AppUtils.class, so they run one at a time across
 * threads.
 */
package com.rensafen.aider.other.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import com.rensafen.aider.other.common.Constants;

import java.util.List;

public class AppUtils {
    /**
     * These are pairs of store package name and store activity class. marketPackage checks some of
     * these packages, and queryMarketIntent uses only the package name of the chosen pair.
     */
    public static final String ALI_MARKET_ACTIVITY = "com.pp.assistant.activity.MainActivity";
    public static final String PACKAGE_ALI_MARKET = "com.pp.assistant";

    public static final String HUAWEI_MARKET_ACTIVITY = "com.huawei.appmarket.service.externalapi.view.ThirdApiActivity";
    public static final String PACKAGE_HUAWEI_MARKET = "com.huawei.appmarket";

    public static final String MI_MARKET_ACTIVITY = "com.xiaomi.market.ui.AppDetailActivity";
    public static final String PACKAGE_MI_MARKET = "com.xiaomi.market";

    public static final String MEIZU_MARKET_ACTIVITY = "com.meizu.flyme.appcenter.activitys.AppMainActivity";
    public static final String PACKAGE_MEIZU_MARKET = "com.meizu.mstore";

    public static final String PACKAGE_360_ACTIVITY = "com.qihoo.appstore.distribute.SearchDistributionActivity";
    public static final String PACKAGE_360_MARKET = "com.qihoo.appstore";

    public static final String OPPO_MARKET_ACTIVITY = "a.a.a.aoz";
    public static final String PACKAGE_OPPO_MARKET = "com.oppo.market";

    public static final String VIVO_MARKET_ACTIVITY = "com.bbk.appstore.ui.AppStoreTabActivity";
    public static final String PACKAGE_VIVO_MARKET = "com.bbk.appstore";

    public static final String WANDOUJIA_MARKET_ACTIVITY = "com.pp.assistant.activity.PPMainActivity";
    public static final String PACKAGE_WANDOUJIA_MARKET = "com.wandoujia.phoenix2";

    public static final String ZTE_MARKET_ACTIVITY = "zte.com.market.view.zte.drain.ZtDrainTrafficActivity";
    public static final String PACKAGE_ZTE_MARKET = "zte.com.market";

    public static final String TENCENT_MARKET_ACTIVITY = "com.tencent.pangu.link.LinkProxyActivity";
    public static final String PACKAGE_TENCENT_MARKET = "com.tencent.android.qqdownloader";

    public static final String COOL_MARKET_ACTIVITY = "com.coolapk.market.activity.AppViewActivity";
    public static final String PACKAGE_COOL_MARKET = "com.coolapk.market";

    public static final String UCWEB_MARKET_ACTIVITY = "com.pp.assistant.activity.PPMainActivity";
    public static final String PACKAGE_UCWEB_MARKET = "com.UCMobile";

    /**
     * 获取系统 已安装包的版本信息
     *
     * @param context
     * @return
     */
    public static synchronized List<PackageInfo> getInstalledPackages(Context context) {
        // Flags 0 returns basic PackageInfo entries without extra sections such as activities or
        // permissions.
        @SuppressLint("WrongConstant") List<PackageInfo> list = context.getPackageManager()
                .getInstalledPackages(0);
        return list;
    }

    /**
     * 应用是否安装
     *
     * @param packageName 包名
     * @return boolean
     */
    public static synchronized boolean isInstalled(Context context, String packageName) {
        // Null or empty names count as not installed, without asking PackageManager.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        boolean isExist = false;
        PackageManager packageManager = context.getPackageManager();
        try {
            // A missing package throws NameNotFoundException instead of returning null, so the
            // catch below is the usual not-installed path.
            @SuppressLint("WrongConstant") PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            if (packageInfo != null)
                isExist = true;
        } catch (PackageManager.NameNotFoundException e) {
            isExist = false;
        }
        return isExist;
    }

    /**
     * 获取 包名
     *
     * @param context
     * @return
     */
    public static synchronized String getPackageName(Context context) {
        try {
            // Looks up the app's own package through PackageManager and returns its name; any
            // exception is printed and turns into null.
            @SuppressLint("WrongConstant") PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            return packageInfo.packageName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 可以获取 application 标签的属性
     *
     * @param context
     * @return
     */
    public static synchronized PackageInfo getPackageInfo(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // Depends on getPackageName; a NameNotFoundException is printed and yields null, which
            // each getter below treats as no info.
            @SuppressLint("WrongConstant") PackageInfo packageInfo = packageManager.getPackageInfo(
                    AppUtils.getPackageName(context), 0);
            return packageInfo;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取 应用版本号
     *
     * @param context
     * @return -1 无版本信息
     */
    public static synchronized int getVersionCode(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        if (packageInfo != null) {
            return packageInfo.versionCode;
        }
        return -1;
    }

    /**
     * 获取 应用版本名称
     *
     * @param context
     * @return
     */
    public static synchronized String getVersionName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        if (packageInfo != null) {
            return packageInfo.versionName;
        }
        return null;
    }

    /**
     * 获取 应用名称
     *
     * @param context
     * @return
     */
    public static synchronized String getAppName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = getPackageInfo(context);
        if (packageInfo != null) {
            // loadLabel resolves the application label through PackageManager; the CharSequence is
            // converted to a String.
            return packageInfo.applicationInfo.loadLabel(packageManager).toString();
        }
        return null;
    }

    /**
     * 获取 应用图标
     *
     * @param context
     * @return
     */
    public static synchronized Drawable getAppIcon(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = getPackageInfo(context);
        if (packageInfo != null) {
            return packageInfo.applicationInfo.loadIcon(packageManager);
        }
        return null;
    }

    //判断版本号
//true说明server版本高
    public static boolean compareVersions(String server_versionName, String app_versionName) {
        // Returns true only when the server version is strictly higher. Either argument equal to
        // the empty string returns false, and each dot-separated segment must be a decimal integer
        // or Integer.parseInt throws NumberFormatException.
        if (TextUtils.equals(server_versionName, "") || TextUtils.equals(app_versionName, "")) {
            return false;
        }
        // 注意此处为正则匹配，不能写"."；
        String[] latest = server_versionName.split("\\.");
        String[] current = app_versionName.split("\\.");
        // With equal segment counts, the first differing segment decides: 1.2.10 vs 1.2.9 gives
        // true since 10 > 9. If all segments match, the loop ends and the method returns false.
        if (latest.length == current.length) {
            for (int i = 0; i < latest.length; i++) {
                if (Integer.parseInt(latest[i]) > Integer.parseInt(current[i])) {
                    return true;
                } else if (Integer.parseInt(latest[i]) < Integer.parseInt(current[i])) {
                    return false;

                }
                int latestVar = Integer.parseInt(latest[i]);
                int currentVar = Integer.parseInt(current[i]);
                if ((latestVar == currentVar))//相同则比较下一位
                {
                    continue;

                }
            }
        } else if (latest.length > current.length) {
            for (int i = 0; i < current.length; i++) {
                if (Integer.parseInt(latest[i]) > Integer.parseInt(current[i])) {
                    return true;
                } else if (Integer.parseInt(latest[i]) < Integer.parseInt(current[i])) {
                    return false;
                }
                int latestVar = Integer.parseInt(latest[i]);
                int currentVar = Integer.parseInt(current[i]);
                if ((latestVar == currentVar) && (current.length != 1))//最后一位，还是相同
                {
                    int index = i;
                    if (index == current.length - 1)//最后一位
                    {
                        // 检查server版本多出的部分是否有非0位
                        i++;
                        while (i < latest.length) {
                            if (Integer.parseInt(latest[i]) != 0) {
                                return true;
                            }
                            if (i == latest.length - 1)
                                return false;
                            i++;
                        }
                        break;
                    }

                    continue;
                }
            }
        } else {
            // When the server has fewer segments, a difference in the shared prefix decides; if
            // the prefix matches, the server is not higher, so 1.2 vs 1.2.5 gives false.
            for (int i = 0; i < latest.length; i++) {
                if (Integer.parseInt(latest[i]) > Integer.parseInt(current[i])) {
                    return true;
                } else if (Integer.parseInt(latest[i]) < Integer.parseInt(current[i])) {
                    return false;
                }
                int latestVar = Integer.parseInt(latest[i]);
                int currentVar = Integer.parseInt(current[i]);
                if (latestVar == currentVar && latest.length != 1) {
                    int index = i;
                    if (index == latest.length - 1) {
                        return false;
                    }
                    continue;
                }
            }
        }
        return false;
    }

    //应用市场信息
    public static class MarketPackage {
        /**
         * Activity class of the chosen store; queryMarketIntent reads only packaName.
         */
        public String className;
        public String packaName;

        /**
         * The private constructor means instances come only from marketPackage inside AppUtils.
         */
        private MarketPackage() {}
    }

    private static MarketPackage marketPackage(Context context) {
        // Stores are tried in this fixed order and the first installed one wins; a null packaName
        // afterwards means none was found, and the method returns null.
        MarketPackage mp = new MarketPackage();
        //华为
        if (isInstalled(context, PACKAGE_HUAWEI_MARKET)) {
            mp.packaName = PACKAGE_HUAWEI_MARKET;
            mp.className = HUAWEI_MARKET_ACTIVITY;
            //OPPO
        } else if (isInstalled(context, PACKAGE_OPPO_MARKET)) {
            mp.packaName = PACKAGE_OPPO_MARKET;
            mp.className = OPPO_MARKET_ACTIVITY;
            //小米
        } else if (isInstalled(context, PACKAGE_MI_MARKET)) {
            mp.packaName = PACKAGE_MI_MARKET;
            mp.className = MI_MARKET_ACTIVITY;
            // 360
        } else if (isInstalled(context, PACKAGE_360_MARKET)) {
            mp.packaName = PACKAGE_360_MARKET;
            mp.className = PACKAGE_360_ACTIVITY;

            //应用宝
        } else if (isInstalled(context, PACKAGE_TENCENT_MARKET)) {
            mp.packaName = PACKAGE_TENCENT_MARKET;
            mp.className = TENCENT_MARKET_ACTIVITY;
            //阿里
        } else if (isInstalled(context, PACKAGE_ALI_MARKET)) {
            mp.packaName = PACKAGE_ALI_MARKET;
            mp.className = ALI_MARKET_ACTIVITY;
            //豌豆荚
        } else if (isInstalled(context, PACKAGE_WANDOUJIA_MARKET)) {
            mp.packaName = PACKAGE_WANDOUJIA_MARKET;
            mp.className = WANDOUJIA_MARKET_ACTIVITY;
            //UC
        } else if (isInstalled(context, PACKAGE_UCWEB_MARKET)) {
            mp.packaName = PACKAGE_UCWEB_MARKET;
            mp.className = UCWEB_MARKET_ACTIVITY;
        }

        if (mp.packaName == null) {
            return null;
        } else {
            return mp;
        }
    }

    /**
     * 获取打开应用市场详情页的 Intent
     *
     * @param context
     * @param marketId 应用包名
     * @return 无可用应用市场时返回 null
     */

    @SuppressLint("WrongConstant")
    public static Intent queryMarketIntent(Context context, String marketId) {
        boolean soinMarketPackage = false;
        Intent marketIntent = null;
        AppUtils.MarketPackage marketPackage = marketPackage(context);
        // Both an installed store and a non-empty package id are required; otherwise the method
        // returns null.
        if (marketPackage != null && !TextUtils.isEmpty(marketId)) {
            String imarketId = marketId;
            String appPkg = imarketId;
            String uriString = "market://details?id=" + appPkg;
            marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));
            // setPackage limits resolution to activities of the chosen store.
            marketIntent.setPackage(marketPackage.packaName);// 启动应用市场
            // FLAG_ACTIVITY_NEW_TASK lets the intent be started from a Context that is not an
            // Activity.
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If the chosen store has no activity for this intent, marketIntent is reset and null
            // is returned.
            soinMarketPackage = context.getPackageManager()
                    .queryIntentActivities(marketIntent, PackageManager.GET_ACTIVITIES).size() > 0;
            if (!soinMarketPackage) {
                marketIntent = null;
            }
        }
        return marketIntent;
    }

    /**
     * 判断app是否在运行在后台
     *
     * @param context
     * @return
     */
    public static boolean appRunningBackground(Context context) {

        // Starts as true; only a match found below marks the app as being in the foreground.
        boolean background = true;

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // Constants.IS_GT_5_0 selects the process-importance check; otherwise the top task from
        // getRunningTasks(1) decides.
        if (Constants.IS_GT_5_0) {

            List<ActivityManager.RunningAppProcessInfo> procList = activityManager.getRunningAppProcesses();

            for (ActivityManager.RunningAppProcessInfo proc : procList) {
                // A process counts only at IMPORTANCE_FOREGROUND, and then only if its pkgList
                // contains this app's package name.
                if (proc.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    String[] pkgList = proc.pkgList;
                    for (String aPkgList : pkgList) {
                        if (aPkgList.equals(context.getPackageName())) {
                            background = false;
                        }
                    }
                }
            }
        } else {
            List<ActivityManager.RunningTaskInfo> taskInfoList = activityManager.getRunningTasks(1);
            if (!taskInfoList.isEmpty()) {
                ActivityManager.RunningTaskInfo taskInfo = taskInfoList.get(0);
                // Here the app is in the foreground when the most recent task's top activity
                // belongs to this package.
                if (taskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                    background = false;
                }
            }
        }

        return background;
    }

}
