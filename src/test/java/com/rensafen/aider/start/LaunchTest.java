/*
 * Robolectric tests of how the app starts. On a first start a privacy dialog asks for consent; its
 * links open in-app web pages, refusing shows a second dialog, and agreeing stores the consent,
 * starts push and leads to the guide, whose last page enters MainActivity. Once consent is stored,
 * a start waits one second and opens MainActivity with the push fields parsed from the intent's
 * data; a start while another activity already runs finishes at once and opens the pushed order
 * itself. The JPushInterface counters initCount and openedMsgIds show whether push was started and
 * which messages were reported opened.
 */
package com.rensafen.aider.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.rensafen.aider.AppTestCase;
import com.rensafen.aider.R;
import com.rensafen.aider.app.ApplicationProxy;
import com.rensafen.aider.modules.main.activity.GuideActivity;
import com.rensafen.aider.modules.main.activity.LaunchActivity;
import com.rensafen.aider.modules.main.activity.MainActivity;
import com.rensafen.aider.modules.service.activity.ServiceDetailActivity;
import com.rensafen.aider.modules.web.activity.WebActivity;
import com.rensafen.aider.modules.web.enumerate.WebPage;
import com.rensafen.aider.other.common.AppManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.jpush.android.api.JPushInterface;

public class LaunchTest extends AppTestCase {

    /**
     * Push payload passed as the launch intent's data; the tests expect msg_id as the MSG_ID extra
     * and the n_extras object, as JSON text, as the EXTRA extra.
     */
    private static final String PUSH_JSON = "{\"msg_id\":\"58546800\",\"rom_type\":\"1\",\"n_extras\":"
            + "{\"openType\":\"9002\",\"orderFormId\":\"7\",\"orderStatus\":\"1\",\"orderType\":\"1\"}}";

    /**
     * The intent the package manager gives for launching the app's own package, as the home screen
     * would.
     */
    private Intent launcherIntent() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    private static TextView privacyText(Dialog dialog) {
        return dialog.findViewById(R.id.tv_privacy_msg);
    }

    /** Clicks the coloured link (e.g. 《整车隐私政策》) of the privacy text. */
    private static void clickLink(Dialog dialog, String link) {
        TextView text = privacyText(dialog);
        Spanned spanned = (Spanned) text.getText();
        int start = spanned.toString().indexOf(link);
        ClickableSpan[] spans = spanned.getSpans(start, start + link.length(), ClickableSpan.class);
        assertEquals(link, 1, spans.length);
        spans[0].onClick(text);
        idle();
    }

    @Test
    public void firstStartAsksConsentThenStartsServicesAndGuide() {
        // Read before launching so the later checks compare against this count: only agreeing may
        // raise it.
        int pushInits = JPushInterface.initCount;
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class, launcherIntent()).setup();
        LaunchActivity launch = controller.get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        assertTrue(privacyText(privacy).getText().toString().startsWith("亲爱的用户，感谢您使用整车"));

        // no browser on this phone: the links open the in-app pages
        clickLink(privacy, "《整车用户协议》");
        Intent web = nextStarted(launch);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(WebPage.AGREEMENT, web.getSerializableExtra("WebPage"));
        assertEquals(app.getString(R.string.web_title_agreement), web.getStringExtra("Title"));
        clickLink(privacy, "《整车隐私政策》");
        web = nextStarted(launch);
        assertEquals(WebPage.PRIVACY_POLICY, web.getSerializableExtra("WebPage"));
        assertEquals(app.getString(R.string.web_title_privacy_policy), web.getStringExtra("Title"));
        // Building the page from the captured intent checks that it sets up.
        Robolectric.buildActivity(WebActivity.class, web).setup(); // the page opens with its back arrow

        // nothing starts before consent
        assertEquals(pushInits, JPushInterface.initCount);
        // Before consent no app info has been stored either.
        assertNull(app.getAppInfo());

