package com.rensafen.aider.foundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Build;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.rensafen.aider.AppTestCase;
import com.rensafen.aider.model.profile.UserAddressModel;
import com.rensafen.aider.modules.main.activity.MainActivity;
import com.rensafen.aider.modules.signin.login.LoginActivity;
import com.rensafen.aider.network.apis.profile.UserApiService;
import com.rensafen.aider.network.http.HttpConfig;
import com.rensafen.aider.network.request.profile.UserAddAddressRequestBody;
import com.rensafen.aider.network.retrofit.HttpServiceFactory;
import com.rensafen.aider.other.common.AppManager;
import com.rensafen.aider.other.utils.PhoneUtils;
import com.rensafen.aider.other.utils.RSACoder;
import com.rensafen.aider.presenter.profile.settings.UserAddressManagePresenter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.LocalChatServer;

/**
 * End-to-end checks of the request headers, the RSA and AES round trips and the 403 logout, run
 * against the test server held by AppTestCase.
 */
public class FoundationTest extends AppTestCase {

    /**
     * Must equal the path the home screen's user-id request hits, or every lastHeader lookup below
     * returns null.
     */
    private static final String USER_ID_PATH = "/v1/user/id";

    @Test
    public void injectedPresenterRequestCarriesAppHeadersAndAnswerReachesView() {
        long userId = login("13800138000", "secret123");
        // MainActivity's HomePresenter asks for the user id of a logged-in user without one
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Waiting for the stored id to match the server's proves the answer reached the app, not
        // only that the request left.
        waitFor(() -> Long.valueOf(userId).equals(AppManager.getInstance().getUserId()));
        // Closed before the header checks, so leftover start-up requests cannot spill into the
        // next test even when an assertion fails.
        close(main);

        // lastHeader reads the most recent request to this path; null means the header was never
        // sent.
        String authorization = server.lastHeader(USER_ID_PATH, "Authorization");
        assertNotNull(authorization);
        // the RSA-encrypted device token, which the stand-in decrypted to find the session (the path needs it)
        assertNotEquals(PhoneUtils.getToken(), authorization);
        assertEquals("aider", server.lastHeader(USER_ID_PATH, "Source"));
        assertEquals("android", server.lastHeader(USER_ID_PATH, "Platform"));
        // The device header is brand and model joined by a single space.
        assertEquals(Build.BRAND + " " + Build.MODEL, server.lastHeader(USER_ID_PATH, "Device"));
        assertEquals(AppManager.getInstance().getVersionName(app), server.lastHeader(USER_ID_PATH, "Version"));
    }

    @Test
    public void rsaAndAesRoundTripWithServer() throws Exception {
        String mobile = "13800138000";
        // The account must exist before its username and imPassword are read for the chat
        // registration.
        server.addUser(mobile, "secret123");
        // the chat account already holds the password the server keeps: the app's IM login only passes
        // when it decrypts the server's RSA text to exactly that password
        String imUser = (String) server.user(mobile).get("username");
        LocalChatServer.registerUser(imUser, (String) server.user(mobile).get("imPassword"), null,
                LocalChatServer.getDefaultAppKey());
        // the stand-in decrypts the mobile, password and token the app encrypted
        login(mobile, "secret123");
        // A non-null profile shows the IM login passed, which needs the decrypted password to
        // match exactly.
        assertNotNull(JMessageClient.getMyInfo());
        assertEquals(imUser, JMessageClient.getMyInfo().getUserName());

        // an address through the app's own service (RSA fields); the stand-in answers its account AES-encrypted
        HttpServiceFactory factory = app.getAppComponent().getRetrofitFactory();
        UserApiService api = factory.build(UserApiService.class);
        UserAddAddressRequestBody body = new UserAddAddressRequestBody();
        // Each field is encrypted with the app's public key, the same way the app's own screens
        // send addresses.
        body.setProvince(RSACoder.encryptByPublickKey("广东省"));
        body.setCity(RSACoder.encryptByPublickKey("深圳市"));
        body.setAddress(RSACoder.encryptByPublickKey("科技园一路 1 号"));
        body.setMobile(RSACoder.encryptByPublickKey(mobile));
        assertEquals(0, api.addAddress(body).blockingFirst().getCode());
        List<UserAddressModel> list = api.addressList().blockingFirst().getData();
        assertEquals("科技园一路 1 号", list.get(0).getAddress());
        // The account still arrives AES-encrypted here, so it cannot equal the plain mobile yet.
        assertNotEquals(mobile, list.get(0).getAccount());
        // The sort works on this same list in place; after it, the first entry's account reads as
        // the plain mobile.
        new UserAddressManagePresenter(factory).sortUserAddressModelList(list, false);
        assertEquals(mobile, list.get(0).getAccount());
    }

    @Test
    public void forbiddenAnswerLogsUserOut() {
        agreePrivacy();
        // logged in on this phone, but the server holds no session for it (e.g. signed in elsewhere)
        server.addUser("13800138000", "secret123");
        AppManager.getInstance().storageAccount("13800138000");
        AppManager.getInstance().setLogin(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The 403 handling clears the login flag and shows an alert; both are awaited, since
        // either may come first.
        waitFor(() -> !AppManager.getInstance().isLogin());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        // The message is HttpConfig's text for 403, so changing that table changes what this test
        // expects.
        assertEquals(HttpConfig.getInstance().errorCodeDescription(403),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertFalse(AppManager.getInstance().isLogin());
        // Only confirming the alert sends the user to LoginActivity; idle lets that start run.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        waitStarted(main, LoginActivity.class);
        close(controller);
    }

    /** Lets the screen's start-up work finish, then closes it so nothing of it runs into the next test. */
    private static void close(ActivityController<MainActivity> main) {
        // A fixed one-second wait: waitFor keeps polling until the deadline has passed, which lets
        // queued start-up work run.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
        // Lifecycle order matters: pause, then stop, then destroy.
        main.pause().stop().destroy();
        idle();
    }
}
