package com.rensafen.aider.shop;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.AppTestCase;
import com.rensafen.aider.modules.main.activity.MainActivity;
import com.rensafen.aider.modules.shop.fragment.BidShopFragment;
import com.rensafen.aider.other.common.AppManager;
import com.rensafen.aider.other.helper.geo.Location;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Shops tests: the app's first tab at a stored location. */
abstract class ShopTestCase extends AppTestCase {

    MainActivity main;
    BidShopFragment shops;

    static Location location(String province, String city, String district, double lat, double lon) {
        Location l = new Location();
        l.setProvince(province);
        l.setCity(city);
        l.setDistrict(district);
        l.setLatitude(lat);
        l.setLongitude(lon);
        return l;
    }

    /** 科技园, 深圳 南山 (seed shops 1-3 are in 深圳). */
    static Location shenzhen() {
        return location("广东省", "深圳市", "南山区", 22.540, 113.950);
    }

    /** MainActivity with the location the last fix stored; waits for the first page of nearby shops. */
    void openShops(Location at, int expected) {
        // Stored before MainActivity is built, so the first page of nearby shops uses this
        // location.
        AppManager.getInstance().setGeoLocationToSharedPreferencesAsync(app, at);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragment is added under its class name as tag.
        shops = (BidShopFragment) main.getSupportFragmentManager().findFragmentByTag(BidShopFragment.class.getName());
        assertNotNull(shops);
        // The adapter is null until the first page arrives, so both are checked. expected is the
        // row count of that first page.
        settle(() -> shops.mRvList.getAdapter() != null && shops.mRvList.getAdapter().getItemCount() == expected);
        // Leaves the list with no header animation running before the test clicks anything.
        listIdle();
    }

    /** Waits until the list's refresh header / load-more footer has finished its animation. */
    void listIdle() {
        settle(() -> shops.mRefreshLayout.getState() == RefreshState.None);
    }

    /**
     * Like waitFor, but lets the app's clock run too: the refresh layout starts its refresh at the end of
     * its header animation.
     */
    static void settle(BooleanSupplier condition) {
        // Each poll advances the main looper by 100 ms. Without that the header animation never
        // ends and the refresh never starts.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** The text a row shows, bound by the list's own adapter. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static String text(RecyclerView list, int position, int id) {
        // A holder is created and bound apart from the list, so any position can be read. Nothing
        // on screen changes.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }
}
