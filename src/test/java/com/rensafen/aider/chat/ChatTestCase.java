package com.rensafen.aider.chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.AppTestCase;
import com.rensafen.aider.R;
import com.rensafen.aider.app.ApplicationProxy;
import com.rensafen.aider.modules.chats.activity.ChatActivity;
import com.rensafen.aider.modules.chats.fragment.ConversationListFragment;
import com.rensafen.aider.modules.chats.utils.JMessageHelper;
import com.rensafen.aider.modules.main.activity.MainActivity;
import com.rensafen.aider.other.common.AppManager;
import com.rensafen.aider.other.helper.geo.Location;
import com.rensafen.aider.other.libs.spacenavigation.SpaceNavigationView;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.LocalChatServer;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

/** Chats tests: a signed-in user whose IM peers (shops) are other users of the chat stand-in. */
abstract class ChatTestCase extends AppTestCase {

    /**
     * The mobile number signed in by every chat test.
     */
    static final String MOBILE = "13700137000";

    /**
     * Set by signIn; null until it runs.
     */
    String me;      // the user's IM name and appkey
    String myKey;
    String shopKey; // shops' IM appkey, as the app fetched it

    void signIn() {
        login(MOBILE, "secret123");
        // The IM login and the fetch of the shops' appkey finish separately, so both are awaited
        // before they are read.
        waitFor(() -> JMessageClient.getMyInfo() != null && ApplicationProxy.IM_BIDDER_APPKEY != null);
        me = JMessageClient.getMyInfo().getUserName();
        myKey = JMessageClient.getMyInfo().getAppKey();
        shopKey = ApplicationProxy.IM_BIDDER_APPKEY;
    }

    /** A shop writes to the user; returns the shop's copy once the events are out. */
    Message shopSays(String messenger, String text) {
        // Sent from the shop's account to the user's.
        Message sent = LocalChatServer.sendText(messenger, shopKey, me, myKey, text);
        // Lets the server deliver first, then runs the main looper so the app handles the events.
        LocalChatServer.awaitIdle();
        idle();
        return sent;
    }

    /** The shop's side of its chat with the user. */
    Conversation shopSide(String messenger) {
        // Waits for pending deliveries so the conversation includes messages just sent.
        LocalChatServer.awaitIdle();
        return LocalChatServer.getConversation(messenger, shopKey, me, myKey);
    }

    /** Opens the chat with a shop as its chat buttons do (JMessageHelper.pushChatActivity). */
    ChatActivity openChat(String messenger) {
        JMessageHelper.pushChatActivity(app, messenger, shopKey);
        // pushChatActivity starts from the application context, so the intent is taken from the
        // application's shadow.
        return Robolectric.buildActivity(ChatActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** MainActivity on a tab (2 消息, 3 我的), a last known position stored first (the shops tab reads it). */
    MainActivity openTab(int index) {
        Location location = new Location();
        location.setProvince("广东省");
        location.setCity("深圳市");
        // Stored before MainActivity is built, so the shops tab finds a position on creation.
        AppManager.getInstance().setGeoLocationToSharedPreferencesAsync(app, location);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((SpaceNavigationView) main.findViewById(R.id.space_navigation_view)).changeCurrentItem(index);
        idle();
        return main;
    }

    /** The chats tab's badge text, or null when hidden (the centre button sits before it). */
    static String badge(MainActivity main) {
        ViewGroup nav = main.findViewById(R.id.space_navigation_view);
        // Child index 3 counts the centre button as a slot.
        TextView badge = nav.getChildAt(3).findViewById(R.id.badge_text_view);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : null;
    }

    /** The conversation list's view (the other tabs hold views with the same ids). */
    static View chats(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag(ConversationListFragment.class.getName()).getView();
    }

    /** The conversation rows shown now (laid out first). */
    static List<View> rows(MainActivity main) {
        RecyclerView list = chats(main).findViewById(R.id.rv_list);
        // A RecyclerView has no children until measured and laid out. 1080x4000 px holds every row
        // these tests create, and rows beyond 4000 px would be left out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Keeps only children that carry a conversation name.
            if (list.getChildAt(i).findViewById(R.id.conv_item_name) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /** "title|content|unread" of each row, unread "" when no count shows. */
    static List<String> summary(MainActivity main) {
        List<String> out = new ArrayList<>();
        for (View row : rows(main)) {
            String count = "";
            // Single and group counters are both checked. If both were visible, the group one
            // would win as the later id.
            for (int id : new int[]{R.id.new_msg_number, R.id.new_group_msg_number}) {
                if (row.findViewById(id).getVisibility() == View.VISIBLE) {
                    count = text(row, id);
                }
            }
            // E.g. "南山快修汽车服务中心|您的车已到店|1".
            out.add(text(row, R.id.conv_item_name) + "|" + text(row, R.id.msg_item_content) + "|" + count);
        }
        return out;
    }

    /** Taps a conversation row as a finger does. */
    static void tapRow(MainActivity main, int index) {
        View row = rows(main).get(index);
        // The row's centre in the list's coordinates, where the touch is dispatched.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Both events use down time t and event time t+50, a 50 ms press well under the
            // long-press timeout, so the list sees a tap.
            MotionEvent event = MotionEvent.obtain(t, t + 50, action, x, y, 0);
            chats(main).findViewById(R.id.rv_list).dispatchTouchEvent(event);
            // Recycled only after dispatch, since the event returns to a shared pool.
            event.recycle();
        }
        idle();
    }

    /** The chat's messages as shown: "> text" sent, "< text" received, "[图片]" a picture. */
    static List<String> lines(Activity chat) {
        ListView list = chat.findViewById(R.id.lv_chat);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items that are not messages are skipped and produce no line.
            if (list.getAdapter().getItem(i) instanceof Message) {
                View row = list.getAdapter().getView(i, null, list);
                TextView content = row.findViewById(R.id.tv_chat_msg_content);
                String shown = content != null ? content.getText().toString()
                        : row.findViewById(R.id.iv_picture) != null ? "[图片]" : "?";
                boolean sent = ((Message) list.getAdapter().getItem(i)).getDirect() == MessageDirect.send;
                out.add((sent ? "> " : "< ") + shown);
            }
        }
        return out;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
