/*
 * Base for order tests that drive orders through the app's own network calls and the stub server.
 * publish and book build request bodies whose fields are each encrypted with RSACoder and posted
 * synchronously, and both assert a zero response code. finishedOrder chains them in the order the
 * server needs: publish a bid order, have SHOP quote it on the stub server, book it with that
 * shop, then start and finish the service. open launches an order screen from a minimal parcelled
 * order whose status is read from the server at that moment. clickInDialog and find locate a view
 * by its exact text in the latest dialog.
 */
package com.rensafen.aider.service;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensafen.aider.AppTestCase;
import com.rensafen.aider.model.service.OrderFormModel;
import com.rensafen.aider.modules.service.enumerate.ServiceType;
import com.rensafen.aider.network.apis.home.PublishServiceApiService;
import com.rensafen.aider.network.apis.service.OrderFormApiService;
import com.rensafen.aider.network.request.service.OrderFormPayRequestBody;
import com.rensafen.aider.network.request.home.PublishOrderFormItemRequestBody;
import com.rensafen.aider.network.request.home.PublishOrderFormRequestBody;
import com.rensafen.aider.network.response.ResponseBody;
import com.rensafen.aider.other.utils.JsonUtils;
import com.rensafen.aider.other.utils.ParcelUtils;
import com.rensafen.aider.other.utils.RSACoder;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

/** Orders tests: a signed-in user who publishes orders over the app's own publish service. */
abstract class OrderTestCase extends AppTestCase {

    static final String MOBILE = "13911112222";
    static final long SHOP = 1; // 南山快修汽车服务中心 (seed)
    static final long OTHER_SHOP = 2;

    /** Publishes one order with one item (orderType "1" bid, "2" fixed price); returns its id. */
    long publish(String orderType, String category, String price) {
        // The item price is passed through as given; finishedOrder publishes a bid order with a
        // null price.
        PublishOrderFormItemRequestBody item = new PublishOrderFormItemRequestBody();
        item.setServCategory(category);
        item.setDescription(category + "，请尽快");
        item.setSpecifiedPrice(price);
        item.setCheck(true);
        PublishOrderFormRequestBody body = new PublishOrderFormRequestBody();
        // Every body field goes through the public-key encryption as a string, including the order
        // type and service mode.
        body.setNumberPlate(RSACoder.encryptByPublickKey("粤B12345"));
        body.setCarBrand(RSACoder.encryptByPublickKey("奥迪"));
        body.setCarBrandProduce(RSACoder.encryptByPublickKey("A4L"));
        body.setCarBrandProduceDetail(RSACoder.encryptByPublickKey("2020款 2.0T"));
        body.setDrivenKm(RSACoder.encryptByPublickKey("12000"));
        body.setContactPerson(RSACoder.encryptByPublickKey("张三"));
        body.setPhoneNum(RSACoder.encryptByPublickKey(MOBILE));
        body.setOrderType(RSACoder.encryptByPublickKey(orderType));
        body.setServModus(RSACoder.encryptByPublickKey("1"));
        // The one-item list is serialized to JSON first and then encrypted as a single string.
        body.setOrderItemJson(RSACoder.encryptByPublickKey(JsonUtils.toJson(Collections.singletonList(item))));
        // blockingFirst makes the call synchronous, so the returned id can be used at once.
        ResponseBody<OrderFormModel> r = app.getAppComponent().getRetrofitFactory()
                .build(PublishServiceApiService.class).publishService(body).blockingFirst();
        // The server's description is the assertion message, so a failed publish reports the
        // server's reason rather than only the code.
        assertEquals(r.getDescription(), 0, r.getCode());
        return r.getData().getId();
    }

    /** Opens an order's detail as a push or list item does: id, status and type only. */
    ActivityController<? extends Activity> open(Class<? extends Activity> screen, long orderId, String orderType) {
        OrderFormModel order = new OrderFormModel();
        order.setId(orderId);
        // The status is read from the stub server when open runs, so call it after the state
        // change the screen should show.
        order.setOrderStatus(server.orderStatus(orderId));
        order.setOrderType(orderType);
        Intent intent = new Intent(app, screen);
        intent.putExtra("OrderFormModel", ParcelUtils.wrap(order));
        intent.putExtra("Latitude", "22.54");
        intent.putExtra("Longitude", "113.95");
        // "1" maps to Bidding; any other order type maps to Pricing.
        intent.putExtra("ServiceType", "1".equals(orderType) ? ServiceType.Bidding : ServiceType.Pricing);
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Books an order with a shop over the app's payment call (offline pay: "0"), as the reservation screen does. */
    void book(long orderId, long shopId, String orderType) {
        OrderFormPayRequestBody body = new OrderFormPayRequestBody();
        // Ids become decimal strings before encryption, for example 42 becomes "42".
        body.setOrderFormId(RSACoder.encryptByPublickKey(orderId + ""));
        body.setBidShopId(RSACoder.encryptByPublickKey(shopId + ""));
        body.setOrderType(RSACoder.encryptByPublickKey(orderType));
        body.setPayType(RSACoder.encryptByPublickKey("0"));
        // Unlike the other fields, the reservation date and time are sent unencrypted.
        body.setReserveDate("2030-01-02");
        body.setReserveTime("10:00 - 12:00");
        assertEquals(0, app.getAppComponent().getRetrofitFactory().build(OrderFormApiService.class)
                .payment(body).blockingFirst().getCode());
    }

    /** A bid order quoted by the seed shop, booked, served and finished; returns its id. */
    long finishedOrder() {
        long id = publish("1", "保养", null);
        // The quote must come before book, because book reserves the same shop.
        server.quoteOrder(id, SHOP, "", 0, new stubserver.StubServer.QuoteItem("保养", 1, 200));
        book(id, SHOP, "1");
        // Start must precede finish.
        server.startService(id);
        server.finishService(id);
        return id;
    }

    /** Clicks the view showing this text in the dialog shown last (or its clickable parent). */
    static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = find(dialog.getWindow().getDecorView(), text);
        // Text views inside dialog rows are often not clickable themselves, so the loop climbs to
        // the first clickable ancestor.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /**
     * Depth-first search that returns the first view whose text matches exactly, or null. Unlike
     * the settings version, it neither checks visibility nor climbs to a clickable parent.
     */
    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
