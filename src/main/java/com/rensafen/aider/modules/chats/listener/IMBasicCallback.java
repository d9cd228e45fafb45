package com.rensafen.aider.modules.chats.listener;

/**
 * 即时通讯操作（登录、注册）的结果回调
 * code 为 0 表示成功，其他值为 IM 错误码（如 801003 用户未注册）
 */
public interface IMBasicCallback {

    /**
     * desc is the IM SDK's description, passed through unchanged.
     */
    void gotResult(int code, String desc);
}
