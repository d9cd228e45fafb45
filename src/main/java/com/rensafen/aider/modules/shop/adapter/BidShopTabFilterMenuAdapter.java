/*
 * Binds an array of filter labels into a RecyclerView list whose rows can be toggled on and off.
 * At bind time, each row's selected look comes from the indices in selectItemPosition, which are
 * supplied from outside. A tap flips the selected state of that row's view and reports the row
 * position to the registered listener. The caller keeps the real selection and passes it back
 * through setSelectItemPosition before the list is bound again.
 */
package com.rensafen.aider.modules.shop.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;

/**
 * 报价商家列表页面，侧滑筛选菜单 Adapter
 */
public class BidShopTabFilterMenuAdapter extends RecyclerView.Adapter<BidShopTabFilterMenuAdapter.ViewHolder> {

    /**
     * Labels shown one per row. getItemCount reads the array's length, so it must not be null.
     */
    private String[] dataSet;

    private Type type;

    /**
     * Indices of the rows to draw as selected; null or empty means no row is selected. Each
     * element is unboxed for the comparison, so none may be null.
     */
    private Integer[] selectItemPosition;

    private OnItemClickListner onItemClickListner;

    public BidShopTabFilterMenuAdapter(String[] dataSet) {
        this.dataSet = dataSet;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bid_shop_tab_filter_menu, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final @NonNull ViewHolder holder, final int position) {
        holder.tvText.setText(dataSet[position]);

        // Reset first, because a recycled holder still carries the selected flag of the row it
        // showed before.
        holder.tvText.setSelected(false);

        // Example: with selectItemPosition {0, 2}, rows 0 and 2 bind as selected and row 1 stays
        // unselected.
        if (selectItemPosition != null && selectItemPosition.length > 0) {
            for (int i = 0; i < selectItemPosition.length; i ++) {
                if (selectItemPosition[i] == position) {
                    holder.tvText.setSelected(true);
                }
            }
        }

        // The toggle changes only this view. On the next bind the state is recomputed from
        // selectItemPosition, so the listener has to update that array for a tap to last.
        holder.tvText.setOnClickListener(v -> {
            holder.tvText.setSelected(!holder.tvText.isSelected());
            holder.itemView.setSelected(holder.tvText.isSelected());

            if (onItemClickListner != null) {
                onItemClickListner.onItemClick(holder.itemView, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataSet.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvText = itemView.findViewById(R.id.tv_text);
        }
    }

    /**
     * 每次从外部传递 selectPosition 下标，来让 Adapter 保留选中的状态
     */
    public void setSelectItemPosition(Integer[] selectPosition) {
        this.selectItemPosition = selectPosition;
    }

    public enum Type {
        /// 店内类别
        ShopCategory,
        /// 服务方式
        ServeModus
    }

    public void setOnItemClickListner(OnItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    public interface OnItemClickListner {
        // param view : 当前点击的 View
        // param position : 当前筛选 item 的 下标
        void onItemClick(View view, Integer position);
    }
}
