/*
 * Shared steps for publish-form tests, run under Robolectric. signIn logs in and stores the user
 * id in uid, and openForm later passes that id to the publish chooser, so signIn must run first.
 * Most helpers find views by id or by their shown text. texts and find walk a view tree depth
 * first, and clickInDialog uses them on the latest dialog. pickPhotos, enterPrice and chooseCar
 * chain these into the user's taps, while png and pickResult build the image files and the picker
 * result intent that pickPhotos feeds back to the form.
 */
package com.rensafen.aider.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.bean.ImageItem;
import com.rensafen.aider.AppTestCase;
import com.rensafen.aider.R;
import com.rensafen.aider.modules.profile.activity.UserGarageActivity;
import com.rensafen.aider.modules.profile.enumerate.UserGarageSource;
import com.rensafen.aider.modules.publish.activity.PublishActivity;
import com.rensafen.aider.modules.publish.activity.PublishServiceActivity;
import com.rensafen.aider.network.apis.profile.UserApiService;
import com.rensafen.aider.network.request.profile.UserCarRequestBody;
import com.rensafen.aider.other.utils.RSACoder;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/** Publish tests: a signed-in user on the publish form, opened the way the (+) button opens it. */
abstract class PublishTestCase extends AppTestCase {

    /**
     * Sign-in number used by every publish test; signIn pairs it with a fixed password.
     */
    static final String MOBILE = "13922223333";

    /**
     * Id of the signed-in user, set by signIn and sent by openForm as the UserId extra; it stays 0
     * if openForm runs before signIn.
     */
    long uid;

    long signIn() {
        // login's result is kept in the field as well as returned, because openForm reads it
        // later.
        uid = login(MOBILE, "secret123");
        // the pickers ask for storage, camera and microphone first
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        // Environment.isExternalStorageManager() asks about the first external storage dir
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        return uid;
    }

    /** (+) -> PublishActivity -> bid or fixed price -> the publish form. */
    ActivityController<PublishServiceActivity> openForm(boolean fixedPrice) {
        // PublishActivity receives the plate prefix and the stored uid as extras.
        Intent plus = new Intent(app, PublishActivity.class);
        plus.putExtra("PlateAttribution", "粤");
        plus.putExtra("UserId", uid);
        Activity publish = Robolectric.buildActivity(PublishActivity.class, plus).setup().get();
        // fixedPrice true taps the fixed-price tile (cl_pricing) and false taps the bidding tile
        // (cl_bid); either way the next screen must be the same form class, as asserted below.
        click(publish, fixedPrice ? R.id.cl_pricing : R.id.cl_bid);
        Intent form = nextStarted(publish);
        assertEquals(PublishServiceActivity.class.getName(), form.getComponent().getClassName());
        // The form is built from the very intent PublishActivity started, so it gets every extra
        // that screen added; the controller is returned so tests can keep driving its lifecycle.
        return Robolectric.buildActivity(PublishServiceActivity.class, form).setup();
    }

