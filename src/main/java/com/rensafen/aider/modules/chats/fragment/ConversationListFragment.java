package com.rensafen.aider.modules.chats.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.ConversationRefreshEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.MessageReceiptStatusChangeEvent;
import cn.jpush.im.android.api.event.MessageRetractEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.rensafen.aider.R;
import com.rensafen.aider.app.ApplicationProxy;
import com.rensafen.aider.contract.chat.ConversationListContract;
import com.rensafen.aider.databinding.FragmentConversationListBinding;
import com.rensafen.aider.model.chat.IMEvent;
import com.rensafen.aider.model.chat.IMUserModel;
import com.rensafen.aider.modules.chats.activity.ChatActivity;
import com.rensafen.aider.modules.chats.activity.ConversationSearchActivity;
import com.rensafen.aider.modules.chats.adapter.ConversationListAdapter;
import com.rensafen.aider.modules.chats.base.ChatBaseFragment;
import com.rensafen.aider.modules.chats.utils.SortConvList;
import com.rensafen.aider.modules.chats.utils.SortTopConvList;
import com.rensafen.aider.modules.signin.login.LoginActivity;
import com.rensafen.aider.other.common.AppManager;
import com.rensafen.aider.other.common.listener.recyclerview.RecyclerOnItemClickListener;
import com.rensafen.aider.other.helper.geo.Location;
import com.rensafen.aider.other.utils.RSACoder;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.other.utils.StatusBar;
import com.rensafen.aider.presenter.chats.ConversationListPresenter;
import com.rensafen.aider.widgets.progress.ACActivityIndicator;
import com.rensafen.aider.widgets.toast.ACToast;
import com.jakewharton.rxbinding2.view.RxView;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Conversation list screen for the chat module. Keeps mDatas as the list shown by the adapter,
 * with pinned conversations (non-empty extra) first and feedback or chatroom conversations
 * removed.
 */
public class ConversationListFragment extends ChatBaseFragment<FragmentConversationListBinding, ConversationListPresenter> implements ConversationListContract.View {
    private Location mLocation;
    public Button mBtnLogin;
    public LinearLayout mLLViewStateNotLogin;
    public AppCompatImageView mIvNotLoginIcon;
    public AppCompatTextView mTvNotLoginText;
    public LinearLayout mLLChatEmpty;
    public RecyclerView mRvList;
    public TextView mTvTitle;
    /**
     * Shared with the adapter by reference at construction; getConversationList and setDatas
     * replace this reference, so the adapter only sees a new list once setDataSet is called.
     */
    private List<Conversation> mDatas = new ArrayList<>();
    /**
     * Pinned conversations rebuilt on every getConversationList call; sorted separately and
     * inserted at the head of mDatas.
     */
    private List<Conversation> topConv = new ArrayList<>();
    /**
     * Conversations whose extra is non-empty, the ones moved into topConv.
     */
    private List<Conversation> forCurrent = new ArrayList<>();
    /**
     * Conversations dropped from the list: target id "feedback_Android" or chatroom type.
     */
    private List<Conversation> delFeedBack = new ArrayList<>();
    private ConversationListAdapter mConversationListAdapter;

    private IMUserModel mIMUser;
    public boolean isCreate = false;
    private Dialog mIMDialog;
    /**
     * The what codes handled by BackgroundHandler; they only need to differ from each other.
     */
    private static final int REFRESH_CONVERSATION_LIST = 0x3000;
    private static final int DISMISS_REFRESH_HEADER = 0x3001;
    private static final int ROAM_COMPLETED = 0x3002;
    private BackgroundHandler mBackgroundHandler;
    private HandlerThread mThread;
    private NetworkReceiver mReceiver;

    public ConversationListFragment() {
        mLocation = new Location();
    }

    public ConversationListFragment(Location location) {
        this.mLocation = location;
    }


    @Override
    public void injectComponet() {
        getFragmentComponet().inject(this);
    }

