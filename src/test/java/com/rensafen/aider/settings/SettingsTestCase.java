package com.rensafen.aider.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.rensafen.aider.AppTestCase;
import com.rensafen.aider.R;
import com.rensafen.aider.modules.main.activity.MainActivity;
import com.rensafen.aider.modules.profile.fragment.ProfileFragment;
import com.rensafen.aider.other.libs.spacenavigation.SpaceNavigationView;
import com.rensafen.aider.model.profile.UserModel;
import com.rensafen.aider.other.utils.ParcelUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Settings tests: a signed-in user and the screens Profile's gear leads to. */
abstract class SettingsTestCase extends AppTestCase {

    /**
     * The account signIn() uses and withUser() looks up on the server. Both must name the same
     * user.
     */
    static final String MOBILE = "13700137000";
    static final String PASSWORD = "secret123";

    long uid;

    /**
     * Keeps the id for the test's server checks.
     */
    long signIn() {
        uid = login(MOBILE, PASSWORD);
        return uid;
    }

    /** The screens ignore a second tap on the same button within a second. */
    static void pause() {
        try {
            // 1100 ms, a margin past the one-second double-tap window.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The UserModel Profile hands to Settings, with what /v1/user/info holds for the user. */
    Intent withUser(Class<? extends Activity> screen) {
        Map<String, Object> u = server.user(MOBILE);
        UserModel user = new UserModel();
        user.setId((Long) u.get("id"));
        user.setMobile((String) u.get("mobile"));
        // 1 when the server holds a password for the user, else 0.
        user.setHasPassword(u.get("password") == null ? 0 : 1);
        // Settings reads the model from the "UserModel" extra, wrapped with ParcelUtils.
        return new Intent(app, screen).putExtra("UserModel", ParcelUtils.wrap(user));
    }

    /** The next screen the app started, past the system's permission requests. */
    static Intent started(Activity from) {
        Intent next;
        // Takes started intents until one is not a permission request. Fails if the queue runs out
        // first.
        do {
            next = nextStarted(from);
            assertNotNull("a started screen", next);
        } while ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()));
        return next;
    }

    /** Main with the Profile tab open and the user loaded into it; returns the tab's view. */
    static View profileTab(MainActivity main) {
        ((SpaceNavigationView) main.findViewById(R.id.space_navigation_view)).changeCurrentItem(3);
        idle();
        View profile = main.getSupportFragmentManager().findFragmentByTag(ProfileFragment.class.getName()).getView();
        // The nickname shows only once the user has loaded into the tab.
        waitFor(() -> profile.findViewById(R.id.tv_nickname).getVisibility() == View.VISIBLE);
        return profile;
    }

    /** Collects the local "LogOutSuccess" broadcasts from now on. */
    List<String> logoutBroadcasts() {
        List<String> received = new ArrayList<>();
        // Listens to local broadcasts only and is never unregistered. The returned list keeps
        // filling until the test ends.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getAction());
            }
        }, new IntentFilter("LogOutSuccess"));
        return received;
    }

    /** Waits for the app to start a screen (after a server answer), past permission requests. */
    static Intent waitStarted(Activity from) {
        waitFor(() -> {
            // Peeks so a real screen stays queued for nextStarted(). Permission requests are taken
            // off and polling goes on.
            Intent next = shadowOf(from).peekNextStartedActivity();
            if (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                nextStarted(from);
                return false;
            }
            return next != null;
        });
        return nextStarted(from);
    }

    /** Starts the screen the given one started last, after checking which it is. */
    static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent next = started(from);
        // Compared by class name, so a different screen fails here, not later.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Text of the last toast (ACToast draws its own view). */
    static String lastToast() {
        // Fails when no toast was shown instead of returning empty text.
        assertNotNull("a toast", ShadowToast.getLatestToast());
        return toastText();
    }

    /** Whether the last toast shows this text (false while there is none). */
    static boolean toastIs(String text) {
        // Checks for a toast first, so no assertion fails while none is shown yet.
        return ShadowToast.getLatestToast() != null && text.equals(lastToast());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Dialog lastDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog", dialog);
        return dialog;
    }

    /** Clicks the positive button of the alert shown last. */
    static void confirm() {
        ((androidx.appcompat.app.AlertDialog) lastDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Clicks the view showing this text under root. */
    static void clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull("a view with text " + text, view);
        view.performClick();
        idle();
    }

    static View find(View view, String text) {
        // isShown() skips hidden views, so the hidden text of a closed dialog or another page is
        // not matched.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            // a row's text: click the row that holds it when the text itself is not clickable
            View target = view;
            // Climbs to the nearest clickable ancestor. If there is none, the topmost View
            // ancestor is returned.
            while (!target.isClickable() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            return target;
        }
        if (view instanceof ViewGroup) {
            // Depth-first, so the first match in child order wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
