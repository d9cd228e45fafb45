package com.rensafen.aider.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rensafen.aider.AppTestCase;
import com.rensafen.aider.other.common.AppManager;

import org.junit.Test;

import cn.jpush.im.android.api.JMessageClient;

public class LoginTest extends AppTestCase {

    @Test
    public void passwordLoginSignsInToServerAndChat() {
        login("13800138000", "secret123");
        assertTrue(AppManager.getInstance().isLogin());
        assertEquals("13800138000", AppManager.getInstance().getAccount());
        // IM login with the password the server sent RSA-encrypted (registered first: 801003)
        waitFor(() -> JMessageClient.getMyInfo() != null);
        assertEquals(server.user("13800138000").get("username"), JMessageClient.getMyInfo().getUserName());
    }
}
