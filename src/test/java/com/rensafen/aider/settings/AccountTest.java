/*
 * Robolectric tests that drive the account-and-security settings screens against the in-process
 * server and check both what the screens show and what the server stored. The cases are changing
 * the bound mobile (verify the old number by SMS, then bind a new one), changing or first setting
 * the login password, and deleting the account from a Flutter page over a method channel. Every
 * test calls signIn() first, builds its activities with Robolectric and reads server state such as
 * SMS codes, stored passwords and user ids.
 */
package com.rensafen.aider.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.rensafen.aider.R;
import com.rensafen.aider.flutter.activity.AppFlutterActivity;
import com.rensafen.aider.model.profile.UserModel;
import com.rensafen.aider.modules.main.activity.MainActivity;
import com.rensafen.aider.modules.profile.activity.SettingsActivity;
import com.rensafen.aider.modules.profile.activity.settings.UserAccountSecurityActivity;
import com.rensafen.aider.modules.profile.activity.settings.UserChangeBindingMobileActivity;
import com.rensafen.aider.modules.profile.activity.settings.UserSetupLoginPasswordActivity;
import com.rensafen.aider.modules.signin.help.ResetPasswdAccountActivity;
import com.rensafen.aider.modules.signin.login.LoginActivity;
import com.rensafen.aider.other.common.AppManager;
import com.rensafen.aider.other.utils.ParcelUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import stubserver.StubServer;

public class AccountTest extends SettingsTestCase {

    /**
     * Builds the account-and-security screen from the intent withUser gives and runs it through
     * setup; three of the tests start from this instead of walking there from Profile.
     */
    private Activity security() {
        return Robolectric.buildActivity(UserAccountSecurityActivity.class, withUser(UserAccountSecurityActivity.class)).setup().get();
    }

    /**
     * Calls pause() before the click; every call site follows it with waitFor or waitStarted on
     * the request's outcome.
     */
    private static void submit(Activity activity, int id) {
        pause();
        click(activity, id);
    }

    @Test
    public void changeBoundMobileUnbindsOldThenBindsNew() {
        signIn();
        // Profile's gear -> Settings -> account and security
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View profile = profileTab(main);
        profile.findViewById(R.id.ibtn_settings).performClick();
        idle();
        Activity settings = open(main, SettingsActivity.class);
        click(settings, R.id.rl_account_security);
        Activity security = open(settings, UserAccountSecurityActivity.class);
        // The bound number is shown masked, keeping the first three and last four digits.
        assertEquals("137****7000", text(security, R.id.tv_binding_mobile));

        click(security, R.id.rl_change_binding);
        Activity unbind = open(security, UserChangeBindingMobileActivity.class);
        assertEquals("137****7000", text(unbind, R.id.et_mobile));
        assertEquals("如原手机号已停用，请联系客服4000000000", text(unbind, R.id.tv_tips));
        assertFalse(unbind.findViewById(R.id.et_mobile).isEnabled());
        // The toast is read at once, without waitFor, so this rejection comes before any code has
        // been requested.
        click(unbind, R.id.btn_submit);
        assertEquals("请先获取验证码", lastToast());
        click(unbind, R.id.btn_sms_code);
        waitFor(() -> server.lastSmsCode(MOBILE, StubServer.SMS_UNBIND) != null);
        String code = server.lastSmsCode(MOBILE, StubServer.SMS_UNBIND);
        // Types a code that cannot match the sent one: if the server sent 111111 it types 222222,
        // otherwise 111111.
        setText(unbind, R.id.et_sms_code, code.equals("111111") ? "222222" : "111111");
        submit(unbind, R.id.btn_submit);
        waitFor(() -> toastIs("验证码错误"));
        // The server's checkSms removes a code only when it matches, so the real code still works
        // after the failed try.
        setText(unbind, R.id.et_sms_code, code);
        submit(unbind, R.id.btn_submit);
        // Passing the old number makes the screen start the same activity again with an empty
        // "Mobile" extra; the test builds the bind step from that intent.
        Intent bindIntent = waitStarted(unbind);
        assertEquals("", bindIntent.getStringExtra("Mobile"));
        Activity bind = Robolectric.buildActivity(UserChangeBindingMobileActivity.class, bindIntent).setup().get();

        String newMobile = "13700137999";
        setText(bind, R.id.et_mobile, newMobile);
        click(bind, R.id.btn_sms_code);
        waitFor(() -> server.lastSmsCode(newMobile, StubServer.SMS_BIND) != null);
        setText(bind, R.id.et_sms_code, server.lastSmsCode(newMobile, StubServer.SMS_BIND));
        click(bind, R.id.btn_submit);
        waitFor(() -> toastIs("已绑定新手机号" + newMobile));
        // The new number maps to the signed-in user's own id, so the account was moved, not a new
        // user created.
        assertEquals(uid, (long) server.userId(newMobile));
        assertEquals(newMobile, AppManager.getInstance().getAccount());
        // the security screen (global broadcast) and Profile (local broadcast) follow
        assertEquals("137****7999", text(security, R.id.tv_binding_mobile));
        idle();
        assertEquals(newMobile, ((TextView) profile.findViewById(R.id.tv_mobile)).getText().toString());
        pause();
        profile.findViewById(R.id.ibtn_settings).performClick();
        idle();
        // The gear click starts Settings with the refreshed UserModel as a parcelable extra; it
        // must carry the new number.
        UserModel passed = ParcelUtils.unwrap(started(main).getParcelableExtra("UserModel"));
        assertEquals(newMobile, passed.getMobile());
    }

