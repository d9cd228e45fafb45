/*
 * Backs the chat ListView with one Conversation's messages, kept oldest-first in mMsgList. The
 * constructor and dropDownToRefresh pull pages of PAGE_MESSAGE_COUNT from the newest backwards via
 * mOffset and prepend them. addMsgToList and addMsgFromReceiptToList append messages and advance
 * mOffset, so later pages do not repeat them. getItemViewType maps content type and direction to
 * one of thirteen layouts, and getView binds a shared header (time, avatar, sender name) before
 * the type-specific parts. Image and video taps go to OnMsgClickListener; voice plays here on a
 * single MediaPlayer tracked by mPlayingMsgId, which marks received clips as heard and posts a
 * readVoice event.
 */
package com.rensafen.aider.modules.chats.adapter;

import android.app.Activity;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.content.FileContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.LocationContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VideoContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.bumptech.glide.Glide;
import com.rensafen.aider.R;
import com.rensafen.aider.databinding.ItemChatGroupChangeBinding;
import com.rensafen.aider.databinding.ItemChatReceiveFileBinding;
import com.rensafen.aider.databinding.ItemChatReceiveImageBinding;
import com.rensafen.aider.databinding.ItemChatReceiveLocationBinding;
import com.rensafen.aider.databinding.ItemChatReceiveTextBinding;
import com.rensafen.aider.databinding.ItemChatReceiveVideoBinding;
import com.rensafen.aider.databinding.ItemChatReceiveVoiceBinding;
import com.rensafen.aider.databinding.ItemChatSendFileBinding;
import com.rensafen.aider.databinding.ItemChatSendImageBinding;
import com.rensafen.aider.databinding.ItemChatSendLocationBinding;
import com.rensafen.aider.databinding.ItemChatSendTextBinding;
import com.rensafen.aider.databinding.ItemChatSendVideoBinding;
import com.rensafen.aider.databinding.ItemChatSendVoiceBinding;
import com.rensafen.aider.model.chat.IMEvent;
import com.rensafen.aider.model.chat.IMEventType;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 聊天消息列表适配器：按消息类型和方向（发送 / 接收）使用不同的条目布局；
 * 分页加载（每页 PAGE_MESSAGE_COUNT 条，从最新消息往前），相邻消息间隔超过 5 分钟时显示时间。
 * 图片、视频的点击交给 OnMsgClickListener，语音在这里播放并标记为已听。
 */
public class ChattingListAdapter extends BaseAdapter {

    /**
     * Size of each page load. A page shorter than this marks the end of history.
     */
    public static final int PAGE_MESSAGE_COUNT = 18;
    /**
     * 5 × 60 × 1000 = 300000 ms. A gap above this between neighbouring rows shows a time label.
     */
    private static final long TIME_GAP = 5 * 60 * 1000L;

    /**
     * View type ids must stay within 0..12, because getViewTypeCount returns 13 and ListView needs
     * every type below that count.
     */
    private static final int TYPE_SEND_TEXT = 0;
    private static final int TYPE_RECEIVE_TEXT = 1;
    private static final int TYPE_SEND_IMAGE = 2;
    private static final int TYPE_RECEIVE_IMAGE = 3;
    private static final int TYPE_SEND_VOICE = 4;
    private static final int TYPE_RECEIVE_VOICE = 5;
    private static final int TYPE_SEND_VIDEO = 6;
    private static final int TYPE_RECEIVE_VIDEO = 7;
    private static final int TYPE_SEND_FILE = 8;
    private static final int TYPE_RECEIVE_FILE = 9;
    private static final int TYPE_SEND_LOCATION = 10;
    private static final int TYPE_RECEIVE_LOCATION = 11;
    private static final int TYPE_GROUP_CHANGE = 12;

    private final Activity mActivity;
    private final LayoutInflater mInflater;
    private final Conversation mConv;
    /**
     * Oldest first: pages are prepended and new messages are appended.
     */
    private final List<Message> mMsgList = new ArrayList<>();
    private final OnMsgClickListener mListener;
    /**
     * How many messages, counted from the newest, are already in the list. It is the start offset
     * for the next page.
     */
    private int mOffset = 0;
    private boolean hasMore = true;

