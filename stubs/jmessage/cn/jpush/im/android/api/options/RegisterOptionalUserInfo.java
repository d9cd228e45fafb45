// Stand-in for the JMessage IM SDK's RegisterOptionalUserInfo (library not served): profile fields
// given with JMessageClient.register.
package cn.jpush.im.android.api.options;

import java.util.HashMap;
import java.util.Map;

public class RegisterOptionalUserInfo {

    private String nickname;
    private String signature;
    private String avatar;
    private Map<String, String> extras = new HashMap<>();

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getSignature() {
        return signature;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setExtras(Map<String, String> extras) {
        this.extras = extras == null ? new HashMap<>() : new HashMap<>(extras);
    }

    public Map<String, String> getExtras() {
        return extras;
    }
}