    @Test
    public void changePasswordThenSignInWithTheNewOne() {
        signIn();
        Activity security = security();
        assertEquals("已设置", text(security, R.id.tv_login_pwd));
        click(security, R.id.rl_login_pwd);
        Activity update = open(security, UserSetupLoginPasswordActivity.class);
        // With a password already stored, the screen shows the old-password row and hides the
        // set-up row.
        assertEquals(View.VISIBLE, update.findViewById(R.id.rl_modify_old_pass).getVisibility());
        assertEquals(View.GONE, update.findViewById(R.id.rl_setup_pass).getVisibility());

        // "手机找回" leads to the reset by SMS
        click(update, R.id.btn_mobile_setup);
        Intent reset = nextStarted(update);
        assertEquals(ResetPasswdAccountActivity.class.getName(), reset.getComponent().getClassName());
        assertEquals("修改登录密码", reset.getStringExtra("Title"));

        setText(update, R.id.et_pass, "wrong1");
        setText(update, R.id.et_new_pass, "newpa");
        // With the five-character "newpa" the complete button stays disabled.
        assertFalse(update.findViewById(R.id.btn_complete).isEnabled());
        setText(update, R.id.et_new_pass, "newpass1");
        click(update, R.id.btn_complete);
        waitFor(() -> toastIs("原密码错误"));
        // After a wrong old password the field is cleared and the server still holds the original
        // password.
        assertEquals("", text(update, R.id.et_pass));
        assertEquals(PASSWORD, server.user(MOBILE).get("password"));

        setText(update, R.id.et_pass, PASSWORD);
        setText(update, R.id.et_new_pass, "newpass1");
        submit(update, R.id.btn_complete);
        // The server's modifyPassword removes every session of the user, and the app ends up
        // signed out.
        waitFor(() -> !AppManager.getInstance().isLogin());
        assertEquals("newpass1", server.user(MOBILE).get("password"));
        confirm();
        // After confirm() the screen starts LoginActivity, where the new password must work.
        assertEquals(LoginActivity.class.getName(), started(update).getComponent().getClassName());
        login(MOBILE, "newpass1");
        assertTrue(AppManager.getInstance().isLogin());
    }

    @Test
    public void setPasswordWhenNoneChecksTheConfirmation() {
        signIn();
        // addUser on an existing mobile keeps its id and only sets the password to null, so the
        // signed-in account now has no password.
        server.addUser(MOBILE, null);
        Activity security = security();
        assertEquals("未设置", text(security, R.id.tv_login_pwd));
        click(security, R.id.rl_login_pwd);
        Activity setup = open(security, UserSetupLoginPasswordActivity.class);
        assertEquals(View.VISIBLE, setup.findViewById(R.id.rl_setup_confirm_pass).getVisibility());
        assertEquals(View.GONE, setup.findViewById(R.id.rl_modify_old_pass).getVisibility());

        setText(setup, R.id.et_setup_pass, "setpass1");
        setText(setup, R.id.et_confirm_pass, "setpass2");
        click(setup, R.id.btn_complete);
        // A mismatched confirmation is refused by the screen itself: the server's password stays
        // null.
        assertEquals("两次输入的密码不一致", lastToast());
        assertNull(server.user(MOBILE).get("password"));

        setText(setup, R.id.et_confirm_pass, "setpass1");
        submit(setup, R.id.btn_complete);
        // The server's setupPassword also removes the user's sessions, which signs the app out.
        waitFor(() -> !AppManager.getInstance().isLogin());
        assertEquals("setpass1", server.user(MOBILE).get("password"));
        login(MOBILE, "setpass1");
        assertTrue(AppManager.getInstance().isLogin());
    }

    /** What the Flutter side gets back from the host. */
    static class Replies extends ArrayList<Object> implements MethodChannel.Result {
        /**
         * Appends each reply in arrival order, a success value as is, an error as "error " plus
         * its code and notImplemented as that word, so a test checks them by index.
         */
        public void success(Object value) {
            add(value);
        }

        public void error(String code, String message, Object details) {
            add("error " + code);
        }

        public void notImplemented() {
            add("notImplemented");
        }
    }

    @Test
    public void deleteAccountOnFlutterLogsOut() throws Exception {
        signIn();
        Activity security = security();
        click(security, R.id.rl_account_destroy);
        Intent intent = nextStarted(security);
        assertEquals("/account_destroy", intent.getStringExtra("route"));
        AppFlutterActivity flutter = Robolectric.buildActivity(AppFlutterActivity.class, intent).setup().get();
        DartExecutor dart = dart(flutter);
        String channel = "com.rensafen.flutter.aider.accountDestroy";

        // the Flutter page asks for its arguments; another page's method is refused
        Replies replies = new Replies();
        // Reply 0 answers getData with the user's id and mobile; saveMobile belongs to another
        // page, so reply 1 is notImplemented and nothing else changes.
        dart.deliverMethodCall(channel, new MethodCall("getData", null), replies);
        dart.deliverMethodCall(channel, new MethodCall("saveMobile", null), replies);
        assertEquals(uid, ((Map<?, ?>) replies.get(0)).get("userId"));
        assertEquals(MOBILE, ((Map<?, ?>) replies.get(0)).get("mobile"));
        assertEquals("notImplemented", replies.get(1));
        assertTrue(AppManager.getInstance().isLogin());

        // The list is taken before the call and checked after it: accountDestroySuccess must give
        // exactly one "LogOutSuccess" broadcast.
        List<String> broadcasts = logoutBroadcasts();
        dart.deliverMethodCall(channel, new MethodCall("accountDestroySuccess", null), replies);
        idle();
        assertFalse(AppManager.getInstance().isLogin());
        assertEquals(List.of("LogOutSuccess"), broadcasts);
        // Both the Flutter page and the security screen that opened it finish.
        assertTrue(flutter.isFinishing());
        assertTrue(security.isFinishing());
    }
}
