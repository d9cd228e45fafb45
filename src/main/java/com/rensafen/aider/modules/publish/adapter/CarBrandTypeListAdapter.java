/*
 * Shows a one-column list of text items, marking an item as checked when it carries an accessory
 * drawable. Each row's text, check icon, text color and divider are set from the bean at that
 * position; setDataSet swaps the list without notifying, so the caller refreshes the view.
 */
package com.rensafen.aider.modules.publish.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.model.local.RecyclerViewAdapterBean;
import com.rensafen.aider.other.extension.BaseViewHolder;
import com.rensafen.aider.other.utils.ResourcesUtils;

import java.util.List;

/**
 * description: 车型详细品牌列表Adapter
 */
public class CarBrandTypeListAdapter extends RecyclerView.Adapter<CarBrandTypeListAdapter.CarBrandTypeViewHolder> {

    /**
     * Any list of RecyclerViewAdapterBean subtypes; null is allowed and gives zero rows.
     */
    private List<? extends RecyclerViewAdapterBean> dataSet;

    public CarBrandTypeListAdapter(List<? extends RecyclerViewAdapterBean> dataSet) {
        this.dataSet = dataSet;
    }

    @NonNull
    @Override
    public CarBrandTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_brand_type, parent, false);
        return new CarBrandTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CarBrandTypeViewHolder holder, int position) {
        RecyclerViewAdapterBean bean = dataSet.get(position);

        // An empty text leaves whatever text the recycled view last showed.
        if (!TextUtils.isEmpty(bean.getText())) {
            holder.tvText.setText(bean.getText());
        }

        // A non-null accessory counts as selected: it becomes the icon and the text turns blue;
        // otherwise the icon is cleared and removed from layout and the text goes back to black,
        // so recycled rows don't keep another row's look.
        if (bean.getAccessory() != null) {
            holder.ivCheck.setImageDrawable(bean.getAccessory());
            holder.tvText.setTextColor(ResourcesUtils.getColor(R.color.colorMainBlue));
            holder.ivCheck.setVisibility(View.VISIBLE);
        } else {
            holder.ivCheck.setImageDrawable(null);
            holder.tvText.setTextColor(ResourcesUtils.getColor(R.color.colorTextBlack));
            holder.ivCheck.setVisibility(View.GONE);
        }

        // For 5 items only position 4 hides its divider; GONE also drops the divider's space.
        if (position == dataSet.size() - 1) {
            holder.divideLine.setVisibility(View.GONE);
        } else {
            holder.divideLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return dataSet == null ? 0 : dataSet.size();
    }

    public void setDataSet(List<? extends RecyclerViewAdapterBean> dataSet) {
        this.dataSet = dataSet;
    }

    public static class CarBrandTypeViewHolder extends BaseViewHolder {

        public TextView tvText;
        public ImageView ivCheck;
        public View divideLine;

        public CarBrandTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            tvText = itemView.findViewById(R.id.tv_text);
            ivCheck = itemView.findViewById(R.id.iv_check);
            divideLine = itemView.findViewById(R.id.v_divide_line);
        }
    }
}
