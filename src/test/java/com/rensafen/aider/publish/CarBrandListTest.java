/*
 * Tests the car catalogue: the brand list with its hot-brand grid and letter index, the drawer of
 * series for a brand, and the details list of a series, then where a picked model ends up.
 * pickAudiA4L walks these three screens and returns the details controller. The first test reaches
 * the catalogue from the publish form and expects the form's car model field to be filled. The
 * second test opens the list as the add-car screen would and expects only the select-car bus
 * event. Lists are measured and laid out by hand so their children exist for the lookups.
 */
package com.rensafen.aider.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.modules.publish.activity.CarBrandListActivity;
import com.rensafen.aider.modules.publish.activity.CarBrandProduceDetailsActivity;
import com.rensafen.aider.modules.publish.activity.PublishServiceActivity;
import com.rensafen.aider.modules.publish.enumerate.CarBrandListSource;
import com.rensafen.aider.other.rx.RxBus;
import com.rensafen.aider.other.rx.RxEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class CarBrandListTest extends PublishTestCase {

    /**
     * Measures exactly 1080 wide and at most 4000 tall, then lays out at the measured height, so
     * the list has laid-out child views to read.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    private static View rowWithText(RecyclerView list, String text) {
        // A label counts only when the separator follows it, so a brand name does not match the
        // start of a longer series label.
        for (int i = 0; i < laidOut(list).getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text + "|")) {
                return list.getChildAt(i);
            }
        }
        // The failure message lists every text in the list.
        throw new AssertionError(text + " not in " + texts(list));
    }

    /** Brand list -> 奥迪 (hot grid) -> 奥迪A4L in the drawer -> the model's details, as the list opens them. */
    private ActivityController<CarBrandProduceDetailsActivity> pickAudiA4L(Intent listIntent) {
        CarBrandListActivity brands = Robolectric.buildActivity(CarBrandListActivity.class, listIntent).setup().get();
        RecyclerView list = brands.findViewById(R.id.list_view);
        // More than one item means the brand rows below the hot grid have loaded.
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        // hot brands on top, then the brands under sticky letter sections with an index bar
        String hot = texts(rowWithText(list, "奥迪").findViewById(R.id.grid_view));
        // The hot grid holds three chosen brands but not the fourth, which is then found among the
        // lettered rows.
        assertTrue(hot, hot.contains("奥迪|") && hot.contains("本田|") && hot.contains("丰田|") && !hot.contains("比亚迪"));
        // The index bar starts with the title from the string resource, then one letter per
        // section.
        assertEquals(Arrays.asList(brands.getString(R.string.slide_bar_index_title_blurry), "A", "B", "F"),
                brands.mSideIndexBar.getIndexTitles());
        assertEquals(View.VISIBLE, brands.mSideIndexBar.getVisibility());
        rowWithText(list, "比亚迪");

        // The first child is the hot section, and its grid is laid out on its own before the
        // click.
        RecyclerView hotGrid = laidOut(list).getChildAt(0).findViewById(R.id.grid_view);
        rowWithText(hotGrid, "奥迪").performClick();
        RecyclerView menu = brands.findViewById(R.id.list_menu);
        // Tapping a brand in the hot grid fills the drawer with two series; one is checked by text
        // and the one at index 0 is tapped.
        waitFor(() -> menu.getAdapter().getItemCount() == 2);
        rowWithText(menu, "奥迪Q5L");
        tap(menu, 0);
        // The started intent is rebuilt into a controller so the caller can reach the details
        // activity.
        Intent intent = nextStarted(brands);
        assertEquals(CarBrandProduceDetailsActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<CarBrandProduceDetailsActivity> c =
                Robolectric.buildActivity(CarBrandProduceDetailsActivity.class, intent).setup();
        RecyclerView details = c.get().findViewById(R.id.list_view);
        waitFor(() -> details.getAdapter().getItemCount() == 2);
        // newest year first
        assertTrue(texts(laidOut(details).getChildAt(0)).contains("45 TFSI quattro 臻选动感型"));
        return c;
    }

    @Test
    public void pickedModelGoesBackToThePublishForm() {
        signIn();
        PublishServiceActivity form = openForm(false).get();
        // Tapping the car model field shows a dialog, and its catalogue option starts the brand
        // list with a source extra naming the form.
        click(form, R.id.et_car_model);
        clickInDialog(form.getString(R.string.car_brand_list_act_title));
        Intent listIntent = nextStarted(form);
        assertEquals(CarBrandListSource.PublishServiceActivity, listIntent.getSerializableExtra("CarBrandListActSource"));

        CarBrandProduceDetailsActivity details = pickAudiA4L(listIntent).get();
        tap(details.findViewById(R.id.list_view), 0);
        // Picking a detail row finishes the details screen, and the form shows brand, series and
        // detail joined by spaces.
        assertTrue(details.isFinishing());
        assertEquals("奥迪 奥迪A4L 45 TFSI quattro 臻选动感型", text(form, R.id.et_car_model));
    }

    @Test
    public void pickedModelGoesToAddCarWhenOpenedFromThere() {
        List<Map<?, ?>> selectCar = new ArrayList<>();
        List<Object> selectPublish = new ArrayList<>();
        // The subscription starts before the pick so it catches either select event; for this
        // source only the select-car event may arrive.
        Disposable d = RxBus.getDefault().toFlowable(RxEvent.class).subscribe(e -> {
            if (e.get("CarBrandProduceDetailsActSelectCar") != null) {
                selectCar.add((Map<?, ?>) e.get("CarBrandProduceDetailsActSelectCar"));
            }
            if (e.get("CarBrandProduceDetailsActSelectPublish") != null) {
                selectPublish.add(e);
            }
        });
        // The finally block disposes the subscription so later bus events do not reach these
        // lists.
        try {
            Intent listIntent = new Intent(app, CarBrandListActivity.class);
            listIntent.putExtra("CarBrandListActSource", CarBrandListSource.UserAddCarActivity);
            CarBrandProduceDetailsActivity details = pickAudiA4L(listIntent).get();
            tap(details.findViewById(R.id.list_view), 0);
            idle();
            assertEquals(1, selectCar.size());
            assertTrue(selectPublish.isEmpty());
            Map<?, ?> choice = selectCar.get(0);
            assertNotNull(choice.get("CarBrandModel"));
            // The type model in the event carries the producer name, and the detail model carries
            // the year of the first, newest row.
            assertEquals("一汽-大众奥迪", ((com.rensafen.aider.model.home.CarBrandTypeModel) choice.get("CarBrandTypeModel")).getProducerName());
            assertEquals("2021款", ((com.rensafen.aider.model.home.CarBrandProduceDetailModel) choice.get("CarBrandProduceDetailModel")).getYearName());
        } finally {
            d.dispose();
        }
    }
}
