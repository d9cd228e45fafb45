/*
 * Shows at most the first three groups of a search result, one ItemFilterGroupListBinding row
 * each, with the filter string highlighted in the group name by SearchFriendListAdapter.highlight.
 * A group with an empty name is labelled with up to five member display names joined by commas.
 * Each row keeps its binding in the view tag so recycled rows skip inflation. The divider is
 * hidden on the last row shown.
 */
package com.rensafen.aider.modules.chats.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.GroupMemberInfo;

import com.rensafen.aider.R;
import com.rensafen.aider.databinding.ItemFilterGroupListBinding;

import java.util.List;

/**
 * 搜索结果中的群组列表（最多预览 3 个）：群名称中的搜索词高亮，未命名的群显示前 5 个成员名
 */
public class SearchGroupListAdapter extends BaseAdapter {

    /**
     * getCount returns min(size, 3), so with 10 groups only positions 0 to 2 are ever bound.
     */
    private static final int PREVIEW_COUNT = 3;

    private final List<GroupInfo> mData;
    private final String mFilterString;

    public SearchGroupListAdapter(List<GroupInfo> data, String filterString) {
        this.mData = data;
        this.mFilterString = filterString;
    }

    @Override
    public int getCount() {
        return Math.min(mData.size(), PREVIEW_COUNT);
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
        ItemFilterGroupListBinding binding;
        if (convertView == null) {
            binding = ItemFilterGroupListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemFilterGroupListBinding) convertView.getTag();
        }
        // position is always below getCount, so it stays inside mData.
        GroupInfo group = mData.get(position);
        // Each row, recycled ones included, is reset to the same default avatar.
        binding.ivGroupAvatar.setImageResource(R.mipmap.ic_def_avatar);
        binding.tvGroupName.setText(SearchFriendListAdapter.highlight(getGroupName(group), mFilterString));
        // The check uses getCount rather than mData.size: with 10 groups the divider is hidden at
        // position 2, the last visible row.
        binding.vGroupDivider.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    /**
     * Falls back to member names when the name is null or empty. For example, members A, B and C
     * give "A,B,C", and a null or empty member list gives "".
     */
    private String getGroupName(GroupInfo group) {
        if (!TextUtils.isEmpty(group.getGroupName())) {
            return group.getGroupName();
        }
        StringBuilder sb = new StringBuilder();
        List<GroupMemberInfo> members = group.getGroupMemberInfos();
        // The null check is part of the loop condition, so a null list skips the loop. The loop
        // stops after the fifth member.
        for (int i = 0; members != null && i < members.size() && i < 5; i++) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(members.get(i).getDisplayName());
        }
        return sb.toString();
    }
}
