/*
 * Checks under Robolectric that the app starts through its manifest's Application. It checks that
 * the runtime's Application is an ApplicationProxy and the same object that getInstance returns,
 * and that its component yields a Retrofit factory. It also checks that the package's launcher
 * intent resolves to LaunchActivity.
 */
package com.rensafen.aider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import com.rensafen.aider.app.ApplicationProxy;
import com.rensafen.aider.modules.main.activity.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startsThroughManifestApplication() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ApplicationProxy);
        assertSame(app, ApplicationProxy.getInstance());
        assertNotNull(ApplicationProxy.getInstance().getAppComponent().getRetrofitFactory());
        // Reads the launcher activity from the package manager rather than naming it, so the test
        // follows the manifest.
        assertEquals(LaunchActivity.class.getName(),
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
    }
}
