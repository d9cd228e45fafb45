/*
 * Tests of the conversation list tab against LocalChatServer: shops write to the signed-in user
 * through ChatTestCase.shopSays, MainActivity is opened on tab 2, and the result is read back from
 * the rows as "title|content|unread", from the tab badge and from the intents a tapped row starts.
 * signIn has to come before shopSays, since shopSays addresses each message to the me and myKey
 * fields that signIn fills. The list updates asynchronously, so each test polls with waitFor
 * before it asserts; chooseFromMenu drives the row context menu.
 */
package com.rensafen.aider.chat;

import static com.rensafen.aider.start.Screen.settle;
import static com.rensafen.aider.start.Screen.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.Window;

import com.rensafen.aider.R;
import com.rensafen.aider.app.ApplicationProxy;
import com.rensafen.aider.model.chat.IMUserModel;
import com.rensafen.aider.modules.chats.activity.ChatActivity;
import com.rensafen.aider.modules.main.activity.MainActivity;
import com.rensafen.aider.modules.signin.login.LoginActivity;
import com.rensafen.aider.other.common.AppManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Arrays;
import java.util.Collections;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.LocalChatServer;
import cn.jpush.im.android.api.model.Message;

public class ConversationListTest extends ChatTestCase {

    @Test
    public void shopMessagesFillListAndTabBadge() {
        signIn();
        shopSays("shop_1", "您的车已到店");
        MainActivity main = openTab(2);
        // The first poll only waits for a row to exist; the row's full text is then checked once.
        // The title it shows is not the IM name shop_1.
        waitFor(() -> summary(main).size() == 1);
        assertEquals(Arrays.asList("南山快修汽车服务中心|您的车已到店|1"), summary(main));
        settle(() -> Collections.disjoint(visibleTexts(chats(main)), Arrays.asList("当前网络不可用，请检查网络设置", "收取中..."))); // loading shows 1 s

        // a new message moves the row's text and count on, and the tab shows the total unread
        shopSays("shop_1", "保养已完成，可以取车");
        // The poll compares the whole summary and not its size, because the row is updated in
        // place: the size stays 1 while the content and the count change. The count is 2 because
        // the chat was never opened, so both of the shop's messages are still unread.
        waitFor(() -> summary(main).equals(Arrays.asList("南山快修汽车服务中心|保养已完成，可以取车|2")));
        // The badge is the total unread count across all conversations. Here there is only one
        // conversation, so it matches the row's 2.
        assertEquals("2", badge(main));
    }

    @Test
    public void imCredentialsFetchedWhenNoneStored() {
        signIn();
        shopSays("shop_1", "您好");
        // signed in to the app, but the IM account is unknown on this phone
        JMessageClient.logout();
        AppManager.getInstance().storageIMUser(null);

        MainActivity main = openTab(2);
        waitFor(() -> summary(main).size() == 1);
        // The fetched account is the same one signIn used, which is why the earlier "您好" from
        // shop_1 appears as the single row.
        assertEquals(me, JMessageClient.getMyInfo().getUserName());
        IMUserModel stored = AppManager.getInstance().getIMUser();
        assertEquals(server.user(MOBILE).get("imPassword"), stored.getPassword()); // decrypted
        assertTrue(stored.isLogin());
    }

    @Test
    public void pinnedFirstThenNewestAndDraftsOnTop() {
        signIn();
        shopSays("shop_1", "一");
        shopSays("shop_2", "二");
        shopSays("shop_3", "三");
        // a pinned conversation (its extra holds the pin time) heads the list
        JMessageClient.getSingleConversation("shop_1", shopKey).updateConversationExtra("1");
        MainActivity main = openTab(2);
        waitFor(() -> summary(main).size() == 3);
        // Worked order: shop_1 is pinned, so it leads. The other two sort newest first, so 三 (sent
        // last, by shop_3) comes before 二 (shop_2), even though 二 was sent earlier.
        assertEquals(Arrays.asList("南山快修汽车服务中心|一|1", "福田轮胎专营店|三|1", "蛇口车博士|二|1"), summary(main));

        // leaving 蛇口车博士's chat with unsent text puts it under the pinned one, marked as draft
        tapRow(main, 2);
        Intent open = nextStarted(main);
        assertEquals("shop_2", open.getStringExtra("ChatTargetId"));
        assertEquals(shopKey, open.getStringExtra("ChatTargetAppkey"));
        // The started intent is only recorded, so the chat screen is built from it by hand.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        setText(chat, R.id.et_chat, "明天见");
        chat.onBackPressed();
        // startsWith leaves the unread field after the draft text unchecked. Index 1 shows the
        // draft row jumping above 福田轮胎专营店 while staying under the pinned row.
        waitFor(() -> summary(main).get(1).startsWith("蛇口车博士|[草稿] 明天见"));
        assertEquals("南山快修汽车服务中心|一|1", summary(main).get(0));
    }

