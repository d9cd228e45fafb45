/*
 * Wraps JMessageClient calls for the chat module and keeps the IM user stored through AppManager
 * in step with them. login stores a logged-in, online IMUserModel only on response code 0 and then
 * pushes a changed nickname to the server. register forwards an optional nickname and avatar. Both
 * methods relay the raw code and description to an optional IMBasicCallback. logout clears the
 * stored flags and empties the draft and @-mention collections on ApplicationProxy.
 * pushChatActivity builds the ChatActivity intent and reads the conversation title and any saved
 * draft from draftMap.
 */
package com.rensafen.aider.modules.chats.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.api.BasicCallback;

import com.rensafen.aider.app.ApplicationProxy;
import com.rensafen.aider.base.activity.BaseActivity;
import com.rensafen.aider.model.chat.IMUserModel;
import com.rensafen.aider.modules.chats.activity.ChatActivity;
import com.rensafen.aider.modules.chats.listener.IMBasicCallback;
import com.rensafen.aider.other.common.AppManager;

/**
 * 即时通讯帮助类：登录、注册、退出登录，打开单聊页面
 */
public class JMessageHelper {

    /**
     * 登录聊天服务器；成功后保存 IM 用户（已登录、在线），昵称与服务器不一致时同步昵称
     *
     * @param callback code 为 0 成功，801003 表示用户未注册
     */
    public static void login(final String username, final String password, final String nickname,
                             final String avatar, final IMBasicCallback callback) {
        // Everything that depends on the outcome happens inside this callback.
        JMessageClient.login(username, password, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseDesc) {
                // A failed login leaves the stored user untouched but still reports the code.
                if (responseCode == 0) {
                    IMUserModel imUser = new IMUserModel();
                    imUser.setUsername(username);
                    imUser.setPassword(password);
                    imUser.setNickname(nickname);
                    imUser.setAvatar(avatar);
                    imUser.setLogin(true);
                    imUser.setOnline(true);
                    AppManager.getInstance().storageIMUser(imUser);
                    // Runs after the login succeeds, so getMyInfo refers to the account that just
                    // logged in.
                    updateNickname(nickname);
                }
                // callback may be null, in which case the result is dropped.
                if (callback != null) {
                    callback.gotResult(responseCode, responseDesc);
                }
            }
        });
    }

    /**
     * 注册聊天用户，昵称和头像随注册一起提交
     */
    public static void register(String username, String password, String nickname, String avatar,
                                final IMBasicCallback callback) {
        RegisterOptionalUserInfo optionalUserInfo = new RegisterOptionalUserInfo();
        // Empty values are left unset rather than sent as empty strings.
        if (!TextUtils.isEmpty(nickname)) {
            optionalUserInfo.setNickname(nickname);
        }
        if (!TextUtils.isEmpty(avatar)) {
            optionalUserInfo.setAvatar(avatar);
        }
        JMessageClient.register(username, password, optionalUserInfo, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseDesc) {
                if (callback != null) {
                    callback.gotResult(responseCode, responseDesc);
                }
            }
        });
    }

    /**
     * 退出聊天服务器，本地保存的 IM 用户标记为未登录，清除该账号的草稿和 @ 标记
     */
    public static void logout() {
        JMessageClient.logout();
        IMUserModel imUser = AppManager.getInstance().getIMUser();
        // With no stored user there are no flags to reset, but the draft and mention collections
        // below are still emptied.
        if (imUser != null) {
            imUser.setLogin(false);
            imUser.setOnline(false);
            AppManager.getInstance().storageIMUser(imUser);
        }
        // These static collections are shared app-wide, and clearing them keeps one account's
        // drafts and @ flags from carrying over to the next login.
        ApplicationProxy.draftMap.clear();
        ApplicationProxy.draftConversations.clear();
        ApplicationProxy.isAtMe.clear();
        ApplicationProxy.isAtall.clear();
    }

    /**
     * 打开与 username 的单聊页面
     *
     * @param appkey 对方所属应用的 appkey，null 表示与本应用相同
     */
    public static void pushChatActivity(Context context, String username, String appkey) {
        // Does nothing, silently, when there is no context or no target user.
        if (context == null || TextUtils.isEmpty(username)) {
            return;
        }
        Intent intent = new Intent(context, ChatActivity.class);
        // The extras use plain string keys, so the receiving side must use the same names. appkey
        // may be null.
        intent.putExtra("ChatTargetId", username);
        intent.putExtra("ChatTargetAppkey", appkey);

        // Defaults to the username. It is replaced by the conversation title only when a
        // conversation exists and its title is non-empty.
        String title = username;
        Conversation conversation = JMessageClient.getSingleConversation(username, appkey);
        if (conversation != null) {
            if (!TextUtils.isEmpty(conversation.getTitle())) {
                title = conversation.getTitle();
            }
            // Drafts are keyed by conversation id, so none is found before a conversation exists.
            String draft = ApplicationProxy.draftMap.get(conversation.getId());
            if (!TextUtils.isEmpty(draft)) {
                intent.putExtra("ChatDraft", draft);
            }
        }
        intent.putExtra("ChatTitle", title);

        // A BaseActivity opens the page through its own pushActivity; any other context calls
        // startActivity directly.
        if (context instanceof BaseActivity) {
            ((BaseActivity<?>) context).pushActivity(intent);
        } else {
            // Starting an activity from a non-Activity context, such as the Application, requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * 登录后昵称与服务器上的不一致时更新
     */
    private static void updateNickname(String nickname) {
        UserInfo myInfo = JMessageClient.getMyInfo();
        // Returns early when not logged in, when no nickname was given, or when the nickname
        // already matches, so a matching nickname costs no server call.
        if (myInfo == null || TextUtils.isEmpty(nickname) || nickname.equals(myInfo.getNickname())) {
            return;
        }
        myInfo.setNickname(nickname);
        // The result is ignored; a failed update leaves the server nickname as it was.
        JMessageClient.updateMyInfo(UserInfo.Field.nickname, myInfo, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseDesc) {
            }
        });
    }
}
