package com.rensafen.aider.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;

import org.junit.Test;

/** Nearby shops on the first tab: sort, the four filters, paging and the empty view. */
public class BidShopListTest extends ShopTestCase {

    /**
     * Reads through text(), which binds a fresh holder, so a row off screen can be read without
     * scrolling.
     */
    private String title(int position) {
        return text(shops.mRvList, position, R.id.tv_title);
    }

    private int count() {
        return shops.mRvList.getAdapter().getItemCount();
    }

    /**
     * Waits for the refresh layout to return to None first, so the tab is not clicked while a
     * header or footer is still animating.
     */
    private void clickTab(View tab) {
        listIdle();
        assertTrue(tab.performClick());
        idle();
    }

    /** Clicks the row of a click-listening menu list (district, filter chips). */
    private void clickRow(int listId, int position, int viewId) {
        // The row must be scrolled into view and laid out first, or
        // findViewHolderForAdapterPosition returns null. A viewId of 0 clicks the whole row.
        RecyclerView list = main.findViewById(listId);
        list.scrollToPosition(position);
        idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        assertTrue((viewId == 0 ? row : row.findViewById(viewId)).performClick());
        idle();
    }

    @Test
    public void nearbyShopsSortFilterAndEmptyView() {
        openShops(shenzhen(), 3);
        assertEquals("南山区", shops.mTvPosition.getText().toString());
        // nearest first
        assertEquals("南山快修汽车服务中心", title(0));
        assertEquals("蛇口车博士", title(1));

        // sort: 销量最高
        clickTab(shops.mViewComprehensive);
        // Menu row 2 is the sort the next line checks. The reload is asynchronous, so the order is
        // awaited with settle.
        tap(main.findViewById(R.id.rv_menu_list), 2);
        assertEquals("销量最高", shops.mTvComprehensive.getText().toString());
        settle(() -> title(0).equals("福田轮胎专营店"));
        assertEquals("南山快修汽车服务中心", title(1));
        assertEquals("蛇口车博士", title(2));

        // service category: 美容
        clickTab(shops.mViewCategory);
        tap(main.findViewById(R.id.rv_menu_list), 5);
        assertEquals("美容", shops.mTvCategory.getText().toString());
        settle(() -> count() == 1);
        assertEquals("蛇口车博士", title(0));

        // level 三类 on top of 美容: nothing left, the empty view tells so
        clickTab(shops.mViewFilter);
        clickRow(R.id.rv_menu_filter_shop_category, 2, R.id.tv_text);
        // Chips picked in the filter menu take effect only on btn_confirm.
        click(main, R.id.btn_confirm);
        settle(() -> shops.getView().findViewById(R.id.view_empty) != null
                && shops.getView().findViewById(R.id.view_empty).getVisibility() == View.VISIBLE);
        assertEquals("附近暂无商家", ((TextView) shops.getView().findViewById(R.id.tv_empty_text)).getText().toString());

        // back to every category; mode 上门服务 only: the 三类 visiting shop
        clickTab(shops.mViewCategory);
        tap(main.findViewById(R.id.rv_menu_list), 0);
        clickTab(shops.mViewFilter);
        clickRow(R.id.rv_menu_filter_shop_modus, 0, R.id.tv_text);
        click(main, R.id.btn_confirm);
        settle(() -> count() == 1 && title(0).equals("福田轮胎专营店"));

        // 重置 then 确定: every shop again
        clickTab(shops.mViewFilter);
        // btn_cancel clears the chosen filters. The following confirm then reloads with none.
        click(main, R.id.btn_cancel);
        click(main, R.id.btn_confirm);
        settle(() -> count() == 3);
    }

    @Test
    public void districtFilterAndPagingThatEnds() {
        openShops(location("广东省", "广州市", "天河区", 23.13, 113.32), 10);

        // load more: the 11th shop, then no more pages
        shops.mRefreshLayout.autoLoadMore();
        // The first page held 10 shops and the next page holds one, so 11 = 10 + 1 ends the
        // paging.
        settle(() -> count() == 11);
        // autoLoadMore is only tried again once the footer has finished, so the false below comes
        // from the ended paging.
        listIdle();
        assertFalse(shops.mRefreshLayout.autoLoadMore());
        assertEquals(11, count());

        // pull to refresh asks the presenter for page 1 again: the list restarts with 10
        listIdle();
        shops.mRefreshLayout.autoRefresh();
        settle(() -> count() == 10);

        // district menu: row 0 is the whole city, then the districts of 广州市
        clickTab(shops.mViewPosition);
        RecyclerView districts = main.findViewById(R.id.rv_district_list);
        // The districts are looked up by text rather than by a fixed index. Only row 0, the whole
        // city, has a fixed place.
        int tianhe = -1;
        for (int i = 0; i < districts.getAdapter().getItemCount(); i++) {
            if (text(districts, i, R.id.tv_text).equals("天河区")) tianhe = i;
        }
        assertEquals("广州市", text(districts, 0, R.id.tv_text));
        clickRow(R.id.rv_district_list, tianhe, 0);
        assertEquals("天河区", shops.mTvPosition.getText().toString());
        settle(() -> count() == 3);
        // All three rows must lie in 天河区, not merely the first.
        for (int i = 0; i < 3; i++) {
            assertTrue(text(shops.mRvList, i, R.id.tv_address).startsWith("广东省广州市天河区"));
        }
    }
}
