package com.rensafen.aider.other.common.listener;

/**
 * 视频压缩回调
 */
public interface OnMediaVideoCompressListener {

    /**
     * 压缩完成
     */
    void onFinish();

    /**
     * 压缩进度
     *
     * @param progress     进度（百分比）
     * @param progressTime 已处理的时长
     */
    default void onProgress(int progress, long progressTime) {
    }

    /**
     * 压缩取消
     */
    default void onCancel() {
    }

    /**
     * 压缩失败
     */
    void onError(String error);
}
