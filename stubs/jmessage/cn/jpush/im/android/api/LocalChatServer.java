// Stand-in for the JMessage IM SDK's chat server (library not served): the local, in-process,
// process-wide chat service behind JMessageClient. It keeps registered users by (user name, appkey),
// each user's conversations and messages, unread counts, and the one logged-in user of this process,
// and posts the SDK's events to the registered receivers.
//
// Test-facing entry (a second party, e.g. a shop, is just another user of this service):
// registerUser (also the server stand-in's, for the back end's accounts at its start), sendText / sendGroupText (from any user, without touching who is logged in),
// createGroup / addGroupMember, getUser, getConversation, forceLogout, awaitIdle, reset.
// The other public members are used by the stand-in's own classes.
package cn.jpush.im.android.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.android.api.content.MediaContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.MessageReceiptStatusChangeEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LocalChatServer {

    private static final String TAG = "LocalChatServer";

    /** Appkey used when JMessageClient.init finds none in the manifest (meta-data JPUSH_APPKEY). */
    public static final String FALLBACK_APPKEY = "local_im_appkey";

    // Codes the service answers with (0 = success).
    public static final int CODE_USER_NOT_EXIST = 801003;
    public static final int CODE_WRONG_PASSWORD = 801004;
    public static final int CODE_USER_EXIST = 898001;
    public static final int CODE_TARGET_NOT_EXIST = 871105;
    public static final int CODE_NOT_LOGGED_IN = 871300;
    public static final int CODE_INVALID_PARAM = 871301;
    public static final int CODE_INVALID_USERNAME = 871303;
    public static final int CODE_INVALID_PASSWORD = 871304;
    public static final int CODE_FILE_NOT_EXIST = 871309;
    public static final int CODE_INVALID_STATUS = 871325;

    /** One user known to the service; password null = met as a target but never registered. */
    private static final class Account {
        final UserInfo info;
        String password;
        final LinkedHashMap<String, Conversation> conversations = new LinkedHashMap<>();
        final LinkedHashMap<Conversation, List<Message>> offline = new LinkedHashMap<>();

        Account(UserInfo info) {
            this.info = info;
        }
    }

    private static final Object LOCK = new Object();
    private static volatile String defaultAppKey = FALLBACK_APPKEY;
    private static final Map<String, Account> accounts = new HashMap<>();
    private static final Map<Long, GroupInfo> groups = new LinkedHashMap<>();
    private static Account current;
    private static String enteredConversationId;
    private static int nextMessageId = 1;
    private static long nextServerMessageId = 100000L;
    private static long nextUserId = 1;
    private static long nextGroupId = 10000L;
    private static long lastTime;
    private static final List<Object> receivers = new CopyOnWriteArrayList<>();
    /** The service's own thread: onEvent(...) receivers and background work run on it, in order. */
    private static final ExecutorService eventThread = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "jmessage-local");
        t.setDaemon(true);
        return t;
    });

    private LocalChatServer() {
    }

    // ---------------------------------------------------------------- test-facing entry

    /** Forgets every user, group, conversation, message and receiver, and logs out. */
    public static void reset() {
        synchronized (LOCK) {
            accounts.clear();
            groups.clear();
            current = null;
            enteredConversationId = null;
        }
        receivers.clear();
    }

    public static String getDefaultAppKey() {
        return defaultAppKey;
    }

    /** Registers (or re-registers with a new password) a user, e.g. a shop; returns its info. */
    public static UserInfo registerUser(String userName, String password, String nickname, String appKey) {
        synchronized (LOCK) {
            Account account = account(userName, appKey);
            account.password = password;
            if (nickname != null) {
                account.info.setNickname(nickname);
            }
            return account.info;
        }
    }

    /** A registered user's info, or null. */
    public static UserInfo getUser(String userName, String appKey) {
        synchronized (LOCK) {
            Account account = accounts.get(key(userName, appKey));
            return account != null && account.password != null ? account.info : null;
        }
    }

    /**
     * Sends a text from one registered user to another without logging anyone in or out; the
     * receiver's conversation gets the message (unread + 1), and a MessageEvent is posted when the
     * receiver is the logged-in user. Returns the sender's copy (status send_success or send_fail).
     */
    public static Message sendText(String fromUserName, String fromAppKey, String toUserName, String toAppKey,
                                   String text) {
        Conversation conversation;
        synchronized (LOCK) {
            Account sender = registered(fromUserName, fromAppKey);
            conversation = singleConversation(sender, account(toUserName, toAppKey).info, true);
        }
        Message message = createSendMessage(conversation, new TextContent(text), null, false);
        send(message, true, false);
        return message;
    }

    /** Makes a group owned by a registered user (the owner is its first member); returns its id. */
    public static long createGroup(String groupName, String ownerUserName, String ownerAppKey) {
        synchronized (LOCK) {
            Account owner = registered(ownerUserName, ownerAppKey);
            GroupInfo group = new GroupInfo(nextGroupId++, groupName, owner.info);
            group.addMember(owner.info);
            groups.put(group.getGroupID(), group);
            return group.getGroupID();
        }
    }

    public static void addGroupMember(long groupId, String userName, String appKey) {
        synchronized (LOCK) {
            GroupInfo group = groups.get(groupId);
            if (group == null) {
                throw new IllegalArgumentException("no group " + groupId);
            }
            group.addMember(registered(userName, appKey).info);
        }
    }

    /** Sends a text from a member to a group, optionally @-mentioning all or some members. */
    public static Message sendGroupText(String fromUserName, String fromAppKey, long groupId, String text,
                                        boolean atAll, UserInfo... atUsers) {
        Conversation conversation;
        synchronized (LOCK) {
            Account sender = registered(fromUserName, fromAppKey);
            GroupInfo group = groups.get(groupId);
            if (group == null) {
                throw new IllegalArgumentException("no group " + groupId);
            }
            conversation = groupConversation(sender, group, true);
        }
        Message message = createSendMessage(conversation, new TextContent(text),
                atUsers == null ? null : Arrays.asList(atUsers), atAll);
        send(message, true, false);
        return message;
    }

    /** A user's single conversation with a peer (e.g. what a shop received from the app), or null. */
    public static Conversation getConversation(String ownerUserName, String ownerAppKey,
                                               String peerUserName, String peerAppKey) {
        synchronized (LOCK) {
            Account owner = accounts.get(key(ownerUserName, ownerAppKey));
            if (owner == null) {
                return null;
            }
            return owner.conversations.get(singleId(peerUserName, normalize(peerAppKey)));
        }
    }

    /** Signs the logged-in user out as the service would (e.g. a login elsewhere), posting LoginStateChangeEvent. */
    public static void forceLogout(LoginStateChangeEvent.Reason reason) {
        UserInfo myInfo;
        synchronized (LOCK) {
            if (current == null) {
                return;
            }
            myInfo = current.info;
            current = null;
            enteredConversationId = null;
        }
        post(new LoginStateChangeEvent(myInfo, reason));
    }

    /** Waits until the service thread has run everything queued so far (events, background work). */
    public static void awaitIdle() {
        try {
            eventThread.submit(() -> { }).get();
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- used by the stand-in's classes

    public static void setDefaultAppKey(String appKey) {
        if (!TextUtils.isEmpty(appKey)) {
            defaultAppKey = appKey;
        }
    }

    public static String normalize(String appKey) {
        return TextUtils.isEmpty(appKey) ? defaultAppKey : appKey;
    }

    /** Runs a callback on the main thread. */
    public static void runOnMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        eventThread.execute(runnable);
    }

    static void deliver(final BasicCallback callback, final int code, final String desc) {
        if (callback != null) {
            runOnMain(() -> callback.gotResult(code, desc));
        }
    }

    static void register(String userName, String password, String nickname, String signature, String avatar,
                         Map<String, String> extras, BasicCallback callback) {
        int code;
        String desc;
        synchronized (LOCK) {
            if (TextUtils.isEmpty(userName) || userName.trim().length() != userName.length()
                    || userName.contains(" ")) {
                code = CODE_INVALID_USERNAME;
                desc = "invalid username";
            } else if (TextUtils.isEmpty(password)) {
                code = CODE_INVALID_PASSWORD;
                desc = "invalid password";
            } else {
                Account account = account(userName, null);
                if (account.password != null) {
                    code = CODE_USER_EXIST;
                    desc = "user exist";
                } else {
                    account.password = password;
                    if (nickname != null) {
                        account.info.setNickname(nickname);
                    }
                    if (signature != null) {
                        account.info.setSignature(signature);
                    }
                    if (avatar != null) {
                        account.info.setAvatar(avatar);
                    }
                    if (extras != null && !extras.isEmpty()) {
                        account.info.setUserExtras(extras);
                    }
                    code = 0;
                    desc = "Success";
                }
            }
        }
        deliver(callback, code, desc);
    }

    static void login(String userName, String password, BasicCallback callback) {
        int code;
        String desc;
        List<OfflineMessageEvent> offlineEvents = new ArrayList<>();
        synchronized (LOCK) {
            Account account = TextUtils.isEmpty(userName) ? null : accounts.get(key(userName, null));
            if (account == null || account.password == null) {
                code = CODE_USER_NOT_EXIST;
                desc = "user not exist";
            } else if (!account.password.equals(password)) {
                code = CODE_WRONG_PASSWORD;
                desc = "invalid password";
            } else {
                current = account;
                enteredConversationId = null;
                for (Map.Entry<Conversation, List<Message>> entry : account.offline.entrySet()) {
                    offlineEvents.add(new OfflineMessageEvent(entry.getKey(), entry.getValue()));
                }
                account.offline.clear();
                code = 0;
                desc = "Success";
            }
        }
        deliver(callback, code, desc);
        for (OfflineMessageEvent event : offlineEvents) {
            post(event);
        }
    }

    static void logout() {
        synchronized (LOCK) {
            current = null;
            enteredConversationId = null;
        }
    }

    static UserInfo myInfo() {
        synchronized (LOCK) {
            return current == null ? null : current.info;
        }
    }

    /** A registered user's info, or null. */
    static UserInfo registeredInfo(String userName, String appKey) {
        return getUser(userName, appKey);
    }

    public static Conversation createSingleConversation(String userName, String appKey) {
        synchronized (LOCK) {
            if (current == null || TextUtils.isEmpty(userName)) {
                return null;
            }
            return singleConversation(current, account(userName, appKey).info, true);
        }
    }

    public static Conversation createGroupConversation(long groupId) {
        synchronized (LOCK) {
            GroupInfo group = groups.get(groupId);
            if (current == null || group == null) {
                return null;
            }
            return groupConversation(current, group, true);
        }
    }

    static Conversation getSingleConversation(String userName, String appKey) {
        synchronized (LOCK) {
            if (current == null || userName == null) {
                return null;
            }
            return current.conversations.get(singleId(userName, normalize(appKey)));
        }
    }

    static Conversation getGroupConversation(long groupId) {
        synchronized (LOCK) {
            return current == null ? null : current.conversations.get(groupId(groupId));
        }
    }

    static boolean deleteConversation(String conversationId) {
        synchronized (LOCK) {
            if (current == null) {
                return false;
            }
            Conversation removed = current.conversations.remove(conversationId);
            if (removed == null) {
                return false;
            }
            removed.deleteAllMessage();
            current.offline.remove(removed);
            return true;
        }
    }

    /** The logged-in user's conversations, latest message first (empty when logged out). */
    static List<Conversation> conversationList() {
        List<Conversation> list;
        synchronized (LOCK) {
            list = current == null ? new ArrayList<>() : new ArrayList<>(current.conversations.values());
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getLastMsgDate(), a.getLastMsgDate()));
        return list;
    }

    static int allUnreadCount() {
        int count = 0;
        for (Conversation conversation : conversationList()) {
            count += conversation.getUnReadMsgCnt();
        }
        return count;
    }

    static void enter(String conversationId) {
        synchronized (LOCK) {
            enteredConversationId = conversationId;
        }
    }

    static boolean isLoggedIn() {
        synchronized (LOCK) {
            return current != null;
        }
    }

    public static String singleId(String userName, String appKey) {
        return ConversationType.single.name() + "_" + appKey + "_" + userName;
    }

    public static String groupId(long groupId) {
        GroupInfo group;
        synchronized (LOCK) {
            group = groups.get(groupId);
        }
        String appKey = group == null ? defaultAppKey : group.getOwnerAppkey();
        return ConversationType.group.name() + "_" + appKey + "_" + groupId;
    }

    /** A new outgoing message in a conversation (status created), kept in the conversation. */
    public static Message createSendMessage(Conversation conversation, MessageContent content,
                                            List<UserInfo> atList, boolean atAll) {
        if (content == null) {
            return null;
        }
        Message message;
        synchronized (LOCK) {
            message = new Message(nextMessageId++, conversation, conversation.getOwner(), MessageDirect.send,
                    content, MessageStatus.created, now());
        }
        if (conversation.getType() == ConversationType.group) {
            message.setAt(atList, atAll);
        }
        conversation.addMessage(message);
        return message;
    }

    /**
     * Sends a message: the receiver(s) get their own copy. requireLogin: the sender must be the
     * logged-in user (the app's path); the test-facing entry sends as anyone.
     */
    static void send(final Message message, boolean retainOffline, boolean requireLogin) {
        int code = 0;
        String desc = "Success";
        List<Object> events = new ArrayList<>();
        synchronized (LOCK) {
            Account sender = accounts.get(key(message.getFromID(), message.getFromAppKey()));
            Conversation conversation = message.getConversation();
            if (message.getDirect() != MessageDirect.send
                    || (message.getStatus() != MessageStatus.created && message.getStatus() != MessageStatus.send_fail)) {
                code = CODE_INVALID_STATUS;
                desc = "invalid message status";
            } else if (requireLogin && (current == null || current != sender)) {
                code = CODE_NOT_LOGGED_IN;
                desc = "user not logged in";
            } else if (message.getContent() instanceof MediaContent
                    && !new java.io.File(((MediaContent) message.getContent()).getLocalPath()).isFile()) {
                code = CODE_FILE_NOT_EXIST;
                desc = "file not exist";
            } else if (conversation.getType() == ConversationType.single) {
                UserInfo target = (UserInfo) conversation.getTargetInfo();
                Account receiver = accounts.get(key(target.getUserName(), target.getAppKey()));
                if (receiver == null || receiver.password == null) {
                    code = CODE_TARGET_NOT_EXIST;
                    desc = "target user not exist";
                } else {
                    message.setServerMessageId(nextServerMessageId++);
                    Conversation receiverConversation = singleConversation(receiver, sender.info, true);
                    int delivered = deliverCopy(receiver, receiverConversation, message, retainOffline, events);
                    message.setUnreceiptCnt(delivered);
                }
            } else {
                GroupInfo group = (GroupInfo) conversation.getTargetInfo();
                if (!groups.containsKey(group.getGroupID())) {
                    code = CODE_TARGET_NOT_EXIST;
                    desc = "group not exist";
                } else {
                    message.setServerMessageId(nextServerMessageId++);
                    int delivered = 0;
                    for (UserInfo member : group.getGroupMembers()) {
                        if (member == sender.info) {
                            continue;
                        }
                        Account receiver = accounts.get(key(member.getUserName(), member.getAppKey()));
                        Conversation receiverConversation = groupConversation(receiver, group, true);
                        delivered += deliverCopy(receiver, receiverConversation, message, retainOffline, events);
                    }
                    message.setUnreceiptCnt(delivered);
                }
            }
            if (code == 0) {
                message.setStatus(MessageStatus.send_success);
            } else if (code != CODE_INVALID_STATUS) {
                message.setStatus(MessageStatus.send_fail);
            }
        }
        final ProgressUpdateCallback progress = message.getOnContentUploadProgressCallback();
        if (code == 0 && progress != null && message.getContent() instanceof MediaContent) {
            runOnMain(() -> progress.onProgressUpdate(1.0));
        }
        deliver(message.getOnSendCompleteCallback(), code, desc);
        for (Object event : events) {
            post(event);
        }
    }

    /** Puts the receiver's copy of a sent message into its conversation; returns 1 if delivered. */
    private static int deliverCopy(Account receiver, Conversation conversation, Message original,
                                   boolean retainOffline, List<Object> events) {
        boolean online = receiver == current;
        if (!online && !retainOffline) {
            return 0;
        }
        Message copy = new Message(nextMessageId++, conversation, original.getFromUser(), MessageDirect.receive,
                original.getContent().copyContent(), MessageStatus.receive_success, original.getCreateTime());
        copy.setServerMessageId(original.getServerMessageId());
        copy.setAt(original.getAtUserList(), original.isAtAll());
        copy.setOrigin(original);
        conversation.addMessage(copy);
        if (!(online && conversation.getId().equals(enteredConversationId))) {
            conversation.increaseUnreadCount();
        }
        if (online) {
            events.add(new MessageEvent(copy));
        } else {
            List<Message> pending = receiver.offline.get(conversation);
            if (pending == null) {
                pending = new ArrayList<>();
                receiver.offline.put(conversation, pending);
            }
            pending.add(copy);
        }
        return 1;
    }

    /** Marks a received message read; its sender's copy loses one unread receipt. */
    public static void markRead(Message message) {
        Message origin;
        boolean senderOnline;
        synchronized (LOCK) {
            if (message.getDirect() != MessageDirect.receive || message.haveRead()) {
                return;
            }
            message.markHaveRead();
            origin = message.getOrigin();
            if (origin == null) {
                return;
            }
            origin.setUnreceiptCnt(Math.max(0, origin.getUnreceiptCnt() - 1));
            senderOnline = current != null && current.info == origin.getFromUser();
        }
        if (senderOnline) {
            post(new MessageReceiptStatusChangeEvent(origin.getConversation(), Collections.singletonList(origin)));
        }
    }

    static int updateMyInfo(UserInfo.Field field, UserInfo info) {
        synchronized (LOCK) {
            if (current == null) {
                return CODE_NOT_LOGGED_IN;
            }
            if (info == null || field == null) {
                return CODE_INVALID_PARAM;
            }
            UserInfo mine = current.info;
            if (mine == info) {
                return 0;
            }
            if (field == UserInfo.Field.nickname || field == UserInfo.Field.all) {
                mine.setNickname(info.getNickname());
            }
            if (field == UserInfo.Field.signature || field == UserInfo.Field.all) {
                mine.setSignature(info.getSignature());
            }
            if (field == UserInfo.Field.extras || field == UserInfo.Field.all) {
                mine.setUserExtras(info.getExtras());
            }
            return 0;
        }
    }

    static int updateMyAvatar(java.io.File avatar) {
        synchronized (LOCK) {
            if (current == null) {
                return CODE_NOT_LOGGED_IN;
            }
            if (avatar == null || !avatar.isFile()) {
                return CODE_FILE_NOT_EXIST;
            }
            current.info.setAvatarFile(avatar);
            return 0;
        }
    }

    // ---------------------------------------------------------------- events

    static void addReceiver(Object receiver) {
        if (receiver != null && !receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    static void removeReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    /**
     * Calls each receiver's public onEvent(X) on the service thread and onEventMainThread(X) on the
     * main thread, for every X the event is an instance of.
     */
    public static void post(final Object event) {
        for (final Object receiver : receivers) {
            for (final Method method : receiver.getClass().getMethods()) {
                Class<?>[] params = method.getParameterTypes();
                if (method.isBridge() || params.length != 1 || !params[0].isInstance(event)) {
                    continue;
                }
                if ("onEvent".equals(method.getName())) {
                    eventThread.execute(() -> {
                        if (receivers.contains(receiver)) {
                            try {
                                method.invoke(receiver, event);
                            } catch (IllegalAccessException | InvocationTargetException e) {
                                Log.e(TAG, "onEvent failed in " + receiver, e.getCause() != null ? e.getCause() : e);
                            }
                        }
                    });
                } else if ("onEventMainThread".equals(method.getName())) {
                    runOnMain(() -> {
                        if (receivers.contains(receiver)) {
                            try {
                                method.invoke(receiver, event);
                            } catch (IllegalAccessException e) {
                                throw new IllegalStateException(e);
                            } catch (InvocationTargetException e) {
                                Throwable cause = e.getCause();
                                if (cause instanceof RuntimeException) {
                                    throw (RuntimeException) cause;
                                }
                                if (cause instanceof Error) {
                                    throw (Error) cause;
                                }
                                throw new IllegalStateException(cause);
                            }
                        }
                    });
                }
            }
        }
    }

    // ---------------------------------------------------------------- store

    private static String key(String userName, String appKey) {
        return normalize(appKey) + "\n" + userName;
    }

    /** The account of (userName, appKey), made unregistered if the service has not met it yet. */
    private static Account account(String userName, String appKey) {
        String k = key(userName, appKey);
        Account account = accounts.get(k);
        if (account == null) {
            account = new Account(new UserInfo(nextUserId++, userName, normalize(appKey)));
            accounts.put(k, account);
        }
        return account;
    }

    private static Account registered(String userName, String appKey) {
        Account account = accounts.get(key(userName, appKey));
        if (account == null || account.password == null) {
            throw new IllegalArgumentException("not registered: " + userName + "@" + normalize(appKey));
        }
        return account;
    }

    private static Conversation singleConversation(Account owner, UserInfo target, boolean create) {
        String id = singleId(target.getUserName(), target.getAppKey());
        Conversation conversation = owner.conversations.get(id);
        if (conversation == null && create) {
            conversation = new Conversation(owner.info, ConversationType.single, target.getUserName(),
                    target.getAppKey(), target, now());
            owner.conversations.put(id, conversation);
        }
        return conversation;
    }

    private static Conversation groupConversation(Account owner, GroupInfo group, boolean create) {
        String id = groupId(group.getGroupID());
        Conversation conversation = owner.conversations.get(id);
        if (conversation == null && create) {
            conversation = new Conversation(owner.info, ConversationType.group,
                    String.valueOf(group.getGroupID()), group.getOwnerAppkey(), group, now());
            owner.conversations.put(id, conversation);
        }
        return conversation;
    }

    /** Strictly increasing wall-clock milliseconds, so message order is the order of creation. */
    private static long now() {
        long t = System.currentTimeMillis();
        lastTime = t > lastTime ? t : lastTime + 1;
        return lastTime;
    }
}
