/*
 * Checks what follows a finished service: a review with a star score, text and a photo, and a
 * refund request with a reason. Each test logs in, has the stub server create a finished order and
 * opens its detail screen. It waits until the scroll view shows, then follows a button to the
 * started activity and builds it. It asserts on that screen, on the order state in the stub server
 * and on the reloaded detail screen.
 */
package com.rensafen.aider.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.rensafen.aider.R;
import com.rensafen.aider.model.shop.CommentModel;
import com.rensafen.aider.modules.service.activity.ServiceApplyRefundActivity;
import com.rensafen.aider.modules.service.activity.ServiceCommentActivity;
import com.rensafen.aider.modules.service.activity.ServiceDetailActivity;
import com.rensafen.aider.modules.service.activity.ServicePaySuccessActivity;
import com.rensafen.aider.network.apis.comment.CommentApiService;
import com.rensafen.aider.network.request.comment.CommentRequestBody;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

public class OrderAfterServiceTest extends OrderTestCase {

    /**
     * Fails with ClassCastException if the view is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private Activity finishedDetail(long id) {
        // The scroll view turning visible is the sign that the detail has loaded.
        Activity a = open(ServiceDetailActivity.class, id, "1").get();
        waitFor(() -> a.findViewById(R.id.scroll_view).getVisibility() == View.VISIBLE);
        return a;
    }

    /** Picks one photo in the album for the screen's photo grid (the picker answers with its items). */
    private void pickPhoto(Activity screen) throws Exception {
        // The last cell of the grid is the upload placeholder.
        RecyclerView grid = screen.findViewById(R.id.rv_list);
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.ll_upload_photo).performClick();
        idle();
        clickInDialog(screen.getString(R.string.bottom_sheet_dialog_album));
        Intent picker = waitStarted(screen, ImageGridActivity.class);
        // Writes a real 40x30 JPEG so the later upload carries non-empty bytes.
        File photo = new File(screen.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Builds the item list the picker returns and delivers it with the picker's own result
        // code and extra key, as ImageGridActivity would.
        ImageItem item = new ImageItem();
        item.path = photo.getAbsolutePath();
        item.uri = Uri.fromFile(photo);
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        shadowOf(screen).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        idle();
    }

    @Test
    public void reviewAFinishedServiceWithScoresTextAndAPhoto() throws Exception {
        long uid = login(MOBILE, "secret123");
        long id = finishedOrder();
        Activity detail = finishedDetail(id);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_comment).getVisibility());
        click(detail, R.id.btn_comment);
        Activity comment = Robolectric.buildActivity(ServiceCommentActivity.class,
                waitStarted(detail, ServiceCommentActivity.class)).setup().get();
        assertEquals("南山快修汽车服务中心", text(comment, R.id.tv_shop_title));
        // Submit stays disabled until a score is chosen.
        assertFalse(comment.findViewById(R.id.btn_submit).isEnabled());

        // four stars overall: the detail scores follow
        ViewGroup total = comment.findViewById(R.id.rating_bar_total);
        // A tap one pixel inside the left edge of child 3, the fourth star, gives four stars: DOWN
        // then UP 50 ms later at y = 1.
        float x = total.getChildAt(3).getLeft() + 1;
        long t = SystemClock.uptimeMillis();
        total.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 1, 0));
        total.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 1, 0));
        idle();
        assertTrue(comment.findViewById(R.id.btn_submit).isEnabled());
        assertEquals("4.0", text(comment, R.id.tv_serve_score));
        // The spaces around the text must be gone in the stored comment, which is looked up by the
        // trimmed text.
        setText(comment, R.id.et_comment, "  师傅很专业  ");
        pickPhoto(comment);
        click(comment, R.id.btn_submit);

        waitStarted(comment, ServicePaySuccessActivity.class);
        assertEquals(true, server.orders(uid).get(0).get("commented"));
        idle();
        assertEquals(View.GONE, detail.findViewById(R.id.btn_comment).getVisibility()); // reviewed once only
        // Reads the shop's comments back through the app's own Retrofit client, first page,
        // blocking for the first response.
        CommentRequestBody query = new CommentRequestBody();
        query.setBidShopId(SHOP);
        query.setFilter(1);
        query.setPage(1);
        CommentModel written = null;
        for (CommentModel c : app.getAppComponent().getRetrofitFactory().build(CommentApiService.class)
                .bidShopCommentList(query).blockingFirst().getData().getComments()) {
            if ("师傅很专业".equals(c.getContent())) {
                written = c;
            }
        }
        assertEquals(4f, written.getTotalScore(), 0.01);
        assertEquals(1, written.getCommentImages().size());
        // The stored image url must name a non-empty uploaded file.
        assertTrue(server.file(written.getCommentImages().get(0).getOrigUrl()).length > 0);
    }

    @Test
    public void applyForARefundWithAReason() {
        long uid = login(MOBILE, "secret123");
        long id = finishedOrder();
        Activity detail = finishedDetail(id);
        // Counts taken before the refund, so the reload can be checked for duplicated rows and
        // logos.
        int rows = ((ViewGroup) detail.findViewById(R.id.ll_service_content)).getChildCount();
        int logos = ((ViewGroup) detail.findViewById(R.id.rl_bid_shops)).getChildCount();
        click(detail, R.id.btn_after_sale);
        Activity refund = Robolectric.buildActivity(ServiceApplyRefundActivity.class,
                waitStarted(detail, ServiceApplyRefundActivity.class)).setup().get();
        Map<String, Object> order = server.orders(uid).get(0);
        assertEquals(order.get("orderNo"), text(refund, R.id.tv_order_no));
        assertEquals("¥200.00", text(refund, R.id.tv_order_amount));
        assertFalse(refund.findViewById(R.id.btn_submit).isEnabled());
        refund.findViewById(R.id.rb_refund).performClick(); // 退款, not 返工
        setText(refund, R.id.et_refund_description, "保养后发动机异响");
        // Submit turns on only once a type is chosen and a reason is typed.
        assertTrue(refund.findViewById(R.id.btn_submit).isEnabled());

        // without photos the user confirms first
        click(refund, R.id.btn_submit);
        // The status stays "4" until the confirmation dialog is accepted, and becomes "5" after.
        assertEquals("4", server.orderStatus(id));
        clickInDialog(refund.getString(R.string.positive_button));
        waitStarted(refund, ServicePaySuccessActivity.class);
        assertEquals("5", server.orderStatus(id));
        @SuppressWarnings("unchecked")
        Map<String, Object> detailOfRefund = (Map<String, Object>) server.orders(uid).get(0).get("orderFormRefundDetail");
        assertEquals("保养后发动机异响", detailOfRefund.get("reason"));
        // The rb_refund choice is stored as refund type 2.
        assertEquals(2, detailOfRefund.get("refundType"));
        // the detail reloads: refund asked
        waitFor(() -> text(detail, R.id.tv_state).equals(detail.getString(R.string.service_detail_act_status_submit_refund)));
        // the service items and the quoting shops' logos once each, as before
        assertEquals(rows, ((ViewGroup) detail.findViewById(R.id.ll_service_content)).getChildCount());
        assertEquals(logos, ((ViewGroup) detail.findViewById(R.id.rl_bid_shops)).getChildCount());
    }
}
