/*
 * Fills the recent-city grid shown in LocationCityAdapter's second row, one name per cell, showing
 * at most as many cities as an integer resource allows. Cell clicks go to the listener handed down
 * from LocationCityAdapter, with section type 1 and the cell index.
 */
package com.rensafen.aider.modules.publish.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.model.home.CityModel;
import com.rensafen.aider.other.utils.ResourcesUtils;

import java.util.List;

/**
 * description: 最近定位城市Adapter
 */
public class LocationCityRecentGridViewAdaper extends RecyclerView.Adapter<LocationCityRecentGridViewAdaper.ViewHolder> {

    private List<CityModel> recentPosCities;

    private LocationCityAdapter.OnSectionItemClickListener mOnSectionItemClickListener;

    /**
     * Cap on visible cells, read from the recent_location_city_grids resource once at
     * construction.
     */
    private int count;

    public LocationCityRecentGridViewAdaper(List<CityModel> recentPosCities) {
        this.recentPosCities = recentPosCities;
        count = ResourcesUtils.getInteger(R.integer.recent_location_city_grids);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loc_city_recent_grid, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only positions under the cap are bound, so get(position) stays within the list.
        holder.tvCity.setText(recentPosCities.get(position).getName());
        holder.llGridItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSectionItemClickListener != null) {
                    // The position is captured at bind time, and the city is read from the list
                    // again when clicked.
                    mOnSectionItemClickListener.onClick(1, position, recentPosCities.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns the smaller of list size and cap: e.g. cap 6 with 9 cities gives 6 cells, and
        // with 4 cities gives 4. recentPosCities must not be null.
        if (recentPosCities.size() > count) {
            return count;
        }
        return recentPosCities.size();
    }

    public void setOnSectionItemClickListener(LocationCityAdapter.OnSectionItemClickListener listener) {
        this.mOnSectionItemClickListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout llGridItem;

        public TextView tvCity;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            llGridItem = itemView.findViewById(R.id.ll_loc_city_grid_item);
            tvCity = itemView.findViewById(R.id.tv_city);
        }
    }
}
