/*
 * Fills the nested hot-brand grid that CarBrandListAdapter places in its first row, one icon and
 * name per brand. Clicks go to the listener handed down from that adapter, with section type 0 and
 * the grid index.
 */
package com.rensafen.aider.modules.publish.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.model.home.CarBrandModel;
import com.rensafen.aider.other.common.imageloader.ImageLoader;

import java.util.List;

/**
 * description: 热门品牌Adapter
 */
public class HotCarBrandGridAdapter extends RecyclerView.Adapter<HotCarBrandGridAdapter.ViewHolder> {

    private List<CarBrandModel> datasources;

    /**
     * Taken from the parent at holder creation for ImageLoader; null before the first holder
     * exists.
     */
    private Context context;

    /**
     * Shares CarBrandListAdapter's listener type so grid and list clicks reach one handler;
     * CarBrandListAdapter sets it right after attaching this adapter.
     */
    private CarBrandListAdapter.OnSectionItemClickListener mOnSectionItemClickListener;

    public HotCarBrandGridAdapter(List<CarBrandModel> datasources) {
        this.datasources = datasources;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_car_brand_list_hot_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final CarBrandModel model = datasources.get(position);
        ImageLoader.with(context, model.getImgUrl(), holder.ivIcon);
        holder.tvName.setText(model.getBrandName());

        // With no listener no click handler is attached; the item view is made clickable in the
        // holder either way.
        if (mOnSectionItemClickListener != null) {
            holder.itemView.setClickable(true);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured at bind time, an index into datasources.
                    mOnSectionItemClickListener.onClick(0, position, model);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // datasources must not be null; every brand in it is shown, with no cap.
        return datasources.size();
    }

    public void setOnSectionItemClickListener(CarBrandListAdapter.OnSectionItemClickListener listener) {
        this.mOnSectionItemClickListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivIcon;
        public TextView tvName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setClickable(true);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
