/*
 * Wraps an inflated item view for RecyclerView adapters and caches child views by ID, so
 * findViewById normally runs once per ID per holder. Holders come from either factory: one
 * inflates a layout resource against parent without attaching it, the other wraps an existing
 * view.
 */
package com.rensafen.aider.other.common;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 可作为RecyclerView的Adapter的ViewHolder，本类使用布局缓存技术，提升加载效率
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    // 布局控件的缓存集合
    private SparseArray<View> mViews;
    private View mItemView;
    private Context mContext;

    public ViewHolder(Context mContext, View itemView) {
        super(itemView);
        this.mContext = mContext;
        this.mItemView = itemView;
        this.mViews = new SparseArray<View>();
    }

    /**
     * 为RecyclerView的Adapter创建ViewHolder
     *
     * @param context
     * @param resource 布局ID
     */
    public static ViewHolder createViewHolder(Context context, ViewGroup parent, int resource) {
        View itemView = LayoutInflater.from(context).inflate(resource, parent, false);

        return new ViewHolder(context, itemView);
    }

    /**
     * 获取布局中的控件
     *
     * @param viewId 控件布局ID
     * @param <T>    View类型
     * @return 控件
     */
    public <T extends View> T getView(int viewId) {
        // A null lookup is stored too, but get also returns null for it, so an ID absent from the
        // layout is searched again on each call.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mItemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: the caller's T must match the real view class, or a ClassCastException
        // is thrown where the result is assigned.
        return (T) view;
    }

    public static ViewHolder createViewHolder(Context context, View convertView) {
        return new ViewHolder(context, convertView);
    }
}
