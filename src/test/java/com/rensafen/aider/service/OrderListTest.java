/*
 * Tests the my-orders tab of MainActivity: bidding and fixed-price orders land on separate pages,
 * a failed first load recovers when the user pulls up, and cancelling an order from its detail
 * screen updates both the server and the list row. openOrdersTab builds MainActivity, switches the
 * bottom navigation to the orders item and stores the activity in main. page then looks up the
 * pages inside ServiceFragment and returns null until a page exists, which is why each wait checks
 * for null first.
 */
package com.rensafen.aider.service;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.modules.main.activity.MainActivity;
import com.rensafen.aider.modules.service.fragment.ServiceFragment;
import com.rensafen.aider.modules.service.fragment.ViewPagerServiceFragment;
import com.rensafen.aider.other.libs.spacenavigation.SpaceNavigationView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.NumberPicker;

import com.rensafen.aider.modules.service.activity.ServiceDetailActivity;
import com.rensafen.aider.modules.service.enumerate.ServiceType;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class OrderListTest extends OrderTestCase {

    private MainActivity main;

    private ViewPagerServiceFragment<?> page(int index) {
        ServiceFragment service = (ServiceFragment) main.getSupportFragmentManager()
                .findFragmentByTag(ServiceFragment.class.getName());
        // Pages are looked up by the tag "f" plus their index; a page not yet created yields null.
        Fragment f = service.getChildFragmentManager().findFragmentByTag("f" + index);
        return (ViewPagerServiceFragment<?>) f;
    }

    private static String text(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // callers wait or idle before reading.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    private void openOrdersTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((SpaceNavigationView) main.findViewById(R.id.space_navigation_view)).changeCurrentItem(1);
        idle();
    }

    @Test
    public void myOrdersShowBidAndFixedOrdersInTheirTabs() {
        login(MOBILE, "secret123");
        // One bidding order (type "1") and two fixed-price orders (type "2"), so the two pages
        // should hold 1 and 2 rows.
        publish("1", "保养", null);
        publish("2", "洗车", "35.5");
        publish("2", "打蜡", "80");
        openOrdersTab();

        waitFor(() -> page(0) != null && page(0).mRvList.getAdapter().getItemCount() == 1);
        RecyclerView bid = page(0).mRvList;
        assertEquals("奥迪 A4L", text(bid, 0, R.id.tv_car_brand));
        assertEquals("报价中", text(bid, 0, R.id.tv_serve_status));
        assertEquals("保养", text(bid, 0, R.id.tv_serve_category));

        // the fixed-price tab loads once the user turns to it
        ((ServiceFragment) main.getSupportFragmentManager().findFragmentByTag(ServiceFragment.class.getName()))
                .mTabLayout.getTabAt(1).select();
        // Fixed-price rows are checked newest first: 打蜡, published last, is row 0, and 洗车 is entry
        // 1 of mOrderForms.
        waitFor(() -> page(1) != null && page(1).mRvList.getAdapter().getItemCount() == 2);
        RecyclerView fixed = page(1).mRvList;
        // idle lets the list bind its rows before text reads a view holder.
        idle();
        assertEquals("打蜡", text(fixed, 0, R.id.tv_serve_category));
        assertEquals("洗车", page(1).mOrderForms.get(1).getOrderFormItems().get(0).getServCategory());
        // The not-logged-in state view must stay hidden for a signed-in user.
        assertEquals(View.GONE, page(1).mViewStateNotLogin.getVisibility());
        fixed.getChildAt(0).findViewById(R.id.rl_serve_content).performClick();
        // A fixed-price row opens the detail with ServiceType.Pricing.
        assertEquals(ServiceType.Pricing, waitStarted(main, ServiceDetailActivity.class).getSerializableExtra("ServiceType"));
    }

    @Test
    public void pullUpAfterAFailedFirstLoadAsksForTheFirstPage() {
        login(MOBILE, "secret123");
        publish("1", "保养", null);
        // The port is kept so the server can restart at the same address the app already uses.
        int port = server.getPort();
        // Stopping before the tab opens makes the first page load fail, which brings up the error
        // view waited for below.
        server.stop();
        openOrdersTab();
        waitFor(() -> page(0) != null && page(0).getView().findViewById(R.id.view_error_tv_desc) != null
                && page(0).getView().findViewById(R.id.view_error_tv_desc).isShown());

        // the server is back; the user pulls up the empty list
        server.start(port);
        // autoLoadMore drives the pull-up; after a failed first load it must fetch the first page,
        // so exactly one row appears.
        page(0).mRefreshLayout.autoLoadMore();
        waitFor(() -> page(0).mRvList.getAdapter().getItemCount() == 1);
        idle();
        assertEquals("保养", text(page(0).mRvList, 0, R.id.tv_serve_category));
    }

    @Test
    public void cancelAnOrderWithAReasonAndTheListFollows() {
        long uid = login(MOBILE, "secret123");
        long id = publish("1", "保养", null);
        openOrdersTab();
        waitFor(() -> page(0) != null && page(0).mRvList.getChildCount() == 1);
        RecyclerView bid = page(0).mRvList;
        bid.getChildAt(0).findViewById(R.id.rl_serve_content).performClick();
        Intent intent = waitStarted(main, ServiceDetailActivity.class);
        Activity detail = Robolectric.buildActivity(ServiceDetailActivity.class, intent).setup().get();
        waitFor(() -> detail.findViewById(R.id.scroll_view).getVisibility() == View.VISIBLE);

        click(detail, R.id.btn_cancel_order);
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker wheel = (NumberPicker) findWheel(picker.getWindow().getDecorView());
        // With values starting at 0, max + 1 is the number of reasons on the wheel, and five are
        // expected.
        assertEquals(5, wheel.getMaxValue() + 1);
        // Value 2 selects the third reason, which the server must then store as cancelReason.
        wheel.setValue(2);
        clickInDialog("确定");
        // Status -1 on the server is waited for before the stored reason is checked.
        waitFor(() -> "-1".equals(server.orderStatus(id)));
        assertEquals("商家报价太高", server.orders(uid).get(0).get("cancelReason"));
        waitFor(() -> "已取消".equals(((TextView) detail.findViewById(R.id.tv_state)).getText().toString()));
        // A cancelled order hides the detail's bottom action bar.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_bottom_view).getVisibility());
        idle();
        // The row read here belongs to the list that was open before the detail, so it must follow
        // the cancel without reopening the tab.
        assertEquals("已取消", text(bid, 0, R.id.tv_serve_status));
    }

    /**
     * Depth-first search that returns the first NumberPicker under root, or null when there is
     * none.
     */
    private static View findWheel(View root) {
        if (root instanceof NumberPicker) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View v = findWheel(((android.view.ViewGroup) root).getChildAt(i));
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
