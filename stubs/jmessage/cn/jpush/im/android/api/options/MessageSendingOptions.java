// Stand-in for the JMessage IM SDK's MessageSendingOptions (library not served): how the local chat
// service sends one message.
package cn.jpush.im.android.api.options;

public class MessageSendingOptions {

    private boolean retainOffline = true;
    private boolean showNotification = true;
    private boolean needReadReceipt;

    /** false: a receiver who is logged out does not get the message. */
    public void setRetainOffline(boolean retainOffline) {
        this.retainOffline = retainOffline;
    }

    public boolean isRetainOffline() {
        return retainOffline;
    }

    public void setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public void setNeedReadReceipt(boolean needReadReceipt) {
        this.needReadReceipt = needReadReceipt;
    }

    public boolean isNeedReadReceipt() {
        return needReadReceipt;
    }
}
