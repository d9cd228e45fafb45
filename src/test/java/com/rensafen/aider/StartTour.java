/*
 * Each step builds the next screen from the intent the previous activity recorded, since
 * Robolectric records started activities rather than opening them. A screen passes through show,
 * which numbers it, prints its texts and those of any dialog, and hands it to save for a PNG. The
 * screens counter is shared across calls, so printed headings and file names follow the order of
 * the tour. The server and its system property are set up before the app instance is fetched, and
 * they are torn down in finally even when a step fails.
 */
package com.rensafen.aider;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.rensafen.aider.app.ApplicationProxy;
import com.rensafen.aider.base.activity.BaseActivity;
import com.rensafen.aider.modules.main.activity.GuideActivity;
import com.rensafen.aider.modules.main.activity.MainActivity;
import com.rensafen.aider.start.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Paths;
import java.util.List;

import stubserver.StubServer;

/**
 * The app's first start as a phone does it, under Robolectric (not part of the normal test run):
 * the server stand-in on a free local port with its data file (stubs/server/stubserver/seed.json, or
 * -Daider.server.seed=FILE), the app pointed at it, LaunchActivity started from the manifest's launcher
 * intent, then privacy consent, the guide pages and the main screen's four tabs. Prints the texts each
 * screen shows and saves a picture of each (Robolectric's native graphics) to target/tour/ (or
 * -Dtour.dir=DIR).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTour {

    /**
     * Read once per test instance; a relative path resolves against the working directory.
     */
    private final File pictures = new File(System.getProperty("tour.dir", "target/tour"));
    /**
     * Incremented by show before it prints or names anything, so the first screen is number 1.
     */
    private int screens;

    @Test
    public void firstStart() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The default seed path is relative to the working directory.
        String seed = System.getProperty("aider.server.seed", "stubs/server/stubserver/seed.json");
        StubServer server = new StubServer(Paths.get(seed)).start();
        System.setProperty(StubServer.PROPERTY, server.getBaseUrl());
        ApplicationProxy app = ApplicationProxy.getInstance();
        // Gives BaseActivity's static application field this run's Application before any activity
        // is built.
        BaseActivity.mApplication = app;
        System.out.println("== server stand-in at " + server.getBaseUrl() + " (data " + seed + ")");
        System.out.println("== pictures go to " + pictures.getAbsolutePath());
        try {
            // the phone's launcher
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The launcher's class name is resolved at run time. asSubclass throws
            // ClassCastException if it does not name an Activity.
            Class<? extends Activity> first = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs the activity through create, start and resume; the privacy dialog read
            // next is whatever dialog was shown last.
            Activity launch = Robolectric.buildActivity(first, launcher).setup().get();
            Dialog privacy = ShadowDialog.getLatestDialog();
            show("launch", "launch, privacy dialog", launch, privacy);

            // agree: consent stored, services start, the guide opens
            privacy.findViewById(R.id.btn_privacy_agree).performClick();
            Screen.settle(() -> true);
            // The intent LaunchActivity started after the agree click, used so the guide gets the
            // same extras.
            Intent next = shadowOf(launch).getNextStartedActivity();
            GuideActivity guide = (GuideActivity) Robolectric.buildActivity(GuideActivity.class, next).setup().get();
            ViewPager2 pager = guide.mViewPager;
            // One picture per adapter page, each switched to without animation so it is on screen
            // at once.
            for (int page = 0; page < pager.getAdapter().getItemCount(); page++) {
                pager.setCurrentItem(page, false);
                Screen.settle(() -> true);
                show("guide-" + (page + 1), "guide page " + (page + 1), guide, null);
            }
            View enter = null;
            // Each guide page can carry a view with this id. isShown keeps only one whose
            // ancestors are all visible, and the last such match wins.
            for (View v : guide.getWindow().getDecorView().getTouchables()) {
                if (v.getId() == R.id.ibtn_enter && v.isShown()) {
                    enter = v;
                }
            }
            enter.performClick();
            Screen.settle(() -> true);
            next = shadowOf(guide).getNextStartedActivity();

            // the main screen: shops near the phone (no location yet: every shop), then the other tabs
            MainActivity main = (MainActivity) Robolectric.buildActivity(MainActivity.class, next).setup().get();
            View root = main.getWindow().getDecorView();
            RecyclerView shops = main.findViewById(R.id.rv_list);
            // Waits for at least one shop row, then settles once more before the picture.
            Screen.settle(() -> shops.getAdapter() != null && shops.getAdapter().getItemCount() > 0);
            Screen.settle(() -> true);
            show("main-1", "main, tab 门店", main, null);
            // The tabs are found by their label text. Each click goes to the label's parent, the
            // view that holds the click handler.
            String[] tabs = {"服务", "消息", "我的"};
            for (int i = 0; i < tabs.length; i++) {
                ((View) Screen.findText(root, tabs[i]).getParent()).performClick();
                Screen.settle(() -> true);
                Screen.settle(() -> true);
                show("main-" + (i + 2), "main, tab " + tabs[i], main, null);
            }
        } finally {
            System.clearProperty(StubServer.PROPERTY);
            server.stop();
        }
    }

    /**
     * name becomes part of the file name, and title appears only in the printed heading.
     */
    private void show(String name, String title, Activity activity, Dialog dialog) throws IOException {
        screens++;
        System.out.println();
        System.out.println("== " + screens + ". " + title + " (" + activity.getClass().getSimpleName() + ")");
        List<String> texts = Screen.visibleTexts(activity.getWindow().getDecorView());
        if (texts.isEmpty()) {
            System.out.println("   (no text: pictures only)");
        }
        for (String text : texts) {
            // Indents the continuation lines of multi-line texts to match the first line.
            System.out.println("   " + text.replace("\n", "\n   "));
        }
        if (dialog != null) {
            System.out.println("   -- dialog --");
            for (String text : Screen.visibleTexts(dialog.getWindow().getDecorView())) {
                System.out.println("   " + text.replace("\n", "\n   "));
            }
        }
        // A two-digit prefix keeps files in tour order. For example, the third screen named
        // guide-2 becomes 03-guide-2.png.
        File file = new File(pictures, String.format("%02d-%s.png", screens, name));
        save(activity, dialog, file);
        System.out.println("   picture: " + file.getPath());
    }

    /** The activity's window with the dialog's window (if any) over it, centred on a dimmed screen. */
    private static void save(Activity activity, Dialog dialog, File file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // The bitmap matches the decor's laid-out size. Painting it white first keeps transparent
        // areas from staying transparent in the PNG.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        if (dialog != null) {
            View dialogDecor = dialog.getWindow().getDecorView();
            // Translucent black over the drawn activity dims it behind the dialog.
            canvas.drawColor(0x99000000);
            canvas.save();
            // Centres the dialog. At w360dp xhdpi the screen is 720px wide, so a dialog 600px wide
            // is shifted by 60.
            canvas.translate((decor.getWidth() - dialogDecor.getWidth()) / 2f, (decor.getHeight() - dialogDecor.getHeight()) / 2f);
            dialogDecor.draw(canvas);
            canvas.restore();
        }
        // Creates target directories as needed; the result is ignored because an existing
        // directory also returns false.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