    /** A small PNG in the app's cache dir. */
    File png(String name, int color) {
        File file = new File(app.getCacheDir(), name);
        // A single-colour 40 × 30 bitmap keeps the file small; PNG is lossless, so the quality
        // value 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // A write failure becomes an AssertionError, so the test stops at this step instead of
            // failing later on a missing file.
            throw new AssertionError(e);
        }
        return file;
    }

    /** What the multi-select picker (PickImageActivity) hands back. */
    static Intent pickResult(File... files) {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (File f : files) {
            ImageItem item = new ImageItem();
            item.path = f.getAbsolutePath();
            item.uri = Uri.fromFile(f);
            items.add(item);
        }
        Intent data = new Intent();
        data.putExtra("extra_result_items", items);
        return data;
    }

    /** Text of the last toast (ACToast draws its own view). */
    static String lastToast() {
        // Asserting first makes a missing toast fail here with a clear message.
        assertNotNull("a toast", ShadowToast.getLatestToast());
        return toastText();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** All texts under a view, joined, to find what a list row shows. */
    static String texts(View view) {
        // Pre-order walk: each TextView adds its text plus '|', so a row with texts A and B yields
        // "A|B|"; views of other types add nothing themselves.
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** Clicks the button with this text in the dialog shown last (bottom sheets, alerts). */
    static void clickInDialog(String text) {
        // Only the most recently shown dialog is searched, so an earlier dialog still open is
        // ignored.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("a dialog", dialog);
        View view = find(dialog.getWindow().getDecorView(), text);
        // On a miss the failure message lists every text in the dialog, showing what was offered
        // instead.
        assertNotNull("'" + text + "' in " + texts(dialog.getWindow().getDecorView()), view);
        view.performClick();
        idle();
    }

    private static View find(View view, String text) {
        // contentEquals compares against any CharSequence, so styled text still matches; the first
        // match in pre-order wins, and null means none was found.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Photo placeholder -> "from album" -> the picker's result. */
    static void pickPhotos(Activity add, File... photos) {
        androidx.recyclerview.widget.RecyclerView list = add.findViewById(R.id.list_view);
        // The list is measured 1080 wide and at most 1920 tall, then laid out, because a
        // RecyclerView creates its child rows only during layout; without this the loop below sees
        // no children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View placeholder = null;
        for (int i = 0; i < list.getChildCount() && placeholder == null; i++) {
            View child = list.getChildAt(i);
            // The placeholder row is the one whose texts include the upload-photo label, and the
            // click goes to its ll_upload_photo view.
            if (texts(child).contains(add.getString(R.string.public_service_add_content_upload_photo))) {
                placeholder = child.findViewById(R.id.ll_upload_photo);
            }
        }
        assertNotNull("photo placeholder", placeholder);
        placeholder.performClick();
        idle();
        clickInDialog(add.getString(R.string.bottom_sheet_dialog_album));
        // The album choice starts the picker for a result; the test answers it with request code
        // 1004 and the given photos.
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        shadowOf(add).receiveResult(picker, 1004, pickResult(photos));
        idle();
    }

    /** Price row -> the number keyboard: the digits, then "确定". */
    static void enterPrice(Activity add, String digits) {
        click(add, R.id.et_price);
        View keyboard = add.findViewById(R.id.keyboard_view);
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        // Each character must be a key with exactly that text, e.g. "35.5" taps 3, 5, . and 5; a
        // character with no key makes find return null and the click throws.
        for (char d : digits.toCharArray()) {
            find(keyboard, String.valueOf(d)).performClick();
        }
        find(keyboard, add.getString(R.string.button_ok_text)).performClick();
        idle();
    }

    /** A car added as the add-car screen adds it (本田 雅阁 2021款 260TURBO 精英版); the garage, opened from the form, posts the tapped row's car. */
    void chooseCar(PublishServiceActivity form) {
        // The car is added through the API first, so the garage has one row to wait for; the plate
        // is sent encrypted by RSACoder, and code 0 is asserted as the add result.
        UserCarRequestBody body = new UserCarRequestBody();
        body.setCarBrandProduceDetailId(20001L);
        body.setPlateNum(RSACoder.encryptByPublickKey("粤B12345"));
        assertEquals(0, app.getAppComponent().getRetrofitFactory().build(UserApiService.class).addMyCar(body).blockingFirst().getCode());
        click(form, R.id.et_car_model);
        // The car-model field opens a chooser dialog, and the option carrying the garage title
        // leads to the garage.
        clickInDialog(form.getString(R.string.user_garage_act_title));
        Intent garage = nextStarted(form);
        assertEquals(UserGarageActivity.class.getName(), garage.getComponent().getClassName());
        // The garage must be told, through the UserGarageAct extra, that it was opened from the
        // publish form.
        assertEquals(UserGarageSource.PublishServiceActivity, garage.getSerializableExtra("UserGarageAct"));
        RecyclerView rows = Robolectric.buildActivity(UserGarageActivity.class, garage).setup().get().findViewById(R.id.rv_list);
        // The condition requires exactly one row, so a second car on the account would keep it
        // false.
        waitFor(() -> rows.getChildCount() == 1);
        // performClick returns true only when the row has a click listener, so this also checks
        // the row is tappable.
        assertTrue(rows.getChildAt(0).performClick());
        idle();
    }

}
