/*
 * Exercises the garage screens: adding cars through the add-car form, switching the default car,
 * deleting it, and editing a car's details. Instead of walking the brand catalogue, pickModel
 * posts the same RxBus event the catalogue's last screen posts. press feeds plate characters one
 * label at a time to the form's own keyboard listener. addCar chains these steps and waits for the
 * success toast. The tests then read the garage list's rows and, for the default car, the local
 * database filtered by account and the default flag. Each test logs in with its own mobile, so one
 * test's cars do not appear in the other's garage.
 */
package com.rensafen.aider.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.inputmethodservice.Keyboard;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.database.DataRecordCriteria;
import com.rensafen.aider.database.DatabaseHelper;
import com.rensafen.aider.model.home.CarBrandModel;
import com.rensafen.aider.model.home.CarBrandProduceDetailModel;
import com.rensafen.aider.model.home.CarBrandTypeModel;
import com.rensafen.aider.model.profile.UserCarModel;
import com.rensafen.aider.modules.main.activity.MainActivity;
import com.rensafen.aider.modules.profile.activity.UserAddCarActivity;
import com.rensafen.aider.modules.profile.activity.UserCarEditActivity;
import com.rensafen.aider.modules.profile.activity.UserGarageActivity;
import com.rensafen.aider.other.rx.RxBus;
import com.rensafen.aider.other.rx.RxEvent;

