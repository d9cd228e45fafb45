/*
 * Sorts pinned conversations by the number stored in their extra, largest first. Ties, including
 * extras that are not numbers, fall back to latest message time through SortConvList.latestDate.
 */
package com.rensafen.aider.modules.chats.utils;

import android.text.TextUtils;

import cn.jpush.im.android.api.model.Conversation;

import java.util.Comparator;

/**
 * 置顶会话排序：会话 extra 中保存置顶时间（数字），置顶晚的排在前面；
 * extra 不是数字或相同时按最新消息时间排序
 */
public class SortTopConvList implements Comparator<Conversation> {

    @Override
    public int compare(Conversation o1, Conversation o2) {
        int result = Long.compare(topFlag(o2), topFlag(o1));
        if (result != 0) {
            return result;
        }
        return Long.compare(SortConvList.latestDate(o2), SortConvList.latestDate(o1));
    }

    /**
     * The extra is trimmed before parsing. An empty or non-numeric extra counts as 0, so "abc" and
     * "" tie.
     */
    private static long topFlag(Conversation conversation) {
        String extra = conversation.getExtra();
        if (TextUtils.isEmpty(extra)) {
            return 0;
        }
        try {
            return Long.parseLong(extra.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
