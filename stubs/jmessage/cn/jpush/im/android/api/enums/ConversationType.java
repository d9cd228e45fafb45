// Stand-in for the JMessage IM SDK's ConversationType (library not served): kinds of conversation.
package cn.jpush.im.android.api.enums;

public enum ConversationType {
    single,
    group,
    chatroom
}
