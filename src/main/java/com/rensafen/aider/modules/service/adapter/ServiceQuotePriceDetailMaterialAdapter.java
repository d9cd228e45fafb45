/*
 * Shows the materials of one quote item as rows of name, purchase source, unit price, quantity and
 * subtotal, filled by onBindViewHolder from the list given to the constructor. Empty names and
 * sources, and empty or "0" prices, show a dash, and a null quantity shows "x1". The last row gets
 * the bottom margin chosen by the parent adapter.
 */
package com.rensafen.aider.modules.service.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.model.service.OrderFormQuotePriceItemMaterialModel;

import java.util.List;

/**
 * ClassName:ServiceQuotePriceDetailMaterialAdapter
 * Package:com.rensafen.aider.modules.service.adapter
 * Description: 报价明细材料Adapter
 */
public class ServiceQuotePriceDetailMaterialAdapter extends RecyclerView.Adapter<ServiceQuotePriceDetailMaterialAdapter.ViewHolder> {

    /**
     * Placeholder for empty or zero values.
     */
    private String barNumber = "－";

    private List<OrderFormQuotePriceItemMaterialModel> dataSet;

    /**
     * Bottom margin in pixels for the last row; the parent passes a nonzero value only for its
     * last quote item.
     */
    private int bottomMargin;

    public ServiceQuotePriceDetailMaterialAdapter(List<OrderFormQuotePriceItemMaterialModel> dataSet, int bottomMargin) {
        this.dataSet = dataSet;
        this.bottomMargin = bottomMargin;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_serv_quote_price_detail_material, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final OrderFormQuotePriceItemMaterialModel orderFormQuotePriceItemMaterialModel = dataSet.get(position);
        holder.tvMaterialName.setText(TextUtils.isEmpty(orderFormQuotePriceItemMaterialModel.getMaterielName()) ? barNumber : orderFormQuotePriceItemMaterialModel.getMaterielName());
        // Prices are shown exactly as given, with no currency prefix; an empty value or exactly
        // "0" shows the dash.
        if (TextUtils.isEmpty(orderFormQuotePriceItemMaterialModel.getMaterielUnitPrice())
                || orderFormQuotePriceItemMaterialModel.getMaterielUnitPrice().equals("0")) {
            holder.tvMaterialUnitPrice.setText(barNumber);
        } else {
            holder.tvMaterialUnitPrice.setText(orderFormQuotePriceItemMaterialModel.getMaterielUnitPrice());
        }
        holder.tvMaterialPurchaseChannels.setText(TextUtils.isEmpty(orderFormQuotePriceItemMaterialModel.getMaterielSource())
                ? barNumber : orderFormQuotePriceItemMaterialModel.getMaterielSource());
        // A null quantity is displayed as one; otherwise the value follows an "x", so 3 shows
        // "x3".
        if (orderFormQuotePriceItemMaterialModel.getMaterielNum() == null) {
            holder.tvMaterialNum.setText("x1");
        } else {
            holder.tvMaterialNum.setText("x" + orderFormQuotePriceItemMaterialModel.getMaterielNum());
        }
        if (TextUtils.isEmpty(orderFormQuotePriceItemMaterialModel.getMaterielSubtotalPrice())
                || orderFormQuotePriceItemMaterialModel.getMaterielSubtotalPrice().equals("0")) {
            holder.tvMaterialCost.setText(barNumber);
        } else {
            holder.tvMaterialCost.setText(orderFormQuotePriceItemMaterialModel.getMaterielSubtotalPrice());
        }
        // Only the last position, size-1, has its bottom margin set, to the value given to the
        // constructor.
        if (dataSet.size() - 1 == position) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.bottomMargin = bottomMargin;
            holder.itemView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return dataSet == null ? 0 : dataSet.size();
    }

    /**
     * Holds the five text views of one material row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvMaterialName;
        public TextView tvMaterialPurchaseChannels;
        public TextView tvMaterialUnitPrice;
        public TextView tvMaterialNum;
        public TextView tvMaterialCost;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMaterialName = (TextView) itemView.findViewById(R.id.tv_item_material_name);
            tvMaterialPurchaseChannels = (TextView) itemView.findViewById(R.id.tv_item_material_purchase_channels);
            tvMaterialUnitPrice = (TextView) itemView.findViewById(R.id.tv_item_material_unit_price);
            tvMaterialNum = (TextView) itemView.findViewById(R.id.tv_item_material_num);
            tvMaterialCost = (TextView) itemView.findViewById(R.id.tv_item_material_cost);
        }
    }
}
