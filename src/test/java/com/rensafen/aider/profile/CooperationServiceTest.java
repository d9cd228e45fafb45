/*
 * Tests two profile features. The first is the merchant page's apply button. Its container stays
 * hidden until the WebView client reports that the page has finished. A click then launches the
 * bidder app when it is installed, otherwise a market page for it, otherwise shows a hint dialog;
 * the test installs a market and then the bidder app to reach each case in turn. The second test
 * covers the tutorial list, which opens WebActivity with a title and URL, and the service row,
 * which opens a chat.
 */
package com.rensafen.aider.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.modules.chats.activity.ChatActivity;
import com.rensafen.aider.modules.main.activity.MainActivity;
import com.rensafen.aider.modules.profile.activity.MerchantCooperatActivity;
import com.rensafen.aider.modules.profile.activity.NoviceTeachActivity;
import com.rensafen.aider.modules.web.activity.WebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowPackageManager;

public class CooperationServiceTest extends ProfileTestCase {

    private static final String BIDDER = "com.rensafen.bidder";

    @Test
    public void merchantPageButtonOpensBidderAppOrMarket() {
        agreePrivacy();
        MainActivity main = openProfileTab();
        clickRow(main, "商家入驻");
        MerchantCooperatActivity page = open(main, MerchantCooperatActivity.class);
        WebView web = page.findViewById(R.id.web_view);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals("https://m.shop-portal.example/app/aider/merchantSettled", url);
        View apply = findText(page.getWindow().getDecorView(), "申请入驻");
        assertEquals(View.GONE, ((View) apply.getParent()).getVisibility());
        // The page-finished callback is fired by hand, since nothing loads the page here. Only
        // after it does the apply button's container become visible.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals(View.VISIBLE, ((View) apply.getParent()).getVisibility());

        // neither the bidder app nor a market: a hint to search the market by hand
        assertTrue(apply.performClick());
        idle();
        assertNotNull(findText(lastDialogView(), "无法打开应用商店下载，请您手动打开手机上的应用商店搜索 “整车” 进行下载。"));

        // a market is installed: its page for the bidder app
        ShadowPackageManager pm = shadowOf(page.getPackageManager());
        installApp(pm, "com.huawei.appmarket");
        ComponentName market = new ComponentName("com.huawei.appmarket",
                "com.huawei.appmarket.service.externalapi.view.ThirdApiActivity");
        pm.addActivityIfNotPresent(market);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("market");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // The DEFAULT category is needed for an implicit ACTION_VIEW intent with a market: URI to
        // resolve to this activity.
        pm.addIntentFilterForActivity(market, filter);
        assertTrue(apply.performClick());
        Intent toMarket = nextStarted(page);
        assertEquals(Intent.ACTION_VIEW, toMarket.getAction());
        // The market is asked for the bidder package's details page, and the intent is pinned to
        // the installed market's package.
        assertEquals(Uri.parse("market://details?id=" + BIDDER), toMarket.getData());
        assertEquals("com.huawei.appmarket", toMarket.getPackage());

        // the bidder app is installed: it is launched
        installApp(pm, BIDDER);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(BIDDER);
        ComponentName bidderMain = new ComponentName(BIDDER, BIDDER + ".MainActivity");
        pm.addActivityIfNotPresent(bidderMain);
        IntentFilter main2 = new IntentFilter(Intent.ACTION_MAIN);
        main2.addCategory(Intent.CATEGORY_LAUNCHER);
        // A MAIN/LAUNCHER filter lets the bidder package's launch intent resolve to its main
        // activity.
        pm.addIntentFilterForActivity(bidderMain, main2);
        assertTrue(apply.performClick());
        Intent launch = nextStarted(page);
        // The market is still installed at this point, so the bidder launch wins over the market
        // page when both exist.
        assertEquals(bidderMain, launch.getComponent());
        assertTrue((launch.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    private static void installApp(ShadowPackageManager pm, String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Both package names are filled in so that lookups by package name find the installed app.
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        pm.installPackage(info);
    }

    @Test
    public void tutorialsOpenWebPagesAndServiceRowOpensChat() {
        MainActivity main = loggedInProfile();
        clickRow(main, "新手教程");
        NoviceTeachActivity teach = open(main, NoviceTeachActivity.class);
        RecyclerView list = teach.findViewById(R.id.rv_list);
        // Two tutorial rows load asynchronously. Index 1 is the booking tutorial checked below.
        waitFor(() -> list.getChildCount() == 2);
        tap(list, 1);
        Intent web = waitStarted(teach, WebActivity.class);
        assertEquals("预约服务教程", web.getStringExtra("Title"));
        assertEquals("https://m.carapp.example/app/teach/reserve", web.getStringExtra("WebUrl"));

        // the service messenger from the user info
        clickRow(main, "联系客服");
        Intent chat = waitStarted(main, ChatActivity.class);
        assertEquals("aider_service", chat.getStringExtra("ChatTargetId"));
    }
}
