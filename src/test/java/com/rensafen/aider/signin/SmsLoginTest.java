package com.rensafen.aider.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.rensafen.aider.AppTestCase;
import com.rensafen.aider.R;
import com.rensafen.aider.modules.signin.login.LoginActivity;
import com.rensafen.aider.modules.signin.login.LoginSmsVerifyActivity;
import com.rensafen.aider.other.common.AppManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import cn.jpush.im.android.api.JMessageClient;
import stubserver.StubServer;

public class SmsLoginTest extends AppTestCase {

    /** A code of the same length that differs from the given one. */
    static String wrong(String code) {
        // Raises the first digit by one and turns 9 into 0. Examples: "4821" → "5821", "9821" →
        // "0821". An empty code throws.
        return (code.charAt(0) == '9' ? "0" : String.valueOf(code.charAt(0) - '0' + 1)) + code.substring(1);
    }

    @Test
    public void smsCodeLoginSendsCountsDownRefusesWrongCodeAndSignsIn() {
        agreePrivacy();
        String mobile = "13900139000";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // No switch to password mode, so btn_login with the mobile alone asks for an SMS code.
        setText(login, R.id.et_phone, mobile);
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        click(login, R.id.btn_login);
        Intent next = waitStarted(login, LoginSmsVerifyActivity.class);
        assertNotNull(server.lastSmsCode(mobile, StubServer.SMS_LOGIN));

        LoginSmsVerifyActivity verify = Robolectric.buildActivity(LoginSmsVerifyActivity.class, next).setup().get();
        assertEquals("验证码已发送至 " + mobile, ((TextView) verify.findViewById(R.id.tv_mobile)).getText().toString());
        Button resend = verify.findViewById(R.id.btn_sms_verify);
        assertFalse(resend.isEnabled());
        assertEquals("60秒后重发", resend.getText().toString());
        // 61 seconds on the main looper take the 60-second countdown past its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(resend.isEnabled());
        assertEquals("获取验证码", resend.getText().toString());
        click(verify, R.id.btn_sms_verify);
        // After a resend the button locks again.
        waitFor(() -> !resend.isEnabled());
        assertEquals("验证码已发送", toastText());
        // The code of the resend is the valid one now.
        String code = server.lastSmsCode(mobile, StubServer.SMS_LOGIN);

        Button loginButton = verify.findViewById(R.id.btn_login);
        // Three digits are too short to enable login.
        setText(verify, R.id.et_sms_code, "123");
        assertFalse(loginButton.isEnabled());
        setText(verify, R.id.et_sms_code, wrong(code));
        click(verify, R.id.btn_login);
        TextView tips = verify.findViewById(R.id.tv_tips);
        waitFor(() -> tips.getVisibility() == View.VISIBLE);
        assertEquals("验证码错误", tips.getText().toString());
        // A wrong code is cleared and the user stays logged out.
        assertEquals("", ((TextView) verify.findViewById(R.id.et_sms_code)).getText().toString());
        assertFalse(AppManager.getInstance().isLogin());

        setText(verify, R.id.et_sms_code, code);
        click(verify, R.id.btn_login);
        waitFor(() -> AppManager.getInstance().isLogin() && verify.isFinishing());
        assertEquals(mobile, AppManager.getInstance().getAccount());
        // Signing in by SMS finishes the login screen too.
        assertTrue(login.isFinishing());
        waitFor(() -> JMessageClient.getMyInfo() != null);
        assertEquals(server.user(mobile).get("username"), JMessageClient.getMyInfo().getUserName());
    }
}
