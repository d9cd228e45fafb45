/*
 * Covers the shop detail screen reached by tapping the first nearby shop in Shenzhen, once logged
 * out and once logged in. Logged out, a banner picture opens the image viewer, and call, chat and
 * favourite each start the login screen. Navigation through a map package registered with the
 * package manager yields an intent carrying the shop's coordinates. Logged in, favourite toggles
 * against the stub server without changing the banner's page count, call dials the number in the
 * sheet and chat opens the shop's messenger. The helpers scroll to row 0 (banner) or row 1 (info)
 * of the detail list before reading it.
 */
package com.rensafen.aider.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.rensafen.aider.R;
import com.rensafen.aider.app.ApplicationProxy;
import com.rensafen.aider.modules.chats.activity.ChatActivity;
import com.rensafen.aider.modules.shop.activity.BidShopDetailActivity;
import com.rensafen.aider.modules.signin.login.LoginActivity;
import com.rensafen.aider.other.libs.imageviewer.ImageViewer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;


import cn.jpush.im.android.api.JMessageClient;

/** Shop detail from a list row: banner pictures, favourite, call, navigate, chat. */
public class BidShopDetailTest extends ShopTestCase {

    /**
     * Set by openFirstShop, which each test calls before info or bannerPages.
     */
    private BidShopDetailActivity detail;

    private void openFirstShop() {
        // Three is the number of seeded Shenzhen shops the first page must hold before the first
        // row is tapped.
        openShops(shenzhen(), 3);
        tap(shops.mRvList, 0);
        Intent intent = waitStarted(main, BidShopDetailActivity.class);
        detail = Robolectric.buildActivity(BidShopDetailActivity.class, intent).setup().get();
        TextView title = detail.findViewById(R.id.tv_title);
        // The title is filled once the detail data has arrived, so waiting for it means the detail
        // rows can be read.
        settle(() -> "南山快修汽车服务中心".equals(title.getText().toString()));
    }

    /** A view of the shop's info row (row 1 of the detail list). */
    private View info(int id) {
        RecyclerView list = detail.findViewById(R.id.rv_list);
        // Scrolling and idling first gives the row a view holder; otherwise
        // findViewHolderForAdapterPosition could return null.
        list.scrollToPosition(1);
        idle();
        return list.findViewHolderForAdapterPosition(1).itemView.findViewById(id);
    }

    /** How many pictures the banner (row 0 of the detail list) pages through. */
    private int bannerPages() {
        RecyclerView list = detail.findViewById(R.id.rv_list);
        list.scrollToPosition(0);
        idle();
        ViewPager2 pager = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_pager);
        return pager.getAdapter().getItemCount();
    }

    /** Clicks the bottom sheet's action with the given text. */
    private static void sheetAction(String text) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Only Button children of the action container are matched by their text; when none
        // matches, the test fails with the missing label.
        ViewGroup actions = sheet.findViewById(R.id.ll_action_container);
        for (int i = 0; i < actions.getChildCount(); i++) {
            View v = actions.getChildAt(i);
            if (v instanceof Button && ((Button) v).getText().toString().equals(text)) {
                assertTrue(v.performClick());
                idle();
                return;
            }
        }
        throw new AssertionError("no action " + text);
    }

    @Test
    public void loggedOutUserIsSentToLoginAndCanNavigate() {
        // Registering this package with the shadow package manager makes the navigation sheet
        // offer the 高德地图 action that sheetAction looks for below.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(app.getPackageManager()).installPackage(amap);
        openFirstShop();

        // a banner picture opens in the image viewer
        RecyclerView list = detail.findViewById(R.id.rv_list);
        View banner = list.findViewHolderForAdapterPosition(0).itemView;
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0, so clicking that list's
        // first child taps the first banner picture.
        RecyclerView pages = (RecyclerView) ((ViewGroup) banner.findViewById(R.id.view_pager)).getChildAt(0);
        settle(() -> pages.getChildCount() > 0);
        assertTrue(pages.getChildAt(0).performClick());
        idle();
        ImageViewer viewer = detail.findViewById(R.id.image_viewer);
        assertTrue(viewer.isShowing());
        assertEquals(View.VISIBLE, viewer.getVisibility());

        // Both bottom actions must lead to login while logged out; waitStarted takes each start so
        // the next pass checks only its own.
        for (int id : new int[]{R.id.ll_bottom_call, R.id.ll_bottom_chat}) {
            click(detail, id);
            assertEquals(LoginActivity.class.getName(), waitStarted(detail, LoginActivity.class).getComponent().getClassName());
        }
        assertTrue(info(R.id.ll_favorite).performClick());
        waitStarted(detail, LoginActivity.class);

        assertEquals("广东省深圳市南山区科技园南区科苑路15号 科兴科学园", ((TextView) info(R.id.tv_address)).getText().toString());

        // navigate: the installed map app gets the shop's coordinates
        assertTrue(info(R.id.ll_navigation).performClick());
        idle();
        sheetAction("高德地图");
        Intent nav = shadowOf(app).getNextStartedActivity();
        // Other starts may have been recorded earlier, so intents are taken until the one
        // addressed to the map package appears.
        while (nav != null && !"com.autonavi.minimap".equals(nav.getPackage())) {
            nav = shadowOf(app).getNextStartedActivity();
        }
        // The destination differs from the test location set by shenzhen(), so it is taken from
        // the shop's own record.
        assertTrue(nav.getDataString(), nav.getDataString().contains("dlat=22.533&dlon=113.948"));
    }

    @Test
    public void favouriteCallAndChatWhenLoggedIn() {
        long user = login("13922223333", "secret123");
        // Chat needs the messaging session, so the test waits until the IM client reports a
        // signed-in user before opening the shop.
        waitFor(() -> JMessageClient.getMyInfo() != null);
        openFirstShop();

        // favourite: the server keeps it, the heart fills; again: removed
        int pages = bannerPages();
        assertFalse(info(R.id.iv_heart).isSelected());
        assertTrue(info(R.id.ll_favorite).performClick());
        settle(() -> info(R.id.iv_heart).isSelected());
        assertEquals("收藏成功", toastText());
        assertTrue(info(R.id.ll_favorite).performClick());
        settle(() -> !info(R.id.iv_heart).isSelected());
        // the redrawn banner keeps its pictures: the facade is not added again
        assertEquals(pages, bannerPages());

        // call: the mobile number in the sheet dials
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(detail, R.id.ll_bottom_call);
        sheetAction("138 0000 0001");
        Intent call = nextStarted(detail);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000001", call.getDataString());

        // chat with the shop's messenger on the bidder app key
        click(detail, R.id.ll_bottom_chat);
        Intent chat = waitStarted(detail, ChatActivity.class);
        // The chat target is the messenger name the stub server holds for shop 1, paired with the
        // bidder app key.
        assertEquals("shop_1", chat.getStringExtra("ChatTargetId"));
        assertEquals(ApplicationProxy.IM_BIDDER_APPKEY, chat.getStringExtra("ChatTargetAppkey"));
    }
}
