package com.rensafen.aider.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.rensafen.aider.R;
import com.rensafen.aider.modules.profile.activity.SettingsActivity;
import com.rensafen.aider.modules.profile.activity.settings.AboutActivity;
import com.rensafen.aider.modules.web.activity.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;

public class AboutTest extends SettingsTestCase {

    @Test
    public void aboutOpensEachPageInTheWebScreen() {
        signIn();
        Activity settings = Robolectric.buildActivity(SettingsActivity.class, withUser(SettingsActivity.class)).setup().get();
        click(settings, R.id.rl_about);
        Activity about = open(settings, AboutActivity.class);
        assertEquals("当前版本 V1.0.0", text(about, R.id.tv_version));
        // The expected year comes from the current clock, so the assertion follows the year the
        // test runs in.
        assertEquals("Copyright © " + Calendar.getInstance().get(Calendar.YEAR) + " 车服务 版权所有", text(about, R.id.tv_copyright));

        // The three arrays are parallel: index i pairs a button with the URL and title it should
        // open.
        int[] buttons = {R.id.btn_website, R.id.btn_agreement, R.id.btn_privacy_policy};
        String[] urls = {"https://www.vendor.example/app/website", "https://m.vendor.example/app/aider/agreement",
                "https://m.vendor.example/app/aider/privacy"};
        String[] titles = {"车服务", "用户协议", "隐私政策"};
        for (int i = 0; i < buttons.length; i++) {
            click(about, buttons[i]);
            // open asserts that the started screen is WebActivity before building it.
            Activity web = open(about, WebActivity.class);
            WebView webView = web.findViewById(R.id.web_view);
            assertEquals(urls[i], shadowOf(webView).getLastLoadedUrl());
            assertEquals(titles[i], text(web, R.id.tv_title));
        }
    }

    @Test
    public void webScreenRefreshesAndShowsLoadErrors() {
        Intent intent = new Intent(app, WebActivity.class).putExtra("WebUrl", "https://m.vendor.example/app/aider/agreement");
        Activity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView webView = web.findViewById(R.id.web_view);
        View error = web.findViewById(R.id.v_state_error);
        assertEquals(View.GONE, error.getVisibility());

        click(web, R.id.btn_right);
        // A single tap on the right button causes exactly one reload.
        assertEquals(1, shadowOf(webView).getReloadInvocations());

        // The client's error callback is called directly with code -2, standing in for a failed
        // load.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED",
                "https://m.vendor.example/app/aider/agreement");
        assertEquals(View.VISIBLE, error.getVisibility());
        // The error view must show the numeric code and a message; find looks only at visible text
        // views.
        assertTrue(SettingsTestCase.find(error, "-2") != null);
        assertTrue(SettingsTestCase.find(error, "手机网络未开启") != null);
    }
}