    @Override
    public FragmentConversationListBinding viewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentConversationListBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mLLViewStateNotLogin = mView.findViewById(R.id.view_state_not_login);
        mIvNotLoginIcon = mView.findViewById(R.id.iv_icon);
        mTvNotLoginText = mView.findViewById(R.id.tv_desc);
        mBtnLogin = mView.findViewById(R.id.btn_login);
        mLLChatEmpty = mView.findViewById(R.id.ll_chat_empty);
        mTvTitle = ((FragmentConversationListBinding) mBinding).tvTitle;
        mRvList = mView.findViewById(R.id.rv_list);
        ((FragmentConversationListBinding) mBinding).btnCleanUnread.setOnClickListener(this::onClick);
        ((FragmentConversationListBinding) mBinding).ibtnMore.setOnClickListener(this::onClick);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        isCreate = true;
        setStatusBarDrawable(R.drawable.nav_bar_gradient_service_detail, StatusBar.Mode.DARK);
        mTvTitle.setText(R.string.chat_fgm_title);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mConversationListAdapter = new ConversationListAdapter(mContext, mDatas, this);
        mRvList.setAdapter(mConversationListAdapter);
        mConversationListAdapter.setOnSearchBarClickListener(new OnConvSeachBarClickListner());
        mIvNotLoginIcon.setImageDrawable(ResourcesUtils.getDrawable(R.mipmap.ic_chat_not_login));
        mTvNotLoginText.setText(R.string.chat_fgm_not_login_text);

        // A dedicated looper thread for list refresh messages; it is quit in onDestroy, after its
        // pending messages are removed.
        mThread = new HandlerThread("MainActivity");
        mThread.start();

