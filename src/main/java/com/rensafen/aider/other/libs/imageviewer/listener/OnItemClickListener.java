package com.rensafen.aider.other.libs.imageviewer.listener;

import android.view.View;

/**
 * 图片查看器单击图片监听
 */
public interface OnItemClickListener {

    /**
     * @return true 表示已处理，查看器不再关闭；false 时查看器按默认行为关闭
     */
    boolean onItemClick(int position, View view);
}
