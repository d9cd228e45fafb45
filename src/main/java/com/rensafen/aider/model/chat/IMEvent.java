/*
 * Carries one IM conversation event, built through the nested Builder and then read-only, because
 * the class has getters but no setters. A caller chains setType, setConversation and setDraft,
 * then calls build. Any value left unset stays null in the event.
 */
package com.rensafen.aider.model.chat;

import cn.jpush.im.android.api.model.Conversation;

/**
 * IM 会话事件（EventBus 发送）
 */
public class IMEvent {

    private IMEventType type;               // 事件类型
    private Conversation conversation;      // 会话
    private String draft;                   // 草稿

    /**
     * Private so that events come only from Builder.build, which copies the builder's current
     * values; changing the builder afterwards does not alter events already built.
     */
    private IMEvent(Builder builder) {
        this.type = builder.type;
        this.conversation = builder.conversation;
        this.draft = builder.draft;
    }

    public IMEventType getType() {
        return type;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public String getDraft() {
        return draft;
    }

    public static class Builder {
        private IMEventType type;
        private Conversation conversation;
        private String draft;

        public Builder setType(IMEventType type) {
            this.type = type;
            return this;
        }

        public Builder setConversation(Conversation conversation) {
            this.conversation = conversation;
            return this;
        }

        public Builder setDraft(String draft) {
            this.draft = draft;
            return this;
        }

        public IMEvent build() {
            return new IMEvent(this);
        }
    }
}
