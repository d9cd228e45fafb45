/*
 * Tests the order detail screen against orders set up on the server: what it shows while an order
 * awaits quotes, what changes once the order is booked and then in service, and how the QR code
 * screen behaves with and without a code. Each test signs in, publishes an order, moves it along
 * through server calls, then opens ServiceDetailActivity and waits for its content before reading
 * views. Screens started by taps are caught as intents and built from those intents with
 * Robolectric.
 */
package com.rensafen.aider.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.rensafen.aider.R;
import com.rensafen.aider.modules.service.activity.ServiceDetailActivity;
import com.rensafen.aider.modules.service.activity.ServiceItemDetailActivity;
import com.rensafen.aider.modules.service.activity.ServiceQrCodeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OrderDetailTest extends OrderTestCase {

    /**
     * Reads a TextView's text by id; a view with that id that is not a TextView throws
     * ClassCastException.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private Activity openDetail(long id, String orderType) {
        Activity a = open(ServiceDetailActivity.class, id, orderType).get();
        // The detail loads asynchronously; scroll_view turning visible marks that the order has
        // been shown, so later reads see loaded data.
        waitFor(() -> a.findViewById(R.id.scroll_view).getVisibility() == View.VISIBLE);
        return a;
    }

    @Test
    public void detailShowsTheOrderCopiesItsNumberAndOpensAnItem() throws Exception {
        long uid = login(MOBILE, "secret123");
        // Order type "2" published at 35.50; its service row below must show ¥35.50.
        long id = publish("2", "洗车", "35.50");
        Activity a = openDetail(id, "2");

        // The order number is read back from the server, because publish returns only the id.
        String orderNo = (String) server.orders(uid).get(0).get("orderNo");
        assertEquals("报价中", text(a, R.id.tv_state));
        assertEquals(orderNo, text(a, R.id.tv_order_no));
        assertEquals("奥迪 A4L", text(a, R.id.tv_car_brand_produce));
        assertEquals("粤B12345", text(a, R.id.tv_number_plate));
        // While quotes are pending, the order offers cancelling but no QR code.
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_cancel_order).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.btn_qr_code).getVisibility());
        View row = ((ViewGroup) a.findViewById(R.id.ll_service_content)).getChildAt(0);
        assertEquals("洗车", ((TextView) row.findViewById(R.id.tv_service_category)).getText().toString());
        assertEquals("¥35.50", ((TextView) row.findViewById(R.id.tv_service_price)).getText().toString());

        // Copy must put the order number on the system clipboard as the first clip item.
        click(a, R.id.btn_copy);
        ClipboardManager clipboard = a.getSystemService(ClipboardManager.class);
        assertEquals(orderNo, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Tapping a service row opens its item detail, which is then built from the started
        // intent.
        row.performClick();
        Intent itemIntent = waitStarted(a, ServiceItemDetailActivity.class);
        Activity item = Robolectric.buildActivity(ServiceItemDetailActivity.class, itemIntent).setup().get();
        assertEquals("洗车", text(item, R.id.tv_serve_category));
        assertEquals("洗车，请尽快", text(item, R.id.tv_serve_desc));
    }

    @Test
    public void bookedOrderShowsItsQrCodeAndCallsTheShopOrTheHotline() throws Exception {
        long uid = login(MOBILE, "secret123");
        long id = publish("1", "保养", null);
        // A one-item quote from SHOP, followed by booking with that shop, leaves the order waiting
        // for service with a verify code.
        server.quoteOrder(id, SHOP, "", 0, new stubserver.StubServer.QuoteItem("保养", 1, 200));
        book(id, SHOP, "1");
        String verifyCode = (String) server.orders(uid).get(0).get("verifyCode");
        Activity a = openDetail(id, "1");
        assertEquals("待服务", text(a, R.id.tv_state));
        assertEquals("南山快修汽车服务中心", text(a, R.id.tv_shop_title));

        // QR code of the order's verify code
        click(a, R.id.btn_qr_code);
        Intent qrIntent = waitStarted(a, ServiceQrCodeActivity.class);
        assertEquals(verifyCode, qrIntent.getStringExtra("QrCode"));
        // Window focus is delivered before the QR image is read.
        Activity qr = Robolectric.buildActivity(ServiceQrCodeActivity.class, qrIntent).setup().windowFocusChanged(true).get();
        assertTrue(text(qr, R.id.tv_code).contains(verifyCode));
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The drawable's pixels are decoded with ZXing, so the test checks that the drawn code
        // itself encodes verifyCode, not only the text label.
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertEquals(verifyCode, decoded);

        // call the shop: its mobile grouped 3-4-4, dialled once the permission is granted
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(a, R.id.btn_call_shop);
        // The dialog shows the number in spaced groups, while the call intent must carry the
        // digits with the spaces removed.
        clickInDialog("138 0000 0001");
        Intent call = nextStarted(a);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000001", call.getDataString());

        // in service: the hotline
        server.startService(id);
        // A fresh detail screen is opened so it loads the in-service state.
        Activity serving = openDetail(id, "1");
        assertEquals("服务中", text(serving, R.id.tv_state));
        click(serving, R.id.btn_customer_service);
        clickInDialog(serving.getString(R.string.bid_shop_detail_call_phone));
        Intent hotline = nextStarted(serving);
        // The expected number is the hotline resource with every match of the blank resource
        // removed; replaceAll treats that resource as a regular expression.
        assertEquals("tel:" + serving.getString(R.string.consumer_hotline).replaceAll(serving.getString(R.string.blank), ""),
                hotline.getDataString());
    }

    @Test
    public void qrCodeScreenWithoutCodeShowsTheError() {
        // Started without a QrCode extra, the screen must show its error tip and set no image.
        Activity qr = Robolectric.buildActivity(ServiceQrCodeActivity.class,
                new Intent(app, ServiceQrCodeActivity.class)).setup().windowFocusChanged(true).get();
        assertEquals(View.VISIBLE, qr.findViewById(R.id.tv_err_tips).getVisibility());
        assertNull(((ImageView) qr.findViewById(R.id.iv_qr_code)).getDrawable());
    }
}
