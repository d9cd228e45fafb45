/*
 * Shows a list of districts in which row 0 is a header with a switch-city control and every other
 * row is a district. Row 0 gets the smaller text size and forwards taps on its switch view to the
 * OnSwitchCityClickListener. Other rows use the larger size; when a row's model has a non-null
 * accessory, that row shows a location icon and the main blue text. Taps on any whole row, header
 * included, go to the OnItemClickListener with the bound position. The list can be replaced with
 * setDataSet and may be null.
 */
package com.rensafen.aider.modules.shop.adapter;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.model.home.DistrictModel;
import com.rensafen.aider.other.utils.ResourcesUtils;

import java.util.List;

public class BidShopTabPositionMenuAdapter extends RecyclerView.Adapter<BidShopTabPositionMenuAdapter.ViewHolder> {

    /**
     * May be null, in which case the adapter reports zero rows.
     */
    private List<DistrictModel> districtModels;

    public BidShopTabPositionMenuAdapter(List<DistrictModel> dataSet) {
        districtModels = dataSet;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bid_shop_tab_pos_menu, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DistrictModel model = districtModels.get(position);
        holder.tvText.setText(model.getName());

        // Position 0 is always treated as the header, whatever its model holds.
        if (position == 0) {
            holder.tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesUtils.getDimension(R.dimen.fs_px_14));
            holder.ivLocation.setVisibility(View.GONE);
            // Only the header shows the switch view, so the else branch hides it again on recycled
            // holders.
            holder.viewSwitch.setVisibility(View.VISIBLE);

            // A new listener is attached every time row 0 is bound.
            holder.viewSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSwitchCityClickListener != null) {
                        onSwitchCityClickListener.onClick();
                    }
                }
            });

        } else {
            holder.tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesUtils.getDimension(R.dimen.fs_px_15));
            holder.viewSwitch.setVisibility(View.GONE);

            // A non-null accessory marks the district to highlight. Both branches set the icon and
            // the colour, so a recycled row does not keep the previous row's look.
            if (model.getAccessory() != null) {
                holder.ivLocation.setVisibility(View.VISIBLE);
                holder.tvText.setTextColor(ResourcesUtils.getColor(R.color.colorMainBlue));

            } else {
                holder.ivLocation.setVisibility(View.GONE);
                holder.tvText.setTextColor(ResourcesUtils.getColor(R.color.colorTextBlack));
            }
        }

        // The lambda captures the position at bind time, not the holder's current adapter
        // position.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(v, position);
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields 0, so the RecyclerView shows nothing instead of failing.
        return districtModels == null ? 0 : districtModels.size();
    }

    public void setDataSet(List<DistrictModel> dataSet) {
        // Only replaces the reference; no change notification is sent from here.
        districtModels = dataSet;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public View viewSwitch;
        public TextView tvText;
        public ImageView ivLocation;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvText = itemView.findViewById(R.id.tv_text);
            viewSwitch = itemView.findViewById(R.id.ll_switch);
            ivLocation = itemView.findViewById(R.id.iv_location);
        }
    }

    private OnSwitchCityClickListener onSwitchCityClickListener;

    public void setOnSwitchCityClickListener(OnSwitchCityClickListener listener) {
        onSwitchCityClickListener = listener;
    }

    public interface OnSwitchCityClickListener {
        void onClick();
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
