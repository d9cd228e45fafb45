/*
 * Tests the bidding path after shops quote: the quote list reached from the order detail, one
 * quote's totals and explanation, number display under a comma-decimal locale, and booking with a
 * time slot and pay type until payment succeeds. quotedOrder sets up a bidding order with quotes
 * from two shops on the server. quotes then walks from the detail screen to the shops list, so
 * each test starts from that list with both quotes loaded.
 */
package com.rensafen.aider.service;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.modules.service.activity.ServiceAppointmentActivity;
import com.rensafen.aider.modules.service.activity.ServiceDetailActivity;
import com.rensafen.aider.modules.service.activity.ServicePaySuccessActivity;
import com.rensafen.aider.modules.service.activity.ServiceQuotePriceDetailActivity;
import com.rensafen.aider.modules.service.activity.ServiceQuotePriceDetailDescActivity;
import com.rensafen.aider.modules.service.activity.ServiceQuotePriceShopsActivity;
import com.rensafen.aider.modules.service.activity.ServiceReservationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;
import java.util.Locale;

import stubserver.StubServer.QuoteItem;

public class OrderQuoteTest extends OrderTestCase {

    private static String text(Activity a, int id) {
        // Searching from the window's decor view covers the whole window, not just the content
        // view.
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The order's quotes as the user reaches them: detail, then the quoting shops row. */
    private Activity quotes(long id) {
        Activity detail = open(ServiceDetailActivity.class, id, "1").get();
        waitFor(() -> detail.findViewById(R.id.scroll_view).getVisibility() == View.VISIBLE);
        // The count label must reflect both quotes from quotedOrder.
        assertEquals("2家商家报价", text(detail, R.id.tv_bid_shop_count));
        click(detail, R.id.rl_quote_price_shops_layout);
        Intent intent = waitStarted(detail, ServiceQuotePriceShopsActivity.class);
        Activity shops = Robolectric.buildActivity(ServiceQuotePriceShopsActivity.class, intent).setup().get();
        RecyclerView list = shops.findViewById(R.id.rv_list);
        // Waits for both quotes in the adapter and for at least one row laid out, so callers can
        // take getChildAt(0).
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        return shops;
    }

    private long quotedOrder() {
        login(MOBILE, "secret123");
        long id = publish("1", "保养", null);
        // SHOP's quote is 1.5 hours at 100 plus a material of 4 at 50.0, so 150 + 200 = 350 is
        // shown as ¥350.00; taking off the 20 gives the ¥330.00 the tests expect.
        server.quoteOrder(id, SHOP, "机油用原厂件", 20,
                new QuoteItem("保养", 1.5, 100).material("机油", "原厂", 4, 50.0));
        // A second shop quotes 1 × 120, so the list has two rows.
        server.quoteOrder(id, OTHER_SHOP, "", 0, new QuoteItem("保养", 1, 120));
        return id;
    }

    @Test
    public void quotesListTheShopsThenOneQuoteAndItsExplanation() {
        long id = quotedOrder();
        Activity shops = quotes(id);
        View first = ((RecyclerView) shops.findViewById(R.id.rv_list)).getChildAt(0);
        assertEquals("南山快修汽车服务中心", text(first, R.id.tv_shop_title));
        // The list row shows SHOP's reduced price.
        assertEquals("¥330.00", text(first, R.id.tv_quote_price));

        first.findViewById(R.id.btn_detail).performClick();
        Intent intent = waitStarted(shops, ServiceQuotePriceDetailActivity.class);
        // The quote detail identifies the shop through the BidShopId extra.
        assertEquals(SHOP, intent.getLongExtra("BidShopId", 0));
        Activity quote = Robolectric.buildActivity(ServiceQuotePriceDetailActivity.class, intent).setup().get();
        waitFor(() -> quote.findViewById(R.id.ll_settlement_bar).getVisibility() == View.VISIBLE);
        assertEquals("¥330.00", text(quote, R.id.tv_discount_total_price));
        // Both totals appear: 330 after the reduction and 350 before it.
        assertEquals("¥350.00", text(quote, R.id.tv_total_price));

        // btn_right opens the quote's explanation, which must show SHOP's description text.
        quote.findViewById(R.id.btn_right).performClick();
        Intent descIntent = waitStarted(quote, ServiceQuotePriceDetailDescActivity.class);
        Activity desc = Robolectric.buildActivity(ServiceQuotePriceDetailDescActivity.class, descIntent).setup().get();
        assertEquals("机油用原厂件", text(desc, R.id.tv_order_item_desc));
    }

    @Test
    public void quoteDetailShowsFractionalHoursOnACommaDecimalPhone() {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY); // the phone writes 1,50
        // The default locale is restored in finally, so later tests in the same JVM are not
        // affected.
        try {
            long id = quotedOrder();
            Activity shops = quotes(id);
            ((RecyclerView) shops.findViewById(R.id.rv_list)).getChildAt(0).findViewById(R.id.btn_detail).performClick();
            Activity quote = Robolectric.buildActivity(ServiceQuotePriceDetailActivity.class,
                    waitStarted(shops, ServiceQuotePriceDetailActivity.class)).setup().get();
            waitFor(() -> quote.findViewById(R.id.ll_settlement_bar).getVisibility() == View.VISIBLE);
            // 1.5 hours must be shown with a dot even though the default locale would format it as
            // 1,50.
            assertEquals("1.5", text(quote, R.id.tv_item_working_hours));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void bookingNeedsASlotAndAPayTypeThenPays() {
        long id = quotedOrder();
        Activity shops = quotes(id);
        ((RecyclerView) shops.findViewById(R.id.rv_list)).getChildAt(0).findViewById(R.id.btn_pay).performClick();
        Activity booking = Robolectric.buildActivity(ServiceReservationActivity.class,
                waitStarted(shops, ServiceReservationActivity.class)).setup().get();
        assertEquals("南山快修汽车服务中心", text(booking, R.id.tv_shop_name));

        // Confirming with no slot chosen must be refused with a toast.
        click(booking, R.id.btn_confirm);
        assertEquals("请选择预约时间", toastText());

        // the slot: tomorrow, the first two-hour slot of the shop's hours 08:30-18:30
        click(booking, R.id.btn_appointment);
        Intent slotIntent = waitStarted(booking, ServiceAppointmentActivity.class);
        // The shop's opening hours reach the slot screen as a single string extra.
        assertEquals("08:30-18:30", slotIntent.getStringExtra("ServiceAppointmentActShopHours"));
        Activity slots = Robolectric.buildActivity(ServiceAppointmentActivity.class, slotIntent).setup().get();
        click(slots, R.id.btn_right);
        // Confirming the slot screen with no slot chosen is refused as well.
        assertEquals("请选择预约时段", toastText());
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        ((DatePicker) slots.findViewById(R.id.date_picker)).updateDate(tomorrow.get(Calendar.YEAR),
                tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        // Within 08:30-18:30, two-hour slots starting on the hour from 08:00 give 08-10, 10-12,
        // 12-14, 14-16 and 16-18, five in all; a 18-20 slot would end after closing.
        RecyclerView slotList = slots.findViewById(R.id.rv_list);
        assertEquals(5, slotList.getAdapter().getItemCount()); // 08-10 ... 16-18
        // Calendar months are zero-based, hence the + 1, e.g. March is 2 + 1 = 3, written "03".
        String date = String.format("%d-%02d-%02d", tomorrow.get(Calendar.YEAR),
                tomorrow.get(Calendar.MONTH) + 1, tomorrow.get(Calendar.DAY_OF_MONTH));
        tap(slotList, 0);
        click(slots, R.id.btn_right);
        // The chosen slot returns to the booking form as the date plus "08:00 - 10:00".
        waitFor(() -> (date + " 08:00 - 10:00").equals(text(booking, R.id.et_appointment)));

        click(booking, R.id.btn_confirm);
        assertEquals("请选择支付方式", toastText());
        ((android.view.ViewGroup) booking.findViewById(R.id.ll_payment_layout)).getChildAt(0).performClick();
        click(booking, R.id.btn_confirm);

        Intent success = waitStarted(booking, ServicePaySuccessActivity.class);
        assertEquals("2", server.orderStatus(id));
        // The server stores the reserve date at midnight without the slot's times, and payPrice is
        // the reduced 330.00.
        assertEquals(date + " 00:00:00", server.orders(server.userId(MOBILE)).get(0).get("reserveDate"));
        assertEquals("330.00", server.orders(server.userId(MOBILE)).get(0).get("payPrice"));
        Activity paid = Robolectric.buildActivity(ServicePaySuccessActivity.class, success).setup().get();
        assertEquals("预约时间：" + date + " 08:00 - 10:00", text(paid, R.id.tv_reserve_time));
        assertEquals("到店支付", text(paid, R.id.tv_pay_amount));
    }
}