        // Must be created after start(), because getLooper() waits for the thread's looper.
        mBackgroundHandler = new BackgroundHandler(mThread.getLooper());
        setOnLoginClick();
        // When not logged in only the not-login view is shown; initData then skips every IM call.
        if (!AppManager.getInstance().isLogin()) {
            mLLViewStateNotLogin.setVisibility(View.VISIBLE);
        }
        initlistener();

    }

    @Override
    public void initData() {
        // Three paths: IM user known and logged in loads the list, known but logged out logs in
        // first, unknown fetches IM info from the server and the result arrives in
        // onRequestIMInfoSuccess or onRequestIMInfoFailure.
        if (AppManager.getInstance().isLogin()) {
            mIMUser = AppManager.getInstance().getIMUser();
            if (mIMUser != null) {
                if (!mIMUser.isLogin()) {
                    loginIMClient();
                } else {
                    getConversationList();
                }
            } else {
                activityIndicator = new ACActivityIndicator(mContext);
                activityIndicator.setText(R.string.progress_text_loading_record);
                mDialog.showTransparentProgressBar(activityIndicator);
                mPresenter.onRequestIMInfo();
            }
        }
        // 获取当前网络连接的信息
        ConnectivityManager mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        // A null active network shows the offline header; otherwise a loading header is shown and
        // hidden one second later by DISMISS_REFRESH_HEADER.
        if (mNetworkInfo == null) {
            // 当前无网络,显示无网络样式
            mConversationListAdapter.showHeaderView();
        } else {
            mConversationListAdapter.dismissHeaderView();
            mConversationListAdapter.showLoadingHeader();
            mBackgroundHandler.sendEmptyMessageDelayed(DISMISS_REFRESH_HEADER, 1000);
        }
        // 注册网络监听
        initReceiver();
    }

    /**
     * 初始化listener监听聊天列表item的点击
     */
    private void initlistener() {
        mRvList.addOnItemTouchListener(new RecyclerOnItemClickListener(mRvList) {
            @Override
            public void onItemClick(View view, int position) {
                // Adapter positions 0 and 1 are taken by header rows, so data index = position -
                // 2; for example position 2 opens mDatas.get(0).
                if (position > 1) {
                    Conversation mConversation = mDatas.get(position - 2);
                    Intent intent = new Intent();
                    intent.putExtra("ChatTitle", mConversation.getTitle());
                    intent.setClass(mContext, ChatActivity.class);
                    intent.putExtra("Latitude", mLocation.getLatitude());
                    intent.putExtra("Longitude", mLocation.getLongitude());
                    if (mConversation.getType() == ConversationType.single) {
                        String targetId = ((UserInfo) mConversation.getTargetInfo()).getUserName();
                        String draft = mConversationListAdapter.getDraft(mConversation.getId());
                        intent.putExtra("ChatTargetId", targetId);
                        intent.putExtra("ChatTargetAppkey", mConversation.getTargetAppKey());
                        intent.putExtra("ChatDraft", draft);
                        pushActivity(intent);

                        // A single chat with no messages exists only because of its draft; the
                        // draft is dropped one second after the chat screen opens, after the draft
                        // was already passed in the intent.
                        if ((mConversation.getAllMessage() == null || mConversation.getAllMessage().size() == 0) && !TextUtils.isEmpty(draft)) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ApplicationProxy.draftMap.remove(mConversation.getId());
                                    ApplicationProxy.draftConversations.remove(mConversation);
                                    mConversationListAdapter.delDraftFromMap(mConversation);
                                }
                            }, 1000);
                        }
                    } else if (mConversation.getType() == ConversationType.group) {

                        // Passes the ids of unread @me and @all messages so the chat screen can
                        // jump to them.
                        if (mConversationListAdapter.includeAtMsg(mConversation)) {
                            intent.putExtra("ChatGroupAtMeMsgId", mConversationListAdapter.getAtMsgId(mConversation));
                        }
                        if (mConversationListAdapter.includeAtAllMsg(mConversation)) {
                            intent.putExtra("ChatGroupAtAllMsgId", mConversationListAdapter.getAtAllMsgId(mConversation));
                        }
                        intent.putExtra("ChatGroupId", ((GroupInfo) mConversation.getTargetInfo()).getGroupID());
                        intent.putExtra("ChatDraft", mConversationListAdapter.getDraft(mConversation.getId()));
                        pushActivity(intent);
                    }

                }
            }
        });
    }

    public class OnConvSeachBarClickListner implements ConversationListAdapter.OnSearchBarClickListener {

        @Override
        public void onClick(View v) {
            fadeInActivity(ConversationSearchActivity.class);
        }
    }

    @Override
    public boolean onContextItemSelected(@NonNull MenuItem item) {
        if (getUserVisibleHint()) {
            // Unlike item clicks, this position is used as a direct index into mDatas with no
            // header offset.
            int position = mConversationListAdapter.getPosition();
            Conversation conversation = mDatas.get(position);
            switch (item.getItemId()) {
                case R.id.alreadyread:
                    if (conversation.getUnReadMsgCnt() > 0) {
                        // Marking each message read runs on a one-shot background thread; shutdown
                        // lets the queued task finish and then ends the thread. The unread count
                        // is reset at once, without waiting for the callbacks.
                        ExecutorService executorService = Executors.newSingleThreadExecutor();
                        executorService.execute(() -> {
                            List<Message> messages = conversation.getAllMessage();
                            if (messages != null) {
                                for (Message message : messages) {
                                    if (!message.haveRead()) {
                                        message.setHaveRead(new BasicCallback() {
                                            @Override
                                            public void gotResult(int responseCode, String responseDesc) {

                                            }
                                        });
                                    }
                                }
                            }
                        });

                        executorService.shutdown();
                        conversation.resetUnreadCount();
                        mConversationListAdapter.setDataSet(mDatas);
                    }
                    break;
                case R.id.delete:
                    // Only single conversations are deleted through the SDK; a group conversation
                    // is only removed from this list.
                    if (conversation.getType() != ConversationType.group) {
                        UserInfo userInfo = ((UserInfo) conversation.getTargetInfo());
                        JMessageClient.deleteSingleConversation(userInfo.getUserName(), userInfo.getAppKey());
                    }
                    mDatas.remove(position);
                    if (mDatas.isEmpty()) {
                        mRvList.setVisibility(View.GONE);
                        mLLChatEmpty.setVisibility(View.VISIBLE);
                    }
                    mConversationListAdapter.setDataSet(mDatas);
                    break;
            }

        }
        return super.onContextItemSelected(item);
    }

    private void initReceiver() {
        mReceiver = new NetworkReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered in initData and unregistered in onDestroy; calling initData twice would
        // register a second receiver that is never unregistered.
        mContext.registerReceiver(mReceiver, filter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A conversation deleted on another screen is left in ApplicationProxy.delConversation and
        // removed here when the list becomes visible again.
        Conversation conversation = ApplicationProxy.delConversation;
        if (conversation != null) {
            mDatas.remove(conversation);
            mConversationListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setStatusBarDrawable(R.drawable.nav_bar_gradient_service_detail, StatusBar.Mode.DARK);
            Conversation conversation = ApplicationProxy.delConversation;
            if (conversation != null) {
                mDatas.remove(conversation);
                mConversationListAdapter.notifyDataSetChanged();
            }
            // A shown fragment reloads the whole list only when both the app login and the IM
            // login are active.
            if (AppManager.getInstance().isLogin() && mIMUser != null && mIMUser.isLogin()) {
                getConversationList();
            }
        }
    }

    public void setLocation(Location location) {
        this.mLocation = location;
    }

    public void setDatas(List<Conversation> datas) {
        this.mDatas = datas;
    }

    /**
     * 添加登录按钮事件监听
     */
    private void setOnLoginClick() {
        // throttleFirst drops repeated taps for DURATION seconds, so only one login screen is
        // opened.
        addDisposable(RxView.clicks(mBtnLogin)
                .throttleFirst(DURATION, TimeUnit.SECONDS)
                .subscribe(o -> {
                    presentActivity(LoginActivity.class);
                }));
    }

    /**
     * 登录聊天服务器
     */
    private void loginIMClient() {
        // The callback runs on the main thread path used for the views below; responseCode 0 means
        // success. The login flags are stored on a background thread, while the list loads at
        // once.
        JMessageClient.login(mIMUser.getUsername(), mIMUser.getPassword(), new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseDesc) {
                if (responseCode == 0) {
                    ExecutorService executorService = Executors.newSingleThreadExecutor();
                    executorService.execute(new Runnable() {
                        @Override
                        public void run() {
                            IMUserModel imUser = AppManager.getInstance().getIMUser();
                            imUser.setLogin(true);
                            imUser.setOnline(true);
                            AppManager.getInstance().storageIMUser(imUser);
                        }
                    });
                    executorService.shutdown();
                    getConversationList();
                } else {
                    // On failure the IM user is stored as logged out, so the next initData tries
                    // to log in again.
                    mLLChatEmpty.setVisibility(View.VISIBLE);
                    IMUserModel imUser = AppManager.getInstance().getIMUser();
                    imUser.setLogin(false);
                    imUser.setOnline(false);
                    AppManager.getInstance().storageIMUser(imUser);
                    ACToast.show(mActivity, responseDesc, Toast.LENGTH_LONG);
                }
            }
        });
    }

    /**
     * 保存IM用户信息
     */
    private void storageIMUser(IMUserModel model) {
        try {
            // The server returns the password RSA-encrypted; it is decrypted with the public key
            // before storing. If decryption fails, mIMUser stays unset and onRequestIMInfoSuccess
            // does not log in.
            model.setPassword(RSACoder.decryptByPublickKey(model.getPassword()));
            AppManager.getInstance().storageIMUser(model);
            mIMUser = model;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取所有会话
     */
    private void getConversationList() {
        topConv.clear();
        forCurrent.clear();
        delFeedBack.clear();
        // Replaces mDatas with a new list from the SDK; it may be null, which leads to the empty
        // view.
        mDatas = JMessageClient.getConversationList();
        if (mDatas != null && !mDatas.isEmpty()) {
            SortConvList sort = new SortConvList();
            Collections.sort(mDatas, sort);
            // One conversation can be in both delFeedBack and forCurrent; it is then added to
            // topConv and pinned even though removeAll takes it out of mDatas.
            for (Conversation c : mDatas) {
                if (c.getTargetId().equals("feedback_Android")
                        || c.getType().equals(ConversationType.chatroom)) {
                    delFeedBack.add(c);
                }
                if (!TextUtils.isEmpty(c.getExtra())) {
                    forCurrent.add(c);
                }
            }
            topConv.addAll(forCurrent);
            mDatas.removeAll(forCurrent);
            mDatas.removeAll(delFeedBack);
            if (!topConv.isEmpty()) {
                SortTopConvList sortTop = new SortTopConvList();
                Collections.sort(topConv, sortTop);
                // Inserting at index i keeps the sorted order of topConv at the head of the list.
                // For example, pinned [A, B] and others [C, D] give [A, B, C, D].
                int i = 0;
                for (Conversation c : topConv) {
                    mDatas.add(i, c);
                    i++;
                }
            }
            // The dialog may be showing from initData or onLoginSuccess; it is dismissed on both
            // outcomes.
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mLLChatEmpty.setVisibility(View.GONE);
            mRvList.setVisibility(View.VISIBLE);
            mConversationListAdapter.setDataSet(mDatas);
        } else {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mLLChatEmpty.setVisibility(View.VISIBLE);
        }
    }

    public void setUnReadMsg() {
        // Asks the listener for this local broadcast to recount the total unread messages.
        Intent intent = new Intent("ImAllUnreadMsgCount");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    /**
     * 设置会话列表的显示属性(为空显示空视图, 不为空显示列表视图)
     */
    public void setNullConversation(boolean b) {
        // true shows the empty view, false shows the list; the not-login view is hidden in both
        // cases.
        if (b) {
            mRvList.setVisibility(View.GONE);
            mLLViewStateNotLogin.setVisibility(View.GONE);
            mLLChatEmpty.setVisibility(View.VISIBLE);
        } else  {
            mLLChatEmpty.setVisibility(View.GONE);
            mLLViewStateNotLogin.setVisibility(View.GONE);
            mRvList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoginSuccess(boolean isLogin) {
        mLLViewStateNotLogin.setVisibility(View.GONE);
        mIMUser = AppManager.getInstance().getIMUser();
        // isLogin tells whether the IM client is already logged in; if so, the list loads under a
        // progress dialog.
        if (!isLogin) {
            loginIMClient();
        } else {
            activityIndicator = new ACActivityIndicator(mContext);
            activityIndicator.setText(R.string.progress_text_loading_record);
            mDialog.showTransparentProgressBar(activityIndicator);
            getConversationList();
        }
    }

    @Override
    public void onLogoutSuccess() {
        // Clears the unread badge and the list and shows the not-login state; nothing is loaded
        // until the next login.
        setUnReadMsg();
        mDatas.clear();
        mRvList.setVisibility(View.GONE);
        mLLChatEmpty.setVisibility(View.GONE);
        mLLViewStateNotLogin.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestIMInfoSuccess(IMUserModel model) {
        mDialog.dismiss();
        storageIMUser(model);
        if (mIMUser != null) {
            loginIMClient();
        }
    }

    @Override
    public void onRequestIMInfoFailure(String errorMessage) {
        mDialog.dismiss();
        ACToast.showError(mActivity, errorMessage, Toast.LENGTH_LONG);
        mLLChatEmpty.setVisibility(View.VISIBLE);
    }


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_clean_unread:
                if (AppManager.getInstance().isLogin()) {
                    // Only local unread counts are reset; the dialog is shown and dismissed in the
                    // same main-thread pass.
                    if (mConversationListAdapter != null && JMessageClient.getAllUnReadMsgCount() > 0) {

                        if (activityIndicator == null) {
                            activityIndicator = new ACActivityIndicator(mContext);
                        }
                        activityIndicator.setText(R.string.progress_text_cleaning);
                        mDialog.showTransparentProgressBar(activityIndicator);
                        for (Conversation c : mDatas) {
                            c.resetUnreadCount();
                        }
                        mDialog.dismiss();
                        mConversationListAdapter.setDataSet(mDatas);
                    }
                } else {
                    presentActivity(LoginActivity.class);
                }
                break;
        }
    }

    /**
     * Delivered on the main thread because it changes views and adapter state directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IMEvent event) {
        switch (event.getType()) {
            case createConversation:
                Conversation c = event.getConversation();
                if (c != null) {
                    mConversationListAdapter.addNewConversation(c);
                }

                break;
            case deleteConversation:
                Conversation conversation = event.getConversation();
                if (conversation != null) {
                    mConversationListAdapter.deleteConversation(conversation);
                }

                break;
            case draft:
                Conversation conv = event.getConversation();
                String draft = event.getDraft();
                // An empty draft removes the stored draft. A conversation kept only because of its
                // draft, with no messages, also leaves draftConversations.
                if (TextUtils.isEmpty(draft)) {
                    ApplicationProxy.draftMap.remove(conv.getId());
                    if (conv.getAllMessage() == null || conv.getAllMessage().size() == 0) {
                        ApplicationProxy.draftConversations.remove(conv);
                    }
                    mConversationListAdapter.delDraftFromMap(conv);
                    if (mDatas != null && mDatas.isEmpty()) {
                        mRvList.setVisibility(View.GONE);
                        mLLChatEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A non-empty draft is stored and moves its conversation to the top; a
                    // conversation with no messages is kept in draftConversations so it still
                    // shows.
                    if (conv.getAllMessage() == null || conv.getAllMessage().size() == 0) {
                        ApplicationProxy.draftConversations.add(conv);
                    }
                    ApplicationProxy.draftMap.put(conv.getId(), draft);
                    mConversationListAdapter.putDraftToMap(conv, draft);
                    mConversationListAdapter.setToTop(conv);
                    mLLChatEmpty.setVisibility(View.GONE);
                    mRvList.setVisibility(View.VISIBLE);
                }
                // A conversation with messages that is not in mDatas yet needs a full reload to
                // place it correctly.
                if (!mDatas.contains(conv) && conv.getAllMessage() != null && conv.getAllMessage().size() > 0) {
                    mActivity.runOnUiThread(()-> getConversationList());
                }
                break;
            case readVoice:
                Conversation readConv = event.getConversation();
                if (readConv != null && readConv.getType() == ConversationType.single) {
                    if (readConv.getLatestMessage().getContentType() == ContentType.voice) {
                        // Assumes readConv is already in mDatas; indexOf returns -1 otherwise, and
                        // get(-1) throws.
                        int index = mDatas.indexOf(readConv);
                        Conversation indexConv = mDatas.get(index);
                        Boolean isRead = readConv.getLatestMessage().getContent().getBooleanExtra("isRead");
                        if (indexConv.getLatestMessage().getContentType() == ContentType.voice && isRead != null) {
                            indexConv.updateMessageExtra(indexConv.getLatestMessage(), "isRead", isRead);
                            mConversationListAdapter.notifyDataSetChanged();
                        }

                    }
                }
                break;
        }
    }

    /**
     * JMessage event callbacks; the refresh is moved onto BackgroundHandler so setToTop runs off
     * the event thread.
     */
    public void onEvent(MessageEvent event) {
        setUnReadMsg();
        Message msg = event.getMessage();
        if (msg.getTargetType() == ConversationType.group) {
            long groupId = ((GroupInfo) msg.getTargetInfo()).getGroupID();
            final Conversation c = JMessageClient.getGroupConversation(groupId);
            if (c != null) {
                // Remembers @me and @all per group so the list can mark them and the click handler
                // can pass the message ids.
                if (msg.isAtMe()) {
                    ApplicationProxy.isAtMe.put(groupId, true);
                    mConversationListAdapter.putAtConv(c, msg.getId());
                }
                if (msg.isAtAll()) {
                    ApplicationProxy.isAtall.put(groupId, true);
                    mConversationListAdapter.putAtAllConv(c, msg.getId());
                }
                mBackgroundHandler.sendMessage(mBackgroundHandler.obtainMessage(REFRESH_CONVERSATION_LIST, c));
            }
        } else {
            final UserInfo userInfo = (UserInfo) msg.getTargetInfo();
            final Conversation c = JMessageClient.getSingleConversation(userInfo.getUserName(), userInfo.getAppKey());
            if (c != null) {
                mActivity.runOnUiThread(() -> {
                    // A sender without an avatar path triggers an avatar fetch; the list is
                    // redrawn when it succeeds.
                    if (TextUtils.isEmpty(userInfo.getAvatar())) {
                        userInfo.getAvatarBitmap(new GetAvatarBitmapCallback() {
                            @Override
                            public void gotResult(int responseCode, String responseDesc, Bitmap bitmap) {
                                if (responseCode == 0) {
                                    mConversationListAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                });
                mBackgroundHandler.sendMessage(mBackgroundHandler.obtainMessage(REFRESH_CONVERSATION_LIST, c));
            }

        }
    }

    public void onEvent(OfflineMessageEvent event) {
        Conversation conv = event.getConversation();
        event.getOfflineMessageList();
        // Offline messages for feedback or chatroom conversations are ignored, in line with how
        // getConversationList filters them.
        if (!conv.getTargetId().equals("feedback_Android") && conv.getType() != ConversationType.chatroom) {
            mBackgroundHandler.sendMessage(mBackgroundHandler.obtainMessage(REFRESH_CONVERSATION_LIST, conv));
        }

    }


    public void onEvent(MessageRetractEvent event) {
        Conversation conv = event.getConversation();
        mBackgroundHandler.sendMessage(mBackgroundHandler.obtainMessage(REFRESH_CONVERSATION_LIST, conv));
    }

    public void onEventMainThread(MessageReceiptStatusChangeEvent event) {
        mConversationListAdapter.notifyDataSetChanged();
    }

    public void onEvent(ConversationRefreshEvent event) {
        Conversation conv = event.getConversation();
        event.getReason();
        if (!conv.getTargetId().equals("feedback_Android") && conv.getType() != ConversationType.chatroom) {
            mBackgroundHandler.sendMessage(mBackgroundHandler.obtainMessage(REFRESH_CONVERSATION_LIST, conv));
            // An unread-count change posts a second refresh for the same conversation, so it is
            // moved to the top twice.
            if (event.getReason().equals(ConversationRefreshEvent.Reason.UNREAD_CNT_UPDATED)) {
                mBackgroundHandler.sendMessage(mBackgroundHandler.obtainMessage(REFRESH_CONVERSATION_LIST, conv));
            }
        }
    }


    /**
     * Runs on mThread's looper. REFRESH_CONVERSATION_LIST calls setToTop off the main thread, and
     * DISMISS_REFRESH_HEADER sends view work back to the UI thread.
     */
    public class BackgroundHandler extends Handler {
        public BackgroundHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(@NonNull android.os.Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case REFRESH_CONVERSATION_LIST:
                    Conversation conv = (Conversation) message.obj;
                    // Chatroom conversations are never moved to the top, which keeps them out of
                    // the visible order.
                    if (conv.getType() != ConversationType.chatroom) {
                        mConversationListAdapter.setToTop(conv);
                    }
                    break;
                case DISMISS_REFRESH_HEADER:
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mConversationListAdapter.dismissLoadingHeader();
                        }
                    });
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Teardown order: stop incoming events and broadcasts first, then drop queued messages,
        // then quit the looper so no handler runs after the views are gone.
        EventBus.getDefault().unregister(this);
        mContext.unregisterReceiver(mReceiver);
        mBackgroundHandler.removeCallbacksAndMessages(null);
        mThread.getLooper().quit();
        super.onDestroy();
    }

    public class NetworkReceiver extends BroadcastReceiver {

        private NetworkReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any intent other than a connectivity change is ignored.
            if ( null == intent || !intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                return;
            }

            // 获取当前网络连接的信息
            ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // Shows or hides the offline header on every connectivity change; the loading header
            // is not shown here.
            if (networkInfo == null) {
                // 当前无网络,显示无网络样式
                mConversationListAdapter.showHeaderView();
            } else {
                mConversationListAdapter.dismissHeaderView();
            }

        }
    }
}
