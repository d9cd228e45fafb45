/*
 * Reports drag-gesture stages to one listener with codes 6 to 8, distinct from the browse status
 * codes.
 */
package com.rensafen.aider.other.libs.imageviewer.listener;

/**
 * 图片查看器拖拽状态监听
 */
public interface OnDragStatusListener {

    /** 开始拖拽 */
    int DRAG_STATUS_BEGIN = 6;
    /** 拖拽结束并关闭查看器 */
    int DRAG_STATUS_EXIT = 7;
    /** 拖拽结束并恢复浏览 */
    int DRAG_STATUS_RESTORE = 8;

    void onDragStatus(int status);
}
