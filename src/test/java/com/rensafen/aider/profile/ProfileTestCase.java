package com.rensafen.aider.profile;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.AppTestCase;
import com.rensafen.aider.R;
import com.rensafen.aider.base.activity.ProgressStateActivity;
import com.rensafen.aider.modules.main.activity.MainActivity;
import com.rensafen.aider.modules.profile.fragment.ProfileFragment;
import com.rensafen.aider.other.common.AppManager;
import com.rensafen.aider.other.helper.geo.Location;
import com.rensafen.aider.other.libs.spacenavigation.SpaceNavigationView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/** The profile tab and the helpers its screens' tests share. */
public abstract class ProfileTestCase extends AppTestCase {

    protected static final String MOBILE = "13800138001";
    protected static final String PASSWORD = "secret123";

    /** MainActivity on its "我的" tab, with a last known position stored first (the shops tab reads it). */
    protected MainActivity openProfileTab() {
        Location location = new Location();
        location.setProvince("广东省");
        location.setCity("深圳市");
        location.setDistrict("南山区");
        location.setLatitude(22.54);
        location.setLongitude(113.95);
        AppManager.getInstance().setGeoLocationToSharedPreferencesAsync(app, location);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((SpaceNavigationView) main.findViewById(R.id.space_navigation_view)).changeCurrentItem(3);
        // Lets the tab switch run before profile(main) looks up the fragment.
        idle();
        return main;
    }

    /** Signs in, opens the profile tab and waits for the summary from /v1/user/info. */
    protected MainActivity loggedInProfile() {
        return loggedInProfile(MOBILE);
    }

    protected MainActivity loggedInProfile(String mobile) {
        login(mobile, PASSWORD);
        MainActivity main = openProfileTab();
        View root = profile(main);
        // A visible nickname is how these tests tell the summary has arrived.
        waitFor(() -> root.findViewById(R.id.tv_nickname).getVisibility() == View.VISIBLE);
        return main;
    }

    protected static View profile(MainActivity main) {
        // The fragment is looked up by its class name as tag; before the tab was ever shown this
        // lookup yields null and the chained call throws.
        return main.getSupportFragmentManager().findFragmentByTag(ProfileFragment.class.getName()).getView();
    }

    /** Clicks the profile list row with the given text. */
    protected static void clickRow(MainActivity main, String text) {
        View label = findText(profile(main), text);
        if (label == null) {
            // the lower rows sit below the screen's end
            ((RecyclerView) profile(main).findViewById(R.id.rv_list)).scrollToPosition(2);
            idle();
            label = findText(profile(main), text);
        }
        assertNotNull("row " + text, label);
        // The click goes to the label's parent, the row that holds the listener.
        assertTrue(((View) label.getParent()).performClick());
        idle();
    }

    /** Builds the screen the given activity started last, with the intent it started it with. */
    protected static <T extends android.app.Activity> T open(android.app.Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, waitStarted(from, screen)).setup().get();
    }

    /**
     * Opens a profile entry while the server is gone, waits for the screen's error, then brings the
     * server back and pulls up the empty list.
     */
    protected <T extends ProgressStateActivity<?, ?>> T pullUpAfterAFailedFirstLoad(MainActivity main, int entry, Class<T> screen) {
        // The port is kept so the server comes back where the app already points.
        int port = server.getPort();
        server.stop();
        click(main, entry);
        T opened = open(main, screen);
        waitFor(() -> opened.findViewById(R.id.view_error_tv_desc) != null
                && opened.findViewById(R.id.view_error_tv_desc).isShown());
        server.start(port);
        // The first load failed, so a pull-up on the empty list is what fetches again once the
        // server is back.
        opened.mRefreshLayout.autoLoadMore();
        return opened;
    }

    /** Lets the next tap through the screens' one-second click throttle. */
    protected static void afterThrottle() {
        try {
            // 1100 ms clears the one-second throttle with 100 ms to spare.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view under root showing exactly this text, or null. */
    protected static TextView findText(View root, String text) {
        // Whole-text match, depth first, so the first match in child order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the button with this text in the dialog shown last. */
    protected static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog", dialog);
        TextView button = findText(dialog.getWindow().getDecorView(), text);
        assertNotNull("dialog button " + text, button);
        assertTrue(button.performClick());
        idle();
    }

    /** The first view of this type under root, or null. */
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        // The instanceof test in the loop condition makes a plain view run zero iterations.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The window content of the dialog shown last. */
    protected static View lastDialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog", dialog);
        return dialog.getWindow().getDecorView();
    }

    /** A finger held on a list item (RecyclerOnItemLongClickListener). */
    protected static void longPress(RecyclerView list, int position) {
        long down = touch(list, position, MotionEvent.ACTION_DOWN, SystemClock.uptimeMillis());
        // Three long-press timeouts on the looper clock let the long press fire before ACTION_UP;
        // with a 500 ms timeout the clock moves 1500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() * 3L));
        // ACTION_UP reuses the down time so both events form one gesture.
        touch(list, position, MotionEvent.ACTION_UP, down);
        idle();
    }

    private static long touch(RecyclerView list, int position, int action, long downTime) {
        // position is the child index among laid-out views, which equals the adapter position only
        // while the list is unscrolled.
        View child = list.getChildAt(position);
        assertNotNull("list item " + position, child);
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
        return downTime;
    }

    /** A small PNG in the app's cache dir, as a photo the picker returns. */
    protected static File photo(Context context, String name) {
        File file = new File(context.getCacheDir(), name);
        // Only a decodable image is needed; PNG is lossless, so the quality 100 below has no
        // effect.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }
}
