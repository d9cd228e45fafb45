/*
 * Tests conversation search: text typed into et_search filters the shops the user has chats with
 * by their shown name. The main screen previews at most three hits, with a "more" link that opens
 * SearchMoreFriendsActivity carrying the query. Picking any hit starts ChatActivity for that shop
 * and finishes the search screens. The names helper builds each row through the list adapter, and
 * the pick helper clicks it.
 */
package com.rensafen.aider.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.rensafen.aider.R;
import com.rensafen.aider.modules.chats.activity.ChatActivity;
import com.rensafen.aider.modules.chats.activity.ConversationSearchActivity;
import com.rensafen.aider.modules.chats.activity.SearchMoreFriendsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConversationSearchTest extends ChatTestCase {

    @Test
    public void searchFindsShopsByNameAndOpensTheChat() {
        signIn();
        shopSays("shop_1", "一");
        shopSays("shop_2", "二");
        ConversationSearchActivity search = Robolectric.buildActivity(ConversationSearchActivity.class).setup().get();

        // "车博" is a substring of only 蛇口车博士. With a single hit, the more link stays hidden.
        setText(search, R.id.et_search, "车博");
        assertEquals(Arrays.asList("蛇口车博士"), names(search, R.id.lv_filtered_friends_list));
        assertEquals(View.GONE, search.findViewById(R.id.ll_more_friends).getVisibility());
        // "洗车" matches neither shop name, so the no-results text replaces the list container.
        setText(search, R.id.et_search, "洗车");
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_search_no_results).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.ll_filtered_friend_list).getVisibility());
        // a lone quote finds nothing and does not crash the screen
        setText(search, R.id.et_search, "'");
        assertEquals(View.GONE, search.findViewById(R.id.ll_filtered_friend_list).getVisibility());

        // "快修" leaves 南山快修汽车服务中心 (shop_1) at position 0.
        setText(search, R.id.et_search, "快修");
        pick(search, R.id.lv_filtered_friends_list, 0);
        Intent chat = nextStarted(search);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("shop_1", chat.getStringExtra("ChatTargetId"));
        assertEquals(shopKey, chat.getStringExtra("ChatTargetAppkey"));
        assertEquals("南山快修汽车服务中心", chat.getStringExtra("ChatTitle"));
        // Picking a hit closes the search screen as well as opening the chat.
        assertTrue(search.isFinishing());

        ConversationSearchActivity cancelled = Robolectric.buildActivity(ConversationSearchActivity.class).setup().get();
        click(cancelled, R.id.btn_cancel);
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void moreThanThreeHitsListedInFullOnMoreScreen() {
        signIn();
        String[] names = {"广州汽车服务1号店", "广州汽车服务2号店", "广州汽车服务3号店", "广州汽车服务4号店"};
        // Each names[i] is written by shop_(i+5), so 广州汽车服务4号店 is shop_8, as checked further down.
        for (int i = 0; i < names.length; i++) {
            shopSays("shop_" + (i + 5), "您好");
        }
        ConversationSearchActivity search = Robolectric.buildActivity(ConversationSearchActivity.class).setup().get();
        setText(search, R.id.et_search, "广州汽车服务");
        // There are four matching shops, but only the first three are listed here.
        assertEquals(3, names(search, R.id.lv_filtered_friends_list).size()); // a preview
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_more_friends).getVisibility());

        click(search, R.id.ll_more_friends);
        Intent more = nextStarted(search);
        assertEquals("广州汽车服务", more.getStringExtra("filterString"));
        SearchMoreFriendsActivity moreScreen = Robolectric.buildActivity(SearchMoreFriendsActivity.class, more).setup().get();
        List<String> shown = names(moreScreen, R.id.rv_list);
        assertEquals(4, shown.size());
        assertTrue(shown.containsAll(Arrays.asList(names)));

        // The row order on the more screen is not asserted, so the row is looked up by its name.
        int index = shown.indexOf("广州汽车服务4号店");
        pick(moreScreen, R.id.rv_list, index);
        Intent chat = nextStarted(moreScreen);
        assertEquals("shop_8", chat.getStringExtra("ChatTargetId"));
        assertEquals(shopKey, chat.getStringExtra("ChatTargetAppkey"));
        // idle lets the more screen's finish signal reach the first search screen.
        idle();
        assertTrue(moreScreen.isFinishing());
        assertTrue(search.isFinishing()); // closed by the more screen's signal
    }

    private static List<String> names(Activity activity, int listId) {
        ListView list = activity.findViewById(listId);
        List<String> names = new ArrayList<>();
        // The adapter check yields an empty list while no adapter is set. getView is given no
        // recycled view, so each row is built fresh.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            names.add(text(list.getAdapter().getView(i, null, list), R.id.tv_friend_name_single));
        }
        return names;
    }

    private static void pick(Activity activity, int listId, int position) {
        ListView list = activity.findViewById(listId);
        // The position doubles as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }
}
