/*
 * Lists every contact whose note name or nickname contains the typed text. Candidates are
 * single-chat partners who are not friends, plus the friend list held in ApplicationProxy. Each
 * text change reruns filter, which rebuilds mFilterList, sets a new adapter and toggles the result
 * and no-result views. Tapping a row opens ChatActivity with any saved draft, posts
 * ConvSearchActFinish on RxBus and finishes this screen.
 */
package com.rensafen.aider.modules.chats.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;

import com.rensafen.aider.R;
import com.rensafen.aider.app.ApplicationProxy;
import com.rensafen.aider.base.activity.BaseActivity;
import com.rensafen.aider.databinding.ActivitySearchMoreFriendsBinding;
import com.rensafen.aider.modules.chats.adapter.SearchFriendListAdapter;
import com.rensafen.aider.modules.chats.utils.query.TextSearcher;
import com.rensafen.aider.other.rx.RxBus;
import com.rensafen.aider.other.rx.RxEvent;
import com.rensafen.aider.other.utils.StatusBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页“更多联系人”：列出全部匹配的联系人（有单聊会话的非好友和好友），点击打开聊天并关闭搜索页。
 * Intent：filterString（搜索页输入的文字）
 */
public class SearchMoreFriendsActivity extends BaseActivity<ActivitySearchMoreFriendsBinding> implements TextWatcher {

    /**
     * Reused across searches: cleared at the start of each filter call and then handed to the new
     * adapter.
     */
    private final List<UserInfo> mFilterList = new ArrayList<>();

    @Override
    public ActivitySearchMoreFriendsBinding viewBinding() {
        return ActivitySearchMoreFriendsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setStatusBarColor(R.color.colorSmoke, StatusBar.Mode.LIGHT);
        mBinding.btnBack.setOnClickListener(v -> onBackPressed());
        mBinding.btnCancel.setOnClickListener(v -> {
            mBinding.etSearch.hideSoftInput();
            onBackPressed();
        });
        mBinding.etSearch.addTextChangedListener(this);
        mBinding.rvList.setOnItemClickListener((parent, view, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof UserInfo) {
                openChat((UserInfo) item);
            }
        });
    }

    @Override
    public void initData() {
        String filterString = getIntent().getStringExtra("filterString");
        if (!TextUtils.isEmpty(filterString)) {
            // Setting the text fires onTextChanged, which runs filter, so only the empty case
            // calls filter directly.
            mBinding.etSearch.setText(filterString);
            mBinding.etSearch.setSelection(filterString.length());
        } else {
            filter("");
        }
    }

    /**
     * 按名称（备注名或昵称）筛选联系人
     */
    private void filter(String filterString) {
        mFilterList.clear();
        // Empty input skips the search, so neither the results nor the no-result text is shown.
        if (!TextUtils.isEmpty(filterString)) {
            List<UserInfo> allUser = new ArrayList<>();
            List<Conversation> conversations = JMessageClient.getConversationList();
            if (conversations != null) {
                for (Conversation conversation : conversations) {
                    // Conversations contribute only non-friend single-chat partners; friends come
                    // from mFriendInfoList, so a friend who also has a conversation is listed
                    // once.
                    if (conversation.getType() == ConversationType.single) {
                        UserInfo targetInfo = (UserInfo) conversation.getTargetInfo();
                        if (!targetInfo.isFriend()) {
                            allUser.add(targetInfo);
                        }
                    }
                }
            }
            allUser.addAll(ApplicationProxy.mFriendInfoList);
            for (UserInfo user : allUser) {
                // A user matches if either the note name or the nickname contains the text; both
                // checks pass false to TextSearcher.contains.
                if (TextSearcher.contains(false, user.getNotename(), filterString)
                        || TextSearcher.contains(false, user.getNickname(), filterString)) {
                    mFilterList.add(user);
                }
            }
        }
        // A new adapter is built on every pass and given the filter text.
        mBinding.rvList.setAdapter(new SearchFriendListAdapter(mContext, mFilterList, filterString, true));
        boolean empty = mFilterList.isEmpty();
        mBinding.acLlFriendListResult.setVisibility(empty ? View.GONE : View.VISIBLE);
        // The no-result text appears only for a non-empty query with no matches.
        mBinding.tvSearchNoResults.setVisibility(empty && !TextUtils.isEmpty(filterString) ? View.VISIBLE : View.GONE);
    }

    /**
     * 打开与该用户的聊天（带上草稿），并关闭搜索页
     */
    private void openChat(UserInfo user) {
        Intent intent = new Intent(mContext, ChatActivity.class);
        // The chat title falls back to the user name when the nickname is empty.
        intent.putExtra("ChatTitle", TextUtils.isEmpty(user.getNickname()) ? user.getUserName() : user.getNickname());
        intent.putExtra("ChatTargetId", user.getUserName());
        intent.putExtra("ChatTargetAppkey", user.getAppKey());
        // The draft is looked up by the existing conversation's id. With no conversation, no
        // ChatDraft extra is passed.
        Conversation conversation = JMessageClient.getSingleConversation(user.getUserName(), user.getAppKey());
        if (conversation != null && ApplicationProxy.draftMap.containsKey(conversation.getId())) {
            intent.putExtra("ChatDraft", ApplicationProxy.draftMap.get(conversation.getId()));
        }
        pushActivity(intent);

        RxEvent event = new RxEvent();
        event.putBoolean("ConvSearchActFinish", true);
        // Asks the search screen to close as well, as the class comment describes, so both screens
        // go once the chat opens.
        RxBus.getDefault().post(event);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every text change, so the conversation scan and the friend list are rescanned
        // each time.
        filter(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
