// Stand-in for the JMessage IM SDK's UserInfo (library not served): one user of the local chat service,
// identified by (user name, appkey); the same object is shared by every conversation with that user.
package cn.jpush.im.android.api.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.jpush.im.android.api.LocalChatServer;
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UserInfo {

    /** Which part of the info JMessageClient.updateMyInfo copies. */
    public enum Field {
        nickname,
        signature,
        extras,
        all
    }

    private final long userID;
    private final String userName;
    private final String appKey;
    private volatile String nickname;
    private volatile String noteName;
    private volatile String signature;
    private volatile String avatar;
    private final Map<String, String> extras = new HashMap<>();

    /** Made by the local chat service for each (user name, appkey) it meets. */
    public UserInfo(long userID, String userName, String appKey) {
        this.userID = userID;
        this.userName = userName;
        this.appKey = appKey;
    }

    public long getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNotename() {
        return noteName;
    }

    public void setNoteName(String noteName) {
        this.noteName = noteName;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /** Note name, else nickname, else user name. */
    public String getDisplayName() {
        if (!TextUtils.isEmpty(noteName)) {
            return noteName;
        }
        if (!TextUtils.isEmpty(nickname)) {
            return nickname;
        }
        return userName;
    }

    /**
     * The avatar's media id: the path of the avatar file set with JMessageClient.updateUserAvatar, or
     * the avatar given at registration (e.g. an address); null when none was set.
     */
    public String getAvatar() {
        return avatar;
    }

    /** Used by the local chat service (avatar given at registration). */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public File getAvatarFile() {
        String path = avatar;
        if (path == null) {
            return null;
        }
        File file = new File(path);
        return file.isFile() ? file : null;
    }

    /** Set by the local chat service (JMessageClient.updateUserAvatar). */
    public void setAvatarFile(File file) {
        this.avatar = file == null ? null : file.getAbsolutePath();
    }

    public void getAvatarBitmap(final GetAvatarBitmapCallback callback) {
        final File file = getAvatarFile();
        LocalChatServer.runInBackground(() -> {
            final Bitmap bitmap = file == null ? null : BitmapFactory.decodeFile(file.getAbsolutePath());
            LocalChatServer.runOnMain(() -> {
                if (bitmap != null) {
                    callback.gotResult(0, "Success", bitmap);
                } else {
                    callback.gotResult(871311, "user has no avatar", null);
                }
            });
        });
    }

    /** The local chat service keeps no contact lists, so no user is a friend. */
    public boolean isFriend() {
        return false;
    }

    public synchronized Map<String, String> getExtras() {
        return new HashMap<>(extras);
    }

    public synchronized String getExtra(String key) {
        return extras.get(key);
    }

    public synchronized void setUserExtras(String key, String value) {
        extras.put(key, value);
    }

    public synchronized void setUserExtras(Map<String, String> values) {
        extras.clear();
        if (values != null) {
            extras.putAll(values);
        }
    }

    @Override
    public String toString() {
        return "UserInfo{" + userName + "@" + appKey + "}";
    }
}
