package com.rensafen.aider.start;

import static com.rensafen.aider.start.Screen.findText;
import static com.rensafen.aider.start.Screen.settle;
import static com.rensafen.aider.start.Screen.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.rensafen.aider.AppTestCase;
import com.rensafen.aider.R;
import com.rensafen.aider.app.ApplicationProxy;
import com.rensafen.aider.modules.main.activity.MainActivity;
import com.rensafen.aider.modules.publish.activity.PublishActivity;
import com.rensafen.aider.modules.signin.login.LoginActivity;
import com.rensafen.aider.other.common.AppManager;
import com.rensafen.aider.other.helper.geo.Location;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import cn.jpush.im.android.api.LocalChatServer;

public class MainScreenTest extends AppTestCase {

    private static final String SHOP = "南山快修汽车服务中心";

    private void saveLocation(String province, String city, String district, double lat, double lon) {
        Location location = new Location();
        location.setProvince(province);
        location.setCity(city);
        location.setDistrict(district);
        location.setLatitude(lat);
        location.setLongitude(lon);
        AppManager.getInstance().setGeoLocationToSharedPreferencesAsync(app, location);
    }

    private ActivityController<MainActivity> controller;

    /** Closes the main screen, so its listeners on the process-wide event bus go with it. */
    @After
    public void closeMain() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private MainActivity startMain() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        settle(() -> findText(root(main), SHOP) != null);
        return main;
    }

    private static View root(MainActivity main) {
        return main.getWindow().getDecorView();
    }

    private static void tab(MainActivity main, String name) {
        ((View) findText(root(main), name).getParent()).performClick();
        settle(() -> true);
    }

    private static TextView chatBadge(MainActivity main) {
        View item = (View) findText(root(main), "消息").getParent();
        return item.findViewById(R.id.badge_text_view);
    }

    @Test
    public void tabsSwitchAndShowTheirContent() {
        long userId = login("13800138000", "secret123");
        saveLocation("广东省", "深圳市", "南山区", 22.54, 113.95);
        MainActivity main = startMain();
        // tab 0: the shops near the saved location (the three in 深圳市)
        assertNotNull(findText(root(main), "南山区"));
        androidx.recyclerview.widget.RecyclerView shops = main.findViewById(R.id.rv_list);
        assertEquals(3, shops.getAdapter().getItemCount());

        tab(main, "服务");
        settle(() -> findText(root(main), "竞价服务") != null);
        assertNotNull(findText(root(main), "一口价服务"));
        assertNull(findText(root(main), SHOP));

        tab(main, "消息");
        settle(() -> findText(root(main), "全部已读") != null);

        tab(main, "我的");
        settle(() -> findText(root(main), "13800138000") != null);
        assertNotNull(findText(root(main), (String) server.user("13800138000").get("nickname")));

        tab(main, "门店");
        assertNotNull(findText(root(main), SHOP));
        // logged in with a known id: the (+) hands it on
        assertEquals(Long.valueOf(userId), AppManager.getInstance().getUserId());
    }

    /** The phone's geocoder: answers every fix with the addresses set here. */
    @Implements(Geocoder.class)
    public static class PhoneGeocoder {
        static List<Address> addresses = Collections.emptyList();

        /** Every fix resolves to Nanshan district, Shenzhen, with no street or house number. */
        public static void answerNanshan() {
            Address address = new Address(Locale.CHINA);
            address.setAdminArea("广东省");
            address.setLocality("深圳市");
            address.setSubLocality("南山区");
            addresses = Collections.singletonList(address);
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return addresses;
        }
    }

    @Test
    @Config(shadows = PhoneGeocoder.class)
    public void locationPermissionGrantedLocatesAndLoadsShops() throws Exception {
        forgetLocationHelper();
        agreePrivacy();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // no saved location, no permission: the app asks for it
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);

        PhoneGeocoder.answerNanshan();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        simulateFix(main);
        settle(() -> findText(root(main), SHOP) != null);
        assertNotNull(findText(root(main), "南山区"));
        Location saved = AppManager.getInstance().getGeoLocationFromSharedPreferences(app);
        assertEquals("深圳市", saved.getCity());
        assertEquals(22.533, saved.getLatitude(), 1e-6);
    }

    @Test
    public void plusAsksLoginThenShowsTutorialOnceThenPublish() {
        agreePrivacy();
        saveLocation("广东省", "深圳市", "南山区", 22.54, 113.95);
        MainActivity main = startMain();
        View plus = findText(root(main), "+");
        plus.performClick();
        idle();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        long userId = login("13800138000", "secret123");
        plus.performClick();
        idle();
        Dialog teach = ShadowDialog.getLatestDialog();
        assertTrue(teach.isShowing());
        assertTrue(((TextView) teach.findViewById(R.id.tv_content)).getText().toString().contains("新手发布竞价/定价服务教程"));
        assertTrue(AppManager.getInstance().getPrefBoolean(app, "rensafen", "noviceTeach", false));
        teach.findViewById(R.id.btn_cancel).performClick();
        idle();
        assertFalse(teach.isShowing());
        Intent publish = nextStarted(main);
        assertEquals(PublishActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals("粤", publish.getStringExtra("PlateAttribution"));

        // second time: straight to publishing
        plus.performClick();
        idle();
        assertEquals(PublishActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertEquals(teach, ShadowDialog.getLatestDialog());
    }

    @Test
    public void newerVersionShowsUpdateDialogOnce() {
        server.setAppVersion("1.2.0", "新增门店筛选;修复已知问题", false);
        agreePrivacy();
        settle(() -> app.getAppInfo() != null);
        saveLocation("广东省", "深圳市", "南山区", 22.54, 113.95);
        MainActivity main = startMain();
        // the shops tab asks for the update dialog 2 s after its first list
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        String message = ((TextView) update.findViewById(R.id.tv_message)).getText().toString();
        assertTrue(message, message.contains("1.2.0") && message.contains("新增门店筛选;") && message.contains("修复已知问题;"));
        update.findViewById(R.id.btn_negative).performClick();
        idle();
        assertFalse(update.isShowing());
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("AppUpdateVersion"));
        idle();
        assertEquals(update, ShadowDialog.getLatestDialog());
    }

    @Test
    public void chatBadgeFollowsUnreadCountAndLogout() {
        login("13800138000", "secret123");
        saveLocation("广东省", "深圳市", "南山区", 22.54, 113.95);
        MainActivity main = startMain();
        assertEquals(View.GONE, chatBadge(main).getVisibility());
        String me = (String) server.user("13800138000").get("username");
        waitFor(() -> ApplicationProxy.IM_BIDDER_APPKEY != null);
        LocalChatServer.sendText("shop_1", ApplicationProxy.IM_BIDDER_APPKEY, me, null, "您好，报价已发出");
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("ImAllUnreadMsgCount"));
        idle();
        assertEquals(View.VISIBLE, chatBadge(main).getVisibility());
        assertEquals("1", chatBadge(main).getText().toString());
        LocalChatServer.sendText("shop_1", ApplicationProxy.IM_BIDDER_APPKEY, me, null, "请确认时间");
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("LoginSuccessIM"));
        idle();
        assertEquals("2", chatBadge(main).getText().toString());

        AppManager.getInstance().setLogin(false);
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("LogOutSuccess"));
        idle();
        assertEquals(View.GONE, chatBadge(main).getVisibility());
    }

    @Test
    public void backTwiceExits() {
        agreePrivacy();
        saveLocation("广东省", "深圳市", "南山区", 22.54, 113.95);
        MainActivity main = startMain();
        main.onBackPressed();
        idle();
        assertFalse(main.isFinishing());
        assertEquals(Collections.singletonList("再按一次退出程序"), visibleTexts(ShadowToast.getLatestToast().getView()));
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
