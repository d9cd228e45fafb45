/*
 * Event object carrying one integer flag, fixed at construction and read through getFlag.
 */
package com.rensafen.aider.model.chat;

/**
 *  图片事件，携带标记
 */
public class IMImageEvent {

    private int mFlag;

    public IMImageEvent(int flag) {
        mFlag = flag;
    }

    public int getFlag() {
        return mFlag;
    }

}
