package com.rensafen.aider.modules.chats.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.bumptech.glide.Glide;
import com.rensafen.aider.R;
import com.rensafen.aider.app.ApplicationProxy;
import com.rensafen.aider.databinding.ItemConversationBinding;
import com.rensafen.aider.databinding.ItemConversationHeaderBinding;
import com.rensafen.aider.databinding.ItemConversationSearchBinding;
import com.rensafen.aider.modules.chats.fragment.ConversationListFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会话列表适配器：位置 0 为搜索栏，位置 1 为网络状态 / 加载提示头，之后为会话（数据下标 = 位置 - 2）。
 * 会话行显示头像、标题、最新消息（或草稿、@ 提示）、时间和未读数；长按弹出“标为已读 / 删除”菜单，
 * 左滑露出删除按钮。
 */
public class ConversationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_SEARCH = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_CONVERSATION = 2;
    private static final int HEADER_COUNT = 2;

    private final Context mContext;
    private final ConversationListFragment mFragment;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private List<Conversation> mDatas;

    /**
     * 会话 id -> 草稿
     */
    private final Map<String, String> mDraftMap = new HashMap<>();
    /**
     * 群会话 -> 未读的 @我 / @所有人 消息 id
     */
    private final Map<Conversation, Integer> mAtConvMap = new HashMap<>();
    private final Map<Conversation, Integer> mAtAllConvMap = new HashMap<>();

    private OnSearchBarClickListener mOnSearchBarClickListener;
    private boolean isShowNetworkHeader = false;
    private boolean isShowLoadingHeader = false;
    /**
     * 最近一次长按的会话下标（mDatas 中的下标）
     */
    private int mPosition;

    public ConversationListAdapter(Context context, List<Conversation> datas, ConversationListFragment fragment) {
        this.mContext = context;
        this.mDatas = datas;
        this.mFragment = fragment;
        mDraftMap.putAll(ApplicationProxy.draftMap);
    }

    public void setOnSearchBarClickListener(OnSearchBarClickListener listener) {
        this.mOnSearchBarClickListener = listener;
    }

    /**
     * 替换数据并刷新
     */
    public void setDataSet(List<Conversation> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    public int getPosition() {
        return mPosition;
    }

    // ------------------------------ 头部 ------------------------------

    /**
     * 显示无网络提示
     */
    public void showHeaderView() {
        isShowNetworkHeader = true;
        notifyItemChanged(1);
    }

    public void dismissHeaderView() {
        isShowNetworkHeader = false;
        notifyItemChanged(1);
    }

    /**
     * 显示“收取中”提示
     */
    public void showLoadingHeader() {
        isShowLoadingHeader = true;
        notifyItemChanged(1);
    }

    public void dismissLoadingHeader() {
        isShowLoadingHeader = false;
        notifyItemChanged(1);
    }

    // ------------------------------ 草稿 ------------------------------

    public String getDraft(String convId) {
        String draft = mDraftMap.get(convId);
        return draft != null ? draft : ApplicationProxy.draftMap.get(convId);
    }

    public void putDraftToMap(Conversation conv, String draft) {
        mDraftMap.put(conv.getId(), draft);
    }

    public void delDraftFromMap(Conversation conv) {
        mDraftMap.remove(conv.getId());
        notifyDataSetChanged();
    }

    // ------------------------------ @ 消息 ------------------------------

    public void putAtConv(Conversation conv, int msgId) {
        mAtConvMap.put(conv, msgId);
    }

    public void putAtAllConv(Conversation conv, int msgId) {
        mAtAllConvMap.put(conv, msgId);
    }

    public boolean includeAtMsg(Conversation conv) {
        return mAtConvMap.containsKey(conv) && unreadAt(conv, mAtConvMap.get(conv));
    }

    public boolean includeAtAllMsg(Conversation conv) {
        return mAtAllConvMap.containsKey(conv) && unreadAt(conv, mAtAllConvMap.get(conv));
    }

    public int getAtMsgId(Conversation conv) {
        Integer id = mAtConvMap.get(conv);
        return id == null ? -1 : id;
    }

    public int getAtAllMsgId(Conversation conv) {
        Integer id = mAtAllConvMap.get(conv);
        return id == null ? -1 : id;
    }

    /**
     * @ 消息仍在未读范围内（会话还有未读消息）时才提示
     */
    private boolean unreadAt(Conversation conv, Integer msgId) {
        return msgId != null && conv.getUnReadMsgCnt() > 0;
    }

    // ------------------------------ 会话增删 ------------------------------

    /**
     * 新建的会话放在置顶会话之后
     */
    public void addNewConversation(Conversation conv) {
        if (mDatas.contains(conv)) {
            return;
        }
        mDatas.add(getTopCount(), conv);
        if (mFragment != null) {
            // 列表为空时会话页与适配器各持一个列表，这里让会话页（点击、长按）用适配器显示的列表
            mFragment.setDatas(mDatas);
            mFragment.setNullConversation(false);
        }
        notifyDataSetChanged();
    }

    public void deleteConversation(Conversation conv) {
        mDatas.remove(conv);
        mDraftMap.remove(conv.getId());
        notifyDataSetChanged();
        if (mFragment != null && mDatas.isEmpty()) {
            mFragment.setNullConversation(true);
        }
    }

    /**
     * 有新消息或草稿的会话移到置顶会话之后的第一位（置顶会话移到置顶区第一位）。
     * 可在后台线程调用，列表修改在主线程进行。
     */
    public void setToTop(final Conversation conv) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                Conversation target = conv;
                for (Conversation c : mDatas) {
                    if (c.getId().equals(conv.getId())) {
                        target = c;
                        break;
                    }
                }
                mDatas.remove(target);
                int index = TextUtils.isEmpty(target.getExtra()) ? getTopCount() : 0;
                mDatas.add(index, target);
                if (mFragment != null) {
                    mFragment.setDatas(mDatas);
                    mFragment.setNullConversation(false);
                }
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 置顶会话（extra 不为空）的数量，它们排在列表最前面
     */
    private int getTopCount() {
        int count = 0;
        for (Conversation c : mDatas) {
            if (!TextUtils.isEmpty(c.getExtra())) {
                count++;
            }
        }
        return count;
    }

    // ------------------------------ RecyclerView ------------------------------

    @Override
    public int getItemCount() {
        return HEADER_COUNT + (mDatas == null ? 0 : mDatas.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_SEARCH;
        } else if (position == 1) {
            return TYPE_HEADER;
        }
        return TYPE_CONVERSATION;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_SEARCH:
                return new SearchViewHolder(ItemConversationSearchBinding.inflate(inflater, parent, false));
            case TYPE_HEADER:
                return new HeaderViewHolder(ItemConversationHeaderBinding.inflate(inflater, parent, false));
            default:
                return new ConversationViewHolder(ItemConversationBinding.inflate(inflater, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchViewHolder) {
            ((SearchViewHolder) holder).binding.llConvSearch.setOnClickListener(v -> {
                if (mOnSearchBarClickListener != null) {
                    mOnSearchBarClickListener.onClick(v);
                }
            });
        } else if (holder instanceof HeaderViewHolder) {
            ItemConversationHeaderBinding binding = ((HeaderViewHolder) holder).binding;
            binding.convListHeaderConnectivity.setVisibility(isShowNetworkHeader ? View.VISIBLE : View.GONE);
            binding.convListHeaderLoading.setVisibility(isShowLoadingHeader && !isShowNetworkHeader ? View.VISIBLE : View.GONE);
            binding.checkNetworkHit.setText("当前网络不可用，请检查网络设置");
            binding.convListHeaderLoadingTxt.setText("收取中...");
        } else {
            bindConversation(((ConversationViewHolder) holder).binding, position - HEADER_COUNT);
        }
    }

    private void bindConversation(final ItemConversationBinding binding, final int index) {
        final Conversation conv = mDatas.get(index);
        binding.swpLayout.closeImmediately();

        binding.convItemName.setText(conv.getTitle());

        // 头像
        String avatar = null;
        if (conv.getType() == ConversationType.single && conv.getTargetInfo() instanceof UserInfo) {
            avatar = ((UserInfo) conv.getTargetInfo()).getAvatar();
        }
        Glide.with(mContext).load(avatar)
                .placeholder(R.mipmap.ic_def_avatar)
                .error(R.mipmap.ic_def_avatar)
                .into(binding.msgItemHeadIcon);

        // 最新消息、草稿或 @ 提示
        Message latest = conv.getLatestMessage();
        String draft = getDraft(conv.getId());
        if (!TextUtils.isEmpty(draft)) {
            binding.msgItemContent.setText(highlight("[草稿] ", draft));
        } else if (conv.getType() == ConversationType.group && includeAtMsg(conv)) {
            binding.msgItemContent.setText(highlight("[有人@我] ", getMessageSummary(latest)));
        } else if (conv.getType() == ConversationType.group && includeAtAllMsg(conv)) {
            binding.msgItemContent.setText(highlight("[@所有人] ", getMessageSummary(latest)));
        } else {
            binding.msgItemContent.setText(getMessageSummary(latest));
        }
        binding.msgItemDate.setText(latest == null ? "" : ChattingListAdapter.formatMsgTime(latest.getCreateTime()));

        // 发送失败标记
        boolean sendFail = latest != null && latest.getDirect() == MessageDirect.send
                && latest.getStatus() == MessageStatus.send_fail;
        binding.ivConvListSendFail.setVisibility(sendFail ? View.VISIBLE : View.GONE);

        // 未读数（单聊 / 群聊各用一个角标）
        int unread = conv.getUnReadMsgCnt();
        String unreadText = unread > 99 ? "99+" : String.valueOf(unread);
        boolean isGroup = conv.getType() == ConversationType.group;
        binding.newMsgNumber.setText(unreadText);
        binding.newGroupMsgNumber.setText(unreadText);
        binding.newMsgNumber.setVisibility(!isGroup && unread > 0 ? View.VISIBLE : View.GONE);
        binding.newGroupMsgNumber.setVisibility(isGroup && unread > 0 ? View.VISIBLE : View.GONE);
        binding.newMsgDisturb.setVisibility(View.GONE);
        binding.newGroupMsgDisturb.setVisibility(View.GONE);
        binding.ivGroupBlocked.setVisibility(View.GONE);

        // 置顶会话背景
        binding.msgItemLl.setBackgroundColor(TextUtils.isEmpty(conv.getExtra()) ? Color.WHITE : Color.rgb(0xf4, 0xf4, 0xf4));

        // 长按菜单
        binding.msgItemLl.setOnLongClickListener(v -> {
            mPosition = index;
            return v.showContextMenu();
        });
        binding.msgItemLl.setOnCreateContextMenuListener((menu, v, menuInfo) -> {
            mPosition = index;
            menu.add(0, R.id.alreadyread, 0, "标为已读");
            menu.add(0, R.id.delete, 1, "删除会话");
        });

        // 左滑删除
        binding.tvDelete.setText("删除");
        binding.tvDelete.setOnClickListener(v -> {
            binding.swpLayout.closeImmediately();
            if (conv.getType() == ConversationType.group) {
                JMessageClient.deleteGroupConversation(((GroupInfo) conv.getTargetInfo()).getGroupID());
            } else {
                UserInfo userInfo = (UserInfo) conv.getTargetInfo();
                JMessageClient.deleteSingleConversation(userInfo.getUserName(), userInfo.getAppKey());
            }
            ApplicationProxy.draftMap.remove(conv.getId());
            ApplicationProxy.draftConversations.remove(conv);
            deleteConversation(conv);
            if (mFragment != null) {
                mFragment.setUnReadMsg();
            }
        });

        binding.vDivideLine.setVisibility(index == mDatas.size() - 1 ? View.GONE : View.VISIBLE);
    }

    private CharSequence highlight(String prefix, String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(prefix);
        builder.setSpan(new ForegroundColorSpan(Color.RED), 0, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(text == null ? "" : text);
        return builder;
    }

    /**
     * 会话列表中显示的消息摘要
     */
    public static String getMessageSummary(Message message) {
        if (message == null) {
            return "";
        }
        ContentType type = message.getContentType();
        if (type == ContentType.text) {
            return ((TextContent) message.getContent()).getText();
        } else if (type == ContentType.image) {
            return "[图片]";
        } else if (type == ContentType.voice) {
            return "[语音]";
        } else if (type == ContentType.video) {
            return "[视频]";
        } else if (type == ContentType.file) {
            return "[文件]";
        } else if (type == ContentType.location) {
            return "[位置]";
        } else if (type == ContentType.eventNotification) {
            return "[群组通知]";
        }
        return "[消息]";
    }

    public interface OnSearchBarClickListener {
        void onClick(View v);
    }

    static class SearchViewHolder extends RecyclerView.ViewHolder {
        final ItemConversationSearchBinding binding;

        SearchViewHolder(ItemConversationSearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        final ItemConversationHeaderBinding binding;

        HeaderViewHolder(ItemConversationHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class ConversationViewHolder extends RecyclerView.ViewHolder {
        final ItemConversationBinding binding;

        ConversationViewHolder(ItemConversationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
