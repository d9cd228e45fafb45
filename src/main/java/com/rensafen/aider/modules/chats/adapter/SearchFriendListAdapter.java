package com.rensafen.aider.modules.chats.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.jpush.im.android.api.model.UserInfo;

import com.bumptech.glide.Glide;
import com.rensafen.aider.R;
import com.rensafen.aider.databinding.ItemFilterFriendListBinding;

import java.util.List;
import java.util.Locale;

/**
 * 搜索结果中的联系人列表：显示头像和名称（备注名优先，其次昵称、用户名），名称中的搜索词高亮。
 * 搜索页只预览前 3 个，“更多联系人”页显示全部。
 */
public class SearchFriendListAdapter extends BaseAdapter {

    private static final int PREVIEW_COUNT = 3;

    private final Context mContext;
    private final List<UserInfo> mData;
    private final String mFilterString;
    private final boolean isShowAll;

    /**
     * 预览（最多 3 个）
     */
    public SearchFriendListAdapter(Context context, List<UserInfo> data, String filterString) {
        this(context, data, filterString, false);
    }

    public SearchFriendListAdapter(Context context, List<UserInfo> data, String filterString, boolean showAll) {
        this.mContext = context;
        this.mData = data;
        this.mFilterString = filterString;
        this.isShowAll = showAll;
    }

    @Override
    public int getCount() {
        return isShowAll ? mData.size() : Math.min(mData.size(), PREVIEW_COUNT);
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemFilterFriendListBinding binding;
        if (convertView == null) {
            binding = ItemFilterFriendListBinding.inflate(LayoutInflater.from(mContext), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemFilterFriendListBinding) convertView.getTag();
        }
        UserInfo user = mData.get(position);
        Glide.with(mContext).load(user.getAvatar())
                .placeholder(R.mipmap.ic_def_avatar)
                .error(R.mipmap.ic_def_avatar)
                .into(binding.ivFriendAvatar);
        binding.tvFriendNameSingle.setText(highlight(getDisplayName(user), mFilterString));
        binding.vFriendDivider.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    static String getDisplayName(UserInfo user) {
        if (!TextUtils.isEmpty(user.getNotename())) {
            return user.getNotename();
        }
        if (!TextUtils.isEmpty(user.getNickname())) {
            return user.getNickname();
        }
        return user.getUserName();
    }

    /**
     * 名称中第一次出现的搜索词标为蓝色（忽略大小写）
     */
    static CharSequence highlight(String name, String filter) {
        if (name == null) {
            return "";
        }
        if (TextUtils.isEmpty(filter)) {
            return name;
        }
        int start = name.toLowerCase(Locale.getDefault()).indexOf(filter.toLowerCase(Locale.getDefault()));
        if (start < 0) {
            return name;
        }
        SpannableString span = new SpannableString(name);
        span.setSpan(new ForegroundColorSpan(Color.rgb(0x2d, 0xa0, 0xf0)), start, start + filter.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
