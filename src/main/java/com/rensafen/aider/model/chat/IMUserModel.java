/*
 * Mutable bean for the IM account: its credentials, its display profile, and two independent flags
 * for login and online state.
 */
package com.rensafen.aider.model.chat;

/**
 * IM 用户（登录凭证及状态）
 */
public class IMUserModel {

    private String username; // IM用户名
    private String password; // IM密码（服务端加密）
    private String nickname; // 昵称
    private String avatar; // 头像
    /**
     * Both flags start false on a new instance and change only through their setters. Nothing here
     * keeps them consistent, so login can be false while online is true.
     */
    private boolean login; // 是否已登录IM
    private boolean online; // 是否在线

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
