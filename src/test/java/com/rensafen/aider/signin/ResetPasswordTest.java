/*
 * Walks the three-step password reset opened from the login screen's forgot-password link: mobile
 * entry, SMS code check and new password. Each step's activity is built by hand from the intent
 * the previous step started. Wrong input at the first two steps is refused and cleared, while the
 * stub server supplies the real code and records the new password. Confirming the final alert
 * closes all three reset screens but leaves the login screen open, and logging in with the new
 * password then succeeds.
 */
package com.rensafen.aider.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.rensafen.aider.AppTestCase;
import com.rensafen.aider.R;
import com.rensafen.aider.modules.signin.help.ResetPasswdAccountActivity;
import com.rensafen.aider.modules.signin.help.ResetPasswdActivity;
import com.rensafen.aider.modules.signin.help.ResetPasswdSmsVerifyActivity;
import com.rensafen.aider.modules.signin.login.LoginActivity;
import com.rensafen.aider.other.common.AppManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

public class ResetPasswordTest extends AppTestCase {

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void resetPasswordBySmsCodeThenNewPasswordLogsIn() throws Exception {
        agreePrivacy();
        String mobile = "13700137000";
        // The account exists on the stub server with an old password, so the reset has a user to
        // change.
        server.addUser(mobile, "oldpass1");
        ActivityController<LoginActivity> loginController = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = loginController.get();
        click(login, R.id.btn_pass_login);
        click(login, R.id.btn_forget_pass);
        Intent next = waitStarted(login, ResetPasswdAccountActivity.class);

        // step 1: the mobile; a malformed one is cleared with an error
        ResetPasswdAccountActivity account = Robolectric.buildActivity(ResetPasswdAccountActivity.class, next).setup().get();
        Button accountNext = account.findViewById(R.id.btn_next);
        assertFalse(accountNext.isEnabled());
        // 12700137000 has 11 digits, enough to enable the button, but it is refused as a mobile
        // number on submit.
        setText(account, R.id.et_mobile, "12700137000");
        assertTrue(accountNext.isEnabled());
        click(account, R.id.btn_next);
        assertEquals("请输入正确的手机号", toastText());
        assertEquals("", text(account, R.id.et_mobile));
        assertFalse(accountNext.isEnabled());
        setText(account, R.id.et_mobile, mobile);
        click(account, R.id.btn_next);
        next = waitStarted(account, ResetPasswdSmsVerifyActivity.class);
        assertEquals(mobile, next.getStringExtra("Mobile"));
        // The stub server records the reset SMS it sent, so the real code can be read back from
        // it.
        String code = server.lastSmsCode(mobile, StubServer.SMS_RESET);
        assertNotNull(code);

        // step 2: the code; a wrong one is refused and cleared
        ResetPasswdSmsVerifyActivity verify = Robolectric.buildActivity(ResetPasswdSmsVerifyActivity.class, next).setup().get();
        assertFalse(verify.findViewById(R.id.btn_sms_code).isEnabled());
        // The resend button starts disabled with its 60 second countdown, because the code was
        // sent on leaving step 1.
        assertEquals("60秒后重发", text(verify, R.id.btn_sms_code));
        // A code derived from the real one by SmsLoginTest.wrong, which the server is expected to
        // refuse.
        setText(verify, R.id.et_sms_code, SmsLoginTest.wrong(code));
        click(verify, R.id.btn_next);
        waitFor(() -> "验证码错误".equals(toastText()));
        assertEquals("", text(verify, R.id.et_sms_code));
        assertFalse(verify.findViewById(R.id.btn_next).isEnabled());
        Thread.sleep(1100); // the button takes one tap per window_duration second
        setText(verify, R.id.et_sms_code, code);
        click(verify, R.id.btn_next);
        next = waitStarted(verify, ResetPasswdActivity.class);
        // A verified code yields an auth token, which step 3 receives in its intent.
        assertNotNull(next.getStringExtra("AuthToken"));

        // step 3: the new password; logged out, the alert leads back to the open login screen
        ResetPasswdActivity reset = Robolectric.buildActivity(ResetPasswdActivity.class, next).setup().get();
        setText(reset, R.id.et_password, "newpass1");
        click(reset, R.id.btn_confirm);
        // The alert appears only after the server call returns, so the stored password is checked
        // after waiting for it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("newpass1", server.user(mobile).get("password"));
        assertFalse(AppManager.getInstance().isLogin());
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("密码重置成功，请重新登录", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) alert).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming the alert finishes the whole reset chain, leaving the login screen underneath
        // still open.
        assertTrue(reset.isFinishing() && verify.isFinishing() && account.isFinishing());
        assertFalse(login.isFinishing());
        // The first login screen runs through pause, stop and destroy before the login helper
        // signs in with the new password.
        loginController.pause().stop().destroy();

        login(mobile, "newpass1");
        assertTrue(AppManager.getInstance().isLogin());
    }
}
