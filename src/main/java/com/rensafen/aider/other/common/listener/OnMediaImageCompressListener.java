package com.rensafen.aider.other.common.listener;

import java.io.File;

/**
 * 图片压缩回调
 */
public interface OnMediaImageCompressListener {

    /**
     * 开始压缩
     */
    default void onStart() {
    }

    /**
     * 压缩完成
     */
    void onSuccess(File compressFile);

    /**
     * 压缩失败
     */
    void onError(Throwable e);
}
