package com.rensafen.aider.other.libs.imageviewer.listener;

/**
 * 图片查看器浏览状态监听
 */
public interface OnBrowseStatusListener {

    /** 空闲（查看器已隐藏） */
    int BROWSE_STATUS_IDLE = 0;
    /** 开始打开 */
    int BROWSE_STATUS_OPEN_BEGIN = 1;
    /** 打开完成，正在浏览 */
    int BROWSE_STATUS_OPEN_END = 2;
    /** 开始关闭 */
    int BROWSE_STATUS_CLOSE_BEGIN = 4;
    /** 关闭完成 */
    int BROWSE_STATUS_CLOSE_END = 5;

    /**
     * Opening reports 1 then 2; closing reports 4, 5 and finally 0.
     */
    void onBrowseStatus(int status);
}
