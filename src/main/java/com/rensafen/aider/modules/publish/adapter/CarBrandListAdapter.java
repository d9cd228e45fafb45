/*
 * Shows a vertical brand index: row 0 holds a nested grid of hot brands, and every later row shows
 * one brand from the groups flattened into a single list. getItemCount rebuilds that flattened
 * list on each call, and onBindViewHolder and scrollToSection read it, so both rely on a count
 * having been taken first. scrollToSection moves the host's LinearLayoutManager to the first brand
 * whose section shares the requested first character. Clicks from both the grid and the brand rows
 * reach one OnSectionItemClickListener, told apart by a section type of 0 or 1.
 */
package com.rensafen.aider.modules.publish.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.model.home.CarBrandModel;
import com.rensafen.aider.model.home.CarGroupModel;
import com.rensafen.aider.other.common.imageloader.ImageLoader;
import com.rensafen.aider.other.extension.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 车型索引列表Adapter
 */
public class CarBrandListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder and used for the hot grid's layout manager and
     * for image loading, so it is null until the first holder is created.
     */
    private Context context;

    /**
     * Supplied by the host through setLayoutManager; scrollToSection never moves the list while it
     * is null.
     */
    private LinearLayoutManager mLayoutManager;

    private List<CarGroupModel> carGroups;

    private List<CarBrandModel> hotBrands;

    /**
     * Brands of all groups in group order, rebuilt by getItemCount; index i here is adapter row i,
     * though row 0 shows the hot grid instead of entry 0.
     */
    private List<CarBrandModel> carBrands;

    private final int HOT_BRAND = 1;

    private final int ALL_BRAND = 2;

    /**
     * Columns of the hot-brand grid, also passed to its spacing decoration.
     */
    private final int SPAN_COUNT = 5;

    private  OnSectionItemClickListener mOnSectionItemClickListener;

    /**
     * Read by the delayed check in scrollToSection; only when true is row 0 rebound.
     */
    private boolean stateChanged;

    public CarBrandListAdapter(List<CarGroupModel> carGroups, List<CarBrandModel> hotBrands) {
        this.carGroups = carGroups;
        this.hotBrands = hotBrands;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        this.context = context;

        // View types come from getItemViewType, so position 0 gets the hot layout and every other
        // position the single brand layout.
        if (viewType == HOT_BRAND) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_car_brand_list_hot, parent, false);
            return new HotCarBrandViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_car_brand, parent, false);
            return new CarBrandViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (position == 0) {
            HotCarBrandViewHolder hotViewHolder = (HotCarBrandViewHolder) holder;
            // The grid is set up once per holder: this keeps the spacing decoration from being
            // added again on rebind, and it also means the hot list and listener present at first
            // bind stay with that grid.
            if (hotViewHolder.gridView.getAdapter() == null) {
                HotCarBrandGridAdapter adapter = new HotCarBrandGridAdapter(hotBrands);

                hotViewHolder.gridView.setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
                hotViewHolder.gridView.addItemDecoration(new GridSpacingItemDecoration(SPAN_COUNT, 0, 0, false));
                hotViewHolder.gridView.setAdapter(adapter);
                adapter.setOnSectionItemClickListener(mOnSectionItemClickListener);
            }
        } else {
            CarBrandViewHolder carBrandViewHolder = (CarBrandViewHolder) holder;
            // The adapter position indexes the flattened list directly, e.g. groups of 1 and 3
            // brands give 4 rows, and row 2 shows carBrands.get(2).
            final CarBrandModel model = carBrands.get(position);
            ImageLoader.with(context, model.getImgUrl(), carBrandViewHolder.ivIcon);
            carBrandViewHolder.tvName.setText(model.getBrandName());

            // With 4 rows only row 3 hides its divider; INVISIBLE keeps the divider's space, so
            // the last row keeps its size.
            if (position == carBrands.size() - 1) {
                carBrandViewHolder.vDivide.setVisibility(View.INVISIBLE);
            } else {
                carBrandViewHolder.vDivide.setVisibility(View.VISIBLE);
            }

            // Without a listener no click handler is attached here; with one, the click reports
            // section type 1 and the position captured at bind time.
            if (mOnSectionItemClickListener != null) {
                carBrandViewHolder.itemView.setClickable(true);
                carBrandViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnSectionItemClickListener.onClick(1, position, model);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Empty groups give zero rows and leave carBrands as it was.
        if (carGroups.isEmpty()) {
            return 0;
        } else {
            carBrands = new ArrayList<>();
            for (CarGroupModel group : carGroups) {
                carBrands.addAll(group.getCarBrands());
            }
            return carBrands.size();
        }
    }

    /**
     * Only replaces the references; the caller must notify the adapter for the view to refresh.
     */
    public void setDataSet(List<CarGroupModel> carGroups, List<CarBrandModel> hotBrands) {
        this.hotBrands = hotBrands;
        this.carGroups = carGroups;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    /**
     * 滑动列表到指定index
     */
    public void scrollToSection(String section) {
        // The loop compares only first characters, so "Bxx" matches an item whose section starts
        // with B; the first match in list order wins and is scrolled to the top with no offset.
        // Each item's section needs at least one character for substring.
        if (carGroups == null || carGroups.isEmpty()) {
            return;
        }
        if (TextUtils.isEmpty(section)) {
            return;
        }

        for (int i = 0, count = carBrands.size(); i < count; i++) {
            if (TextUtils.equals(section.substring(0, 1), carBrands.get(i).getSection().substring(0, 1))) {
                if (mLayoutManager != null) {
                    mLayoutManager.scrollToPositionWithOffset(i, 0);

                    // For the literal 热 the target is the hot grid row; one second after the
                    // scroll, row 0 is rebound if stateChanged is set. The Handler uses the
                    // calling thread's Looper.
                    if (TextUtils.equals(section.substring(0, 1), "热")) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (stateChanged) {
                                    notifyItemChanged(0);
                                }
                            }
                        }, 1000);
                    }
                    // Returns after the first match; with no layout manager the loop keeps going
                    // but never scrolls.
                    return;
                }
            }
        }
    }

    public void setOnSectionItemClickListener(OnSectionItemClickListener listener) {
        this.mOnSectionItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Position alone picks the type, so row 0 is always the hot grid whatever carBrands holds.
        if (position == 0) {
            return HOT_BRAND;
        } else {
            return ALL_BRAND;
        }
    }

    public static class CarBrandViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivIcon;
        public TextView tvName;
        public View vDivide;

        public CarBrandViewHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            vDivide = itemView.findViewById(R.id.v_divide);
        }
    }

    public static class HotCarBrandViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView gridView;

        public HotCarBrandViewHolder(@NonNull View itemView) {
            super(itemView);
            gridView = itemView.findViewById(R.id.grid_view);
        }
    }

    /**
     * sectionType is 0 from the hot grid, where position is the grid index, and 1 from the brand
     * rows, where position is the adapter row.
     */
    public interface OnSectionItemClickListener {
        void onClick(int sectionType, int position, CarBrandModel carBrand);
    }
}