        ((View) privacy.findViewById(R.id.btn_privacy_agree)).performClick();
        idle();
        // Consent is stored as the "installed" flag in the "rensafen" preferences; the refusal
        // test checks it stays false.
        assertTrue(AppManager.getInstance().getPrefBoolean(app, "rensafen", "installed", false));
        assertEquals(GuideActivity.class.getName(), nextStarted(launch).getComponent().getClassName());
        assertTrue(launch.isFinishing());
        // "appPrivacyAgree" started push, then the version check and the shops' chat appkey from the server
        assertTrue(JPushInterface.initCount > pushInits);
        // The appkey comes back after a request, so waitFor polls until the static field holds the
        // value from the server's seed.
        waitFor(() -> "a14567fbf26d1c83e05d7d33".equals(ApplicationProxy.IM_BIDDER_APPKEY));
    }

    @Test
    public void refusingShowsSecondDialogWhoseAgreeShowsFirstAgain() {
        Robolectric.buildActivity(LaunchActivity.class, launcherIntent()).setup();
        Dialog privacy = ShadowDialog.getLatestDialog();
        ((View) privacy.findViewById(R.id.btn_privacy_refuse)).performClick();
        idle();
        // The second dialog uses the same view ids, with the refuse button reading 退出应用 and the
        // agree button 去同意.
        Dialog refuse = ShadowDialog.getLatestDialog();
        assertFalse(privacy.isShowing());
        assertTrue(refuse.isShowing());
        assertEquals("您需要同意《整车隐私政策》，才能继续使用我们的服务哦。", privacyText(refuse).getText().toString());
        assertEquals("退出应用", ((TextView) refuse.findViewById(R.id.btn_privacy_refuse)).getText().toString());
        TextView goAgree = refuse.findViewById(R.id.btn_privacy_agree);
        assertEquals("去同意", goAgree.getText().toString());

        goAgree.performClick();
        idle();
        assertFalse(refuse.isShowing());
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        assertTrue(privacyText(again).getText().toString().startsWith("亲爱的用户"));
        // Returning to the first dialog does not store consent.
        assertFalse(AppManager.getInstance().getPrefBoolean(app, "rensafen", "installed", false));
    }

    @Test
    public void guideLastPageEntersMain() {
        agreePrivacy();
        ActivityController<GuideActivity> controller = Robolectric.buildActivity(GuideActivity.class).setup();
        GuideActivity guide = controller.get();
        // The pager is read from the activity's field; with four pages, index 3 is the last.
        ViewPager2 pager = guide.mViewPager;
        assertEquals(4, pager.getAdapter().getItemCount());
        // only the last page has the enter button
        assertEquals(View.GONE, guide.findViewById(R.id.ibtn_enter).getVisibility());
        // Jumps to the last page without scrolling.
        pager.setCurrentItem(3, false);
        idle();
        // turning the phone rebuilds the pages: the last one keeps its enter button
        guide = controller.recreate().get();
        idle();
        // After recreate several pages may hold an ibtn_enter view, so the loop keeps the one that
        // is shown instead of the first found.
        View enter = null;
        for (View v : guide.getWindow().getDecorView().getTouchables()) {
            if (v.getId() == R.id.ibtn_enter && v.isShown()) {
                enter = v;
            }
        }
        assertNotNull("enter button on the last page", enter);
        enter.performClick();
        idle();
        assertEquals(MainActivity.class.getName(), nextStarted(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void laterStartOpensMainAfterOneSecondWithPushExtras() {
        agreePrivacy();
        Intent intent = launcherIntent().setData(Uri.parse(PUSH_JSON));
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
        // With consent stored, no dialog shows and nothing is started before the main looper
        // advances.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(nextStarted(launch));
        // Advancing the main looper by 1000 ms releases the delayed start of MainActivity.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent main = nextStarted(launch);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("58546800", main.getStringExtra("cn.jpush.android.MSG_ID"));
        assertEquals("{\"openType\":\"9002\",\"orderFormId\":\"7\",\"orderStatus\":\"1\",\"orderType\":\"1\"}",
                main.getStringExtra("cn.jpush.android.EXTRA"));
        assertTrue(launch.isFinishing());

        // MainActivity hands the extras to PushOperateReceiver, which opens the order
        shadowOf(app).clearNextStartedActivities();
        // Older started intents were cleared above, so the next one is the order screen opened
        // from the push extras.
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class, main).setup();
        idle();
        assertTrue(JPushInterface.openedMsgIds.contains("58546800"));
        assertEquals(ServiceDetailActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        mainController.pause().stop().destroy();
    }

    @Test
    public void pushWhileRunningGoesToPushReceiver() {
        agreePrivacy();
        Robolectric.buildActivity(GuideActivity.class).setup();
        // A running GuideActivity gives the already-running case this test needs.
        assertFalse(app.getActivities().isEmpty());
        shadowOf(app).clearNextStartedActivities();
        // Only create() runs: the launch finishes during onCreate and never reaches the delayed
        // MainActivity start.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class,
                launcherIntent().setData(Uri.parse(PUSH_JSON))).create().get();
        assertTrue(launch.isFinishing());
        idle();
        // PushOperateReceiver reported the open and opened the order it names
        assertTrue(JPushInterface.openedMsgIds.contains("58546800"));
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(ServiceDetailActivity.class.getName(), detail.getComponent().getClassName());
    }
}
