/*
 * Shows a city picker whose first row reports the current location, whose second row holds a grid
 * of recently used cities, and whose later rows each show one city from cities. The row count is
 * cities.size() and rows 2 and up read cities at the same index, so entries 0 and 1 are never
 * drawn as names but still carry sections for scrollToSection. The current-location button goes to
 * OnLocationClickListener, while recent-grid and list clicks share OnSectionItemClickListener with
 * section types 1 and 2. setCurPosCity redraws everything; setRecPosCities only swaps the list.
 */
package com.rensafen.aider.modules.publish.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.model.home.CityModel;
import com.rensafen.aider.other.extension.GridSpacingItemDecoration;
import com.rensafen.aider.other.utils.PhoneUtils;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.other.utils.SystemUtils;

import java.util.List;

/**
 * description: 城市索引列表Adapter
 */
public class LocationCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder and used for the permission and location checks
     * and the grid layout manager, so it is null until a holder exists.
     */
    private Context context;

    private LinearLayoutManager mLayoutManager;

    private List<CityModel> cities;

    /**
     * Name appended to the current-location row; when it equals the pos_city_list_locationing
     * string the button is hidden.
     */
    private String curPosCity;

    private OnLocationClickListener mOnLocationClickListener;

    private List<CityModel> recPosCities;

    private OnSectionItemClickListener mOnSectionItemClickListener;

    /**
     * Columns of the recent-city grid, also passed to its spacing decoration.
     */
    private final int SPAN_COUNT = 3;

    private final int CITY_POS_CUR = 1;

    private final int CITY_POS_REC = 2;

    private final int CITY_LIST = 3;

    /**
     * Read by the delayed check in scrollToSection; only when true is row 0 rebound.
     */
    private boolean stateChanged;

    public LocationCityAdapter(List<CityModel> cities, String curPosCity, List<CityModel> recPosCities) {
        this.cities = cities;
        this.curPosCity = curPosCity;
        this.recPosCities = recPosCities;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        this.context = context;

        // The type comes from getItemViewType, one per fixed row: 0 current location, 1 recent
        // grid, the rest list rows.
        if (viewType == CITY_POS_CUR) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_loc_city_cur, parent, false);
            return new CurPosCityViewHolder(view);
        } else if (viewType == CITY_POS_REC) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_loc_city_rec, parent, false);
            return new RecPosCityViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_loc_city, parent, false);
            return new CityListViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            CurPosCityViewHolder citiHolder = (CurPosCityViewHolder) holder;
            // setText resets the label first, so the append below adds to a fresh prefix on every
            // rebind instead of growing.
            citiHolder.tvPosCurCity.setText(R.string.pos_city_list_current);

            boolean hasPermission = PhoneUtils.hasLocationPermissions(context);
            // Both location permission and the system location service are needed to show the
            // city; otherwise the failure text is appended and the button offers to relocate.
            if (hasPermission && SystemUtils.locationServiceOn(context)) {
                citiHolder.tvPosCurCity.append(curPosCity);
                citiHolder.btnOpt.setText(ResourcesUtils.getString(R.string.pos_city_list_select));
            } else {
                citiHolder.tvPosCurCity.append(ResourcesUtils.getString(R.string.pos_city_list_loc_fail));
                citiHolder.btnOpt.setText(ResourcesUtils.getString(R.string.pos_city_list_relocation));
            }

            // The null check comes first, so a missing city leaves the button visible; a match
            // with the locating string hides it with INVISIBLE, keeping its space.
            if (curPosCity != null && curPosCity.equals(ResourcesUtils.getString(R.string.pos_city_list_locationing))) {
                citiHolder.btnOpt.setVisibility(View.INVISIBLE);
            } else {
                citiHolder.btnOpt.setVisibility(View.VISIBLE);
            }
            // hasPermission is fixed at bind time, so the listener gets the permission state of
            // the last bind, while curPosCity is read when clicked.
            citiHolder.btnOpt.setOnClickListener(v -> {
                if (mOnLocationClickListener != null) {
                    mOnLocationClickListener.onClick(hasPermission, curPosCity);
                }
            });
        } else if (position == 1) {
            RecPosCityViewHolder recHolder = (RecPosCityViewHolder) holder;
            // An empty or null recent list hides both the title and the grid.
            if (recPosCities == null || recPosCities.isEmpty()) {
                recHolder.gridView.setVisibility(View.GONE);
                recHolder.tvPosRecCity.setVisibility(View.GONE);
            } else {
                recHolder.tvPosRecCity.setVisibility(View.VISIBLE);
                recHolder.gridView.setVisibility(View.VISIBLE);
                // The grid is built once per holder, which keeps the spacing decoration from
                // stacking on rebind; the recent list and listener present at that first bind stay
                // with the grid.
                if (recHolder.gridView.getAdapter() == null) {
                    LocationCityRecentGridViewAdaper adapter = new LocationCityRecentGridViewAdaper(recPosCities);

                    recHolder.gridView.setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
                    recHolder.gridView.addItemDecoration(new GridSpacingItemDecoration(SPAN_COUNT,
                            (int) ResourcesUtils.getDimension(R.dimen.qb_px_15), 0, false));
                    recHolder.gridView.setAdapter(adapter);
                    adapter.setOnSectionItemClickListener(mOnSectionItemClickListener);
                }
            }
        } else {
            CityListViewHolder cityHolder = (CityListViewHolder) holder;
            // Rows from 2 up use cities at the adapter position, e.g. with 10 cities row 5 shows
            // cities.get(5).
            cityHolder.tvCity.setText(cities.get(position).getName());
            cityHolder.clListItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, and the city is looked up again by the
                    // captured position.
                    if (mOnSectionItemClickListener != null) {
                        mOnSectionItemClickListener.onClick(2, position, cities.get(position));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // cities must not be null; with 1 entry only the location row shows, and with 0 nothing
        // does.
        return cities.size();
    }

    /**
     * Triggers a full rebind so row 0 shows the new name or hides the button.
     */
    public void setCurPosCity(String curPosCity) {
        this.curPosCity = curPosCity;
        notifyDataSetChanged();
    }

    /**
     * No notify here, and a grid that is already built keeps the list it was given.
     */
    public void setRecPosCities(List<CityModel> recPosCities) {
        this.recPosCities = recPosCities;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    /**
     * 滑动列表到指定index
     */
    public void scrollToSection(String section) {
        // Matches by first character against each city's section in list order and scrolls the
        // first match to the top with no offset; each section needs at least one character.
        if (cities == null || cities.isEmpty()) {
            return;
        }
        if (TextUtils.isEmpty(section)) {
            return;
        }

        for (int i = 0, count = cities.size(); i < count; i++) {
            if (TextUtils.equals(section.substring(0, 1), cities.get(i).getSection().substring(0, 1))) {
                if (mLayoutManager != null) {
                    mLayoutManager.scrollToPositionWithOffset(i, 0);

                    // For the literal 定 the target is the location row; one second later row 0 is
                    // rebound if stateChanged is set, posted on the main Looper.
                    if (TextUtils.equals(section.substring(0, 1), "定")) {
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (stateChanged) {
                                    notifyItemChanged(0);
                                }
                            }
                        }, 1000);
                    }
                    // Stops after the first match; without a layout manager the loop runs on but
                    // never scrolls.
                    return;
                }
            }
        }
    }

    public void setOnSectionItemClickListener(OnSectionItemClickListener listener) {
        this.mOnSectionItemClickListener = listener;
    }

    public void setOnLocationClickListener(OnLocationClickListener listener) {
        this.mOnLocationClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return CITY_POS_CUR;
        } else if (position == 1) {
            return CITY_POS_REC;
        } else {
            return CITY_LIST;
        }
    }

    public static class CurPosCityViewHolder extends RecyclerView.ViewHolder {

        public TextView tvPosCurCity;

        public Button btnOpt;

        public CurPosCityViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPosCurCity = itemView.findViewById(R.id.tv_pos_cur_city);
            btnOpt = itemView.findViewById(R.id.btn_opt);
        }
    }

    public static class RecPosCityViewHolder extends RecyclerView.ViewHolder {

        public TextView tvPosRecCity;

        public RecyclerView gridView;

        public RecPosCityViewHolder(@NonNull View itemView) {
            super(itemView);
            gridView = itemView.findViewById(R.id.grid_view);
            tvPosRecCity = itemView.findViewById(R.id.tv_pos_rec_city);
        }
    }

    public static class CityListViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout clListItem;

        public TextView tvCity;

        public CityListViewHolder(@NonNull View itemView) {
            super(itemView);
            clListItem = itemView.findViewById(R.id.cl_loc_city_list_item);
            tvCity = itemView.findViewById(R.id.tv_city);
        }
    }

    /**
     * hasPermission is the location-permission result from the last bind; cityName is curPosCity
     * as held at the moment of the click.
     */
    public interface OnLocationClickListener {
        void onClick(boolean hasPermission, String cityName);
    }

    /**
     * sectionType is 1 from the recent grid, with the grid index, and 2 from list rows, with the
     * adapter row.
     */
    public interface OnSectionItemClickListener {
        void onClick(int sectionType, int position, CityModel city);
    }
}
