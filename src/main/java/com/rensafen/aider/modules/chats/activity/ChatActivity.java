/*
 * Runs a single or group chat screen. initData finds or creates the Conversation from Intent
 * extras, builds a ChattingListAdapter that has already loaded the newest page, and restores the
 * draft and any group @ jump target. Outgoing text, voice, image and video all go through
 * sendMessage, which adds the message to the adapter before handing it to JMessageClient, and
 * posts a createConversation event once for a conversation created here. Incoming MessageEvent and
 * OfflineMessageEvent callbacks are matched against this conversation before being added. The back
 * path saves or clears the draft in ApplicationProxy.draftMap and posts it; onDestroy stops voice
 * playback and broadcasts an unread-count refresh.
 */
package com.rensafen.aider.modules.chats.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VideoContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.lzy.imagepicker.bean.ImageItem;
import com.rensafen.aider.R;
import com.rensafen.aider.app.ApplicationProxy;
import com.rensafen.aider.contract.chat.ChatContract;
import com.rensafen.aider.databinding.ActivityChatBinding;
import com.rensafen.aider.model.chat.IMEvent;
import com.rensafen.aider.model.chat.IMEventType;
import com.rensafen.aider.modules.chats.adapter.ChattingListAdapter;
import com.rensafen.aider.modules.chats.base.ChatBaseActivity;
import com.rensafen.aider.modules.chats.pickerimage.PickImageActivity;
import com.rensafen.aider.modules.chats.utils.keyboard.EmoticonsKeyBoard;
import com.rensafen.aider.modules.chats.view.ChatView;
import com.rensafen.aider.modules.chats.view.DropDownListView;
import com.rensafen.aider.other.common.mediapicker.MediaPicker;
import com.rensafen.aider.other.utils.FileUtils;
import com.rensafen.aider.other.utils.StatusBar;
import com.rensafen.aider.presenter.chats.ChatPresenter;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 聊天页面（单聊 / 群聊）：收发文字、表情、图片（相册 / 拍照，经 PickImageActivity）、视频、语音；
 * 点击图片进入 BrowserViewPagerActivity，点击视频进入 MediaPlayerActivity。
 * 进入时恢复草稿（ChatDraft），离开时把输入框内容作为草稿通知会话列表；
 * 群聊中有未读的 @我 / @所有人 消息时显示按钮，点击跳到该消息。
 * <p>
 * Intent：ChatTitle、ChatTargetId + ChatTargetAppkey（单聊）或 ChatGroupId（群聊）、ChatDraft、
 * ChatGroupAtMeMsgId、ChatGroupAtAllMsgId
 */
