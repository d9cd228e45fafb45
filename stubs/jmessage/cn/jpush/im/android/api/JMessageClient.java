// Stand-in for the JMessage IM SDK's JMessageClient (library not served): the app's entry to the local,
// in-process chat service (LocalChatServer): accounts, login, conversations, sending, event receivers.
// Callbacks run on the main thread.
package cn.jpush.im.android.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.api.BasicCallback;

import java.io.File;
import java.util.List;

public class JMessageClient {

    private static Context sContext;

    private JMessageClient() {
    }

    public static void init(Context context) {
        init(context, false);
    }

    /**
     * Starts the client; the default appkey (used wherever an appkey is null or empty) comes from the
     * manifest's meta-data JPUSH_APPKEY, else LocalChatServer.FALLBACK_APPKEY. msgRoaming has no effect:
     * the local service keeps every message anyway.
     */
    public static void init(Context context, boolean msgRoaming) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        try {
            ApplicationInfo info = sContext.getPackageManager()
                    .getApplicationInfo(sContext.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                Object appKey = meta.get("JPUSH_APPKEY");
                if (appKey != null) {
                    LocalChatServer.setDefaultAppKey(String.valueOf(appKey));
                }
            }
        } catch (PackageManager.NameNotFoundException | RuntimeException ignored) {
            // no manifest appkey: the fallback stays
        }
    }

    public static void register(String userName, String password, BasicCallback callback) {
        LocalChatServer.register(userName, password, null, null, null, null, callback);
    }

    public static void register(String userName, String password, RegisterOptionalUserInfo userInfo,
                                BasicCallback callback) {
        LocalChatServer.register(userName, password,
                userInfo == null ? null : userInfo.getNickname(),
                userInfo == null ? null : userInfo.getSignature(),
                userInfo == null ? null : userInfo.getAvatar(),
                userInfo == null ? null : userInfo.getExtras(), callback);
    }

    /** Logs in a user of the default appkey: 0, 801003 (not registered) or 801004 (wrong password). */
    public static void login(String userName, String password, BasicCallback callback) {
        LocalChatServer.login(userName, password, callback);
    }

    public static void logout() {
        LocalChatServer.logout();
    }

    /** The logged-in user's info, or null when logged out. */
    public static UserInfo getMyInfo() {
        return LocalChatServer.myInfo();
    }

    public static void getUserInfo(String userName, GetUserInfoCallback callback) {
        getUserInfo(userName, null, callback);
    }

    public static void getUserInfo(final String userName, final String appKey, final GetUserInfoCallback callback) {
        final UserInfo info = LocalChatServer.registeredInfo(userName, appKey);
        LocalChatServer.runOnMain(() -> {
            if (info != null) {
                callback.gotResult(0, "Success", info);
            } else {
                callback.gotResult(LocalChatServer.CODE_TARGET_NOT_EXIST, "user not exist", null);
            }
        });
    }

    public static void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
        int code = LocalChatServer.updateMyInfo(field, info);
        LocalChatServer.deliver(callback, code, code == 0 ? "Success" : "update failed");
    }

    public static void updateUserAvatar(File avatar, BasicCallback callback) {
        int code = LocalChatServer.updateMyAvatar(avatar);
        LocalChatServer.deliver(callback, code, code == 0 ? "Success" : "update failed");
    }

    /** Subscribes an object's public onEvent(XxxEvent) / onEventMainThread(XxxEvent) methods. */
    public static void registerEventReceiver(Object receiver) {
        LocalChatServer.addReceiver(receiver);
    }

    public static void registerEventReceiver(Object receiver, int priority) {
        LocalChatServer.addReceiver(receiver);
    }

    public static void unRegisterEventReceiver(Object receiver) {
        LocalChatServer.removeReceiver(receiver);
    }

    /** The logged-in user's conversations, latest first (empty when logged out). */
    public static List<Conversation> getConversationList() {
        return LocalChatServer.conversationList();
    }

    public static Conversation getSingleConversation(String userName) {
        return LocalChatServer.getSingleConversation(userName, null);
    }

    public static Conversation getSingleConversation(String userName, String appKey) {
        return LocalChatServer.getSingleConversation(userName, appKey);
    }

    public static Conversation getGroupConversation(long groupId) {
        return LocalChatServer.getGroupConversation(groupId);
    }

    public static boolean deleteSingleConversation(String userName) {
        return deleteSingleConversation(userName, null);
    }

    public static boolean deleteSingleConversation(String userName, String appKey) {
        return LocalChatServer.deleteConversation(LocalChatServer.singleId(userName, LocalChatServer.normalize(appKey)));
    }

    public static boolean deleteGroupConversation(long groupId) {
        return LocalChatServer.deleteConversation(LocalChatServer.groupId(groupId));
    }

    /** Sum of the logged-in user's unread counts. */
    public static int getAllUnReadMsgCount() {
        return LocalChatServer.allUnreadCount();
    }

    /** While a conversation is entered, messages arriving in it do not raise its unread count. */
    public static void enterSingleConversation(String userName) {
        enterSingleConversation(userName, null);
    }

    public static void enterSingleConversation(String userName, String appKey) {
        LocalChatServer.enter(LocalChatServer.singleId(userName, LocalChatServer.normalize(appKey)));
    }

    public static void enterGroupConversation(long groupId) {
        LocalChatServer.enter(LocalChatServer.groupId(groupId));
    }

    public static void exitConversation() {
        LocalChatServer.enter(null);
    }

    /** Sends a message made by Conversation.createSendMessage; its send-complete callback gets the result. */
    public static void sendMessage(Message message) {
        LocalChatServer.send(message, true, true);
    }

    public static void sendMessage(Message message, MessageSendingOptions options) {
        LocalChatServer.send(message, options == null || options.isRetainOffline(), true);
    }
}
