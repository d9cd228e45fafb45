/*
 * Searches the user's groups, friends and single-chat contacts as text is typed, and shows the
 * matches in a friend section and a group section. initView binds the views and listeners, and
 * initData registers a connectivity receiver that swaps the search area for an error view while
 * offline. Each text change runs filterInfo on a fresh single-thread executor and waits for its
 * result, then shows or hides each section, its "more" row and the no-results text. Tapping a
 * friend opens ChatActivity with any saved draft, using the shared draft state held in
 * ApplicationProxy, then closes this screen.
 */
package com.rensafen.aider.modules.chats.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.GroupMemberInfo;
import cn.jpush.im.android.api.model.UserInfo;

import com.rensafen.aider.R;
import com.rensafen.aider.app.ApplicationProxy;
import com.rensafen.aider.contract.chat.ConversationSearchContract;
import com.rensafen.aider.databinding.ActivityConversationSearchBinding;
import com.rensafen.aider.model.chat.IMEvent;
import com.rensafen.aider.model.chat.IMEventType;
import com.rensafen.aider.model.chat.IMSearchResult;
import com.rensafen.aider.modules.chats.adapter.SearchFriendListAdapter;
import com.rensafen.aider.modules.chats.adapter.SearchGroupListAdapter;
import com.rensafen.aider.modules.chats.base.ChatBaseActivity;
import com.rensafen.aider.modules.chats.utils.query.TextSearcher;
import com.rensafen.aider.other.extension.components.ACEditText;
import com.rensafen.aider.other.utils.StatusBar;
import com.rensafen.aider.presenter.chats.ConversationSearchPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity is its own editor-action and text-change listener, so keystrokes and the keyboard
 * search key both arrive here.
 */
