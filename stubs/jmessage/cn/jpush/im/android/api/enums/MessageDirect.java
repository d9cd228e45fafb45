// Stand-in for the JMessage IM SDK's MessageDirect (library not served): whether the logged-in user
// sent or received a message.
package cn.jpush.im.android.api.enums;

public enum MessageDirect {
    send,
    receive
}
