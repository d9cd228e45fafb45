/*
 * Adds nothing to RecyclerView.ViewHolder; it serves only as a shared base type for list holders.
 */
package com.rensafen.aider.other.extension;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表 ViewHolder 基类
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