public class ConversationSearchActivity extends ChatBaseActivity<ActivityConversationSearchBinding, ConversationSearchPresenter>
        implements ConversationSearchContract.View,
        TextView.OnEditorActionListener, TextWatcher {

    private NetworkReceiver mReceiver;
    public ACEditText mEtSearch;
    public ListView mFriendListView;
    public ListView mGroupsListView;
    /**
     * Rebuilt on every text change and filled from the latest search result; the list adapters are
     * built on these lists.
     */
    private ArrayList<UserInfo> mFilterFriendList;
    private ArrayList<GroupInfo> mFilterGroupList;
    /**
     * Latest text from the search box, used to discard stale results and passed on to
     * SearchMoreFriendsActivity.
     */
    private String mFilterString;
    public TextView mSearchNoResultsTextView;
    public LinearLayout mMoreFriendLinearLayout;
    public LinearLayout mFriendListLinearLayout;
    public LinearLayout mMoreGroupsLinearLayout;
    public LinearLayout mGroupListLinearLayout;
    /**
     * Reused buffer that filterInfo clears and refills on each call with non-friend chat targets
     * followed by friends.
     */
    private List<UserInfo> allUser = new ArrayList<>();

    /**
     * Replaced by a new executor on every text change and shut down once that search's result has
     * been read.
     */
    private ExecutorService mAsyncTask;
    public LinearLayout mLLViewError;
    public AppCompatImageView mIvError;
    public AppCompatTextView mTvError;
    public AppCompatButton mBtnReload;

    public ScrollView mSvSearchView;

    @Override
    public ActivityConversationSearchBinding viewBinding() {
        return ActivityConversationSearchBinding.inflate(getLayoutInflater());
    }

    @Override
    public void injectComponet() {
        getActivityComponet().inject(this);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setStatusBarColor(R.color.colorSmoke, StatusBar.Mode.LIGHT);
        mEtSearch = mBinding.etSearch;

        mLLViewError = findViewById(R.id.view_error);
        mIvError = findViewById(R.id.view_error_iv_icon);
        mTvError = findViewById(R.id.view_error_tv_desc);
        mBtnReload = findViewById(R.id.view_error_btn_reload);

        mSvSearchView = mBinding.svSearchView;
        mFriendListLinearLayout = mBinding.llFilteredFriendList;
        mFriendListView = mBinding.lvFilteredFriendsList;
        mMoreFriendLinearLayout = mBinding.llMoreFriends;
        mGroupListLinearLayout = mBinding.llFilteredGroupList;
        mGroupsListView = mBinding.lvFilteredGroupList;
        mMoreGroupsLinearLayout = mBinding.llMoreGroups;
        mSearchNoResultsTextView = mBinding.tvSearchNoResults;

        mEtSearch.setOnEditorActionListener(this);
        mEtSearch.addTextChangedListener(this);

        mIvError.setImageResource(R.drawable.svg_network_disconnected);
        mTvError.setText(R.string.network_disconnected);
        mBtnReload.setVisibility(View.GONE);

        // Both "more" rows start on onClick, which acts only on the cancel button id; initListener
        // may replace the more-friends listener.
        mMoreFriendLinearLayout.setOnClickListener(this::onClick);
        mMoreGroupsLinearLayout.setOnClickListener(this::onClick);
        initListener();
    }

    @Override
    public void initData() {
        initReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        setStatusBarColor(R.color.colorSmoke, StatusBar.Mode.LIGHT);
    }

    @SuppressLint("WrongConstant")
    private void initListener() {

        // With intent flags 1 or 2 the friend list gets no item-click handler and the more-friends
        // row keeps the listener set in initView.
        int flag = getIntent().getFlags();
        if (flag != 1 && flag != 2) {
            mFriendListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Object itemAtPosition = parent.getItemAtPosition(position);
                    if (itemAtPosition instanceof UserInfo) {
                        Intent intent = new Intent(ConversationSearchActivity.this, ChatActivity.class);
                        UserInfo user = (UserInfo) itemAtPosition;
                        intent.putExtra("ChatTitle", user.getNickname());
                        intent.putExtra("ChatTargetId", user.getUserName());
                        intent.putExtra("ChatTargetAppkey", user.getAppKey());
                        Conversation conversation = null;

                        // When drafts are cached, the matching single conversation is looked up by
                        // user name and app key among them; otherwise the SDK is asked for the
                        // conversation directly.
                        if (!ApplicationProxy.draftConversations.isEmpty()) {
                            for (Conversation item : ApplicationProxy.draftConversations) {
                                if (item.getType() != ConversationType.single) {
                                    continue;
                                }
                                UserInfo targetInfo = (UserInfo) item.getTargetInfo();
                                if (targetInfo.getUserName().equals(user.getUserName())
                                        && targetInfo.getAppKey().equals(user.getAppKey())) {
                                    conversation = item;
                                    break;
                                }
                            }
                            if (conversation != null) {
                                // Passes any draft stored under that conversation id on to
                                // ChatActivity.
                                if (ApplicationProxy.draftMap.containsKey(conversation.getId())) {
                                    intent.putExtra("ChatDraft",
                                            ApplicationProxy.draftMap.get(conversation.getId()));
                                }

                                // A conversation with no messages, or a null message list,
                                // triggers a draft event on the event bus for that conversation.
                                if (conversation.getAllMessage() == null || conversation.getAllMessage().size() == 0) {
                                    EventBus.getDefault().post(new IMEvent.Builder()
                                            .setType(IMEventType.draft)
                                            .setConversation(conversation).build());
                                }
                            }

                        } else {
                            // Here the draft is handed over and then removed from draftMap, so it
                            // is passed only once.
                            Conversation singleConversation = JMessageClient.getSingleConversation(user.getUserName(), user.getAppKey());
                            if (singleConversation != null && ApplicationProxy.draftMap.containsKey(singleConversation.getId())) {
                                intent.putExtra("ChatDraft", ApplicationProxy.draftMap.get(singleConversation.getId()));
                                ApplicationProxy.draftMap.remove(singleConversation.getId());
                            }
                        }

                        // Finishing after the push takes this search screen off the stack, so
                        // going back from the chat skips it.
                        pushActivity(intent);
                        finish();
                    }
                }
            });
            mMoreFriendLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ConversationSearchActivity.this, SearchMoreFriendsActivity.class);
                    // Carries the current query so the next screen can run the same filter.
                    intent.putExtra("filterString", mFilterString);
                    if (getIntent().getFlags() == 1) {
                        intent.putExtra("forwardMsg", true);
                    } else if (getIntent().getFlags() == 2) {
                        intent.putExtra("businessCard", true);
                        intent.putExtra("userName", getIntent().getStringExtra("userName"));
                        intent.putExtra("appKey", getIntent().getStringExtra("appKey"));
                        intent.putExtra("avatar", getIntent().getStringExtra("avatar"));
                    }
                    pushActivity(intent);
                }
            });
        }
    }

    private void initReceiver() {
        mReceiver = new NetworkReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mReceiver, filter);
    }

    @Override
    public void onSignalFinishAct() {
        finish();
    }

    public void onClick(View view) {
        // Hides the keyboard before going back so it is not left open over the previous screen.
        if (view.getId() == R.id.btn_cancel) {
            mEtSearch.hideSoftInput();
            onBackPressed();
        }

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Reacts to the keyboard search action or an Enter key event; with an empty box it returns
        // false and the editor keeps its default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null &&
                event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            if (!TextUtils.isEmpty(mEtSearch.getText())) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEtSearch.getWindowToken(), 0);
                filterInfo(String.valueOf(mEtSearch.getText()));
                return true;
            }
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fresh lists on each keystroke mean results from a previous query never mix with the
        // current one.
        mFilterFriendList = new ArrayList<UserInfo>();
        mFilterGroupList = new ArrayList<GroupInfo>();
        mFilterString = s.toString();

        // future.get() blocks until filterInfo finishes, so the view updates below always use a
        // completed result.
        mAsyncTask = Executors.newSingleThreadExecutor();
        Future<IMSearchResult> future = mAsyncTask.submit(() -> filterInfo(mFilterString));

        try {
            IMSearchResult result = future.get();

            // Applies the result only if it was computed for the current text; an empty query
            // matches because filterInfo then sets the filter string to "".
            if (mFilterString.equals(result.getFilterStr())) {

                List<UserInfo> friendList = result.getFriendList();
                mFilterFriendList.addAll(friendList);
                List<GroupInfo> groupList = result.getGroupList();
                mFilterGroupList.addAll(groupList);

                if (mFilterFriendList.size() == 0 && mFilterGroupList.size() == 0) {//无filter命中则显示无搜索结果字样否则隐藏
                    // Clearing the box gives empty lists, and this branch then hides the
                    // no-results text instead of showing it.
                    if (mFilterString.equals("")) {
                        mSearchNoResultsTextView.setVisibility(View.GONE);
                    } else {
                        mSearchNoResultsTextView.setVisibility(View.VISIBLE);
                    }

                } else {
                    mSearchNoResultsTextView.setVisibility(View.GONE);
                }

                if (mFilterFriendList.size() > 0) {
                    mFriendListLinearLayout.setVisibility(View.VISIBLE);
                    SearchFriendListAdapter adapter = new SearchFriendListAdapter(mContext, mFilterFriendList, mFilterString);
                    mFriendListView.setAdapter(adapter);
                    // The "more" row appears only past three matches; for example, 2 groups shows
                    // the group section without its more row, and 4 friends shows both.
                    if (mFilterFriendList.size() > 3) {
                        mMoreFriendLinearLayout.setVisibility(View.VISIBLE);
                    } else {
                        mMoreFriendLinearLayout.setVisibility(View.GONE);
                    }
                } else {
                    mFriendListLinearLayout.setVisibility(View.GONE);
                }

                if (mFilterGroupList.size() > 0) {
                    mGroupListLinearLayout.setVisibility(View.VISIBLE);
                    SearchGroupListAdapter adapter = new SearchGroupListAdapter(mFilterGroupList, mFilterString);
                    mGroupsListView.setAdapter(adapter);
                    if (mFilterGroupList.size() > 3) {
                        mMoreGroupsLinearLayout.setVisibility(View.VISIBLE);
                    } else {
                        mMoreGroupsLinearLayout.setVisibility(View.GONE);
                    }
                } else {
                    mGroupListLinearLayout.setVisibility(View.GONE);
                }
            }
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            mFriendListLinearLayout.setVisibility(View.GONE);
            mGroupListLinearLayout.setVisibility(View.GONE);
            mSearchNoResultsTextView.setVisibility(View.VISIBLE);
        } finally {
            // Shutdown in finally releases the executor's thread whether the search succeeded or
            // failed.
            mAsyncTask.shutdown();
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public class NetworkReceiver extends BroadcastReceiver {
        private NetworkReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            // Reacts only to connectivity broadcasts and ignores null intents.
            if (intent != null && intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                ConnectivityManager connectMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mNetworkInfo = connectMgr.getActiveNetworkInfo();
                // No active network shows the error view and hides the search area; any active
                // network restores the search area and reopens the keyboard.
                if (mNetworkInfo == null) {

                    mLLViewError.setVisibility(View.VISIBLE);
                    mSvSearchView.setVisibility(View.GONE);
                } else {
                    mEtSearch.showSoftInput();
                    mLLViewError.setVisibility(View.GONE);
                    mSvSearchView.setVisibility(View.VISIBLE);

                }
            }
        }
    }

    /**
     * Matches groups by name and users by note name or nickname with TextSearcher.contains, and
     * returns the query together with both match lists so the caller can check it against the
     * current text.
     */
    private IMSearchResult filterInfo(String filterStr) {
        allUser.clear();
        IMSearchResult imSearchResult = new IMSearchResult();
        List<GroupInfo> groupList = new ArrayList<>();
        List<UserInfo> friendList = new ArrayList<>();

        if (TextUtils.isEmpty(filterStr)) {
            imSearchResult = new IMSearchResult();
            imSearchResult.setFilterStr("");

            imSearchResult.setFriendList(friendList);
            imSearchResult.setGroupList(groupList);
            return imSearchResult;
        }

        // A lone apostrophe returns empty lists without setting a filter string.
        if (filterStr.equals("\'")) {
            imSearchResult = new IMSearchResult();
            imSearchResult.setFriendList(friendList);
            imSearchResult.setGroupList(groupList);
            return imSearchResult;
        }

        // A group with no name is matched against a name built from the display names of at most
        // its first five members.
        for (GroupInfo group : ApplicationProxy.mGroupInfoList) {
            String groupName;
            if (TextUtils.isEmpty(group.getGroupName())) {
                List<GroupMemberInfo> groupMemInfo = group.getGroupMemberInfos();
                StringBuilder sb = new StringBuilder();
                if (groupMemInfo.size() <= 5) {
                    groupName = getGroupName(groupMemInfo, sb);
                } else
                    groupName = getGroupName(groupMemInfo.subList(0, 5), sb);
            } else {
                groupName = group.getGroupName();
            }

            if (TextSearcher.contains(false, groupName, filterStr)) {
                groupList.add(group);
            }
        }

        // Single chats whose target is not a friend are added first, so people the user has
        // chatted with can be found even if they are not friends.
        List<Conversation> conversations = JMessageClient.getConversationList();

        for (Conversation conversation : conversations) {
            if (conversation.getType() == ConversationType.single) {
                UserInfo targetInfo = (UserInfo) conversation.getTargetInfo();
                if (!targetInfo.isFriend()) {
                    allUser.add(targetInfo);
                }
            }
        }

        // Friends come from the shared list in ApplicationProxy rather than from conversations,
        // since the loop above skips friend targets.
        allUser.addAll(ApplicationProxy.mFriendInfoList);
        for (UserInfo friend : allUser) {
            String notename = friend.getNotename();
            String nickname = friend.getNickname();
            if (TextSearcher.contains(false, notename, filterStr) || TextSearcher.contains(false, nickname, filterStr)) {
                friendList.add(friend);
            }
        }

        imSearchResult.setFilterStr(filterStr);
        imSearchResult.setGroupList(groupList);
        imSearchResult.setFriendList(friendList);

        return imSearchResult;
    }

    /**
     * Joins the display names with commas and then cuts at the last comma to drop the trailing
     * separator, for example "A,B," becomes "A,B".
     */
    private String getGroupName(List<GroupMemberInfo> groupMemInfo, StringBuilder sb) {
        for (GroupMemberInfo info : groupMemInfo) {
            sb.append(info.getDisplayName());
            sb.append(",");
        }
        return sb.substring(0, sb.lastIndexOf(","));

    }
}
