/*
 * Drives the review list of shop 1 under Robolectric. It builds the list activity from an intent
 * carrying the shop id and waits for the header plus three review rows. It then taps the second
 * chip of the header's filter row and expects a single review, and finally clicks that review and
 * builds the detail activity from the intent it started. Every wait goes through settle, so the
 * main looper keeps running while conditions are polled.
 */
package com.rensafen.aider.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.modules.shop.activity.BidShopCommentDetailActivity;
import com.rensafen.aider.modules.shop.activity.BidShopCommentListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A shop's reviews (as the detail's "all reviews" opens them), filtered, then one review. */
public class BidShopCommentTest extends ShopTestCase {

    @Test
    public void reviewsFilterAndOpenOne() {
        Intent intent = new Intent(app, BidShopCommentListActivity.class);
        // The list activity reads the shop from this extra; the long 1 is the seeded shop whose
        // three reviews the counts below expect.
        intent.putExtra("BidShopId", 1L);
        BidShopCommentListActivity reviews = Robolectric.buildActivity(BidShopCommentListActivity.class, intent).setup().get();
        RecyclerView list = reviews.findViewById(R.id.rv_list);
        // the header row, then the shop's three reviews, latest first
        settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 + 3);
        // Position 0 is the header, so position 1 holds the newest review and position 3 the
        // oldest.
        assertEquals("价格偏高。", text(list, 1, R.id.tv_content));
        assertEquals("保养很专业，速度快。", text(list, 3, R.id.tv_content));

        // 好评 (score 4 and up): only the first one
        RecyclerView tabs = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycler_view);
        // The filter chips live inside the header row, so they are reached through the header's
        // view holder and not through the activity.
        tap(tabs, 1);
        settle(() -> list.getAdapter().getItemCount() == 1 + 1);
        assertEquals("保养很专业，速度快。", text(list, 1, R.id.tv_content));

        // a review opens its detail
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // A click only records the start request; waitStarted returns that intent, and the detail
        // activity has to be built from it by hand.
        Intent one = waitStarted(reviews, BidShopCommentDetailActivity.class);
        BidShopCommentDetailActivity detail = Robolectric.buildActivity(BidShopCommentDetailActivity.class, one).setup().get();
        RecyclerView content = detail.findViewById(R.id.rv_list);
        settle(() -> content.getAdapter() != null && content.getAdapter().getItemCount() > 0);
        StringBuilder all = new StringBuilder();
        // Each row is bound through the adapter, so rows that are not laid out can still be read;
        // rows whose layout has no tv_content are skipped, and the review text may sit in any row.
        for (int i = 0; i < content.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = content.getAdapter().createViewHolder(content, content.getAdapter().getItemViewType(i));
            content.getAdapter().bindViewHolder(row, i);
            TextView text = row.itemView.findViewById(R.id.tv_content);
            if (text != null) all.append(text.getText());
        }
        assertTrue(all.toString().contains("保养很专业，速度快。"));
    }
}