    @Test
    public void contextMenuMarksReadAndDeletes() {
        signIn();
        Message first = shopSays("shop_1", "一");
        shopSays("shop_2", "二");
        MainActivity main = openTab(2);
        waitFor(() -> summary(main).size() == 2);

        // Index 1 is 南山快修 because shop_2's message is newer. After marking it read, its count
        // field is empty, but the row keeps its place.
        chooseFromMenu(main, 1, R.id.alreadyread); // 南山快修汽车服务中心
        assertEquals(Arrays.asList("蛇口车博士|二|1", "南山快修汽车服务中心|一|"), summary(main));
        // first is the shop's own copy, so its unreceipt count reaching 0 shows that the read
        // receipt got back to the sender.
        waitFor(() -> first.getUnreceiptCnt() == 0); // the shop sees it read
        assertEquals(1, JMessageClient.getAllUnReadMsgCount());

        // Row 0 is now 蛇口车博士 (shop_2). Deleting it removes the local conversation too, not just
        // the row.
        chooseFromMenu(main, 0, R.id.delete);
        assertEquals(Arrays.asList("南山快修汽车服务中心|一|"), summary(main));
        assertEquals(null, JMessageClient.getSingleConversation("shop_2", shopKey));
        chooseFromMenu(main, 0, R.id.delete);
        assertTrue(summary(main).isEmpty());
        // Deleting the last row swaps the list for the empty-state view.
        assertEquals(View.VISIBLE, chats(main).findViewById(R.id.ll_chat_empty).getVisibility());
    }

    @Test
    public void loggedOutShowsLoginAndLoginLoadsList() {
        agreePrivacy();
        // agreePrivacy is called without signIn, so no session exists and the tab opens in its
        // not-logged-in state.
        MainActivity main = openTab(2);
        assertEquals(View.VISIBLE, chats(main).findViewById(R.id.view_state_not_login).getVisibility());
        chats(main).findViewById(R.id.btn_login).performClick();
        idle();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertEquals(null, JMessageClient.getMyInfo());

        signIn();
        // signIn goes through the test helper and not the LoginActivity screen. The tab that is
        // already open must switch on its own, so the test polls until the not-logged-in view is
        // gone.
        waitFor(() -> chats(main).findViewById(R.id.view_state_not_login).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, chats(main).findViewById(R.id.ll_chat_empty).getVisibility());
    }

    @Test
    public void groupMentionsAreFlaggedAndOpenAtTheMessage() {
        signIn();
        long group = LocalChatServer.createGroup("车友群", "shop_1", shopKey);
        LocalChatServer.addGroupMember(group, me, myKey);
        MainActivity main = openTab(2);

        // The final true makes this an @all message. It produces the "[@所有人]" prefix and an
        // isAtall entry keyed by the group id.
        LocalChatServer.sendGroupText("shop_1", shopKey, group, "今晚停业", true);
        LocalChatServer.awaitIdle();
        waitFor(() -> summary(main).equals(Arrays.asList("车友群|[@所有人] 今晚停业|1")));
        assertEquals(Boolean.TRUE, ApplicationProxy.isAtall.get(group));
        // Passing the user's own info mentions the user. The prefix changes to "[有人@我]", and the
        // unread count rises to 2.
        LocalChatServer.sendGroupText("shop_1", shopKey, group, "王先生请取车", false, JMessageClient.getMyInfo());
        LocalChatServer.awaitIdle();
        waitFor(() -> summary(main).equals(Arrays.asList("车友群|[有人@我] 王先生请取车|2")));

        tapRow(main, 0);
        Intent open = nextStarted(main);
        assertEquals(group, open.getLongExtra("ChatGroupId", 0));
        // The at-me message id is that of the latest message, the one that mentioned the user, so
        // the chat can open at it.
        assertEquals(JMessageClient.getGroupConversation(group).getLatestMessage().getId(),
                open.getIntExtra("ChatGroupAtMeMsgId", -1));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.btn_at_me).getVisibility());
        assertEquals("有人@我", text(chat.getWindow().getDecorView(), R.id.btn_at_me));
        // The isAtMe entry for the group is gone once the chat has been opened.
        assertEquals(null, ApplicationProxy.isAtMe.get(group));
    }

    /** Long-presses a row and picks an item of its context menu. */
    private static void chooseFromMenu(MainActivity main, int row, int itemId) {
        rows(main).get(row).findViewById(R.id.msg_item_ll).performLongClick();
        // The long press comes first so that the menu item applies to the pressed row; the item is
        // then delivered straight to the activity as a context-menu selection.
        main.onMenuItemSelected(Window.FEATURE_CONTEXT_MENU, new RoboMenuItem(itemId));
        idle();
    }
}