import org.junit.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GarageTest extends ProfileTestCase {

    /**
     * The account for the default-and-delete test, and the one storedDefaultCarPlate filters the
     * local store by.
     */
    private static final String GARAGE_MOBILE = "13800138301";

    /** What the catalogue's last screen posts when a model is tapped (CarBrandProduceDetailsActivity). */
    private static void pickModel(long brandId, String brand, long typeId, long produceId, String car,
                                  long detailId, String detail, String year) {
        CarBrandModel b = new CarBrandModel();
        b.setId(brandId);
        b.setBrandName(brand);
        CarBrandTypeModel t = new CarBrandTypeModel();
        t.setId(typeId);
        CarBrandTypeModel.CarBrandProduceModel p = new CarBrandTypeModel.CarBrandProduceModel();
        p.setId(produceId);
        p.setCarName(car);
        CarBrandProduceDetailModel d = new CarBrandProduceDetailModel();
        d.setId(detailId);
        d.setCarDetailName(detail);
        d.setYearName(year);
        // The four models go into one map keyed by class name, the payload the add-car form reads
        // from the event.
        Map<String, Object> data = new HashMap<>();
        data.put("CarBrandModel", b);
        data.put("CarBrandTypeModel", t);
        data.put("CarBrandProduceModel", p);
        data.put("CarBrandProduceDetailModel", d);
        RxEvent event = new RxEvent();
        // The same select-car key that the catalogue test checks on the bus.
        event.put("CarBrandProduceDetailsActSelectCar", data);
        RxBus.getDefault().post(event);
        // idle runs the bus delivery and the form's UI update before the caller goes on.
        idle();
    }

    /** Presses the plate keyboard's key with this label. */
    private static void press(UserAddCarActivity add, String label) {
        for (Keyboard.Key key : add.mKeyboardView.getKeyboard().getKeys()) {
            // Keys with no label are skipped, and contentEquals compares the CharSequence label
            // with the one-character string.
            if (key.label != null && label.contentEquals(key.label)) {
                // Calls the controller's listener directly with the key's first code and its full
                // code array, without touching the keyboard view.
                add.mKeyboardController.listener.onKey(key.codes[0], key.codes);
                idle();
                return;
            }
        }
        // A character with no matching key on the current keyboard fails the test at once instead
        // of being dropped.
        throw new AssertionError("no key " + label);
    }

    private static void addCar(UserGarageActivity garage, long detailId, String plate) {
        // Every add begins with a tap on the add button, and the throttle wait keeps a tap that
        // follows a recent one from being swallowed.
        afterThrottle();
        click(garage, R.id.btn_add_car);
        UserAddCarActivity add = open(garage, UserAddCarActivity.class);
        // Brand, series and ids are fixed, and only detailId differs between cars, e.g. 10001 and
        // 10002 in the first test.
        pickModel(1, "奥迪", 101, 1001, "奥迪A4L", detailId, "40 TFSI 时尚动感型", "2020款");
        // Tapping the province field must bring up the plate keyboard before any key is pressed.
        click(add, R.id.ll_plate_province);
        assertEquals(View.VISIBLE, add.mKeyboardParent.getVisibility());
        // Each character is pressed separately. For "粤B12345" the first press fills the province
        // field and the other six go into the number field, as the next two asserts check.
        for (int i = 0; i < plate.length(); i++) {
            press(add, plate.substring(i, i + 1));
        }
        assertEquals(plate.substring(0, 1), add.mTvPlateAttribution.getText().toString());
        assertEquals(plate.substring(1), add.mEtPlateNumber.getText().toString());
        click(add, R.id.btn_save);
        // The save goes to the server before the toast shows, so this waits instead of asserting
        // at once.
        waitFor(() -> "添加成功".equals(toastText()));
    }

    private static RecyclerView list(UserGarageActivity garage) {
        return garage.findViewById(R.id.rv_list);
    }

    /**
     * Reads the plate from a laid-out child of the list, so it only sees rows that currently have
     * views.
     */
    private static String plateAt(UserGarageActivity garage, int position) {
        return text(list(garage).getChildAt(position), R.id.tv_car_plate_num);
    }

    @Test
    public void addCarsSetDefaultAndDelete() {
        MainActivity main = loggedInProfile(GARAGE_MOBILE);
        clickRow(main, "我的车库");
        UserGarageActivity garage = open(main, UserGarageActivity.class);

        // First comes the empty form, where a save with no picked model is refused with a toast.
        click(garage, R.id.btn_add_car);
        UserAddCarActivity empty = open(garage, UserAddCarActivity.class);
        click(empty, R.id.btn_save);
        assertEquals("请选择车型", toastText());

        addCar(garage, 10001, "粤B12345");
        waitFor(() -> list(garage).getChildCount() == 1);
        // The producer text is the brand name and the car name joined by a space.
        assertEquals("奥迪 奥迪A4L", text(list(garage).getChildAt(0), R.id.tv_car_produce));
        addCar(garage, 10002, "粤B67890");
        waitFor(() -> list(garage).getChildCount() == 2);
        assertEquals("粤B12345", plateAt(garage, 0));
        // After two adds the first car is still the default, both in list order and in the local
        // store.
        waitFor(() -> storedDefaultCarPlate().equals("粤B12345"));

        // the second car becomes the default: it moves to the top and the local store keeps it
        ((CheckBox) list(garage).getChildAt(1).findViewById(R.id.cb_def)).setChecked(true);
        waitFor(() -> "粤B67890".equals(plateAt(garage, 0)));
        waitFor(() -> storedDefaultCarPlate().equals("粤B67890"));

        // deleting the default car: the server hands the default to the other one
        assertTrue(list(garage).getChildAt(0).findViewById(R.id.ibtn_car_del).performClick());
        idle();
        clickInDialog("确定");
        // Only the first car is left, and it becomes the default again.
        waitFor(() -> list(garage).getChildCount() == 1 && "粤B12345".equals(plateAt(garage, 0)));
        waitFor(() -> storedDefaultCarPlate().equals("粤B12345"));
    }

    /** The plate of the account's default car in the local store. */
    private static String storedDefaultCarPlate() {
        // Selects local rows whose account is the garage mobile and whose defSelected is 1; a
        // failing query fails the test.
        try {
            List<UserCarModel> cars = DatabaseHelper.getInstance().openDatabaseService().findByCriteria(UserCarModel.class,
                    new DataRecordCriteria.Builder().equalTo("account", GARAGE_MOBILE).and().equalTo("defSelected", 1).build());
            // An empty string when no default is stored yet, so the waitFor checks never call
            // equals on null.
            return cars.isEmpty() ? "" : cars.get(0).getPlateNum();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void editCarChecksAndSavesFields() {
        // A separate account, so this garage starts empty.
        MainActivity main = loggedInProfile("13800138302");
        clickRow(main, "我的车库");
        UserGarageActivity garage = open(main, UserGarageActivity.class);
        addCar(garage, 10001, "粤B12345");
        waitFor(() -> list(garage).getChildCount() == 1);

        // Tapping a row opens the edit screen for that car.
        assertTrue(list(garage).getChildAt(0).performClick());
        UserCarEditActivity edit = open(garage, UserCarEditActivity.class);
        assertEquals("奥迪 奥迪A4L", edit.mTvCarProducer.getText().toString());
        // The edit screen splits the plate as the add form does: the first character, then the
        // rest.
        assertEquals("粤", edit.mTvPlateAttribution.getText().toString());
        assertEquals("B12345", edit.mEtPlateNumber.getText().toString());
        setText(edit, R.id.et_km, "12000");
        setText(edit, R.id.et_engine_no, "EA888123");
        setText(edit, R.id.et_frame_no, "LFV2A2");
        click(edit, R.id.btn_submit);
        // A six-character frame number is refused with the format toast; the seventeen-character
        // value set next passes.
        assertEquals("车架号格式不正确", toastText());
        setText(edit, R.id.et_frame_no, "LFV2A21K8A3012345");
        // The date dialog is confirmed with its default date. Only the yyyy-MM-dd shape is
        // checked, and the value is kept for the round trip.
        click(edit, R.id.et_buy_date);
        clickInDialog("确定");
        String buyDate = edit.mEtBuyDate.getText().toString();
        assertTrue(buyDate, buyDate.matches("\\d{4}-\\d{2}-\\d{2}"));
        click(edit, R.id.btn_submit);
        waitFor(() -> "修改成功".equals(toastText()));

        // the server kept the fields: a fresh garage hands them to the edit screen again
        clickRow(main, "我的车库");
        UserGarageActivity again = open(main, UserGarageActivity.class);
        waitFor(() -> list(again).getChildCount() == 1);
        assertTrue(list(again).getChildAt(0).performClick());
        UserCarEditActivity reopened = open(again, UserCarEditActivity.class);
        assertEquals("12000", reopened.mEtKm.getText().toString());
        assertEquals("EA888123", reopened.mEtEngineNo.getText().toString());
        assertEquals("LFV2A21K8A3012345", reopened.mEtFrameNo.getText().toString());
        assertEquals(buyDate, reopened.mEtBuyDate.getText().toString());
    }
}
