/*
 * Drives ChatActivity against LocalChatServer through helpers inherited from ChatTestCase. One
 * test sends text to a shop account, checks it on the shop's side, gets a reply back and sees it
 * read. It also sends to an account the chat service does not know and expects the service's error
 * as a toast, with the message still listed. Another picks an image through PickImageActivity,
 * sends it, and opens it in BrowserViewPagerActivity. A third keeps unsent text in
 * ApplicationProxy.draftMap under the conversation id and drops it once the input is left empty.
 */
package com.rensafen.aider.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.GridView;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.lzy.imagepicker.bean.ImageItem;
import com.rensafen.aider.R;
import com.rensafen.aider.app.ApplicationProxy;
import com.rensafen.aider.modules.chats.activity.BrowserViewPagerActivity;
import com.rensafen.aider.modules.chats.activity.ChatActivity;
import com.rensafen.aider.modules.chats.pickerimage.PickImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.LocalChatServer;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;

public class ChatActivityTest extends ChatTestCase {

    @Test
    public void textGoesToShopReplyComesBackUnknownUserFails() {
        signIn();
        ChatActivity chat = openChat("shop_1");
        setText(chat, R.id.et_chat, "明天上午能保养吗");
        click(chat, R.id.btn_send);

        // The conversation as the shop sees it; its unread count of 1 is the message just sent.
        Conversation shop = shopSide("shop_1");
        assertEquals("明天上午能保养吗", ((TextContent) shop.getLatestMessage().getContent()).getText());
        assertEquals(1, shop.getUnReadMsgCnt());
        // Sending empties the input field.
        assertEquals("", text(chat.getWindow().getDecorView(), R.id.et_chat));

        shopSays("shop_1", "可以，九点到店");
        // The expected list marks outgoing lines with "> " and incoming ones with "< ", in the
        // order shown.
        waitFor(() -> lines(chat).equals(Arrays.asList("> 明天上午能保养吗", "< 可以，九点到店")));
        // Zero because the reply arrived while this chat was open.
        assertEquals(0, JMessageClient.getAllUnReadMsgCount()); // read while the chat is open

        // a user the service does not know: the message stays, marked failed, with the reason
        ChatActivity unknown = openChat("shop_404");
        setText(unknown, R.id.et_chat, "在吗");
        click(unknown, R.id.btn_send);
        // Lets the chat service finish the failed send before idle runs the callbacks that show
        // the toast.
        LocalChatServer.awaitIdle();
        idle();
        // The toast carries the service's own error text.
        assertEquals("target user not exist", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("> 在吗"), lines(unknown));
    }

    @Test
    public void pickedImageIsSentAndOpensInBrowser() throws IOException {
        signIn();
        ChatActivity chat = openChat("shop_1");
        click(chat, R.id.btn_multimedia);
        GridView apps = chat.findViewById(R.id.gv_apps);
        // Grid position 0 is the image entry.
        apps.performItemClick(apps.getChildAt(0), 0, 0); // 图片
        idle();

        // The chat asked for a result. The picker is built from that same intent so its result can
        // be passed back.
        ShadowActivity.IntentForResult pickIntent = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(PickImageActivity.class.getName(), pickIntent.intent.getComponent().getClassName());
        PickImageActivity pick = Robolectric.buildActivity(PickImageActivity.class, pickIntent.intent).setup().get();
        // The picker at once starts an album screen. The test answers it with one item instead of
        // driving that screen.
        Intent album = shadowOf(pick).getNextStartedActivity();
        File photo = new File(app.getCacheDir(), "car.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 40 by 30 PNG in the cache, so the item's path and uri point at an existing
            // file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.path = photo.getAbsolutePath();
        item.uri = Uri.fromFile(photo);
        ArrayList<ImageItem> items = new ArrayList<>(Arrays.asList(item));
        // The picker answers this result code and extra by finishing with a result of its own.
        shadowOf(pick).receiveResult(album, PickImageActivity.RESULT_CODE_ITEMS,
                new Intent().putExtra(PickImageActivity.EXTRA_RESULT_ITEMS, items));
        assertTrue(pick.isFinishing());
        // The picker's result code and intent are relayed to the chat as the answer to its
        // request.
        shadowOf(chat).receiveResult(pickIntent.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        idle();

        // The shop receives image content, and the chat lists it as "[图片]".
        assertTrue(shopSide("shop_1").getLatestMessage().getContent() instanceof ImageContent);
        waitFor(() -> lines(chat).equals(Arrays.asList("> [图片]")));

        ListView list = chat.findViewById(R.id.lv_chat);
        int last = list.getAdapter().getCount() - 1;
        // Builds a fresh row view for the last position, the image just sent, and clicks its
        // picture.
        list.getAdapter().getView(last, null, list).findViewById(R.id.iv_picture).performClick();
        Intent browse = shadowOf(chat).getNextStartedActivity();
        assertEquals(BrowserViewPagerActivity.class.getName(), browse.getComponent().getClassName());
        BrowserViewPagerActivity browser = Robolectric.buildActivity(BrowserViewPagerActivity.class, browse).setup().get();
        // One page, for the single image in the conversation.
        assertEquals(1, ((ViewPager) browser.findViewById(R.id.img_browser_viewpager)).getAdapter().getCount());
    }

    @Test
    public void unsentTextIsKeptAsDraft() {
        signIn();
        shopSays("shop_1", "您好");
        ChatActivity chat = openChat("shop_1");
        setText(chat, R.id.et_chat, "我想问一下");
        // Leaving with text in the input stores it under the conversation's id.
        chat.onBackPressed();
        idle();
        String convId = JMessageClient.getSingleConversation("shop_1", shopKey).getId();
        assertEquals("我想问一下", ApplicationProxy.draftMap.get(convId));

        // back in the chat the draft is in the input; leaving it empty drops it
        ChatActivity again = openChat("shop_1");
        assertEquals("我想问一下", text(again.getWindow().getDecorView(), R.id.et_chat));
        // Emptying the input and leaving removes the entry rather than storing an empty draft.
        setText(again, R.id.et_chat, "");
        again.onBackPressed();
        idle();
        assertTrue(!ApplicationProxy.draftMap.containsKey(convId));
    }
}
