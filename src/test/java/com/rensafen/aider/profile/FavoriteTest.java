/*
 * Tests the favourites screen. Shops are collected directly through UserApiService, and the
 * profile's tv_favorite counter must then show the count. On the favourites list, a tap opens the
 * shop detail, and the single entry of a row's long-press menu removes that row. A second test
 * checks that a pull-up after a failed first load still lists the collected shop.
 */
package com.rensafen.aider.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.modules.main.activity.MainActivity;
import com.rensafen.aider.modules.profile.activity.UserFavoriteActivity;
import com.rensafen.aider.modules.shop.activity.BidShopDetailActivity;
import com.rensafen.aider.network.apis.profile.UserApiService;

import org.junit.Test;


public class FavoriteTest extends ProfileTestCase {

    @Test
    public void favouritesListOpenAndLongPressRemove() {
        login(MOBILE, PASSWORD);
        // two shops collected (what the shop page's collect button sends)
        UserApiService api = app.getAppComponent().getRetrofitFactory().build(UserApiService.class);
        // Code 0 is the success answer. Collecting ids 1 and 2 makes the counter read "2".
        assertEquals(0, api.addShopCollect(1L).blockingFirst().getCode());
        assertEquals(0, api.addShopCollect(2L).blockingFirst().getCode());
        MainActivity main = openProfileTab();
        // The counter loads asynchronously after the tab opens, so it is polled.
        waitFor(() -> "2".equals(text(profile(main), R.id.tv_favorite)));

        click(main, R.id.ll_favorite);
        UserFavoriteActivity favorites = open(main, UserFavoriteActivity.class);
        RecyclerView list = favorites.findViewById(R.id.rv_list);
        waitFor(() -> list.getChildCount() == 2);

        tap(list, 0);
        waitStarted(favorites, BidShopDetailActivity.class);

        longPress(list, 0);
        // the item's menu (an androidx PopupMenu, shown in a popup window): its only entry
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertNotNull("item menu", popup);
        ListView entries = find(popup.getContentView(), ListView.class);
        assertEquals(1, entries.getAdapter().getCount());
        // The entry is clicked by position alone, with no view. The list then drops from two rows
        // to one.
        entries.performItemClick(null, 0, 0);
        waitFor(() -> list.getChildCount() == 1);
    }

    @Test
    public void pullUpAfterAFailedFirstLoadShowsTheFavourites() {
        login(MOBILE, PASSWORD);
        UserApiService api = app.getAppComponent().getRetrofitFactory().build(UserApiService.class);
        assertEquals(0, api.addShopCollect(1L).blockingFirst().getCode());
        MainActivity main = openProfileTab();
        waitFor(() -> "1".equals(text(profile(main), R.id.tv_favorite)));

        UserFavoriteActivity favorites = pullUpAfterAFailedFirstLoad(main, R.id.ll_favorite, UserFavoriteActivity.class);
        RecyclerView list = favorites.findViewById(R.id.rv_list);
        // The single shop collected above has to appear despite the failed first load.
        waitFor(() -> list.getChildCount() == 1);
    }
}
