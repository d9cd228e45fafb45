// Stand-in for the JMessage IM SDK's GroupInfo (library not served): a group of the local chat service
// (made through LocalChatServer.createGroup) with its members.
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

public class GroupInfo {

    private final long groupID;
    private final UserInfo owner;
    private volatile String groupName;
    private volatile String groupDescription;
    private final List<GroupMemberInfo> members = new ArrayList<>();

    public GroupInfo(long groupID, String groupName, UserInfo owner) {
        this.groupID = groupID;
        this.groupName = groupName;
        this.owner = owner;
    }

    public long getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupDescription() {
        return groupDescription;
    }

    public void setGroupDescription(String groupDescription) {
        this.groupDescription = groupDescription;
    }

    public String getGroupOwner() {
        return owner.getUserName();
    }

    public String getOwnerAppkey() {
        return owner.getAppKey();
    }

    public synchronized List<GroupMemberInfo> getGroupMemberInfos() {
        return new ArrayList<>(members);
    }

    public synchronized List<UserInfo> getGroupMembers() {
        List<UserInfo> users = new ArrayList<>();
        for (GroupMemberInfo member : members) {
            users.add(member.getUserInfo());
        }
        return users;
    }

    public synchronized GroupMemberInfo getGroupMember(String userName, String appKey) {
        for (GroupMemberInfo member : members) {
            UserInfo user = member.getUserInfo();
            if (user.getUserName().equals(userName) && user.getAppKey().equals(appKey)) {
                return member;
            }
        }
        return null;
    }

    /** Used by the local chat service when a member joins. */
    public synchronized void addMember(UserInfo user) {
        if (getGroupMember(user.getUserName(), user.getAppKey()) == null) {
            members.add(new GroupMemberInfo(user, null));
        }
    }
}
