/*
 * Tests what happens when the user opens an order notification: the broadcast receiver reads a
 * JSON payload and, by openType, starts the quotes screen or the order detail, posting reload
 * signals on RxBus. The test subscribes to the bus first and confirms the subscription is live
 * with a probe event. It then sends notifications and checks the started intents and the collected
 * signals.
 */
package com.rensafen.aider.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.rensafen.aider.model.service.OrderFormModel;
import com.rensafen.aider.modules.publish.enumerate.PublishServiceType;
import com.rensafen.aider.modules.service.activity.ServiceDetailActivity;
import com.rensafen.aider.modules.service.activity.ServiceQuotePriceShopsActivity;
import com.rensafen.aider.modules.service.enumerate.ServiceType;
import com.rensafen.aider.other.rx.RxBus;
import com.rensafen.aider.other.rx.RxEvent;
import com.rensafen.aider.other.utils.ParcelUtils;
import com.rensafen.aider.receiver.PushOperateReceiver;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class OrderPushTest extends OrderTestCase {

    /** The notification the user opens: JPush's NOTIFICATION_OPENED with the server's extras. */
    private void openNotification(String extras) {
        Intent intent = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        // An explicit component delivers the broadcast straight to PushOperateReceiver, without
        // matching an intent filter.
        intent.setComponent(new ComponentName(app, PushOperateReceiver.class));
        intent.putExtra("cn.jpush.android.EXTRA", extras);
        intent.putExtra("cn.jpush.android.MSG_ID", "m1");
        app.sendBroadcast(intent);
        idle();
    }

    @Test
    public void notificationsOpenTheQuotesOrTheOrderAndReloadTheLists() {
        List<Object> signals = new ArrayList<>();
        // Each RxEvent's PublishServiceActSuccuss value is added, so signals counts every event
        // the bus delivers.
        Disposable d = RxBus.getDefault().toDefaultFlowable(RxEvent.class, e -> signals.add(e.get("PublishServiceActSuccuss")));
        // the bus subscribes on a worker thread: wait until it hears
        RxEvent probe = new RxEvent();
        probe.put("PublishServiceActSuccuss", "probe");
        // Posting inside the condition sends a fresh probe on every check, until one reaches the
        // subscriber.
        waitFor(() -> {
            RxBus.getDefault().post(probe);
            return !signals.isEmpty();
        });
        idle();
        // Clearing after idle drops the probe signals, so only signals caused by notifications are
        // counted.
        signals.clear();

        // openType 9001 for a bidding order (orderType 1) must start the quotes list for order 17
        // with ServiceType.Bidding.
        openNotification("{\"openType\":\"9001\",\"orderFormId\":\"17\",\"orderStatus\":\"0\",\"orderType\":\"1\"}");
        Intent quotes = shadowOf(app).getNextStartedActivity();
        assertEquals(ServiceQuotePriceShopsActivity.class.getName(), quotes.getComponent().getClassName());
        OrderFormModel order = ParcelUtils.unwrap(quotes.getParcelableExtra("OrderFormModel"));
        assertEquals(Long.valueOf(17), order.getId());
        assertEquals(ServiceType.Bidding, quotes.getSerializableExtra("ServiceType"));

        // openType 9003 for a fixed-price order opens the detail and keeps the pushed status 2.
        openNotification("{\"openType\":\"9003\",\"orderFormId\":\"18\",\"orderStatus\":\"2\",\"orderType\":\"2\"}");
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(ServiceDetailActivity.class.getName(), detail.getComponent().getClassName());
        order = ParcelUtils.unwrap(detail.getParcelableExtra("OrderFormModel"));
        assertEquals(Long.valueOf(18), order.getId());
        assertEquals("2", order.getOrderStatus());
        assertEquals(ServiceType.Pricing, detail.getSerializableExtra("ServiceType"));
        // Two signals are expected by now, and the later one must be PublishServiceType.All.
        waitFor(() -> signals.size() == 2);
        assertEquals(PublishServiceType.All, signals.get(1));

        // other open types and a broken payload open nothing
        openNotification("{\"openType\":\"1000\",\"orderFormId\":\"18\"}");
        openNotification("not json");
        // getNextStartedActivity consumes each started intent, so null here means neither of the
        // last two notifications started anything.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(2, signals.size());
        d.dispose();
    }
}