    private MediaPlayer mMediaPlayer;
    /**
     * -1 means nothing is playing.
     */
    private int mPlayingMsgId = -1;

    public ChattingListAdapter(Activity activity, Conversation conv, OnMsgClickListener listener) {
        this.mActivity = activity;
        this.mInflater = LayoutInflater.from(activity);
        this.mConv = conv;
        this.mListener = listener;
        // The first page is loaded at construction, so the adapter has rows before it is attached.
        loadPage();
    }

    /**
     * 从 mOffset 开始往前取一页，返回取到的条数
     */
    private int loadPage() {
        // Skips mOffset of the newest messages. After one full page mOffset is 18, so the next
        // call fetches the 19th to 36th newest.
        List<Message> page = mConv.getMessagesFromNewest(mOffset, PAGE_MESSAGE_COUNT);
        // A copy is sorted, leaving the returned list as it is; a null page counts as empty.
        List<Message> messages = page == null ? new ArrayList<>() : new ArrayList<>(page);
        sortByTime(messages);
        // Prepending keeps the list oldest-first, with the older page ahead of what is already
        // loaded.
        mMsgList.addAll(0, messages);
        mOffset += messages.size();
        // A page of exactly 18 still sets hasMore. The next drop-down may then return 0, and that
        // sets hasMore to false.
        hasMore = messages.size() >= PAGE_MESSAGE_COUNT;
        return messages.size();
    }

    private static void sortByTime(List<Message> messages) {
        // Ties on create time are broken by id, so equal timestamps keep a fixed order.
        Collections.sort(messages, (o1, o2) -> {
            int result = Long.compare(o1.getCreateTime(), o2.getCreateTime());
            return result != 0 ? result : Integer.compare(o1.getId(), o2.getId());
        });
    }

    /**
     * 下拉加载更早的消息
     *
     * @return 新加入列表头部的消息条数
     */
    public int dropDownToRefresh() {
        // Once history is exhausted, returns 0 without loading or notifying.
        if (!hasMore) {
            return 0;
        }
        int count = loadPage();
        notifyDataSetChanged();
        return count;
    }

    public boolean hasMore() {
        return hasMore;
    }

