/*
 * Shows a list of appointment time slots as radio rows, with the chosen row marked by the index
 * passed to the constructor or set later. Expired slots are drawn in grey with an expired tag and
 * never show the selected mark, even when the index points at them. Neither setter refreshes rows,
 * so the caller must notify the adapter after changing the selection or the list.
 */
package com.rensafen.aider.modules.service.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.model.local.ServiceAppointmentItemBean;
import com.rensafen.aider.other.extension.BaseViewHolder;
import com.rensafen.aider.other.utils.ResourcesUtils;

import java.util.List;

public class ServiceAppointmentAdapter extends RecyclerView.Adapter<ServiceAppointmentAdapter.ViewHolder> {
    /**
     * Kept by reference; a null list counts as empty in getItemCount.
     */
    private List<ServiceAppointmentItemBean> dataSet;
    /**
     * Position of the selected slot in dataSet; a value matching no row leaves every radio off.
     */
    private       int                        selectIndex;

    public ServiceAppointmentAdapter(List<ServiceAppointmentItemBean> dataSet, int selectIndex) {
        this.dataSet    = dataSet;
        this.selectIndex = selectIndex;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_appointment, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ServiceAppointmentItemBean item = dataSet.get(position);
        holder.tvText.setText(item.getTimeInterval());

        // Reset to off first because recycled holders may still show the on icon from an earlier
        // bind.
        holder.ivRadio.setImageResource(R.mipmap.ic_radio_button_off);
        // 如果过期，文字置灰并显示过期标识
        if (item.isExpired()) {
            holder.tvText.setTextColor(ResourcesUtils.getColor(R.color.colorTextGray));
            holder.tvExpired.setVisibility(View.VISIBLE);
        } else {
            holder.tvText.setTextColor(ResourcesUtils.getColor(R.color.colorTextBlack));
            holder.tvExpired.setVisibility(View.GONE);

            // Only a non-expired row whose position equals selectIndex is marked on.
            if (selectIndex == position) {
                holder.ivRadio.setImageResource(R.mipmap.ic_radio_button_on);
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataSet == null ? 0 : dataSet.size();
    }

    /**
     * Changes the stored index only; rows redraw once the adapter is notified.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public void setDataSet(List<ServiceAppointmentItemBean> dataSet) {
        this.dataSet = dataSet;
    }

    public static class ViewHolder extends BaseViewHolder {
        public AppCompatTextView  tvText;
        public AppCompatImageView ivRadio;
        public AppCompatTextView  tvExpired;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvText = itemView.findViewById(R.id.tv_text);
            ivRadio = itemView.findViewById(R.id.iv_radio);
            tvExpired = itemView.findViewById(R.id.tv_expired);
        }
    }
}