public class ChatActivity extends ChatBaseActivity<ActivityChatBinding, ChatPresenter> implements ChatContract.View,
        View.OnClickListener, DropDownListView.OnDropDownListener, ChattingListAdapter.OnMsgClickListener {

    /**
     * Distinct request codes let onActivityResult tell image-picker results apart from results it
     * forwards to MediaPicker. Both image codes take the same path on return.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 0x4001;
    private static final int REQUEST_CODE_TAKE_PHOTO = 0x4002;
    /**
     * Selection cap for the gallery picker. It is applied to the shared picker on every pickImages
     * call.
     */
    private static final int MAX_PICK_IMAGE_COUNT = 9;

    private ChatView mChatView;
    private DropDownListView mChatListView;
    private EmoticonsKeyBoard mKeyBoard;
    private EditText mEtChat;
    private ChattingListAdapter mChatAdapter;
    private MediaPicker mMediaPicker;

    /**
     * Set in initData. It stays null if both the lookup and the creation fail, which saveDraft and
     * onPause check before using it.
     */
    private Conversation mConv;
    /**
     * Chosen by whether ChatTargetId is non-empty. It decides the title form, the @ handling and
     * which incoming messages isCurrentConversation accepts.
     */
    private boolean isSingle = true;
    /**
     * True only when initData had to create the conversation. The first sendMessage clears it, so
     * the createConversation event is posted once.
     */
    private boolean isNewConversation = false;
    private String mTargetId;
    private String mTargetAppKey;
    /**
     * Read with a default of 0 and used only when no target id was given.
     */
    private long mGroupId;
    /**
     * 需要跳转的 @我 消息 id，-1 表示没有
     */
    private int mAtMsgId = -1;

    @Override
    public ActivityChatBinding viewBinding() {
        return ActivityChatBinding.inflate(getLayoutInflater());
    }

    @Override
    public void injectComponet() {
        getActivityComponet().inject(this);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setStatusBarDrawable(R.drawable.nav_bar_gradient_service_detail, StatusBar.Mode.DARK);
        mChatView = mBinding.chatView;
        mChatListView = mBinding.lvChat;
        mKeyBoard = mBinding.ekBar;
        // The input box belongs to the keyboard widget, so sending, draft restore and draft save
        // all go through this reference.
        mEtChat = mKeyBoard.getEtChat();

        mChatView.setListeners(this);
        mBinding.btnRight.setVisibility(View.GONE);
        mChatView.showAtMeButton(false);
        mChatListView.setOnDropDownListener(this);
        // ACTION_DOWN on the list collapses the keyboard panels. Returning false leaves scrolling
        // and row clicks to the list.
        mChatListView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mKeyBoard.reset();
            }
            return false;
        });

        mKeyBoard.getBtnSend().setOnClickListener(v -> sendTextMessage());
        // The recorder hands back a file and a duration. If VoiceContent cannot be built, a toast
        // is shown and nothing is added to the list.
        mKeyBoard.getBtnVoice().setOnRecordListener((voiceFile, duration) -> {
            try {
                sendMessage(new VoiceContent(voiceFile, duration));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(mContext, "语音文件不存在", Toast.LENGTH_SHORT).show();
            }
        });
        // Labels, icons and the position checks below must stay in the same order: 0 opens the
        // gallery, 1 the camera, and any other position the video album.
        mKeyBoard.setApps(new String[]{"图片", "拍照", "视频"},
                new int[]{android.R.drawable.ic_menu_gallery, R.mipmap.ic_photo_camera, R.mipmap.ic_video_call},
                (parent, view, position, id) -> {
                    mKeyBoard.reset();
                    if (position == 0) {
                        pickImages(false);
                    } else if (position == 1) {
                        pickImages(true);
                    } else {
                        pickVideo();
                    }
                });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("ChatTitle");
        mTargetId = intent.getStringExtra("ChatTargetId");
        mTargetAppKey = intent.getStringExtra("ChatTargetAppkey");
        mGroupId = intent.getLongExtra("ChatGroupId", 0);

        // A non-empty target id wins over a group id, so an Intent carrying both opens a single
        // chat.
        if (!TextUtils.isEmpty(mTargetId)) {
            isSingle = true;
            mConv = JMessageClient.getSingleConversation(mTargetId, mTargetAppKey);
            if (mConv == null) {
                mConv = Conversation.createSingleConversation(mTargetId, mTargetAppKey);
                isNewConversation = true;
            }
        } else {
            isSingle = false;
            mConv = JMessageClient.getGroupConversation(mGroupId);
            if (mConv == null) {
                mConv = Conversation.createGroupConversation(mGroupId);
                isNewConversation = true;
            }
        }
        // Covers the case where creation also returned null. Finishing and returning keeps the
        // rest of initData from using a null conversation, and mChatAdapter stays null for the
        // event handlers.
        if (mConv == null) {
            Toast.makeText(mContext, "会话不存在", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // 标题
        if (TextUtils.isEmpty(title)) {
            // A missing Intent title falls back to the conversation's own title.
            title = mConv.getTitle();
        }
        if (isSingle) {
            mChatView.setChatTitle(title);
        } else {
            GroupInfo groupInfo = (GroupInfo) mConv.getTargetInfo();
            // The member count is 0 when the group info or its member list is unavailable.
            int count = groupInfo == null || groupInfo.getGroupMemberInfos() == null
                    ? 0 : groupInfo.getGroupMemberInfos().size();
            mChatView.setChatTitle(title, count);
        }

        // 消息列表
        mChatAdapter = new ChattingListAdapter(this, mConv, this);
        mChatView.setChatListAdapter(mChatAdapter);
        // The adapter loaded its first page in its constructor, so hasMore already says whether a
        // full page came back.
        mChatListView.setHasMore(mChatAdapter.hasMore());
        mChatView.setToBottom();
        // Opening the chat clears the unread count straight away.
        mConv.resetUnreadCount();

        // 草稿
        String draft = intent.getStringExtra("ChatDraft");
        // The cursor is placed after the restored draft so typing continues at its end.
        if (!TextUtils.isEmpty(draft)) {
            mEtChat.setText(draft);
            mEtChat.setSelection(draft.length());
        }

        // 群聊 @ 消息
        if (!isSingle) {
            int atMeMsgId = intent.getIntExtra("ChatGroupAtMeMsgId", -1);
            int atAllMsgId = intent.getIntExtra("ChatGroupAtAllMsgId", -1);
            // @me takes priority over @all. With atMe 42 and atAll 57, the target is 42 and the
            // button reads @me; with atMe -1 and atAll 57, it is 57 with the @all label; with both
            // -1, no button is shown.
            mAtMsgId = atMeMsgId != -1 ? atMeMsgId : atAllMsgId;
            if (mAtMsgId != -1) {
                mBinding.btnAtMe.setText(atMeMsgId != -1 ? "有人@我" : "@所有人");
                mChatView.showAtMeButton(true);
            }
            // Clears this group's @me and @all flags in ApplicationProxy whether or not a jump
            // target was passed.
            ApplicationProxy.isAtMe.remove(mGroupId);
            ApplicationProxy.isAtall.remove(mGroupId);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_chat_back) {
            onBackPressed();
        } else if (id == R.id.btn_at_me) {
            scrollToAtMessage();
        }
    }

    /**
     * 跳到 @ 消息：不在已加载范围内时继续往前加载，直到找到或没有更多消息
     */
    private void scrollToAtMessage() {
        // The button is hidden and mAtMsgId is reset whether or not the message is found, so each
        // jump is offered once.
        mChatView.showAtMeButton(false);
        int position = mChatAdapter.getMsgPosition(mAtMsgId);
        // Loads older pages synchronously, one per pass, until the id appears or hasMore turns
        // false. A message far back can mean many pages loaded in one tap.
        while (position == -1 && mChatAdapter.hasMore()) {
            mChatAdapter.dropDownToRefresh();
            position = mChatAdapter.getMsgPosition(mAtMsgId);
        }
        // Pages were loaded outside onDropDown, so the list's drop-down state is synced here.
        mChatListView.setHasMore(mChatAdapter.hasMore());
        if (position != -1) {
            // Adapter positions are shifted by the list's header views: position 3 with one header
            // scrolls to row 4.
            mChatView.setToPosition(position + mChatListView.getHeaderViewsCount());
        }
        mAtMsgId = -1;
    }

    /**
     * 下拉加载更早的消息，保持当前看到的消息位置
     */
    @Override
    public void onDropDown() {
        // Older messages are inserted at the top. Selecting row count plus headers keeps the
        // previously first message in place: after 18 new rows with one header, row 19 is
        // selected.
        int count = mChatAdapter.dropDownToRefresh();
        mChatListView.onDropDownComplete();
        mChatListView.setHasMore(mChatAdapter.hasMore());
        if (count > 0) {
            mChatListView.setSelection(count + mChatListView.getHeaderViewsCount());
        }
    }

    // ------------------------------ 发送 ------------------------------

    private void sendTextMessage() {
        String text = mEtChat.getText().toString();
        // Whitespace-only input is ignored, but non-blank text is sent untrimmed.
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        sendMessage(new TextContent(text));
        // The box is cleared even when sendMessage could not create the message.
        mEtChat.setText("");
    }

    private void sendMessage(MessageContent content) {
        // A null message from createSendMessage aborts with a toast before anything is added to
        // the list.
        Message msg = mConv.createSendMessage(content);
        if (msg == null) {
            Toast.makeText(mContext, "消息创建失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Order matters here: addMsgToList registers the send-complete callback, and that must
        // happen before JMessageClient.sendMessage.
        mChatAdapter.addMsgToList(msg);
        JMessageClient.sendMessage(msg);
        mChatView.setToBottom();
        if (isNewConversation) {
            // 新会话第一次发消息，通知会话列表加入该会话
            isNewConversation = false;
            EventBus.getDefault().post(new IMEvent.Builder()
                    .setType(IMEventType.createConversation)
                    .setConversation(mConv).build());
        }
    }

    private void sendImage(String path) {
        // Empty paths, such as a uri that could not be resolved to a file, are skipped silently.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            // A failure building ImageContent shows the load-image toast for that one image, while
            // the rest of the batch is still sent.
            sendMessage(new ImageContent(new File(path)));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, R.string.load_image_fail, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 从相册选图或拍照，结果由 PickImageActivity 返回
     */
    private void pickImages(boolean takePhoto) {
        // The limit and multi-select mode are set on the picker held by ApplicationProxy on every
        // call.
        ApplicationProxy.getInstance().getImagePicker().setSelectLimit(MAX_PICK_IMAGE_COUNT);
        ApplicationProxy.getInstance().getImagePicker().setMultiMode(true);
        Intent intent = new Intent(mContext, PickImageActivity.class);
        intent.putExtra(PickImageActivity.EXTRA_TAKE_PHOTO, takePhoto);
        // The request code records whether the camera was used, although both codes are handled
        // the same way on return.
        startActivityForResult(intent, takePhoto ? REQUEST_CODE_TAKE_PHOTO : REQUEST_CODE_PICK_IMAGE);
    }

    private void pickVideo() {
        // Created once and kept, because onActivityResult forwards every non-image result to this
        // instance.
        if (mMediaPicker == null) {
            mMediaPicker = new MediaPicker(this);
        }
        // The listener is replaced on each call, so results go to the handler set by the latest
        // pick.
        mMediaPicker.setOnTakeVideoListener(new MediaPicker.OnTakeVideoListener() {
            @Override
            public void successful(Uri path, Bitmap bitmap, double duration, long videoSize) {
                // The content uri is turned into a file path. A uri that cannot be resolved drops
                // the video without a message.
                String videoPath = FileUtils.getFilePath(mContext, path);
                if (TextUtils.isEmpty(videoPath)) {
                    return;
                }
                File videoFile = new File(videoPath);
                try {
                    // Duration is rounded to an int, so 12.6 becomes 13. The cover bitmap is
                    // passed with the png format name.
                    sendMessage(new VideoContent(bitmap, "png", videoFile, videoFile.getName(), (int) Math.round(duration)));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "视频文件不存在", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failed(int code, List<String> deniedPermissions) {
                // Only the permission-denied code produces a toast; other failure codes are
                // ignored.
                if (code == MediaPicker.ON_VIDEO_CALLBACK_LISTENER_DENIED) {
                    Toast.makeText(mContext, "没有读取相册的权限", Toast.LENGTH_SHORT).show();
                }
            }
        });
        mMediaPicker.openVideoAlbum();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == REQUEST_CODE_PICK_IMAGE || requestCode == REQUEST_CODE_TAKE_PHOTO)) {
            // Images are sent only when the picker's own result code comes back with data, so a
            // cancel sends nothing.
            if (resultCode == PickImageActivity.RESULT_CODE_ITEMS && data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(PickImageActivity.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    for (ImageItem item : images) {
                        // Each item becomes its own message. A uri is preferred and resolved to a
                        // file path; otherwise the item's stored path is used.
                        sendImage(item.uri != null ? FileUtils.getFilePath(mContext, item.uri) : item.path);
                    }
                }
            }
        } else if (mMediaPicker != null) {
            // Every other request code goes to MediaPicker, but only after pickVideo has created
            // it.
            mMediaPicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    // ------------------------------ 点击消息 ------------------------------

    @Override
    public void onImageClick(Message msg) {
        Intent intent = new Intent(mContext, BrowserViewPagerActivity.class);
        intent.putExtra("msgId", msg.getId());
        // The browser receives the clicked id plus the ids of all loaded images in time order,
        // along with the same target fields that initData read.
        intent.putIntegerArrayListExtra("msgIDs", mChatAdapter.getImageMsgIds());
        intent.putExtra("isSingle", isSingle);
        intent.putExtra("targetId", mTargetId);
        intent.putExtra("targetAppKey", mTargetAppKey);
        intent.putExtra("groupId", mGroupId);
        startActivity(intent);
    }

    @Override
    public void onVideoClick(Message msg) {
        // This cast relies on the adapter calling onVideoClick only from bindVideo, which handles
        // video messages. A missing or deleted local file is reported instead of opening the
        // player.
        String path = ((VideoContent) msg.getContent()).getVideoLocalPath();
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            Toast.makeText(mContext, "视频文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(mContext, MediaPlayerActivity.class);
        intent.putExtra("MediaPlayerUrl", path);
        openActivity(intent);
    }

    // ------------------------------ 接收 ------------------------------

    /**
     * 收到消息，属于当前会话的加入列表
     */
    public void onEventMainThread(MessageEvent event) {
        Message msg = event.getMessage();
        // Events that arrive before initData built the adapter, or that belong to other
        // conversations, are dropped.
        if (mChatAdapter == null || !isCurrentConversation(msg)) {
            return;
        }
        // Bottom position is checked before the new row is added. With 20 rows, a last visible
        // index of 18 or 19 counts as at the bottom. Only then does the list auto-scroll, so
        // someone reading older history keeps their place.
        boolean atBottom = mChatListView.getLastVisiblePosition() >= mChatListView.getCount() - 2;
        mChatAdapter.addMsgFromReceiptToList(msg);
        // The conversation is on screen, so its unread count is reset again on each arrival.
        mConv.resetUnreadCount();
        if (atBottom) {
            mChatView.setToBottom();
        }
    }

    /**
     * 离线消息（登录后同步），属于当前会话的加入列表
     */
    public void onEventMainThread(OfflineMessageEvent event) {
        Conversation conv = event.getConversation();
        // Offline batches are matched by conversation id, not message by message.
        if (mChatAdapter == null || conv == null || !conv.getId().equals(mConv.getId())) {
            return;
        }
        List<Message> messages = event.getOfflineMessageList();
        if (messages != null) {
            for (Message msg : messages) {
                // Ids already in the list are skipped by the adapter, so a batch that overlaps
                // loaded messages adds no duplicate rows.
                mChatAdapter.addMsgFromReceiptToList(msg);
            }
        }
        mConv.resetUnreadCount();
        // Unlike live messages, an offline batch always scrolls to the bottom.
        mChatView.setToBottom();
    }

    private boolean isCurrentConversation(Message msg) {
        if (msg.getTargetType() == ConversationType.single) {
            // A single message matches only in a single chat, when its user name equals mTargetId
            // and, if mTargetAppKey is set, its app key matches too. An empty mTargetAppKey
            // accepts any app key.
            if (!isSingle || !(msg.getTargetInfo() instanceof UserInfo)) {
                return false;
            }
            UserInfo userInfo = (UserInfo) msg.getTargetInfo();
            return userInfo.getUserName().equals(mTargetId)
                    && (TextUtils.isEmpty(mTargetAppKey) || mTargetAppKey.equals(userInfo.getAppKey()));
        } else if (msg.getTargetType() == ConversationType.group) {
            // A group message matches only in a group chat with the same group id.
            return !isSingle && msg.getTargetInfo() instanceof GroupInfo
                    && ((GroupInfo) msg.getTargetInfo()).getGroupID() == mGroupId;
        }
        // Any other conversation type never matches.
        return false;
    }

    // ------------------------------ 离开 ------------------------------

    @Override
    public void onBackPressed() {
        // A first back press only closes an open keyboard panel; the next one saves the draft and
        // leaves.
        if (mKeyBoard != null && mKeyBoard.isFuncLayoutShown()) {
            mKeyBoard.reset();
            return;
        }
        saveDraft();
        super.onBackPressed();
    }

    /**
     * 输入框有内容时保存为草稿，清空时删除原有草稿，并通知会话列表
     */
    private void saveDraft() {
        // mConv stays null when initData finished early, and then there is no draft to save.
        if (mConv == null || mEtChat == null) {
            return;
        }
        String draft = mEtChat.getText().toString();
        boolean hadDraft = ApplicationProxy.draftMap.containsKey(mConv.getId());
        // Nothing is posted for an empty box with no earlier draft. Non-empty text, including
        // whitespace, is stored and posted. An empty box with an earlier draft removes that draft
        // and posts the empty text.
        if (TextUtils.isEmpty(draft) && !hadDraft) {
            return;
        }
        if (TextUtils.isEmpty(draft)) {
            ApplicationProxy.draftMap.remove(mConv.getId());
        } else {
            ApplicationProxy.draftMap.put(mConv.getId(), draft);
        }
        EventBus.getDefault().post(new IMEvent.Builder()
                .setType(IMEventType.draft)
                .setConversation(mConv)
                .setDraft(draft).build());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mConv != null) {
            // Reset again on pause, so messages that arrived while the chat was open are not
            // counted as unread.
            mConv.resetUnreadCount();
        }
    }

    @Override
    public void onDestroy() {
        if (mChatAdapter != null) {
            // Stops any voice clip that is still playing.
            mChatAdapter.releaseMediaPlayer();
        }
        // 未读数已清零，通知主页更新角标
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("ImAllUnreadMsgCount"));
        super.onDestroy();
    }
}
