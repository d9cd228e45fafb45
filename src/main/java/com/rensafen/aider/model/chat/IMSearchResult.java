/*
 * Holds the outcome of one contact search: the filter string that was used plus the matched groups
 * and friends, stored as the IM SDK's GroupInfo and UserInfo lists. Each field stays null until
 * its setter is called.
 */
package com.rensafen.aider.model.chat;

import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.UserInfo;

import java.util.List;

/**
 * 新的朋友搜索结果
 * **/
public class IMSearchResult {

    private List<GroupInfo> mGroupList;
    private List<UserInfo> mFriendList;
    private String filterStr;

    /**
     * set filter string
     */
    public void setFilterStr(String filterStr) {
        this.filterStr = filterStr;
    }

    public String getFilterStr() {
        return this.filterStr;
    }


    /**
     * set filtered and searched group list
     */
    public void setGroupList(List<GroupInfo> groups) {
        // Keeps the given list reference rather than a copy, so later changes to the caller's list
        // show through getGroupList.
        this.mGroupList = groups;
    }

    public List<GroupInfo> getGroupList() {
        return this.mGroupList;
    }

    /**
     * set filtered friend list
     */
    public void setFriendList(List<UserInfo> friends) {
        // Also stores the reference as passed, so a null argument makes getFriendList return null.
        this.mFriendList = friends;
    }

    /**
     * searched with filter string
     */
    public List<UserInfo> getFriendList() {
        return this.mFriendList;
    }
}
