/*
 * Covers two ways into ChatActivity. The profile tab's customer-service row opens a chat with
 * aider_service and no appkey extra, and text sent there reaches that account's conversation. The
 * shop detail's chat button opens a chat with the shop's messenger id and the shop appkey, and it
 * works even after the IM session was signed out. That case waits for the IM user to be set again
 * before looking for the started chat.
 */
package com.rensafen.aider.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.rensafen.aider.R;
import com.rensafen.aider.model.shop.BidShopModel;
import com.rensafen.aider.modules.chats.activity.ChatActivity;
import com.rensafen.aider.modules.chats.utils.JMessageHelper;
import com.rensafen.aider.modules.main.activity.MainActivity;
import com.rensafen.aider.modules.profile.fragment.ProfileFragment;
import com.rensafen.aider.modules.shop.activity.BidShopDetailActivity;
import com.rensafen.aider.other.utils.ParcelUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.LocalChatServer;
import cn.jpush.im.android.api.content.TextContent;

public class ChatEntryTest extends ChatTestCase {

    @Test
    public void customerServiceRowOpensChatWithServiceAccount() {
        signIn();
        MainActivity main = openTab(3);
        View profile = main.getSupportFragmentManager().findFragmentByTag(ProfileFragment.class.getName()).getView();
        // The nickname becomes visible once the profile summary has loaded, so the test waits for
        // it before looking for the row.
        waitFor(() -> profile.findViewById(R.id.tv_nickname).getVisibility() == View.VISIBLE); // summary loaded
        ArrayList<View> row = new ArrayList<>();
        profile.findViewsWithText(row, "联系客服", View.FIND_VIEWS_WITH_TEXT);
        ((View) row.get(0).getParent()).performClick();
        idle();
        Intent open = nextStarted(main);
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("aider_service", open.getStringExtra("ChatTargetId"));
        // No appkey extra means the chat uses the app's own appkey.
        assertNull(open.getStringExtra("ChatTargetAppkey")); // the app's own appkey

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        setText(chat, R.id.et_chat, "发票怎么开");
        click(chat, R.id.btn_send);
        LocalChatServer.awaitIdle();
        // awaitIdle lets the send finish before the conversation is read from the chat server.
        assertEquals("发票怎么开", ((TextContent) LocalChatServer.getConversation("aider_service", null, me, myKey)
                .getLatestMessage().getContent()).getText());
    }

    @Test
    public void shopChatButtonOpensChatWithShopAppkeyLoggingInAgainIfNeeded() {
        signIn();
        // Only the IM side is signed out; the app's own sign-in remains.
        JMessageHelper.logout(); // IM signed out while the app stays signed in
        BidShopModel shop = new BidShopModel();
        shop.setId(1L);
        shop.setMessenger("shop_1");
        Intent intent = new Intent(app, BidShopDetailActivity.class);
        // The shop model is wrapped with ParcelUtils, which is how the detail screen reads it from
        // the intent.
        intent.putExtra("BidShopModel", ParcelUtils.wrap(shop));
        BidShopDetailActivity detail = Robolectric.buildActivity(BidShopDetailActivity.class, intent).setup().get();
        idle();

        click(detail, R.id.ll_bottom_chat);
        // Waits for IM sign-in to complete. waitStarted then skips any started intents that are
        // not ChatActivity.
        waitFor(() -> JMessageClient.getMyInfo() != null);
        Intent open = waitStarted(detail, ChatActivity.class);
        assertEquals("shop_1", open.getStringExtra("ChatTargetId"));
        assertEquals(shopKey, open.getStringExtra("ChatTargetAppkey"));
    }
}
