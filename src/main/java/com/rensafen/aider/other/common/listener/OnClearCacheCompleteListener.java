package com.rensafen.aider.other.common.listener;

/**
 * 清除缓存完成
 */
public interface OnClearCacheCompleteListener {

    /**
     * @param isCleared 是否清除成功
     */
    void onComplete(boolean isCleared);
}
