/*
 * Handles the broadcast raised when a push notification is opened. It clears the badge, parses the
 * JSON extras into PushExtras, reports the open to JPush, then starts an order screen chosen by
 * the extras' open type and posts a reload event on RxBus. These steps run in that order inside
 * one try block. A failure at any step, such as bad JSON or a non-numeric id, is printed and the
 * later steps are skipped. For received custom messages, only the message text is read.
 */
package com.rensafen.aider.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.rensafen.aider.model.local.PushExtras;
import com.rensafen.aider.model.service.OrderFormModel;
import com.rensafen.aider.modules.publish.enumerate.PublishServiceType;
import com.rensafen.aider.modules.service.activity.ServiceDetailActivity;
import com.rensafen.aider.modules.service.activity.ServiceQuotePriceShopsActivity;
import com.rensafen.aider.modules.service.enumerate.ServiceType;
import com.rensafen.aider.other.rx.RxBus;
import com.rensafen.aider.other.rx.RxEvent;
import com.rensafen.aider.other.utils.JsonUtils;
import com.rensafen.aider.other.utils.ParcelUtils;

public class PushOperateReceiver extends BroadcastReceiver {

    private static final String TAG = "PushOperateReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Read before the action check so both branches share it.
        Bundle bundle = intent.getExtras();

        try {
            if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                JPushInterface.setBadgeNumber(context, 0);
                PushExtras extras = JsonUtils.fromJson(bundle.getString("cn.jpush.android.EXTRA"), PushExtras.class);
                // Reporting runs before navigation, so if it throws, no screen is opened.
                reportNotificationOpened(context, bundle);
                processNotifyMessage(context, extras);
            }else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())){
                bundle.getString("cn.jpush.android.MESSAGE");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void processNotifyMessage(Context context, PushExtras extras) {
        if (extras != null) {
            // openType must be a decimal string. A null value or text such as "abc" makes parseInt
            // throw, and onReceive catches it.
            int type = Integer.parseInt(extras.getOpenType());

            Intent intent = new Intent();
            // NEW_TASK is needed because startActivity is called from a receiver context rather
            // than an Activity. CLEAR_TOP brings an existing instance of the target forward by
            // closing the activities above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Only 9001, 9002 and 9003 are handled. Any other open type builds the intent but
            // starts nothing and sends no reload signal.
            switch (type) {
                case 9002://竞价单
                case 9003://询价单
                    intent.setClass(context, ServiceDetailActivity.class);
                    OrderFormModel peddingOrder = new OrderFormModel();
                    peddingOrder.setId(Long.parseLong(extras.getOrderFormId()));
                    peddingOrder.setOrderStatus(extras.getOrderStatus());
                    peddingOrder.setOrderType(extras.getOrderType());
                    intent.putExtra("OrderFormModel", ParcelUtils.wrap(peddingOrder));
                    // Order type "1" maps to ServiceType.Bidding and every other value to Pricing,
                    // so "2" gives Pricing. equals is called on the order type, so it must be
                    // non-null. The order form id must also parse as a long.
                    intent.putExtra("ServiceType", peddingOrder.getOrderType().equals("1") ? ServiceType.Bidding : ServiceType.Pricing);
                    context.startActivity(intent);
                    sendServiceReloadDataSignal();
                    break;
                case 9001://报价单
                    // Builds the same model as the 9002/9003 branch but opens the quote-shops
                    // screen instead of the detail screen.
                    intent.setClass(context, ServiceQuotePriceShopsActivity.class);
                    OrderFormModel quoteOrder = new OrderFormModel();
                    quoteOrder.setId(Long.parseLong(extras.getOrderFormId()));
                    quoteOrder.setOrderStatus(extras.getOrderStatus());
                    quoteOrder.setOrderType(extras.getOrderType());
                    intent.putExtra("OrderFormModel", ParcelUtils.wrap(quoteOrder));
                    intent.putExtra("ServiceType", quoteOrder.getOrderType().equals("1") ? ServiceType.Bidding : ServiceType.Pricing);
                    context.startActivity(intent);
                    sendServiceReloadDataSignal();
                    break;
            }
        }
    }

    private void reportNotificationOpened(Context context, Bundle bundle) {
        String romId = bundle.getString("com.rensafen.aider.intent.NOTIFICATION.ROM_TYPE");
        String msgId = bundle.getString("cn.jpush.android.MSG_ID");
        if (!TextUtils.isEmpty(romId) && !TextUtils.isEmpty(msgId)) {
            // Used only when both ids are non-empty. romId must parse as a byte in the range -128
            // to 127; for example, "2" becomes 2.
            JPushInterface.reportNotificationOpened(context, msgId, Byte.parseByte(romId));
        } else if (!TextUtils.isEmpty(msgId)) {//上报点击
            // Without a ROM type, the open is reported with the message id alone. With no message
            // id, nothing is reported.
            JPushInterface.reportNotificationOpened(context, msgId);
        }
    }

    private void sendServiceReloadDataSignal() {
        RxEvent event = new RxEvent();
        // Subscribers on the default RxBus receive this event under the key
        // "PublishServiceActSuccuss", with PublishServiceType.All as the value.
        event.put("PublishServiceActSuccuss", PublishServiceType.All);
        RxBus.getDefault().post(event);
    }

}
