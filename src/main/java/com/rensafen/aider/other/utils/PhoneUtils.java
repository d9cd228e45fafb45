/*
 * Collects device facts for the app and checks or requests its runtime permissions. Facts covered
 * are the phone number, a device identifier with several fallbacks, brand and model, and a random
 * token kept in shared preferences. The permission helpers share one flow when a permission is
 * missing. They read a per-permission "already requested" flag from preferences and the system's
 * rationale flag. If a request was made before and no rationale is due, they open a settings
 * dialog through ACAlertDialog; otherwise they request the permission and set the flag. Activity
 * and Fragment overloads mirror each other and route results to their own callbacks.
 */
package com.rensafen.aider.other.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;
import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.os.BuildCompat;
import androidx.fragment.app.Fragment;

import com.rensafen.aider.R;
import com.rensafen.aider.app.ApplicationProxy;
import com.rensafen.aider.other.common.AppManager;
import com.rensafen.aider.other.common.Constants;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * @Purpose： 手机相关T工具类
 */
public class PhoneUtils {

    /**
     * READ_PHONE_STATE权限拒绝请求码
     */
    public static final int PERMANENT_DENIED_READ_PHONE_STATE = -16;
    /**
     * READ_PHONE_STATE权限同意请求码
     */
    public static final int REQUST_READ_PHONE_STATE = 16;


