// Stand-in for the JMessage IM SDK's GroupMemberInfo (library not served): one member of a group of
// the local chat service.
package cn.jpush.im.android.api.model;

import android.text.TextUtils;

public class GroupMemberInfo {

    private final UserInfo userInfo;
    private volatile String groupNickname;

    public GroupMemberInfo(UserInfo userInfo, String groupNickname) {
        this.userInfo = userInfo;
        this.groupNickname = groupNickname;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /** The member's nickname in this group (may be empty). */
    public String getNickName() {
        return groupNickname;
    }

    /** Group nickname, else the user's note name, nickname or user name. */
    public String getDisplayName() {
        if (!TextUtils.isEmpty(groupNickname)) {
            return groupNickname;
        }
        return userInfo.getDisplayName();
    }
}
