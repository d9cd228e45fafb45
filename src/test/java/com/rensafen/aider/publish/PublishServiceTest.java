/*
 * Publishes service orders end to end. Each test signs in, opens the form, chooses a car and adds
 * items through the add-content screen. It then presses a publish button and checks the toast, the
 * next started screen and the order the stub server stored. The cases are a bid with photos, a
 * retry after a failed upload, the order of the form's checks, and SMS verification for a number
 * other than the signed-in one. addItem and addFixedPriceItem finish and destroy the add-content
 * screen so the item is on the form before publishing.
 */
package com.rensafen.aider.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.rensafen.aider.R;
import com.rensafen.aider.flutter.activity.AppFlutterActivity;
import com.rensafen.aider.modules.publish.activity.PublishServiceActivity;
import com.rensafen.aider.modules.publish.activity.PublishServiceAddContentActivity;
import com.rensafen.aider.modules.publish.activity.PublishServiceSmsCodeActivity;
import com.rensafen.aider.modules.publish.activity.PublishServiceSuccessActivity;

import io.flutter.plugin.common.MethodCall;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import stubserver.StubServer;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

public class PublishServiceTest extends PublishTestCase {

    /** The add-content screen as the form opens it: category, text, photos picked from the album. */
    private void addItem(PublishServiceActivity form, String category, String text, File... photos) {
        // The extra "save and leave" dialog only appears when no photo was picked, so it is
        // clicked only then. Either way the screen must be finishing before its lifecycle is run
        // to destroy.
        click(form, R.id.btn_add_content);
        Intent intent = nextStarted(form);
        assertEquals(PublishServiceAddContentActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<PublishServiceAddContentActivity> c =
                Robolectric.buildActivity(PublishServiceAddContentActivity.class, intent).setup();
        PublishServiceAddContentActivity add = c.get();
        setText(add, R.id.et_serve_category, category);
        setText(add, R.id.et_content, text);
        if (photos.length > 0) {
            pickPhotos(add, photos);
        }
        click(add, R.id.btn_content_save);
        if (photos.length == 0) {
            clickInDialog("保存离开"); // no photo: "save and leave"
        }
        assertTrue(add.isFinishing());
        c.pause().stop().destroy();
    }

    @Test
    public void publishBidRequestUploadsPhotosThenOrder() throws Exception {
        signIn();
        ActivityController<PublishServiceActivity> c = openForm(false);
        PublishServiceActivity form = c.get();
        chooseCar(form);
        // chooseCar fills model, plate and the signed-in number into the form.
        assertEquals("本田 雅阁 260TURBO 精英版", text(form, R.id.et_car_model));
        assertEquals("B12345", text(form, R.id.et_plate_num));
        assertEquals(MOBILE, text(form, R.id.et_mobile));
        // the phone page: the same number, hidden from the shops
        click(form, R.id.ll_mobile);
        AppFlutterActivity phone = Robolectric.buildActivity(AppFlutterActivity.class, nextStarted(form)).setup().get();
        dart(phone).deliverMethodCall("com.rensafen.flutter.aider.publishServicePhone",
                new MethodCall("saveMobile", Map.of("mobile", MOBILE, "bidingHidePhone", true)), null);
        idle();

        addItem(form, "保养", "更换机油和机油滤芯", png("p1.png", Color.RED), png("p2.png", Color.BLUE));
        assertTrue(texts(form.findViewById(R.id.ll_content_item_parent)).contains("更换机油和机油滤芯"));

        click(form, R.id.btn_bid_publish);
        // Publishing uploads and submits off the main thread, so the test polls until the form
        // finishes and then expects the success screen.
        waitFor(() -> form.isFinishing());
        Intent success = nextStarted(form);
        assertEquals(PublishServiceSuccessActivity.class.getName(), success.getComponent().getClassName());

        List<Map<String, Object>> orders = server.orders(uid);
        // Exactly one order reaches the server.
        assertEquals(1, orders.size());
        Map<String, Object> order = orders.get(0);
        // The bid button yields order type "1", while the fixed-price publish in the SMS test
        // yields "2".
        assertEquals("1", order.get("orderType"));
        // The field shows "B12345", but the order carries the plate with a leading province
        // character.
        assertEquals("粤B12345", order.get("numberPlate"));
        assertEquals("本田", order.get("carBrand"));
        assertEquals("广汽本田", order.get("carBrandType"));
        assertEquals("雅阁", order.get("carBrandProduce"));
        assertEquals(MOBILE, order.get("phoneNum"));
        assertEquals(true, order.get("bidingHidePhone"));
        List<Map<String, Object>> items = (List<Map<String, Object>>) order.get("orderFormItems");
        assertEquals(1, items.size());
        assertEquals("保养", items.get(0).get("servCategory"));
        List<Map<String, Object>> images = (List<Map<String, Object>>) items.get(0).get("orderFormItemImages");
        assertEquals(2, images.size());
        // the photos went up (compressed) before the order
        assertNotNull(server.file((String) images.get(0).get("origUrl")));
    }

    @Test
    public void publishAgainAfterFailedPhotoUploadSubmitsOneOrder() {
        signIn();
        PublishServiceActivity form = openForm(false).get();
        chooseCar(form);
        addItem(form, "保养", "更换机油和机油滤芯", png("p1.png", Color.RED));

        // the server is down when the user taps publish: the photo upload fails
        int port = server.getPort();
        server.stop();
        click(form, R.id.btn_bid_publish);
        // This toast is the sign that the upload failed and the form stayed open.
        waitFor(() -> "服务器开小差，请稍后重试".equals(toastText()));
        assertFalse(form.isFinishing());

        // back up: the second tap submits the order once, with its photo
        server.start(port);
        click(form, R.id.btn_bid_publish);
        waitFor(form::isFinishing);
        idle();
        List<Map<String, Object>> orders = server.orders(uid);
        // One order and one uploaded image after two taps: the failed attempt added nothing.
        assertEquals(1, orders.size());
        List<Map<String, Object>> items = (List<Map<String, Object>>) orders.get(0).get("orderFormItems");
        List<Map<String, Object>> images = (List<Map<String, Object>>) items.get(0).get("orderFormItemImages");
        assertEquals(1, images.size());
        assertNotNull(server.file((String) images.get(0).get("origUrl")));
    }

    @Test
    public void formChecksCarItemAndPhone() {
        signIn();
        PublishServiceActivity form = openForm(false).get();
        click(form, R.id.btn_bid_publish);
        assertEquals("请选择车型", lastToast());

        chooseCar(form);
        click(form, R.id.btn_bid_publish);
        assertEquals("请添加服务内容", lastToast());

        addItem(form, "维修", "左前门异响需要检查");
        // Clears the number the form had filled in, to reach the empty-phone check.
        setText(form, R.id.et_mobile, "");
        click(form, R.id.btn_bid_publish);
        assertEquals("请输入手机号", lastToast());
        setText(form, R.id.et_mobile, "1390000");
        click(form, R.id.btn_bid_publish);
        // A seven-digit number fails the format check, and the toast quotes it back.
        assertTrue(lastToast().contains("1390000"));

        idle();
        assertFalse(form.isFinishing());
        // None of the refused taps created an order.
        assertTrue(server.orders(uid).isEmpty());
    }

    @Test
    public void otherContactPhoneIsVerifiedBySmsBeforePublishing() {
        signIn();
        PublishServiceActivity form = openForm(true).get();
        chooseCar(form);
        addFixedPriceItem(form);
        String other = "13955556666";
        setText(form, R.id.et_mobile, other);
        click(form, R.id.btn_fix_publish);
        // First waits for the server to record the code, then for the verification screen to be
        // started.
        waitFor(() -> server.lastSmsCode(other, StubServer.SMS_PUBLISH) != null);
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent intent = nextStarted(form);
        assertEquals(PublishServiceSmsCodeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(other, intent.getStringExtra("Mobile"));

        ActivityController<PublishServiceSmsCodeActivity> c =
                Robolectric.buildActivity(PublishServiceSmsCodeActivity.class, intent).setup();
        PublishServiceSmsCodeActivity sms = c.get();
        assertTrue(text(sms, R.id.tv_subtitle).contains(other));
        String code = server.lastSmsCode(other, StubServer.SMS_PUBLISH);
        // The wrong code is chosen to differ from the real one: "1111" when the real code is
        // "0000", otherwise "0000".
        String wrong = code.equals("0000") ? "1111" : "0000";
        typeCode(sms, wrong);
        waitFor(() -> sms.findViewById(R.id.tv_err_tips).getVisibility() == View.VISIBLE);
        assertEquals("验证码错误", text(sms, R.id.tv_err_tips));
        assertFalse(sms.isFinishing());

        typeCode(sms, code);
        // The right code finishes both the verification screen and the form.
        waitFor(() -> sms.isFinishing() && form.isFinishing());
        Map<String, Object> order = server.orders(uid).get(0);
        assertEquals("2", order.get("orderType"));
        assertEquals(other, order.get("phoneNum"));
        List<Map<String, Object>> items = (List<Map<String, Object>>) order.get("orderFormItems");
        // The price typed as "120" is stored with two decimals.
        assertEquals("120.00", items.get(0).get("specifiedPrice"));
    }

    /**
     * Splits a four-character code into the four one-character fields. A code shorter than four
     * characters throws StringIndexOutOfBoundsException.
     */
    private static void typeCode(PublishServiceSmsCodeActivity sms, String code) {
        setText(sms, R.id.et_one, code.substring(0, 1));
        setText(sms, R.id.et_two, code.substring(1, 2));
        setText(sms, R.id.et_three, code.substring(2, 3));
        setText(sms, R.id.et_four, code.substring(3, 4));
    }

    /** A fixed-price item: the price typed on the number keyboard. */
    private void addFixedPriceItem(PublishServiceActivity form) {
        click(form, R.id.btn_add_content);
        Intent intent = nextStarted(form);
        ActivityController<PublishServiceAddContentActivity> c =
                Robolectric.buildActivity(PublishServiceAddContentActivity.class, intent).setup();
        PublishServiceAddContentActivity add = c.get();
        setText(add, R.id.et_serve_category, "洗车");
        setText(add, R.id.et_content, "精洗内外加打蜡");
        // The price is typed on the number keyboard, not set as field text.
        enterPrice(add, "120");
        click(add, R.id.btn_content_save);
        // no photo: "save and leave"
        clickInDialog("保存离开");
        assertTrue(add.isFinishing());
        c.pause().stop().destroy();
    }
}
