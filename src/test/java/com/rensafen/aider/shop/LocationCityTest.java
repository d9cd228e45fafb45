/*
 * Exercises the city picker reached from the district menu of the shops tab: the side index bar's
 * overlay, picking from the list, search, the recent-cities row and the locate-me header. Each
 * pick finishes the picker and the shops list reloads for the chosen city, so counts follow the
 * stub data (ten shops in 广州市, none in 佛山市, three in 深圳市). Recent cities are checked both in the
 * app database and in the picker's grid. openPicker needs an open shops tab and is called again
 * after each pick, because the previous picker has finished.
 */
package com.rensafen.aider.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.database.DataRecordCriteria;
import com.rensafen.aider.database.DataRecordSort;
import com.rensafen.aider.database.DatabaseHelper;
import com.rensafen.aider.model.home.CityModel;
import com.rensafen.aider.modules.publish.activity.LocationCityActivity;
import com.rensafen.aider.modules.publish.fragment.LocationCitySearchFragment;
import com.rensafen.aider.widgets.view.SideIndexBar;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The city picker opened from the shops' district menu: index bar, list, search, recent cities, locate me. */
public class LocationCityTest extends ShopTestCase {

    private LocationCityActivity openPicker() {
        listIdle();
        assertTrue(shops.mViewPosition.performClick());
        RecyclerView districts = main.findViewById(R.id.rv_district_list);
        // The district adapter fills after its data arrives; waiting for more than the city row
        // makes sure row 0 is ready before it is clicked.
        settle(() -> districts.getAdapter().getItemCount() > 1);
        // Rebinding and idling gives row 0 a laid-out view holder, since its switch control is
        // clicked next.
        districts.getAdapter().notifyDataSetChanged();
        idle();
        assertTrue(districts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_switch).performClick());
        Intent intent = waitStarted(main, LocationCityActivity.class);
        LocationCityActivity picker = Robolectric.buildActivity(LocationCityActivity.class, intent).setup().get();
        settle(() -> ((RecyclerView) picker.findViewById(R.id.list_view)).getAdapter() != null);
        return picker;
    }

    private static int row(RecyclerView list, String city) {
        // Search starts at 2 because positions 0 and 1 are the locate-me header and the
        // recent-cities row, as read further down.
        for (int i = 2; i < list.getAdapter().getItemCount(); i++) {
            if (text(list, i, R.id.tv_city).equals(city)) return i;
        }
        throw new AssertionError("no row " + city);
    }

    private static List<String> recentNames() {
        List<String> names = new ArrayList<>();
        for (CityModel city : recentInStore()) {
            names.add(city.getName());
        }
        return names;
    }

    private static List<CityModel> recentInStore() {
        // Sorting by cid descending with a limit of 3 returns the three newest stored cities, the
        // same bound the picker's recent row is held to below.
        DataRecordCriteria criteria = new DataRecordCriteria.Builder().sort("cid", DataRecordSort.DESCENDING).build();
        try {
            return DatabaseHelper.getInstance().openDatabaseService().findByCriteria(CityModel.class, criteria, 3L);
        } catch (java.text.ParseException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void pickCityByIndexListAndSearch() {
        openShops(shenzhen(), 3);
        LocationCityActivity picker = openPicker();
        RecyclerView list = picker.findViewById(R.id.list_view);

        // index bar: touching "G" shows it in the overlay (the seven asset cities fit on one screen)
        SideIndexBar bar = picker.findViewById(R.id.side_index_bar);
        assertEquals("[B, F, G, H, N, S]", bar.getIndexTitles().toString());
        // Six titles share the bar's inner height, so 2.5/6 of it is the middle of the third slot,
        // index 2, which is G in [B, F, G, H, N, S]; with 600 px of inner height the touch lands
        // 250 px below the top padding.
        float y = bar.getPaddingTop() + (bar.getHeight() - bar.getPaddingTop() - bar.getPaddingBottom()) * 2.5f / 6;
        long t = SystemClock.uptimeMillis();
        // ACTION_DOWN shows the overlay with the touched letter and ACTION_UP hides it; both use
        // the same y so the letter stays the same.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        TextView overlay = picker.findViewById(R.id.tv_side_index_bar_overlay);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals("G", overlay.getText().toString());
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 5, y, 0));
        assertEquals(View.GONE, overlay.getVisibility());

        // a city from the list goes back to the shops' list, and is kept as the latest recent city
        int guangzhou = row(list, "广州市");
        list.scrollToPosition(guangzhou);
        idle();
        assertTrue(list.findViewHolderForAdapterPosition(guangzhou).itemView.performClick());
        // The picker finishes as soon as the row is tapped, while the shops list reloads
        // afterwards, hence the settle.
        assertTrue(picker.isFinishing());
        settle(() -> shops.mRvList.getAdapter().getItemCount() == 10);
        assertEquals("广州市", shops.mTvPosition.getText().toString());
        // The picked city reaches the store asynchronously, so the store is polled and not read
        // only once.
        settle(() -> recentNames().contains("广州市"));

        // search: 佛 -> 佛山市, which has no shops
        picker = openPicker();
        click(picker, R.id.ll_searchbar);
        View search = null;
        // The search fragment appears after the search bar is tapped; its view is taken from
        // whichever fragment in the manager has that type.
        for (Fragment f : picker.getSupportFragmentManager().getFragments()) {
            if (f instanceof LocationCitySearchFragment) search = f.getView();
        }
        ((TextView) search.findViewById(R.id.et_search)).setText("佛");
        RecyclerView found = search.findViewById(R.id.list_view);
        // Typing 佛 filters at once to a single match, 佛山市, which is then tapped.
        assertEquals(1, found.getAdapter().getItemCount());
        tap(found, 0);
        assertTrue(picker.isFinishing());
        assertEquals("佛山市", shops.mTvPosition.getText().toString());
        settle(() -> shops.getView().findViewById(R.id.view_empty) != null
                && shops.getView().findViewById(R.id.view_empty).getVisibility() == View.VISIBLE);

        // the store keeps the latest three cities (it is process-wide: other cities may be there before),
        // and the picker shows them
        settle(() -> recentNames().containsAll(Arrays.asList("佛山市", "广州市")));
        picker = openPicker();
        list = picker.findViewById(R.id.list_view);
        list.scrollToPosition(1);
        idle();
        RecyclerView recent = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.grid_view);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < recent.getAdapter().getItemCount(); i++) {
            shown.add(text(recent, i, R.id.tv_city));
        }
        assertTrue(shown.toString(), shown.size() <= 3 && shown.containsAll(Arrays.asList("佛山市", "广州市")));

        // locate me: with the permission, "选择" picks the located city (深圳市)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Granting the location permission does not redraw the header by itself; rebinding row 0
        // makes it show the located city.
        list.getAdapter().notifyItemChanged(0);
        idle();
        // The located city comes from the Shenzhen fix that openShops stored.
        assertEquals("当前定位：深圳市", text(list, 0, R.id.tv_pos_cur_city));
        click(picker, R.id.btn_opt);
        assertTrue(picker.isFinishing());
        settle(() -> shops.mRvList.getAdapter().getItemCount() == 3);
        assertEquals("深圳市", shops.mTvPosition.getText().toString());
    }
}
