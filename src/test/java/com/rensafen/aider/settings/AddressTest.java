/*
 * Tests the address screens: adding an address through the region picker with validation toasts,
 * editing, setting a default, deleting, picking an address for the publish form, editing an
 * address with no district without a crash, and prefilling the form from a location fix. Each test
 * checks both the stub server's stored records, via server.addresses(uid), and the rendered list.
 * The helpers work together: list forces a layout pass so that rows exist, row flattens a row to
 * "title|address" with "|默认" appended when the default badge is visible, and menu long-presses a
 * row and picks an item from its context dialog.
 */
package com.rensafen.aider.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.modules.profile.activity.SettingsActivity;
import com.rensafen.aider.modules.profile.activity.settings.UserAddressAddActivity;
import com.rensafen.aider.modules.profile.activity.settings.UserAddressManageActivity;
import com.rensafen.aider.modules.publish.activity.PublishActivity;
import com.rensafen.aider.modules.publish.activity.PublishServiceActivity;
import com.rensafen.aider.start.MainScreenTest.PhoneGeocoder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddressTest extends SettingsTestCase {

    private UserAddressManageActivity openList() {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class, withUser(SettingsActivity.class)).setup().get();
        click(settings, R.id.rl_address_manage);
        return open(settings, UserAddressManageActivity.class);
    }

    /**
     * Measures exactly at 480×800 and lays the list out so that getChildAt returns bound rows. It
     * runs on every call, so callers see the adapter's latest data.
     */
    private static RecyclerView list(Activity manage) {
        RecyclerView list = manage.findViewById(R.id.list_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static String row(Activity manage, int index) {
        View item = list(manage).getChildAt(index);
        String text = ((TextView) item.findViewById(R.id.tv_title)).getText() + "|"
                + ((TextView) item.findViewById(R.id.tv_address)).getText();
        // For example, a default row reads "北京市 朝阳区|建国路88号|默认".
        return item.findViewById(R.id.tv_default).getVisibility() == View.VISIBLE ? text + "|默认" : text;
    }

    /** Long-presses the row and picks the context menu item with this title. */
    private static void menu(Activity manage, int index, String title) {
        // The long click must report that it was handled, and then the menu is the latest dialog's
        // list.
        assertTrue(list(manage).getChildAt(index).performLongClick());
        idle();
        ListView items = ((AlertDialog) lastDialog()).getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Menu items are matched by their toString text; if no item matches, the helper fails
            // with AssertionError.
            if (title.equals(items.getAdapter().getItem(i).toString())) {
                items.performItemClick(null, i, items.getAdapter().getItemId(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    @Test
    public void addWithRegionPickerChecksTheFormAndListsTheAddress() {
        signIn();
        UserAddressManageActivity manage = openList();
        // Waits until both the server and the adapter are empty, so the later row checks start
        // from a known state.
        waitFor(() -> server.addresses(uid).isEmpty() && list(manage).getAdapter().getItemCount() == 0);
        manage.findViewById(R.id.btn_right).performClick();
        idle();
        Activity add = open(manage, UserAddressAddActivity.class);

        // With an empty form, the region check fires first.
        click(add, R.id.btn_save);
        assertEquals("请选择所在地区", lastToast());

        // 北京市 -> 市辖区 -> 朝阳区: a municipality keeps the province as its city
        click(add, R.id.et_area);
        for (String name : new String[]{"北京市", "市辖区", "朝阳区"}) {
            // Each level of the picker loads asynchronously, so the test waits for the next name
            // to appear before clicking it.
            waitFor(() -> find(lastDialog().getWindow().getDecorView(), name) != null);
            clickText(lastDialog().getWindow().getDecorView(), name);
        }
        assertFalse(lastDialog().isShowing());
        assertEquals("北京市 朝阳区", text(add, R.id.et_area));

        // Saving twice within a second would be ignored, hence the pause before this tap.
        pause();
        click(add, R.id.btn_save);
        assertEquals("请填写详细地址", lastToast());

        setText(add, R.id.et_address, "建国路88号");
        ((android.widget.CompoundButton) add.findViewById(R.id.switch_default)).setChecked(true);
        pause();
        click(add, R.id.btn_save);
        waitFor(() -> server.addresses(uid).size() == 1);
        Map<String, Object> stored = server.addresses(uid).get(0);
        assertEquals("北京市", stored.get("province"));
        assertEquals("北京市", stored.get("city"));
        assertEquals("朝阳区", stored.get("district"));
        assertEquals("建国路88号", stored.get("address"));
        assertEquals("110105", stored.get("areaCode"));
        assertEquals(1, stored.get("defSelected"));
        waitFor(() -> "保存成功".equals(lastToast()));
        // The list refreshes asynchronously after the save, so the test waits for the row to
        // appear.
        waitFor(() -> list(manage).getChildCount() == 1);
        assertEquals("北京市 朝阳区|建国路88号|默认", row(manage, 0));

        // edit: the form opens filled in, the change reaches the server and the row
        list(manage).getChildAt(0).findViewById(R.id.ll_edit).performClick();
        idle();
        Activity edit = open(manage, UserAddressAddActivity.class);
        assertEquals("北京市 朝阳区", text(edit, R.id.et_area));
        assertEquals("建国路88号", text(edit, R.id.et_address));
        setText(edit, R.id.et_address, "建国路99号");
        click(edit, R.id.btn_save);
        waitFor(() -> "建国路99号".equals(server.addresses(uid).get(0).get("address")));
        waitFor(() -> "北京市 朝阳区|建国路99号|默认".equals(row(manage, 0)));
    }

    @Test
    public void listSetDefaultDeleteAndPickForThePublishForm() {
        signIn();
        // Three records: the second is the default and the third is a municipality whose city
        // equals its province.
        server.addAddress(uid, "广东省", "深圳市", "南山区", "科技园1号", false);
        server.addAddress(uid, "广东省", "深圳市", "福田区", "福华路2号", true);
        server.addAddress(uid, "北京市", "北京市", "朝阳区", "建国路88号", false);

        // the publish form's address row opens the list as a picker
        Intent plus = new Intent(app, PublishActivity.class).putExtra("PlateAttribution", "粤").putExtra("UserId", uid);
        Activity publish = Robolectric.buildActivity(PublishActivity.class, plus).setup().get();
        click(publish, R.id.cl_bid);
        Activity form = open(publish, PublishServiceActivity.class);
        click(form, R.id.et_addr_location);
        UserAddressManageActivity manage = open(form, UserAddressManageActivity.class);

        // default first, municipality shown once
        waitFor(() -> list(manage).getChildCount() == 3);
        assertEquals("广东省 深圳市 福田区|福华路2号|默认", row(manage, 0));
        assertEquals("北京市 朝阳区|建国路88号", row(manage, 2));

        // set default and delete send the AES-decrypted account: the server checks it
        menu(manage, 2, "设为默认");
        waitFor(() -> "北京市 朝阳区|建国路88号|默认".equals(row(manage, 0)));
        assertEquals(0, server.addresses(uid).get(1).get("defSelected"));
        menu(manage, 1, "删除");
        // Deleting asks for confirmation, and confirm taps the alert's positive button.
        confirm();
        waitFor(() -> server.addresses(uid).size() == 2);
        waitFor(() -> list(manage).getChildCount() == 2);

        // In picker mode, tapping a row finishes the list and writes province, city, district and
        // street joined without spaces into the form.
        list(manage).getChildAt(0).performClick();
        idle();
        assertTrue(manage.isFinishing());
        assertEquals("北京市朝阳区建国路88号", text(form, R.id.et_addr_location));
    }

    @Test
    public void editAnAddressWithoutDistrict() {
        signIn();
        // a municipality stored with no district: the area is a single word
        server.addAddress(uid, "北京市", "北京市", "", "建国路1号", false);
        UserAddressManageActivity manage = openList();
        waitFor(() -> list(manage).getChildCount() == 1);

        // on the phone an uncaught error on the main thread ends the app: collect them
        List<Throwable> crashes = new ArrayList<>();
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler phone = main.getUncaughtExceptionHandler();
        // Errors are recorded instead of ending the run, and the previous handler is restored in
        // finally.
        main.setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            list(manage).getChildAt(0).findViewById(R.id.ll_edit).performClick();
            idle();
            Activity edit = open(manage, UserAddressAddActivity.class);
            assertEquals("北京市", text(edit, R.id.et_area));
            assertEquals("建国路1号", text(edit, R.id.et_address));
            // the region picker opens once its data has loaded in the background
            click(edit, R.id.et_area);
            waitFor(() -> find(lastDialog().getWindow().getDecorView(), "北京市") != null);
        } finally {
            main.setUncaughtExceptionHandler(phone);
        }
        // Comparing against "[]" puts any collected throwables into the failure message.
        assertEquals("[]", crashes.toString());
    }

    @Test
    @Config(shadows = PhoneGeocoder.class)
    public void locateFillsTheFormWithoutStreet() throws Exception {
        forgetLocationHelper();
        signIn();
        UserAddressManageActivity manage = openList();

        // the fix resolves to a district, but to no street or house number
        PhoneGeocoder.answerNanshan();
        // The permission is granted before the location button is tapped.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        click(manage, R.id.btn_location);
        simulateFix(manage);
        idle();

        // After the fix, the list opens the add form itself, prefilled from the geocoded district.
        Activity add = open(manage, UserAddressAddActivity.class);
        assertEquals("广东省 深圳市 南山区", text(add, R.id.et_area));
        assertEquals("", text(add, R.id.et_address)); // left for the user to fill in
    }
}
