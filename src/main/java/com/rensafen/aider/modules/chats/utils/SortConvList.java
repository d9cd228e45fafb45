/*
 * Sorts conversations newest first by the create time of their latest message; SortTopConvList
 * shares latestDate.
 */
package com.rensafen.aider.modules.chats.utils;

import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import java.util.Comparator;

/**
 * 会话排序：最新消息时间晚的排在前面，没有消息的会话排在最后
 */
public class SortConvList implements Comparator<Conversation> {

    @Override
    public int compare(Conversation o1, Conversation o2) {
        // Comparing o2 with o1 gives descending order, and Long.compare avoids the overflow a
        // subtraction could hit.
        return Long.compare(latestDate(o2), latestDate(o1));
    }

    /**
     * 会话最新一条消息的时间，没有消息时为 0
     */
    static long latestDate(Conversation conversation) {
        Message latest = conversation.getLatestMessage();
        return latest == null ? 0 : latest.getCreateTime();
    }
}
