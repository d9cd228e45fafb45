/*
 * Tests the Settings screen: the notification row's system intent, cache clearing and size
 * display, the optional update flow from the version row, the forced update shown on Main, and
 * logout. serveApk gives the stub server fixed pseudo-random APK bytes and grants the storage and
 * install permissions. assertInstalls then waits for the installer intent and checks both the
 * intent and the downloaded file against those bytes. updateDialog finds the update dialog among
 * all dialogs shown.
 */
package com.rensafen.aider.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.rensafen.aider.R;
import com.rensafen.aider.modules.main.activity.MainActivity;
import com.rensafen.aider.modules.profile.activity.SettingsActivity;
import com.rensafen.aider.other.common.AppManager;
import com.rensafen.aider.other.utils.FileManager;
import com.rensafen.aider.widgets.dialog.ACProgressDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import cn.jpush.im.android.api.JMessageClient;

public class SettingsTest extends SettingsTestCase {

    private Activity openSettings() {
        return Robolectric.buildActivity(SettingsActivity.class, withUser(SettingsActivity.class)).setup().get();
    }

    /** The update dialog shown last (the dialog holding the version message). */
    private static Dialog updateDialog() {
        // Scans from the newest dialog to the oldest and returns the first one that is showing and
        // contains the single-button view, even when that view is GONE. It returns null when there
        // is none, which the forced-update poll relies on.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog dialog = ShadowDialog.getShownDialogs().get(i);
            if (dialog.isShowing() && dialog.findViewById(R.id.btn_single_positive) != null) {
                return dialog;
            }
        }
        return null;
    }

    private byte[] serveApk() {
        // Seeding Random with 7 gives the same 300,000 bytes on every run; assertInstalls compares
        // them byte for byte with the downloaded file.
        byte[] apk = new byte[300_000];
        new Random(7).nextBytes(apk);
        server.setApk(apk);
        // storage: write permission and all-files access on a shared volume
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("sdcard");
        // Allowing install requests lets the flow reach the installer intent.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        return apk;
    }

    /** Waits for the installer to be started with the downloaded APK, and checks what it gets. */
    private static void assertInstalls(Activity from, byte[] apk) throws IOException {
        // waitStarted skips any permission-request intents before returning the installer intent.
        Intent install = waitStarted(from);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri uri = install.getData();
        assertEquals("content", uri.getScheme());
        // The APK is handed over as a content URI from the app's file provider, with a read grant,
        // rather than as a file path.
        assertEquals("com.rensafen.aider.fileprovider", uri.getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File file = new File(FileManager.getPrivateDownloadDirectory(), "aider.apk");
        assertTrue(uri.getPath().endsWith(file.getName()));
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void notificationRowOpensTheAppsNotificationSettings() {
        signIn();
        Activity settings = openSettings();
        click(settings, R.id.rl_push_guide);
        Intent intent = nextStarted(settings);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, intent.getAction());
        assertEquals(app.getPackageName(), intent.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void clearCacheEmptiesBothCachesAndShowsTheNewSize() throws IOException {
        signIn();
        File inner = new File(app.getCacheDir(), "img/a.bin");
        File outer = new File(app.getExternalCacheDir(), "b.bin");
        // 1,048,576 + 524,288 bytes = 1,572,864 bytes, which the screen shows as "1.5M". After
        // clearing, it shows "0.0B".
        write(inner, 1024 * 1024);
        write(outer, 512 * 1024);
        Activity settings = openSettings();
        assertEquals("1.5M", text(settings, R.id.tv_cache));
        click(settings, R.id.clear_cache);
        assertEquals("0.0B", text(settings, R.id.tv_cache));
        assertFalse(inner.exists());
        assertFalse(outer.exists());
    }

    @Test
    public void versionRowOffersTheUpdateAndInstallsTheDownload() throws IOException {
        // The last argument is false here and true in the forced test, which decides between the
        // two-button and single-button dialogs.
        server.setAppVersion("1.1.0", "新增地址管理;修复已知问题", false);
        byte[] apk = serveApk();
        signIn();
        waitFor(() -> app.getAppInfo() != null);
        Activity settings = openSettings();
        click(settings, R.id.rl_version_info);
        Dialog dialog = updateDialog();
        // The version line comes first, then each ';'-separated note on its own line ending in
        // ';', with lines joined by \r\n.
        assertEquals("最新版本：1.1.0\r\n新增地址管理;\r\n修复已知问题;",
                ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_bottom_layout).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_single_positive).getVisibility());

        // The positive button closes the dialog and starts the download.
        dialog.findViewById(R.id.btn_positive).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertInstalls(settings, apk);
        // the progress dialog went to 100% and closed
        ACProgressDialog progress = null;
        // The loop keeps the last progress dialog shown, which must have reached 100 and closed.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ACProgressDialog) {
                progress = (ACProgressDialog) d;
            }
        }
        assertEquals(100, progress.mProgress);
        assertFalse(progress.isShowing());
    }

    @Test
    public void forcedUpdateOnMainCannotBeDismissed() throws IOException {
        server.setAppVersion("2.0.0", "重要更新", true);
        byte[] apk = serveApk();
        agreePrivacy();
        waitFor(() -> app.getAppInfo() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the shop list asks Main to check for an update once it has loaded
        waitFor(() -> {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            return updateDialog() != null;
        });
        Dialog dialog = updateDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_single_positive).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_bottom_layout).getVisibility());
        // The dialog is not cancelable, so a back press leaves it showing.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.onBackPressed();
        idle();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btn_single_positive).performClick();
        idle();
        assertInstalls(main, apk);
    }

    @Test
    public void logoutSignsOutEverywhere() {
        signIn();
        // Waits for the IM sign-in so the test can check that logout clears it too.
        waitFor(() -> JMessageClient.getMyInfo() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View profile = profileTab(main);
        profile.findViewById(R.id.ibtn_settings).performClick();
        idle();
        Activity settings = open(main, SettingsActivity.class);

        // The receiver is registered before the tap so the broadcast is captured; exactly one is
        // expected.
        List<String> broadcasts = logoutBroadcasts();
        click(settings, R.id.btn_logout);
        waitFor(settings::isFinishing);
        assertFalse(AppManager.getInstance().isLogin());
        assertNull(AppManager.getInstance().getUserId());
        assertNull(AppManager.getInstance().getIMUser());
        assertNull(JMessageClient.getMyInfo());
        assertEquals(List.of("LogOutSuccess"), broadcasts);
        // Profile shows the signed-out header again
        waitFor(() -> profile.findViewById(R.id.btn_login).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, profile.findViewById(R.id.tv_nickname).getVisibility());
    }

    /**
     * Writes size zero bytes and creates missing parent directories first.
     */
    private static void write(File file, int size) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
    }
}
