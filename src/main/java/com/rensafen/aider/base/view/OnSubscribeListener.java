/*
 * Single no-argument callback, onSubscribe, for an implementer to react to a subscription.
 */
package com.rensafen.aider.base.view;

/**
 * 类名：OnSubscribeListener.java
 * 描述：统一管理订阅
 */
public interface OnSubscribeListener {
    void onSubscribe();
}
