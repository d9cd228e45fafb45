// Stand-in for the JMessage IM SDK's Conversation (library not served): one user's conversation with
// another user or a group in the local chat service: messages, unread count, extra, and message making.
package cn.jpush.im.android.api.model;

import android.text.TextUtils;

import cn.jpush.im.android.api.LocalChatServer;
import cn.jpush.im.android.api.content.FileContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class Conversation {

    private final UserInfo owner;
    private final ConversationType type;
    private final String id;
    private final String targetId;
    private final String targetAppKey;
    private final Object targetInfo;
    private final long createTime;
    private final List<Message> messages = new ArrayList<>();
    private int unReadMsgCnt;
    private String extra = "";

    /** Made by the local chat service; targetInfo is a UserInfo (single) or a GroupInfo (group). */
    public Conversation(UserInfo owner, ConversationType type, String targetId, String targetAppKey,
                        Object targetInfo, long createTime) {
        this.owner = owner;
        this.type = type;
        this.targetId = targetId;
        this.targetAppKey = targetAppKey;
        this.targetInfo = targetInfo;
        this.createTime = createTime;
        this.id = type.name() + "_" + targetAppKey + "_" + targetId;
    }

    /** The logged-in user's single conversation with (userName, default appkey), made if needed. */
    public static Conversation createSingleConversation(String userName) {
        return LocalChatServer.createSingleConversation(userName, null);
    }

    /** The logged-in user's single conversation with (userName, appKey), made if needed; null when logged out. */
    public static Conversation createSingleConversation(String userName, String appKey) {
        return LocalChatServer.createSingleConversation(userName, appKey);
    }

    /** The logged-in user's conversation with an existing group, made if needed. */
    public static Conversation createGroupConversation(long groupId) {
        return LocalChatServer.createGroupConversation(groupId);
    }

    public String getId() {
        return id;
    }

    public ConversationType getType() {
        return type;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetAppKey() {
        return targetAppKey;
    }

    public Object getTargetInfo() {
        return targetInfo;
    }

    /** The user whose conversation this is. */
    public UserInfo getOwner() {
        return owner;
    }

    public String getTitle() {
        if (targetInfo instanceof UserInfo) {
            return ((UserInfo) targetInfo).getDisplayName();
        }
        GroupInfo group = (GroupInfo) targetInfo;
        if (!TextUtils.isEmpty(group.getGroupName())) {
            return group.getGroupName();
        }
        StringBuilder sb = new StringBuilder();
        for (GroupMemberInfo member : group.getGroupMemberInfos()) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(member.getDisplayName());
        }
        return sb.length() > 0 ? sb.toString() : targetId;
    }

    public File getAvatarFile() {
        if (targetInfo instanceof UserInfo) {
            return ((UserInfo) targetInfo).getAvatarFile();
        }
        return null;
    }

    public synchronized int getUnReadMsgCnt() {
        return unReadMsgCnt;
    }

    public synchronized boolean resetUnreadCount() {
        unReadMsgCnt = 0;
        return true;
    }

    public synchronized boolean setUnReadMessageCnt(int count) {
        if (count < 0) {
            return false;
        }
        unReadMsgCnt = count;
        return true;
    }

    /** Used by the local chat service when a message arrives. */
    public synchronized void increaseUnreadCount() {
        unReadMsgCnt++;
    }

    public synchronized String getExtra() {
        return extra;
    }

    public synchronized boolean updateConversationExtra(String extra) {
        this.extra = extra == null ? "" : extra;
        return true;
    }

    public synchronized Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** Create time of the latest message, or of the conversation when it has none. */
    public synchronized long getLastMsgDate() {
        return messages.isEmpty() ? createTime : messages.get(messages.size() - 1).getCreateTime();
    }

    /** All messages, oldest first (an empty list when there are none). */
    public synchronized List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    /** Up to limit messages, newest first, skipping the offset newest ones. */
    public synchronized List<Message> getMessagesFromNewest(int offset, int limit) {
        List<Message> result = new ArrayList<>();
        for (int i = messages.size() - 1 - Math.max(offset, 0); i >= 0 && result.size() < limit; i--) {
            result.add(messages.get(i));
        }
        return result;
    }

    /** Up to limit messages, oldest first, skipping the offset oldest ones. */
    public synchronized List<Message> getMessagesFromOldest(int offset, int limit) {
        List<Message> result = new ArrayList<>();
        for (int i = Math.max(offset, 0); i < messages.size() && result.size() < limit; i++) {
            result.add(messages.get(i));
        }
        return result;
    }

    public synchronized Message getMessage(int messageId) {
        for (Message message : messages) {
            if (message.getId() == messageId) {
                return message;
            }
        }
        return null;
    }

    public synchronized boolean deleteMessage(int messageId) {
        Message message = getMessage(messageId);
        return message != null && messages.remove(message);
    }

    public synchronized boolean deleteAllMessage() {
        messages.clear();
        unReadMsgCnt = 0;
        return true;
    }

    /** Used by the local chat service: a made or delivered message joins the conversation. */
    public synchronized void addMessage(Message message) {
        messages.add(message);
    }

    public Message createSendMessage(MessageContent content) {
        return LocalChatServer.createSendMessage(this, content, null, false);
    }

    /** customFromName is the sender name for notifications; the local service shows none. */
    public Message createSendMessage(MessageContent content, String customFromName) {
        return LocalChatServer.createSendMessage(this, content, null, false);
    }

    /** A group message that @-mentions the given members. */
    public Message createSendMessage(MessageContent content, List<UserInfo> atList, String customFromName) {
        // customFromName is ignored here, as in the overload above; the SDK uses it as the sender
        // name shown in notifications.
        return LocalChatServer.createSendMessage(this, content, atList, false);
    }

    /** A group message that @-mentions every member. */
    public Message createSendMessageAtAllMember(MessageContent content, String customFromName) {
        // customFromName is ignored here too; the SDK uses it as the sender name shown in
        // notifications.
        return LocalChatServer.createSendMessage(this, content, null, true);
    }

    public Message createSendTextMessage(String text) {
        return createSendMessage(new TextContent(text));
    }

    public Message createSendImageMessage(File imageFile) throws FileNotFoundException {
        return createSendMessage(new ImageContent(imageFile));
    }

    public Message createSendFileMessage(File file, String fileName) throws FileNotFoundException {
        return createSendMessage(new FileContent(file, fileName));
    }

    public boolean updateMessageExtra(Message message, String key, Boolean value) {
        if (message == null || message.getConversation() != this) {
            return false;
        }
        message.getContent().setBooleanExtra(key, value);
        return true;
    }

    public boolean updateMessageExtra(Message message, String key, String value) {
        if (message == null || message.getConversation() != this) {
            return false;
        }
        message.getContent().setStringExtra(key, value);
        return true;
    }

    public boolean updateMessageExtra(Message message, String key, Number value) {
        if (message == null || message.getConversation() != this) {
            return false;
        }
        message.getContent().setNumberExtra(key, value);
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Conversation)) {
            return false;
        }
        Conversation other = (Conversation) o;
        return id.equals(other.id) && owner == other.owner;
    }

    @Override
    public int hashCode() {
        return id.hashCode() * 31 + System.identityHashCode(owner);
    }

    @Override
    public String toString() {
        return "Conversation{" + id + " of " + owner.getUserName() + "}";
    }
}
