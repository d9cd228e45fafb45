package com.rensafen.aider.model.chat;

/**
 * 包装事件类型
 * **/
public enum IMEventType {

    /**
     * Each constant is an event kind; the declared order matters only if ordinals are used.
     */
    createConversation,     // 创建会话
    deleteConversation,     // 删除会话
    draft,                  // 草稿
    addFriend,              // 添加好友
    readVoice               // 读取语音
}
