/*
 * Adds no fields or behaviour to RecyclerView.ViewHolder; its own class is all that sets spacer
 * rows apart from other holders.
 */
package com.rensafen.aider.other.common.adaper;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表中的间隔（装饰）行：只持有一个空白 View，高度由 Adapter 在绑定时设置
 */
public class RecyclerViewDecorationViewHolder extends RecyclerView.ViewHolder {

    public RecyclerViewDecorationViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
