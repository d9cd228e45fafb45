/*
 * Connects one Flutter page to native code through a single MethodChannel named after the
 * FlutterChannel extra. configureFlutterEngine builds the argument map, opens the channel and may
 * push the map at once. onMethodCall then serves getData from that same map and closes the page on
 * pop. Only on the matching channel does it handle account destruction or a saved phone number.
 * Results leave as an RxBus event, a local broadcast or finished activities, and
 * cleanUpFlutterEngine detaches the handler.
 */
package com.rensafen.aider.flutter.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.rensafen.aider.app.ApplicationProxy;
import com.rensafen.aider.flutter.enumerate.FlutterChannelName;
import com.rensafen.aider.flutter.model.FlutterChannel;
import com.rensafen.aider.modules.chats.utils.JMessageHelper;
import com.rensafen.aider.modules.main.activity.MainActivity;
import com.rensafen.aider.other.common.AppManager;
import com.rensafen.aider.other.common.Constants;
import com.rensafen.aider.other.rx.RxBus;
import com.rensafen.aider.other.rx.RxEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Flutter 页面宿主：按 intent 的 "route" 打开 Flutter 路由，按 "channel"（FlutterChannel）建立
 * MethodChannel 把参数交给 Flutter，并把 Flutter 回传的结果转成 App 的 RxEvent / 广播
 */
public class AppFlutterActivity extends FlutterActivity {

    /** Flutter 请求页面参数 */
    public static final String METHOD_GET_DATA = "getData";
    /** Flutter 关闭当前页面 */
    public static final String METHOD_POP = "pop";
    /** 账号注销成功（accountDestroy 通道） */
    public static final String METHOD_ACCOUNT_DESTROY_SUCCESS = "accountDestroySuccess";
    /** 保存手机号（publishServicePhone 通道），参数 mobile、bidingHidePhone */
    public static final String METHOD_SAVE_MOBILE = "saveMobile";

    private FlutterChannel mFlutterChannel;
    private MethodChannel mMethodChannel;
    private Map<String, Object> mArguments;

    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        Object channel = getIntent().getSerializableExtra(Constants.FLUTTER_CHANNEL);
        // Without a FlutterChannel extra, no channel is opened and mArguments stays null, so Dart
        // calls get no native handler.
        if (!(channel instanceof FlutterChannel)) return;
        mFlutterChannel = (FlutterChannel) channel;
        // A model argument is sent as a map of its non-null fields; otherwise the map form is used.
        if (mFlutterChannel.getArgument() != null) {
            mArguments = mFlutterChannel.getArgument().objectToMap();
        } else if (mFlutterChannel.getArguments() != null) {
            mArguments = mFlutterChannel.getArguments();
        } else {
            // An empty map rather than null, so getData always answers with a map.
            mArguments = new HashMap<>();
        }
        mMethodChannel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), mFlutterChannel.getName());
        mMethodChannel.setMethodCallHandler(this::onMethodCall);
        // With a method set ("setData"), the arguments are pushed at once; otherwise Flutter asks
        // for them with getData.
        if (mFlutterChannel.getMethod() != null) {
            mMethodChannel.invokeMethod(mFlutterChannel.getMethod(), mArguments);
        }
    }

    @Override
    public void cleanUpFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        // Detaching the handler stops Dart calls that arrive after engine cleanup from reaching
        // this activity.
        if (mMethodChannel != null) mMethodChannel.setMethodCallHandler(null);
        super.cleanUpFlutterEngine(flutterEngine);
    }

    /**
     * Flutter 调用原生
     */
    private void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case METHOD_GET_DATA:
                result.success(mArguments);
                break;
            case METHOD_POP:
                // Answering before finish lets the Dart call complete instead of being left
                // pending.
                result.success(null);
                finish();
                break;
            case METHOD_ACCOUNT_DESTROY_SUCCESS:
                // Logout side effects run only on the accountDestroy channel; on any other channel
                // Dart gets notImplemented.
                if (!isChannel(FlutterChannelName.accountDestroy)) {
                    result.notImplemented();
                    return;
                }
                result.success(null);
                onAccountDestroyed();
                break;
            case METHOD_SAVE_MOBILE:
                if (!isChannel(FlutterChannelName.publishServicePhone)) {
                    result.notImplemented();
                    return;
                }
                // Takes the lower-case key first and falls back to the capitalised one. The event
                // then always carries capitalised keys, and a missing hide flag becomes false.
                String mobile = firstNonNull(call.argument("mobile"), call.argument("Mobile"));
                Boolean hidePhone = firstNonNull(call.argument("bidingHidePhone"), call.argument("BidingHidePhone"));
                Map<String, Object> data = new HashMap<>();
                data.put("Mobile", mobile);
                data.put("BidingHidePhone", hidePhone != null && hidePhone);
                RxEvent event = new RxEvent();
                event.put(Constants.SIGNAL_FLUTTER_ACT_SAVE_MOBILE, data);
                RxBus.getDefault().post(event);
                result.success(null);
                finish();
                break;
            default:
                result.notImplemented();
                break;
        }
    }

    private boolean isChannel(FlutterChannelName channelName) {
        // Matches when the channel name ends with a dot followed by the enum value, so the value
        // must be the last dotted segment.
        return mFlutterChannel != null && mFlutterChannel.getName().endsWith("." + channelName.value());
    }

    private static <T> T firstNonNull(T first, T second) {
        return first != null ? first : second;
    }

    /**
     * 账号已在服务端注销：本地按退出登录处理（IM 退出、清除登录状态、通知各界面），
     * 然后回到首页
     */
    private void onAccountDestroyed() {
        // The local logout runs before the event and broadcast, so listeners already see the user
        // as logged out.
        JMessageHelper.logout();
        AppManager.getInstance().setLogin(false);

        RxEvent event = new RxEvent();
        event.putBoolean(Constants.SIGNAL_LOGOUT_SUCCESS, true);
        RxBus.getDefault().post(event);

        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(Constants.SIGNAL_LOGOUT_SUCCESS));

        // Settings and account screens belong to the destroyed account: close everything above
        // the main screen.
        List<Activity> activities = new ArrayList<>(ApplicationProxy.getInstance().getActivities());
        // Iterating a copy lets removeActivity change the shared set inside the loop without a
        // ConcurrentModificationException; MainActivity instances are kept.
        for (Activity activity : activities) {
            if (!(activity instanceof MainActivity)) {
                activity.finish();
                ApplicationProxy.getInstance().removeActivity(activity);
            }
        }
        finish();
    }
}
