package com.rensafen.aider.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.rensafen.aider.R;
import com.rensafen.aider.modules.main.activity.MainActivity;
import com.rensafen.aider.modules.signin.login.LoginActivity;

import org.junit.Test;

public class ProfileSummaryTest extends ProfileTestCase {

    @Test
    public void loggedOutHeaderThenLoginRefreshesSummary() {
        agreePrivacy();
        MainActivity main = openProfileTab();
        View root = profile(main);
        assertEquals(View.VISIBLE, root.findViewById(R.id.btn_login).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.tv_nickname).getVisibility());
        // Logged out, the integral reads "0".
        assertEquals("0", text(root, R.id.tv_integral));
        // logged out, the rows and the login button lead to the login screen
        clickRow(main, "我的车库");
        waitStarted(main, LoginActivity.class);
        root.findViewById(R.id.btn_login).performClick();
        waitStarted(main, LoginActivity.class);

        long userId = server.addUser(MOBILE, PASSWORD);
        // Set before login so the summary fetched after login shows 120.
        server.setIntegral(userId, 120);
        login(MOBILE, PASSWORD);
        // the LoginSuccess event makes the tab ask /v1/user/info
        waitFor(() -> root.findViewById(R.id.tv_nickname).getVisibility() == View.VISIBLE);
        assertEquals("用户8001", text(root, R.id.tv_nickname));
        assertEquals(MOBILE, text(root, R.id.tv_mobile));
        assertEquals("120", text(root, R.id.tv_integral));
        assertEquals(View.GONE, root.findViewById(R.id.btn_login).getVisibility());
    }

    @Test
    public void rowsDoNothingWhileTheUserInfoIsMissing() {
        login(MOBILE, PASSWORD);
        // logged in, but /v1/user/info cannot be reached: the tab shows a toast and keeps its list
        server.stop();
        MainActivity main = openProfileTab();
        waitFor(() -> toastText() != null);
        // Drains whatever the tab started while opening, so the assertNull after the row click
        // sees only what the click started.
        while (nextStarted(main) != null) {
            // what the tab started on opening (the permission request)
        }
        clickRow(main, "我的车库");
        assertNull(nextStarted(main));
    }
}