    /**
     * 获取手机号码
     *
     * @param context 上下文
     * @return 手机号码
     */
    @SuppressLint("MissingPermission")
    public static String getPhoneNumber(Context context) {
        // Stays null when the permission check fails, so callers get null rather than an
        // exception.
        String phoneNumber = null;
        boolean isGrant;
        // With the IS_GT_11_0 flag set, both READ_PHONE_NUMBERS and READ_PHONE_STATE must be
        // granted; hasPermissions returns false at the first one missing.
        if (Constants.IS_GT_11_0) {//Android 11.0
            isGrant = PhoneUtils.hasPermissions(context, Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE);
        } else {
            isGrant = PhoneUtils.hasPermissions(context, Manifest.permission.READ_PHONE_STATE);
        }
        if (isGrant) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The value from getLine1Number is returned unchanged, so it can be null or empty when
            // the SIM does not expose a number.
            phoneNumber = telephonyManager.getLine1Number();
        }
        return phoneNumber;
    }

    /**
     * 获取设备 device ID
     *
     * @param activity 上下文
     * @return 设备的device ID
     */
    public static String getDeviceId(Activity activity) {
        // Comes from the application context; only the API 23–27 and pre-23 branches use it.
        TelephonyManager tm = getTelephonyManager();
        String deviceId;
        // From API 28 (or when BuildCompat reports Q) the telephony ID is not read at all. The ID
        // is built from ANDROID_ID first, then from getUUID.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P || BuildCompat.isAtLeastQ()) { //Android 9.0 AndroidId
            // 当获取到的android_id为空时，尝试使用Serial代替
            String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
            // 9774d56d682e549c 一般是模拟器/pad手机的ANDROID_ID固定值
            if (!TextUtils.isEmpty(androidId) && !"9774d56d682e549c".equals(androidId)) {
                try {
                    // nameUUIDFromBytes builds a name-based (MD5, version 3) UUID. The same
                    // ANDROID_ID therefore always yields the same 36-character string across calls
                    // and reinstalls that keep that ANDROID_ID.
                    deviceId = UUID.nameUUIDFromBytes(androidId.getBytes("utf8")).toString();
                } catch (UnsupportedEncodingException e) {
                    // On this path deviceId stays null, so the empty check below hands over to
                    // getUUID.
                    deviceId = null;
                    e.printStackTrace();
                }
            } else {
                // An empty ANDROID_ID, or the fixed value rejected above, also leads to getUUID.
                deviceId = null;
            }
            if (TextUtils.isEmpty(deviceId)) {
                // getUUID may itself start a READ_PHONE_STATE request or call the Activity's
                // result callback as a side effect.
                deviceId = getUUID(activity);
            }
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString();
            }
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) { //Android 6.0
            // API 23–27: the telephony device ID needs READ_PHONE_STATE at runtime.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                deviceId = tm.getDeviceId();
                if (tm.getDeviceId() == null) {
                    // When TelephonyManager gives no ID, for example on a device without
                    // telephony, the raw ANDROID_ID string is returned instead, not hashed as on
                    // the newer branch.
                    deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                }
            } else {//权限拒绝处理
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_PHONE_STATE)) {
                    // When a rationale is due, no system dialog is shown. The Activity's own
                    // callback is invoked directly with PERMANENT_DENIED_READ_PHONE_STATE and a
                    // result of -1 (PERMISSION_DENIED), so it can explain the need itself.
                    activity.onRequestPermissionsResult(PERMANENT_DENIED_READ_PHONE_STATE, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{-1});
                } else {
                    // The answer arrives later in onRequestPermissionsResult under
                    // REQUST_READ_PHONE_STATE; the caller must ask for the ID again after a grant.
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUST_READ_PHONE_STATE);//ActivityCompat类将结果回调给Activity类
                }
                // This runs right after the request, before the user answers, so the permission is
                // still not granted and no ID can be read yet; null is returned.
                deviceId = null;
            }
        } else { //5.0
            // Below API 23 permissions are granted at install time, so no runtime check is made.
            deviceId = tm.getDeviceId();
        }
        return deviceId;
    }

    /**
     * UUID，唯一的识别码
     *
     * @param activity 上下文
     * @return uuid
     */
    private static String getUUID(Activity activity) {
        String serial;
        // fakeid is "35" followed by one digit per Build field: that field's length modulo 10.
        // This gives 13 digits and 15 characters in all; for example, a BOARD of "goldfish"
        // contributes 8. Only its hashCode is used, as the UUID's high 64 bits after int-to-long
        // sign extension.
        String fakeid = "35"
                + Build.BOARD.length() % 10 + Build.BRAND.length() % 10
                + Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10
                + Build.DISPLAY.length() % 10 + Build.HOST.length() % 10
                + Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10
                + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10
                + Build.TAGS.length() % 10 + Build.TYPE.length() % 10
                + Build.USER.length() % 10;
        /** 15 digits */
        try {
            // From API 26 Build.getSerial needs READ_PHONE_STATE; without it serial is set to
            // null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
                        == PackageManager.PERMISSION_GRANTED) {
                    serial = Build.getSerial();
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_PHONE_STATE)) {
                        // Same direct callback with code -16 and result -1 as in getDeviceId, used
                        // when a rationale is due.
                        activity.onRequestPermissionsResult(PERMANENT_DENIED_READ_PHONE_STATE, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{-1});
                    } else {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUST_READ_PHONE_STATE);//ActivityCompat类将结果回调给Activity类
                    }
                    // A null serial makes serial.hashCode() below throw a NullPointerException.
                    // The catch then returns the UUID with the fixed low half, so this method
                    // always returns a non-empty string.
                    serial = null;
                }
            } else {
                //noinspection deprecation
                serial = Build.SERIAL;
            }

            //使用硬件信息拼凑出来的15位号码
            return new UUID(fakeid.hashCode(), serial.hashCode()).toString();
        } catch (Exception e) {
            // 取不到serial时使用固定值
            return new UUID(fakeid.hashCode(), -905839116).toString();
        }
    }

    /**
     * UUID，唯一的识别码
     *
     * @param fragment fragment
     * @return String
     */
    private static String getUUID(Fragment fragment) {
        // Fragment counterpart of getUUID(Activity). It uses the Fragment's context and its own
        // rationale and request methods, so permission results go to the Fragment's callback.
        String serial;
        String fakeid = "35"
                + Build.BOARD.length() % 10 + Build.BRAND.length() % 10
                + Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10
                + Build.DISPLAY.length() % 10 + Build.HOST.length() % 10
                + Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10
                + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10
                + Build.TAGS.length() % 10 + Build.TYPE.length() % 10
                + Build.USER.length() % 10;
        /** 15 digits */
        try {
            // Same API 26 rule as the Activity version: serial is only read when READ_PHONE_STATE
            // is already granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.READ_PHONE_STATE)
                        == PackageManager.PERMISSION_GRANTED) {
                    serial = Build.getSerial();
                } else {
                    if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)) {
                        // Calls the Fragment's callback directly with
                        // PERMANENT_DENIED_READ_PHONE_STATE and -1 when a rationale is due,
                        // instead of showing a dialog.
                        fragment.onRequestPermissionsResult(PERMANENT_DENIED_READ_PHONE_STATE, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{-1});
                    } else {
                        fragment.requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, REQUST_READ_PHONE_STATE);
                    }
                    // As in the Activity version, a null serial reaches the catch and yields the
                    // fixed low half.
                    serial = null;
                }
            } else {
                //noinspection deprecation
                serial = Build.SERIAL;
            }

            //使用硬件信息拼凑出来的15位号码
            return new UUID(fakeid.hashCode(), serial.hashCode()).toString();
        } catch (Exception e) {
            // 取不到serial时使用固定值
            return new UUID(fakeid.hashCode(), -905839116).toString();
        }
    }

    /**
     * 全局获取设备 device ID
     *
     * @param fragment fragment
     * @return 设备的device ID
     */
    public static String getDeviceId(Fragment fragment) {
        // Fragment counterpart of getDeviceId(Activity), with the same version branches and
        // fallbacks.
        TelephonyManager tm = getTelephonyManager();
        String deviceId;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P || BuildCompat.isAtLeastQ()) { //Android 9.0 AndroidId
            // 当获取到的android_id为空时，尝试使用Serial代替
            String androidId = Settings.Secure.getString(fragment.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            // 9774d56d682e549c 一般是模拟器/pad手机的ANDROID_ID固定值
            if (!TextUtils.isEmpty(androidId) && !"9774d56d682e549c".equals(androidId)) {
                try {
                    // Same name-based UUID as the Activity overload, so both overloads give the
                    // same ID for the same ANDROID_ID.
                    deviceId = UUID.nameUUIDFromBytes(androidId.getBytes("utf8")).toString();
                } catch (UnsupportedEncodingException e) {
                    deviceId = null;
                    e.printStackTrace();
                }
            } else {
                deviceId = null;
            }
            if (TextUtils.isEmpty(deviceId)) {
                // Falls back to getUUID(fragment), which may start a permission request through
                // the Fragment.
                deviceId = getUUID(fragment);
            }
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString();
            }
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) { //Android 6.0
            // API 23–27 path; the check uses the Fragment's context, which must be non-null.
            if (ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                deviceId = tm.getDeviceId();
                if (tm.getDeviceId() == null) {
                    // Raw ANDROID_ID is used when the telephony ID is null.
                    deviceId = Settings.Secure.getString(fragment.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                }
            } else {//权限拒绝处理
                // Uses the Fragment's rationale flag, which consults its host Activity.
                if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)) {
                    fragment.onRequestPermissionsResult(PERMANENT_DENIED_READ_PHONE_STATE, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{-1});
                } else {
                    // Fragment.requestPermissions sends the answer to the Fragment's
                    // onRequestPermissionsResult under REQUST_READ_PHONE_STATE.
                    fragment.requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, REQUST_READ_PHONE_STATE);
                }
                // The permission answer has not arrived yet, so null is returned, the same as in
                // the Activity overload.
                deviceId = null;
            }
        } else { //5.0
            // Pre-API 23 path reads the telephony ID without a runtime check.
            deviceId = tm.getDeviceId();
        }
        return deviceId;
    }

    /**
     * Uses the application context from ApplicationProxy, so no Activity reference is kept. The
     * returned manager may be null if the system service is not available.
     */
    private static TelephonyManager getTelephonyManager() {
        TelephonyManager telephonyManager = (TelephonyManager) ApplicationProxy.getInstance().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager == null ? null : telephonyManager;
    }

    @SuppressLint("HardwareIds")
    private static String getAndroidId() {
        return Settings.Secure.getString(ApplicationProxy.getInstance().getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 获取手机的序列号
     */
    @SuppressLint("HardwareIds")
    public static String getSerialNumber() {
        // Reads the static Build field directly, with no permission check and no fallback.
        return Build.SERIAL;
    }

    /**
     * 获取token
     */
    @NonNull
    public static String getToken() {
        // Context comes from ApplicationProxy, so the token can be read without any Activity or
        // Fragment.
        Context context = ApplicationProxy.getInstance().getContext();
        String token = AppManager.getInstance().getPrefString(context, "rensafen", "token", "");
        // The token is created once: a 32-character hex UUID with the dashes removed. It is stored
        // under "rensafen"/"token" and reused until the preference is cleared.
        if (TextUtils.isEmpty(token)) {
            // A UUID string has 36 characters; removing its four dashes leaves the stored value.
            token = UUID.randomUUID().toString().replaceAll("-", "");
            AppManager.getInstance().setPrefString(context, "rensafen", "token", token);
        }
        return token;
    }

    /**
     * 判断当前系统是否为Android M（6.0/API23）
     *
     * @return 是否 Android M
     */
    public static boolean isAndroidM() {
        // Every permission helper uses this check to skip runtime checks below API 23.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 获取包名称
     *
     * @return 包名称
     */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * 检查拨打电话权限
     *
     * @param requestCode    请求编码
     * @param alertListener  提示框按钮监听（点击去设置页打开应用详情步骤）
     */
    public static boolean checkCallPhonefPermission(final Activity context, final int requestCode, @Nullable final DialogInterface.OnClickListener alertListener) {
        // CALL_PHONE check used by the caller before dialing; this method never dials.
        String callPhoefrmission = Manifest.permission.CALL_PHONE;
        boolean isGrant = hasPermissions(context, callPhoefrmission);
        if (!isGrant) {//没有得到授权执行授权提醒流程，App一遍出现授权界面
            String alreadReqKey = "permissionCallPhoneAlreadyReq";
            // Uses its own key, separate from the one in call(), so the two methods track earlier
            // requests independently.
            boolean isAlreadReq = isPermissionAlreadyRequest(context, alreadReqKey);
            boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(context, callPhoefrmission);

            // A prior request combined with no rationale usually means the user chose not to be
            // asked again. A system request would show nothing in that case, so the settings
            // dialog sends them to the app's details page. On the first call the flag is false, so
            // a request is made.
            if (!showRationale && isAlreadReq) {
                ACAlertDialog.showApplicationDetailsSettings(context, requestCode, R.string.permission_call_title, R.string.permission_call_message, alertListener);
            } else {
                requestPermissions(context, requestCode, alreadReqKey, true, callPhoefrmission);
            }
        }
        // Reports the state at call time only; a grant given in the system dialog arrives later
        // through the callback with requestCode.
        return isGrant;
    }

    /**
     * 确定包中是否存在该应用程序
     *
     * @param context     上下文
     * @param packageName 要检查的包的名称
     * @return true(如果成功检测到指定的包名)
     */
    public static boolean checkInstallAppForPackageName(Context context, String packageName) {
        // Null or empty names return false without asking PackageManager.
        if (packageName == null || "".equals(packageName)) {
            return false;
        }
        PackageInfo packageInfo;
        try {
            // Flags 0 asks for basic package info only; NameNotFoundException means the package is
            // not installed or not visible to this app.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        return packageInfo != null;
    }

    /**
     * 隐藏输入键盘
     *
     * @param context 上下文
     * @param focus   焦点视图
     */
    public static void hideInputKeyboard(Context context, @Nullable View focus) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Nothing happens when focus is null; its window token is what identifies the window whose
        // keyboard is hidden.
        if (focus != null && imm.isActive()) {
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 获取设备品牌和机型
     *
     * @return brand model
     */
    public static String getDeviceBrandModel() {
        // Joins BRAND and MODEL with one space between them.
        return Build.BRAND + " " + Build.MODEL;
    }

    /**
     * 获取设备品牌
     *
     * @return brand
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 获取设备机型
     *
     * @return model
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * 统籌拨打电话业务
     *
     * @param activity    context
     * @param phone       拨打电话
     * @param requestCode 请求码
     */
    public static void call(Activity activity, String phone, final int requestCode) {
        String permission = Manifest.permission.CALL_PHONE;
        // Dials at once below API 23 or when CALL_PHONE is granted. Otherwise it runs the request
        // flow and does not place the call; the caller must call again after a grant.
        if (isAndroidM() && ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            // Key differs from the one in checkCallPhonefPermission, so a request made there does
            // not count here.
            String alreadReqKey = "permissionCallAlreadyReq";
            boolean isAlreadReq = isPermissionAlreadyRequest(activity, alreadReqKey);
            boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);

            if (!showRationale && isAlreadReq) {
                // No listener is passed, so the dialog's button handling is left to ACAlertDialog.
                ACAlertDialog.showApplicationDetailsSettings(activity, requestCode, R.string.permission_call_title, R.string.permission_call_message, null);
            } else {
                requestPermissions(activity, requestCode, alreadReqKey, true, permission);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            // The number is appended as given; a null phone becomes "tel:null". ACTION_CALL places
            // the call without the dialer's confirmation and needs CALL_PHONE.
            intent.setData(Uri.parse("tel:" + phone));
            activity.startActivity(intent);
        }
    }

    //=== [申请定位权限] ===//

    /**
     * 申请定位权限  <br>
     * 备注：用户拒绝，再次弹出执行方法进行提醒 <br>
     *
     * @param activity      activity
     * @param requestCode   请求码
     * @param alertListener 提示框按钮监听（点击去设置页打开应用详情步骤）
     */
    public static void requestLocationPermission(Activity activity, final int requestCode, @Nullable final DialogInterface.OnClickListener alertListener) {
        String permission = Manifest.permission.ACCESS_FINE_LOCATION;                         //定位权限
        // Nothing is done when the permission is already granted or below API 23.
        if (isAndroidM() && ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            // All four location overloads share this key, so a request made through any of them
            // counts for the others.
            String alreadReqKey = "permissionLocationAlreadyReq";
            boolean isAlreadReq = isPermissionAlreadyRequest(activity, alreadReqKey);
            boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);

            if (!showRationale && isAlreadReq) {
                // Settings dialog keyed by requestCode; the return from settings comes back
                // through onActivityResult.
                ACAlertDialog.showApplicationDetailsSettings(activity, requestCode, R.string.permission_location_title, R.string.permission_location_message, alertListener);
            } else {
                requestPermissions(activity, requestCode, alreadReqKey, true, permission);
            }
        }
    }

    /**
     * 申请定位权限
     *
     * @param activity activity
     * @param activityResultRequest 权限请求启动器
     * @param alertListener 提示框按钮监听（点击去设置页打开应用详情步骤）
     */
    public static void requestLocationPermission(Activity activity, ActivityResultLauncher<String> activityResultRequest, ActivityResultLauncher<Intent> intentActivityResultLauncher, @Nullable final DialogInterface.OnClickListener alertListener) {
        // Delegates with the default location message.
        requestLocationPermission(activity, activityResultRequest, intentActivityResultLauncher, R.string.permission_location_message, alertListener);
    }

    /**
     * 申请定位权限
     *
     * @param activity activity
     * @param activityResultRequest 权限请求启动器
     * @param message required message from alert dialog
     * @param alertListener 提示框按钮监听（点击去设置页打开应用详情步骤）
     */
    public static void requestLocationPermission(Activity activity, ActivityResultLauncher<String> activityResultRequest, ActivityResultLauncher<Intent> intentActivityResultLauncher, @StringRes int message, @Nullable final DialogInterface.OnClickListener alertListener) {
        String permission = Manifest.permission.ACCESS_FINE_LOCATION;                         //定位权限
        // Launcher-based variant: no request code is used, and results go to the callbacks
        // registered with the two launchers.
        if (isAndroidM() && ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            String alreadReqKey = "permissionLocationAlreadyReq";
            boolean isAlreadReq = isPermissionAlreadyRequest(activity, alreadReqKey);
            boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);

            if (!showRationale && isAlreadReq) {
                // The settings screen is opened through intentActivityResultLauncher, so its
                // return is delivered to that launcher's callback.
                ACAlertDialog.showApplicationDetailsSettings(activity, intentActivityResultLauncher, R.string.permission_location_title, message, alertListener);
            } else {
                // launch returns at once. The flag is written right after, directly in
                // preferences, because the requestPermissions helpers need a request code.
                activityResultRequest.launch(Manifest.permission.ACCESS_FINE_LOCATION);
                AppManager.getInstance().setPrefBoolean(activity, "rensafen", alreadReqKey, true);
            }
        }
    }

    /**
     * 申请定位权限  <br>
     * 备注：用户拒绝，再次弹出执行方法进行提醒 <br>
     *
     * @param fragment      fragment
     * @param requestCode   请求码
     * @param alertListener 提示框按钮监听（点击去设置页打开应用详情步骤）
     */
    public static void requestLocationPermission(Fragment fragment, final int requestCode, @Nullable final DialogInterface.OnClickListener alertListener) {
        String permission = Manifest.permission.ACCESS_FINE_LOCATION;                         //定位权限
        // Fragment overload; getContext() must be non-null, so call it only while attached.
        if (isAndroidM() && ContextCompat.checkSelfPermission(fragment.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
            String alreadReqKey = "permissionLocationAlreadyReq";
            boolean isAlreadReq = isPermissionAlreadyRequest(fragment.getContext(), alreadReqKey);
            // Fragment's rationale flag is used instead of ActivityCompat's.
            boolean showRationale = fragment.shouldShowRequestPermissionRationale(permission);

            if (!showRationale && isAlreadReq) {
                // Settings dialog opened for the Fragment with requestCode, so the return reaches
                // the Fragment.
                ACAlertDialog.showApplicationDetailsSettings(fragment, requestCode, R.string.permission_location_title, R.string.permission_location_message, alertListener);
            } else {
                requestPermissions(fragment, requestCode, alreadReqKey, true, permission);
            }
        }
    }

    /** 申请定位权限
     * @param fragment fragment
     * @param activityResultRequest 权限请求启动器
     * @param alertListener 提示框按钮监听（点击去设置页打开应用详情步骤）
     */
    public static void requestLocationPermission(Fragment fragment, ActivityResultLauncher<String> activityResultRequest, ActivityResultLauncher<Intent> intentActivityResultLauncher, @Nullable final DialogInterface.OnClickListener alertListener) {
        String permission = Manifest.permission.ACCESS_FINE_LOCATION;                         //定位权限
        // Fragment and launcher variant; unlike the Activity launcher overload it always uses the
        // default message.
        if (isAndroidM() && ContextCompat.checkSelfPermission(fragment.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
            String alreadReqKey = "permissionLocationAlreadyReq";
            boolean isAlreadReq = isPermissionAlreadyRequest(fragment.getContext(), alreadReqKey);
            boolean showRationale = fragment.shouldShowRequestPermissionRationale(permission);

            if (!showRationale && isAlreadReq) {
                // Settings return is delivered to intentActivityResultLauncher's callback.
                ACAlertDialog.showApplicationDetailsSettings(fragment, intentActivityResultLauncher, R.string.permission_location_title, R.string.permission_location_message, alertListener);
            } else {
                // Flag is set right after launch, before the user answers.
                activityResultRequest.launch(Manifest.permission.ACCESS_FINE_LOCATION);
                AppManager.getInstance().setPrefBoolean(fragment.getContext(), "rensafen", alreadReqKey, true);
            }
        }
    }

    //=== [申请写入权限] ===//

    /**
     * 申请写入权限  <br>
     * 备注：用户拒绝，再次弹出执行方法进行提醒 <br>
     *
     * @param activity      activity
     * @param requestCode   请求码
     * @param alertListener 提示框按钮监听（点击去设置页打开应用详情步骤）
     */
    @SuppressLint("ObsoleteSdkInt")
    public static void requestWritePermission(Activity activity, final int requestCode, @Nullable final DialogInterface.OnClickListener alertListener) {
        // On the IS_GT_11_0 path, missing all-files access is the only test. The dialog appears on
        // every call while access is missing, with no already-requested flag.
        // Environment.isExternalStorageManager exists from API 30.
        if (Constants.IS_GT_11_0 && !Environment.isExternalStorageManager()) {
            String manageAppFilesMsg = ResourcesUtils.getString(R.string.permission_storage_manager_title);
            String manageStoreMsg = ResourcesUtils.getString(R.string.permission_storage_manager_message);
            // A new dialog instance is built on each call.
            ACAlertDialog manager = new ACAlertDialog(activity);
            String notYet = ResourcesUtils.getString(R.string.permission_not_yet);
            // The lambda handles the button labelled permission_open; notYet and alertListener are
            // passed for the other choice.
            manager.showAlertWithCancel(manageAppFilesMsg, manageStoreMsg, ResourcesUtils.getString(R.string.permission_open), (dialog, which) -> {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                //app跳转到ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION设置界面
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                // The settings screen for this package returns to onActivityResult with
                // requestCode; the caller checks access again there.
                activity.startActivityForResult(intent, requestCode);
            }, notYet, alertListener);
        } else {
            String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            // Older path: the regular WRITE_EXTERNAL_STORAGE flow, with its own already-requested
            // key.
            if (isAndroidM() && ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                String alreadReqKey = "permissionWriteAlreadyReq";
                boolean isAlreadReq = isPermissionAlreadyRequest(activity, alreadReqKey);
                boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);

                if (!showRationale && isAlreadReq) {
                    // Settings dialog shown once the user has refused without a pending rationale.
                    ACAlertDialog.showApplicationDetailsSettings(activity, requestCode, R.string.permission_write_title, R.string.permission_write_message, alertListener);
                } else {
                    requestPermissions(activity, requestCode, alreadReqKey, true, permission);
                }
            }
        }
    }



    //=== [申请录音权限] ===//

    /**
     * 申请录音权限  <br>
     * 备注：用户拒绝，再次弹出执行方法进行提醒 <br>
     *
     * @param activity      activity
     * @param requestCode   请求码
     * @param alertListener 提示框按钮监听（点击去设置页打开应用详情步骤）
     */
    public static void requestRecordAudioPermission(Activity activity, final int requestCode, @Nullable final DialogInterface.OnClickListener alertListener) {
        String permission = Manifest.permission.RECORD_AUDIO;                         //录音权限
        // Same flow as the other helpers, using the RECORD_AUDIO key and texts.
        if (isAndroidM() && ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            String alreadReqKey = "permissionRecordAudioAlreadyReq";
            boolean isAlreadReq = isPermissionAlreadyRequest(activity, alreadReqKey);
            boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);

            if (!showRationale && isAlreadReq) {
                ACAlertDialog.showApplicationDetailsSettings(activity, requestCode, R.string.permission_record_audio_title, R.string.permission_record_audio_message, alertListener);
            } else {
                requestPermissions(activity, requestCode, alreadReqKey, true, permission);
            }
        }
    }

    //=== [打开相机权限] ===//

    /**
     * 申请相机权限  <br>
     * 备注：用户拒绝，再次弹出执行方法进行提醒 <br>
     *
     * @param activity      activity
     * @param requestCode   请求码
     * @param alertListener 提示框按钮监听（点击去设置页打开应用详情步骤）
     */
    public static void requestCameraPermission(Activity activity, final int requestCode, @Nullable final DialogInterface.OnClickListener alertListener) {
        String permission = Manifest.permission.CAMERA;                         //相机权限
        // Same flow for CAMERA, with its own key so earlier camera requests are tracked apart.
        if (isAndroidM() && ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            String alreadReqKey = "permissionCameraAlreadyReq";
            boolean isAlreadReq = isPermissionAlreadyRequest(activity, alreadReqKey);
            boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);

            if (!showRationale && isAlreadReq) {
                ACAlertDialog.showApplicationDetailsSettings(activity, requestCode, R.string.permission_camera_title, R.string.permission_camera_message, alertListener);
            } else {
                requestPermissions(activity, requestCode, alreadReqKey, true, permission);
            }
        }
    }

    //=== [公共方法] ===//

    /**
     * 公共的申请方法（提取）
     *
     * @param activity        activity
     * @param requestCode     请求码
     * @param alreadReqKey    已申请标记的key
     * @param alreadyValue    已申请标记的值
     * @param requestPermission 请求的权限名称
     */
    private static void requestPermissions(Activity activity, Integer requestCode, String alreadReqKey, boolean alreadyValue, @NonNull @Size(min = 1) String... requestPermission) {
        // The request is made first and the flag is written straight after. The flag records that
        // a request was made, not that it was granted; every shown caller passes true.
        ActivityCompat.requestPermissions(activity, requestPermission, requestCode);
        // 记录已申请过该权限
        AppManager.getInstance().setPrefBoolean(activity, "rensafen", alreadReqKey, alreadyValue);
    }

    /**
     * 公共的申请方法（提取）
     *
     * @param fragment        fragment
     * @param requestCode     请求码
     * @param alreadReqKey    已申请标记的key
     * @param alreadyValue    已申请标记的值
     * @param requestPermission 请求的权限名称
     */
    private static void requestPermissions(Fragment fragment, Integer requestCode, String alreadReqKey, boolean alreadyValue, @NonNull @Size(min = 1) String... requestPermission) {
        // Results go to the Fragment's onRequestPermissionsResult; the flag write needs
        // getContext() to be non-null.
        fragment.requestPermissions(requestPermission, requestCode);
        // 记录已申请过该权限
        AppManager.getInstance().setPrefBoolean(fragment.getContext(), "rensafen", alreadReqKey, alreadyValue);
    }

    public static boolean hasLocationPermissions(Context context) {
        return hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static boolean hasPhoneStatePermissions(Context context) {
        return hasPermissions(context, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Under IS_GT_11_0 this also requires all-files access, through the special case in
     * hasPermissions.
     */
    public static boolean hasWriteStoragePermissions(Context context) {
        return hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 判断是否拥有了应用程序的权限
     *
     * @param context     上下文
     * @param permissions 要检查的权限
     * @return true(如果已全部授权)
     */
    public static boolean hasPermissions(@NonNull Context context, @NonNull @Size(min = 1) String... permissions) {
        // Below API 23 the method returns true for any input.
        if (isAndroidM()) {
            for (String permission : permissions) {
                // WRITE_EXTERNAL_STORAGE (compared ignoring case) under IS_GT_11_0 needs both
                // all-files access and the regular grant.
                if (permission.equalsIgnoreCase(Manifest.permission.WRITE_EXTERNAL_STORAGE) && Constants.IS_GT_11_0) {
                    //Android 11.0
                    if (!Environment.isExternalStorageManager() || ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                }
            }
        }
        // Reached when every permission passed, or when the array is empty and the loop never
        // runs.
        return true;
    }

    /**
     * Gets denied permissions.
     *
     * @param context     {@link Context}.
     * @param permissions Permission Groups.
     * @return Denied permission.
     */
    public static String[] excludeDeniedPermissions(@NonNull Context context, @NonNull @Size(min = 1) String... permissions) {
        // Collects the permissions that are not granted, whatever the method's name suggests.
        List<String> failPermissions = new ArrayList<>();
        if (isAndroidM()) {
            for (String permission : permissions) {
                // Same special case for WRITE_EXTERNAL_STORAGE as in hasPermissions, so the two
                // methods agree on what counts as granted.
                if (permission.equalsIgnoreCase(Manifest.permission.WRITE_EXTERNAL_STORAGE) && Constants.IS_GT_11_0) {
                    if (!Environment.isExternalStorageManager() || ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        failPermissions.add(permission);
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        failPermissions.add(permission);
                    }
                }
            }
        }
        // Keeps input order. The array is empty when everything is granted or below API 23; for
        // example, input {CAMERA, RECORD_AUDIO} with only CAMERA granted returns {RECORD_AUDIO}.
        return failPermissions.toArray(new String[0]);
    }

    /**
     * 判断权限是否都有申请过
     *
     * @param context 上下文
     * @param perm    对应权限的请求SP的key
     * @return true(如果申请过了)
     */
    @SuppressWarnings("all")
    public static boolean isPermissionAlreadyRequest(Context context, String perm) {
        // This returns false until one of the request helpers has stored true under this key in
        // the "rensafen" preferences.
        return AppManager.getInstance().getPrefBoolean(context, "rensafen", perm, false);
    }
}