    /**
     * 加入自己发送的消息，发送结果返回后刷新状态（需在发送前调用）
     */
    public void addMsgToList(Message msg) {
        // The result is handled on the UI thread via runOnUiThread. A non-zero code shows the
        // response text as a toast. Either way the list is refreshed so the row's send status
        // updates.
        msg.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseDesc) {
                mActivity.runOnUiThread(() -> {
                    if (responseCode != 0) {
                        Toast.makeText(mActivity, responseDesc, Toast.LENGTH_SHORT).show();
                    }
                    notifyDataSetChanged();
                });
            }
        });
        addToList(msg);
    }

    /**
     * 加入收到的消息（已在列表中的忽略）
     */
    public void addMsgFromReceiptToList(Message msg) {
        addToList(msg);
    }

    private void addToList(Message msg) {
        // Linear scan of the loaded messages. A duplicate id only refreshes the views and leaves
        // the list and mOffset unchanged.
        for (Message m : mMsgList) {
            if (m.getId() == msg.getId()) {
                notifyDataSetChanged();
                return;
            }
        }
        mMsgList.add(msg);
        // Each appended message shifts the newest-first window by one. Raising mOffset keeps the
        // next page from fetching it again.
        mOffset++;
        notifyDataSetChanged();
    }

    /**
     * 消息在列表中的下标，不在已加载范围内时返回 -1
     */
    public int getMsgPosition(int msgId) {
        // Only loaded messages are searched. Callers page back with dropDownToRefresh to reach
        // older ones.
        for (int i = 0; i < mMsgList.size(); i++) {
            if (mMsgList.get(i).getId() == msgId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 已加载的图片消息 id（按时间顺序），用于图片浏览
     */
    public ArrayList<Integer> getImageMsgIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        for (Message m : mMsgList) {
            if (m.getContentType() == ContentType.image) {
                ids.add(m.getId());
            }
        }
        return ids;
    }

    /**
     * 停止语音播放（页面退出时）
     */
    public void releaseMediaPlayer() {
        if (mMediaPlayer != null) {
            // Also used by the completion listener and by playVoice's stop toggle, so the player
            // and the playing id are always cleared together.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPlayingMsgId = -1;
    }

    @Override
    public int getCount() {
        return mMsgList.size();
    }

    @Override
    public Message getItem(int position) {
        return mMsgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mMsgList.get(position).getId();
    }

    @Override
    public int getViewTypeCount() {
        // Matches the thirteen TYPE_ constants, 0 through 12.
        return 13;
    }

    @Override
    public int getItemViewType(int position) {
        Message msg = mMsgList.get(position);
        boolean send = msg.getDirect() == MessageDirect.send;
        ContentType type = msg.getContentType();
        if (type == ContentType.text) {
            return send ? TYPE_SEND_TEXT : TYPE_RECEIVE_TEXT;
        } else if (type == ContentType.image) {
            return send ? TYPE_SEND_IMAGE : TYPE_RECEIVE_IMAGE;
        } else if (type == ContentType.voice) {
            return send ? TYPE_SEND_VOICE : TYPE_RECEIVE_VOICE;
        } else if (type == ContentType.video) {
            return send ? TYPE_SEND_VIDEO : TYPE_RECEIVE_VIDEO;
        } else if (type == ContentType.file) {
            return send ? TYPE_SEND_FILE : TYPE_RECEIVE_FILE;
        } else if (type == ContentType.location) {
            return send ? TYPE_SEND_LOCATION : TYPE_RECEIVE_LOCATION;
        }
        // Event notifications and any content type not listed above share the group-change layout.
        return TYPE_GROUP_CHANGE;
    }

    private ViewBinding createBinding(int viewType, ViewGroup parent) {
        switch (viewType) {
            case TYPE_SEND_TEXT:
                return ItemChatSendTextBinding.inflate(mInflater, parent, false);
            case TYPE_RECEIVE_TEXT:
                return ItemChatReceiveTextBinding.inflate(mInflater, parent, false);
            case TYPE_SEND_IMAGE:
                return ItemChatSendImageBinding.inflate(mInflater, parent, false);
            case TYPE_RECEIVE_IMAGE:
                return ItemChatReceiveImageBinding.inflate(mInflater, parent, false);
            case TYPE_SEND_VOICE:
                return ItemChatSendVoiceBinding.inflate(mInflater, parent, false);
            case TYPE_RECEIVE_VOICE:
                return ItemChatReceiveVoiceBinding.inflate(mInflater, parent, false);
            case TYPE_SEND_VIDEO:
                return ItemChatSendVideoBinding.inflate(mInflater, parent, false);
            case TYPE_RECEIVE_VIDEO:
                return ItemChatReceiveVideoBinding.inflate(mInflater, parent, false);
            case TYPE_SEND_FILE:
                return ItemChatSendFileBinding.inflate(mInflater, parent, false);
            case TYPE_RECEIVE_FILE:
                return ItemChatReceiveFileBinding.inflate(mInflater, parent, false);
            case TYPE_SEND_LOCATION:
                return ItemChatSendLocationBinding.inflate(mInflater, parent, false);
            case TYPE_RECEIVE_LOCATION:
                return ItemChatReceiveLocationBinding.inflate(mInflater, parent, false);
            default:
                return ItemChatGroupChangeBinding.inflate(mInflater, parent, false);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewBinding binding;
        // A new binding is kept as the row's tag for reuse. ListView recycles rows only within the
        // same view type, so a recycled tag matches this position's layout.
        if (convertView == null) {
            binding = createBinding(getItemViewType(position), parent);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ViewBinding) convertView.getTag();
        }
        Message msg = mMsgList.get(position);
        bindCommon(convertView, msg, position);

        if (binding instanceof ItemChatSendTextBinding) {
            ItemChatSendTextBinding b = (ItemChatSendTextBinding) binding;
            // Visibility is set on every bind because recycled rows keep the state from their last
            // message.
            b.llBusinessCard.setVisibility(View.GONE);
            b.tvChatMsgContent.setVisibility(View.VISIBLE);
            b.tvChatMsgContent.setText(((TextContent) msg.getContent()).getText());
        } else if (binding instanceof ItemChatReceiveTextBinding) {
            ItemChatReceiveTextBinding b = (ItemChatReceiveTextBinding) binding;
            b.llBusinessCard.setVisibility(View.GONE);
            b.tvChatMsgContent.setVisibility(View.VISIBLE);
            b.tvChatMsgContent.setText(((TextContent) msg.getContent()).getText());
        } else if (binding instanceof ItemChatSendImageBinding) {
            ItemChatSendImageBinding b = (ItemChatSendImageBinding) binding;
            bindImage(b.ivPicture, msg);
            bindSendStatus(b.tvProgress, msg);
        } else if (binding instanceof ItemChatReceiveImageBinding) {
            bindImage(((ItemChatReceiveImageBinding) binding).ivPicture, msg);
        } else if (binding instanceof ItemChatSendVoiceBinding) {
            ItemChatSendVoiceBinding b = (ItemChatSendVoiceBinding) binding;
            bindVoice(b.flVoice, b.tvVoiceLength, null, msg);
            b.tvChatMsgContent.setVisibility(View.GONE);
        } else if (binding instanceof ItemChatReceiveVoiceBinding) {
            ItemChatReceiveVoiceBinding b = (ItemChatReceiveVoiceBinding) binding;
            bindVoice(b.flReceiveVoice, b.tvVoiceLength, b.ivReadStatus, msg);
            b.tvChatMsgContent.setVisibility(View.GONE);
        } else if (binding instanceof ItemChatSendVideoBinding) {
            ItemChatSendVideoBinding b = (ItemChatSendVideoBinding) binding;
            bindVideo(b.flMsg, b.ivPicture, msg);
            bindSendStatus(b.tvProgress, msg);
        } else if (binding instanceof ItemChatReceiveVideoBinding) {
            ItemChatReceiveVideoBinding b = (ItemChatReceiveVideoBinding) binding;
            bindVideo(b.flMsg, b.ivPicture, msg);
            b.tvProgress.setVisibility(View.GONE);
        } else if (binding instanceof ItemChatSendFileBinding) {
            ItemChatSendFileBinding b = (ItemChatSendFileBinding) binding;
            FileContent content = (FileContent) msg.getContent();
            b.tvChatMsgContent.setText(content.getFileName());
            b.tvSendFileSize.setText(formatFileSize(content.getFileSize()));
            // The sent label shows only for send_success.
            b.tvFileAlreadySend.setVisibility(msg.getStatus() == MessageStatus.send_success ? View.VISIBLE : View.GONE);
            b.tvFileAlreadySend.setText("已发送");
            bindSendStatus(b.tvProgress, msg);
        } else if (binding instanceof ItemChatReceiveFileBinding) {
            ItemChatReceiveFileBinding b = (ItemChatReceiveFileBinding) binding;
            FileContent content = (FileContent) msg.getContent();
            b.tvChatMsgContent.setText(content.getFileName());
            b.tvSendFileSize.setText(formatFileSize(content.getFileSize()));
            // Download state is judged only by whether a local path is set.
            b.tvFileLoad.setText(TextUtils.isEmpty(content.getLocalPath()) ? "未下载" : "已下载");
            b.tvProgress.setVisibility(View.GONE);
            b.ItemChatSendFailure.setVisibility(View.GONE);
        } else if (binding instanceof ItemChatSendLocationBinding) {
            ItemChatSendLocationBinding b = (ItemChatSendLocationBinding) binding;
            bindLocation(b.tvTitle, b.tvStreet, msg);
            bindSendStatus(b.tvSendStatus, msg);
        } else if (binding instanceof ItemChatReceiveLocationBinding) {
            ItemChatReceiveLocationBinding b = (ItemChatReceiveLocationBinding) binding;
            bindLocation(b.tvTitle, b.tvStreet, msg);
        } else if (binding instanceof ItemChatGroupChangeBinding) {
            ItemChatGroupChangeBinding b = (ItemChatGroupChangeBinding) binding;
            // Event notifications show their own text. Any other type that falls into this layout
            // uses ConversationListAdapter's summary.
            if (msg.getContentType() == ContentType.eventNotification) {
                b.tvGroupContent.setText(((EventNotificationContent) msg.getContent()).getEventText());
            } else {
                b.tvGroupContent.setText(ConversationListAdapter.getMessageSummary(msg));
            }
        }
        return convertView;
    }

    /**
     * 时间、头像和群聊中对方的名字
     */
    private void bindCommon(View root, Message msg, int position) {
        // Views are looked up by id because not every layout has them; null means this layout
        // lacks the view.
        TextView time = root.findViewById(R.id.tv_chat_send_time);
        if (time != null) {
            long createTime = msg.getCreateTime();
            // The time shows on the first loaded row and when the gap to the previous row exceeds
            // TIME_GAP. Rows at 10:00 and 10:04 hide the second label; 10:00 and 10:06 show it.
            // The text is still set when the label is hidden.
            boolean showTime = position == 0
                    || createTime - mMsgList.get(position - 1).getCreateTime() > TIME_GAP;
            time.setVisibility(showTime ? View.VISIBLE : View.GONE);
            time.setText(formatMsgTime(createTime));
        }
        UserInfo fromUser = msg.getFromUser();
        ImageView avatar = root.findViewById(R.id.iv_chat_avatar);
        if (avatar != null) {
            // With no sender, a null model is loaded, and the default avatar is used as both
            // placeholder and error image.
            Glide.with(mActivity).load(fromUser == null ? null : fromUser.getAvatar())
                    .placeholder(R.mipmap.ic_def_avatar)
                    .error(R.mipmap.ic_def_avatar)
                    .into(avatar);
        }
        TextView displayName = root.findViewById(R.id.tv_chat_receive_display_name);
        if (displayName != null) {
            // The sender name appears only in group chats with a known sender.
            if (mConv.getType() == ConversationType.group && fromUser != null) {
                displayName.setVisibility(View.VISIBLE);
                displayName.setText(SearchFriendListAdapter.getDisplayName(fromUser));
            } else {
                displayName.setVisibility(View.GONE);
            }
        }
    }

    private void bindSendStatus(TextView status, Message msg) {
        MessageStatus s = msg.getStatus();
        // created and send_going both show as sending. send_success and any other status hide the
        // label.
        if (s == MessageStatus.send_fail) {
            status.setVisibility(View.VISIBLE);
            status.setText("发送失败");
        } else if (s == MessageStatus.send_going || s == MessageStatus.created) {
            status.setVisibility(View.VISIBLE);
            status.setText("发送中");
        } else {
            status.setVisibility(View.GONE);
        }
    }

    private void bindImage(ImageView imageView, final Message msg) {
        ImageContent content = (ImageContent) msg.getContent();
        // Prefers the local thumbnail and falls back to the full local path.
        String path = content.getLocalThumbnailPath();
        if (TextUtils.isEmpty(path)) {
            path = content.getLocalPath();
        }
        Glide.with(mActivity).load(path).error(R.mipmap.img_error).into(imageView);
        // The click listener is set on every bind, so a recycled row reports its current message.
        imageView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onImageClick(msg);
            }
        });
    }

    private void bindVideo(View container, ImageView cover, final Message msg) {
        VideoContent content = (VideoContent) msg.getContent();
        Glide.with(mActivity).load(content.getThumbLocalPath()).error(R.mipmap.img_error).into(cover);
        container.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onVideoClick(msg);
            }
        });
    }

    private void bindVoice(View container, TextView length, final ImageView readStatus, final Message msg) {
        final VoiceContent content = (VoiceContent) msg.getContent();
        // The duration is followed by two single quotes, so 7 shows as 7''.
        length.setText(content.getDuration() + "''");
        if (readStatus != null) {
            // The unread dot shows unless the isRead extra is true; a missing extra counts as
            // unread. Sent voice rows pass a null readStatus and skip this.
            Boolean isRead = content.getBooleanExtra("isRead");
            readStatus.setVisibility(isRead != null && isRead ? View.GONE : View.VISIBLE);
        }
        container.setOnClickListener(v -> playVoice(msg, content, readStatus));
    }

    private void bindLocation(TextView title, TextView street, Message msg) {
        LocationContent content = (LocationContent) msg.getContent();
        title.setText("位置");
        street.setText(content.getAddress());
    }

    /**
     * 播放语音；再次点击正在播放的语音则停止。收到的语音播放后标记为已听
     */
    private void playVoice(Message msg, VoiceContent content, ImageView readStatus) {
        // The result of this comparison is taken before releaseMediaPlayer resets mPlayingMsgId.
        // Tapping the clip that is playing stops it; tapping another one stops the current clip
        // and starts the new one.
        boolean same = mPlayingMsgId == msg.getId();
        releaseMediaPlayer();
        if (same) {
            return;
        }
        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(content.getLocalPath());
            mMediaPlayer.setOnCompletionListener(mp -> releaseMediaPlayer());
            // prepare runs synchronously on the local file before start.
            mMediaPlayer.prepare();
            mMediaPlayer.start();
            mPlayingMsgId = msg.getId();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            releaseMediaPlayer();
            Toast.makeText(mActivity, "语音文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only received clips not yet heard are marked, and only after playback has started.
        if (msg.getDirect() == MessageDirect.receive) {
            Boolean isRead = content.getBooleanExtra("isRead");
            if (isRead == null || !isRead) {
                // Writes the same isRead extra that bindVoice reads to decide whether to show the
                // unread dot.
                mConv.updateMessageExtra(msg, "isRead", true);
                if (readStatus != null) {
                    readStatus.setVisibility(View.GONE);
                }
                EventBus.getDefault().post(new IMEvent.Builder()
                        .setType(IMEventType.readVoice)
                        .setConversation(mConv).build());
            }
        }
    }

    /**
     * 消息时间：今天 “HH:mm”，昨天 “昨天 HH:mm”，今年 “MM-dd HH:mm”，更早 “yyyy-MM-dd HH:mm”
     */
    public static String formatMsgTime(long time) {
        Calendar now = Calendar.getInstance();
        Calendar msgTime = Calendar.getInstance();
        msgTime.setTimeInMillis(time);
        Date date = new Date(time);
        if (now.get(Calendar.YEAR) == msgTime.get(Calendar.YEAR)) {
            // The day difference within the same year gives 0 for today and 1 for yesterday. A
            // message from Dec 31 seen on Jan 1 is in a different year, so it gets the full-date
            // format.
            int days = now.get(Calendar.DAY_OF_YEAR) - msgTime.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
            } else if (days == 1) {
                return "昨天 " + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
            }
            return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date);
    }

    private static String formatFileSize(long size) {
        // Uses 1024-based steps: 1023 shows as 1023B, 1536 as 1.5K and 3145728 as 3.0M. The
        // decimal separator follows the default locale.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.1fK", size / 1024f);
        }
        return String.format(Locale.getDefault(), "%.1fM", size / 1024f / 1024f);
    }

    /**
     * Implemented by ChatActivity. bindImage and bindVideo call it only when a listener was given.
     */
    public interface OnMsgClickListener {
        void onImageClick(Message msg);

        void onVideoClick(Message msg);
    }
}
