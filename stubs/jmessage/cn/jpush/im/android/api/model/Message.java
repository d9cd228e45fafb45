// Stand-in for the JMessage IM SDK's Message (library not served): one message in one user's
// conversation of the local chat service. Sender and receiver each hold their own copy; both share the
// server message id.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.LocalChatServer;
import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.List;

public class Message {

    private final int id;
    private final Conversation conversation;
    private final UserInfo fromUser;
    private final MessageDirect direct;
    private final long createTime;
    private volatile MessageContent content;
    private volatile MessageStatus status;
    private volatile long serverMessageId;
    private volatile boolean haveRead;
    private volatile int unreceiptCnt;
    private volatile boolean atAll;
    private final List<UserInfo> atList = new ArrayList<>();
    private volatile BasicCallback sendCompleteCallback;
    private volatile ProgressUpdateCallback uploadProgressCallback;
    /** For a received copy: the sender's copy (read receipts go back to it). */
    private volatile Message origin;

    /** Made by the local chat service (Conversation.createSendMessage, or on delivery). */
    public Message(int id, Conversation conversation, UserInfo fromUser, MessageDirect direct,
                   MessageContent content, MessageStatus status, long createTime) {
        this.id = id;
        this.conversation = conversation;
        this.fromUser = fromUser;
        this.direct = direct;
        this.content = content;
        this.status = status;
        this.createTime = createTime;
        // Messages one sends count as read by oneself.
        this.haveRead = direct == MessageDirect.send;
    }

    /** Local id, unique in the process. */
    public int getId() {
        return id;
    }

    /** The id the service gave the message when it was sent (0 before). */
    public long getServerMessageId() {
        return serverMessageId;
    }

    public void setServerMessageId(long serverMessageId) {
        this.serverMessageId = serverMessageId;
    }

    public MessageContent getContent() {
        return content;
    }

    /** Used by the local chat service (a retracted message becomes a prompt). */
    public void setContent(MessageContent content) {
        this.content = content;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    public MessageStatus getStatus() {
        return status;
    }

    public void setStatus(MessageStatus status) {
        this.status = status;
    }

    public MessageDirect getDirect() {
        return direct;
    }

    public long getCreateTime() {
        return createTime;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public String getFromID() {
        return fromUser.getUserName();
    }

    public String getFromAppKey() {
        return fromUser.getAppKey();
    }

    /** Which conversation holds the message, seen from its owner. */
    public Conversation getConversation() {
        return conversation;
    }

    public ConversationType getTargetType() {
        return conversation.getType();
    }

    /** The conversation's target: the other user (UserInfo) or the group (GroupInfo). */
    public Object getTargetInfo() {
        return conversation.getTargetInfo();
    }

    public String getTargetID() {
        return conversation.getTargetId();
    }

    public String getTargetAppKey() {
        return conversation.getTargetAppKey();
    }

    public boolean haveRead() {
        return haveRead;
    }

    /** Marks a received message read and tells its sender (read receipt). */
    public void setHaveRead(BasicCallback callback) {
        LocalChatServer.markRead(this);
        // This stub always passes code 0 to the callback; the SDK passes the result of sending the
        // receipt to the server.
        if (callback != null) {
            LocalChatServer.runOnMain(() -> callback.gotResult(0, "Success"));
        }
    }

    /** Used by the local chat service. */
    public void markHaveRead() {
        this.haveRead = true;
    }

    /** How many receivers have not read this sent message yet. */
    public int getUnreceiptCnt() {
        return unreceiptCnt;
    }

    public void setUnreceiptCnt(int unreceiptCnt) {
        this.unreceiptCnt = unreceiptCnt;
    }

    public boolean isAtMe() {
        UserInfo owner = conversation.getOwner();
        synchronized (atList) {
            for (UserInfo user : atList) {
                if (user == owner) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isAtAll() {
        return atAll;
    }

    public List<UserInfo> getAtUserList() {
        synchronized (atList) {
            return new ArrayList<>(atList);
        }
    }

    /** Used by the local chat service to record the @ targets. */
    public void setAt(List<UserInfo> users, boolean all) {
        synchronized (atList) {
            atList.clear();
            if (users != null) {
                atList.addAll(users);
            }
        }
        this.atAll = all;
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        this.sendCompleteCallback = callback;
    }

    public BasicCallback getOnSendCompleteCallback() {
        return sendCompleteCallback;
    }

    public void setOnContentUploadProgressCallback(ProgressUpdateCallback callback) {
        this.uploadProgressCallback = callback;
    }

    public ProgressUpdateCallback getOnContentUploadProgressCallback() {
        return uploadProgressCallback;
    }

    public Message getOrigin() {
        return origin;
    }

    public void setOrigin(Message origin) {
        this.origin = origin;
    }

    @Override
    public String toString() {
        return "Message{" + id + " " + direct + " " + getContentType() + " " + status + "}";
    }
}
