/*
 * Checks password login against the stub server. A successful login sets the app's logged-in state
 * and account, and signs the same user into the IM client. The form keeps its button disabled for
 * incomplete fields, and refuses an unticked protocol box, a malformed number and a wrong
 * password. The order of steps in the second test matters, because each toastText call reads the
 * toast left by the click just before it.
 */
package com.rensafen.aider.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.rensafen.aider.AppTestCase;
import com.rensafen.aider.R;
import com.rensafen.aider.modules.signin.login.LoginActivity;
import com.rensafen.aider.other.common.AppManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.jpush.im.android.api.JMessageClient;

public class LoginTest extends AppTestCase {

    @Test
    public void passwordLoginSignsInToServerAndChat() {
        login("13800138000", "secret123");
        assertTrue(AppManager.getInstance().isLogin());
        assertEquals("13800138000", AppManager.getInstance().getAccount());
        // IM login with the password the server sent RSA-encrypted (registered first: 801003)
        waitFor(() -> JMessageClient.getMyInfo() != null);
        // The expected IM user name is whatever the stub server stored for this account, which is
        // not necessarily the mobile itself.
        assertEquals(server.user("13800138000").get("username"), JMessageClient.getMyInfo().getUserName());
    }

    @Test
    public void passwordLoginChecksFieldsAndShowsWrongPassword() {
        agreePrivacy();
        server.addUser("13800138000", "secret123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btn_pass_login);
        Button button = login.findViewById(R.id.btn_login);
        // The login button stays disabled until the mobile has 11 digits and a password is typed;
        // 1380013800 has only ten.
        assertFalse("empty mobile", button.isEnabled());
        setText(login, R.id.et_phone, "1380013800");
        setText(login, R.id.et_pass, "secret123");
        assertFalse("10 digits", button.isEnabled());

        // 11 digits that are no mobile number: refused before any request, after the protocol box
        setText(login, R.id.et_phone, "12800138000");
        assertTrue(button.isEnabled());
        click(login, R.id.btn_login);
        assertEquals("请先阅读并同意用户协议和隐私政策", toastText());
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        click(login, R.id.btn_login);
        assertEquals("请输入正确的手机号", toastText());

        // wrong password: the server's error under the fields, the password cleared, still logged out
        setText(login, R.id.et_phone, "13800138000");
        setText(login, R.id.et_pass, "wrongpass");
        click(login, R.id.btn_login);
        TextView err = login.findViewById(R.id.tv_err_desc);
        waitFor(() -> err.getVisibility() == View.VISIBLE);
        assertEquals("账号或密码错误", err.getText().toString());
        // A failed login empties only the password field and keeps the activity open and the app
        // logged out.
        assertEquals("", ((TextView) login.findViewById(R.id.et_pass)).getText().toString());
        assertFalse(AppManager.getInstance().isLogin());
        assertFalse(login.isFinishing());
    }
}
