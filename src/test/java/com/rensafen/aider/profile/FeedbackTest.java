/*
 * Drives the feedback screen from the profile tab: the phone field must show the account's mobile,
 * a submit with no text only raises a toast, then one photo is added through the picker screen and
 * text is submitted. The photo pick takes two hops: the album's result goes to the picker
 * activity, and the picker's own result is then passed on to the feedback screen. The final
 * asserts read back what the server received, which is one feedback with the text, the phone and
 * one image that the server resolves to a stored file.
 */
package com.rensafen.aider.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.bean.ImageItem;
import com.rensafen.aider.R;
import com.rensafen.aider.modules.chats.pickerimage.PickImageActivity;
import com.rensafen.aider.modules.main.activity.MainActivity;
import com.rensafen.aider.modules.profile.activity.UserFeedbackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FeedbackTest extends ProfileTestCase {

    @Test
    public void feedbackWithPhotoIsUploadedAndEmptyTextRefused() {
        // A shared storage volume and the storage permission are set up before the picker runs.
        ShadowEnvironment.addExternalDir("emulated");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = loggedInProfile();
        clickRow(main, "意见反馈");
        UserFeedbackActivity feedback = open(main, UserFeedbackActivity.class);
        assertEquals(MOBILE, text(feedback.getWindow().getDecorView(), R.id.et_phone));

        click(feedback, R.id.btn_submit);
        assertEquals("请填写反馈内容", toastText());

        // a photo from the album, through the picker screen
        RecyclerView grid = feedback.findViewById(R.id.rv_grid);
        // The first grid cell holds the add-photo button, and performClick returns true only if a
        // listener handled the click.
        assertTrue(grid.getChildAt(0).findViewById(R.id.ll_upload_photo).performClick());
        idle();
        clickInDialog("从相册选择");
        // The intent the feedback screen started is kept so the picker's result can later be
        // delivered as the answer to that same request.
        Intent pickIntent = waitStarted(feedback, PickImageActivity.class);
        Activity pick = Robolectric.buildActivity(PickImageActivity.class, pickIntent).setup().get();
        // The picker starts the album in turn, and that intent is kept so the made-up selection
        // can be returned against it.
        Intent album = nextStarted(pick);
        File png = photo(feedback, "feedback.png");
        ImageItem item = new ImageItem();
        item.uri = Uri.fromFile(png);
        item.path = png.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // The picker gets a one-item ImageItem list under its own result code and extra key, and
        // sets its own result from it.
        shadowOf(pick).receiveResult(album, PickImageActivity.RESULT_CODE_ITEMS,
                new Intent().putExtra(PickImageActivity.EXTRA_RESULT_ITEMS, items));
        // The picker's result code and intent are handed to the feedback screen as the result of
        // its original request.
        shadowOf(feedback).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        idle();
        // A count of two means the picked photo has joined the grid.
        waitFor(() -> grid.getAdapter().getItemCount() == 2);

        setText(feedback, R.id.et_feedback, "地图定位不准");
        // Submit was already tapped once above, so the test waits past the one-second click
        // throttle before tapping it again.
        afterThrottle();
        click(feedback, R.id.btn_submit);
        waitFor(() -> findText(lastDialogView(), "提交成功，感谢您的反馈") != null);
        List<Map<String, Object>> received = server.feedbacks();
        assertEquals(1, received.size());
        assertEquals("地图定位不准", received.get(0).get("content"));
        assertEquals(MOBILE, received.get(0).get("telphone"));
        // The server's map holds images as a raw list, so the cast is unchecked; each entry is a
        // name that server.file resolves to the uploaded file.
        @SuppressWarnings("unchecked")
        List<String> images = (List<String>) received.get(0).get("images");
        assertEquals(1, images.size());
        assertNotNull(server.file(images.get(0)));
    }
}
