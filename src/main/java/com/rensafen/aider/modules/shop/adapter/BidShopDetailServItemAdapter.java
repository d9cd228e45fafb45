/*
 * Lists a shop's service categories as rows, each with an icon, its name plus a fixed suffix, and
 * a divider. The icon is found by matching the row's name against a local category string array
 * whose first entry is dropped, then using the matched index into mipmapResIds. That array, after
 * its first entry is removed, must list categories in the same order as the six icons.
 */
package com.rensafen.aider.modules.shop.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.other.utils.ResourcesUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BidShopDetailServItemAdapter extends RecyclerView.Adapter<BidShopDetailServItemAdapter.ViewHolder> {

    private List<String> servItems;
    /**
     * Local category names whose indexes line up with mipmapResIds.
     */
    private List<String> locServItems;
    private int[] mipmapResIds;
    private String suffix;

    public BidShopDetailServItemAdapter(List<String> servItems) {
        this.servItems = servItems;
        List<String> list = Arrays.asList(ResourcesUtils.getStringArray(R.array.bid_shop_tab_serv_categorys));
        locServItems = new ArrayList<>(list);
        // Removing the first entry shifts the array so index i matches mipmapResIds[i].
        locServItems.remove(0);
        suffix = ResourcesUtils.getString(R.string.bid_shop_detail_serv_item_text_suffix);
        mipmapResIds = new int[]{
                R.mipmap.ic_car_repair,
                R.mipmap.ic_car_install,
                R.mipmap.ic_car_modification,
                R.mipmap.ic_car_maintain,
                R.mipmap.ic_car_beauty,
                R.mipmap.ic_car_tire
        };
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bid_shop_detail_serv_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The last row hides its divider.
        if (servItems.size() - 1 == position) {
            holder.vDivideLinel.setVisibility(View.GONE);
        } else {
            holder.vDivideLinel.setVisibility(View.VISIBLE);
        }
        // If no local name matches, no icon is set and the image view keeps whatever it showed
        // before.
        for (int i = 0; i < locServItems.size(); i++) {
            if (locServItems.get(i).equals(servItems.get(position))) {
                holder.ivServItemIcon.setImageResource(mipmapResIds[i]);
            }
        }
        // Shows the category name followed by the suffix string.
        holder.tvServItemText.setText(servItems.get(position) + suffix);
    }

    @Override
    public int getItemCount() {
        return servItems == null ? 0 : servItems.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivServItemIcon;
        public TextView tvServItemText;
        public View vDivideLinel;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivServItemIcon = itemView.findViewById(R.id.iv_serv_item_icon);
            tvServItemText = itemView.findViewById(R.id.tv_serv_item_text);
            vDivideLinel = itemView.findViewById(R.id.v_divide_line);
        }
    }
}
