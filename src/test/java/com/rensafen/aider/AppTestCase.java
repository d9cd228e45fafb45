package com.rensafen.aider;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.app.ApplicationProxy;
import com.rensafen.aider.base.activity.BaseActivity;
import com.rensafen.aider.other.helper.geo.LocationHelper;
import com.rensafen.aider.modules.signin.login.LoginActivity;
import com.rensafen.aider.other.common.AppManager;
import com.rensafen.aider.widgets.toast.ACToast;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import cn.jpush.im.android.api.LocalChatServer;
import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import stubserver.StubServer;

/**
 * Base of the app's tests: a phone with storage, the server stand-in on a local port that the app's
 * server setting points at, and the chat stand-in emptied before the server stand-in gives it the back end's
 * IM accounts (shops, customer service).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected StubServer server;
    protected ApplicationProxy app;

    @Before
    public void startServer() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        LocalChatServer.reset();
        server = new StubServer().start();
        System.setProperty(StubServer.PROPERTY, server.getBaseUrl());
        app = ApplicationProxy.getInstance();
    }

    @After
    public void stopServer() {
        System.clearProperty(StubServer.PROPERTY);
        server.stop();
    }

    /**
     * LocalBroadcastManager is one per process and would keep this test's receivers (screens left open)
     * for the next test's app; a new process starts with none.
     */
    @After
    public void forgetLocalBroadcastReceivers() throws ReflectiveOperationException {
        java.lang.reflect.Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * BaseActivity keeps the Application in a static field set when the class loads; the test runner
     * keeps loaded classes between tests but makes a new Application for each, so point it at this one.
     */
    @Before
    public void useThisApplicationForActivities() {
        BaseActivity.mApplication = ApplicationProxy.getInstance();
    }

    /**
     * FileProvider keeps the roots it read per authority for the whole process, while each test has
     * storage dirs of its own: let it read them again.
     */
    @Before
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        synchronized (androidx.core.content.FileProvider.class) {
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        }
    }

    /** What LaunchActivity's "agree" does: the consent flag and the local broadcast that starts the services. */
    protected void agreePrivacy() {
        AppManager.getInstance().setPrefBoolean(app, "rensafen", "installed", true);
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("appPrivacyAgree"));
    }

    /** Password login through LoginActivity, as a user does it; returns the user's id on the stand-in. */
    protected long login(String mobile, String password) {
        agreePrivacy();
        if (server.userId(mobile) == null) {
            server.addUser(mobile, password);
        }
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        Activity login = controller.get();
        click(login, R.id.btn_pass_login);
        setText(login, R.id.et_phone, mobile);
        setText(login, R.id.et_pass, password);
        ((android.widget.CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        click(login, R.id.btn_login);
        waitFor(() -> AppManager.getInstance().isLogin() && login.isFinishing());
        controller.pause().stop().destroy();
        return server.userId(mobile);
    }

    /** The Dart side of a Flutter page (the stand-in engine's executor), which delivers the page's calls to the host. */
    protected static DartExecutor dart(FlutterActivity page) throws ReflectiveOperationException {
        java.lang.reflect.Method engine = FlutterActivity.class.getDeclaredMethod("getFlutterEngine");
        engine.setAccessible(true);
        return ((FlutterEngine) engine.invoke(page)).getDartExecutor();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("clickable " + activity.getResources().getResourceEntryName(id), view.performClick());
        idle();
    }

    /** A finger tap on a row (for lists that listen to touches rather than clicks). */
    protected static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " laid out", holder);
        View row = holder.itemView;
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        idle();
    }

    protected static void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        idle();
    }

    /** LocationHelper keeps the first LocationManager it was given for the whole process: start afresh. */
    protected static void forgetLocationHelper() throws ReflectiveOperationException {
        java.lang.reflect.Field instance = LocationHelper.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** A GPS fix in Nanshan, Shenzhen, as the phone's location service reports it to the screen. */
    protected static void simulateFix(Activity screen) {
        android.location.Location fix = new android.location.Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.533);
        fix.setLongitude(113.948);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) screen.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the app's requests answer on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The activity the app started last from the given one. */
    protected static Intent nextStarted(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Runs the main looper until the activity starts the given screen; returns the intent it started. */
    protected static Intent waitStarted(Activity from, Class<? extends Activity> screen) {
        Intent[] started = new Intent[1];
        waitFor(() -> {
            Intent intent = nextStarted(from);
            while (intent != null && (intent.getComponent() == null
                    || !screen.getName().equals(intent.getComponent().getClassName()))) {
                intent = nextStarted(from);
            }
            started[0] = intent;
            return intent != null;
        });
        return started[0];
    }

    /** Text of the last toast (ACToast draws its own view), or null when none was shown. */
    protected static String toastText() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        View view = ShadowToast.getLatestToast().getView();
        if (!(view instanceof ACToast.ToastView)) {
            return ShadowToast.getTextOfLatestToast();
        }
        try {
            java.lang.reflect.Field msg = ACToast.ToastView.class.getDeclaredField("mMsg");
            msg.setAccessible(true);
            return (String) msg.get(view);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
