/*
 * Shows city names in a RecyclerView, one text view per row, and colours the first match of the
 * current search keyword in each name. Callers pass results and keyword together through
 * setDataSet, which replaces the rows and redraws them all.
 */
package com.rensafen.aider.modules.publish.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.model.home.CityModel;
import com.rensafen.aider.other.utils.ResourcesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link RecyclerView.Adapter} subclass.
 */
public class LocationCitySearchAdapter extends RecyclerView.Adapter<LocationCitySearchAdapter.ViewHolder> {


    /**
     * The adapter owns this list. setDataSet copies entries into it, so later edits to the
     * caller's list do not show until the next setDataSet.
     */
    private List<CityModel> dataSet = new ArrayList<>();

    /**
     * When null or empty, names are shown without a highlight.
     */
    private String keyword = null;


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String text = dataSet.get(position).getName();
        // Plain text is set first, so a reused row keeps no old span when there is no keyword.
        holder.tvTitle.setText(text);

        if (!TextUtils.isEmpty(keyword)) {
            SpannableString mSpannableString = new SpannableString(text);
            // Only the first match is coloured. For example, keyword "an" in "Nanjing" gives
            // indexOf 1 and end 3, which covers "an".
            int startIndex = text.indexOf(keyword);
            int endIndex = startIndex + keyword.length();
            mSpannableString.setSpan(new ForegroundColorSpan(ResourcesUtils.getColor(R.color.colorMainBlue)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvTitle.setText(mSpannableString);
        }
    }

    @Override
    public int getItemCount() {
        return dataSet == null ? 0 : dataSet.size();
    }

    /**
     * Null or empty data leaves the list empty, but the keyword is still stored.
     * notifyDataSetChanged then rebinds every row with the new keyword.
     */
    public void setDataSet(List<CityModel> data, String keyword) {
        dataSet.clear();
        if (data != null && !data.isEmpty()) {
            dataSet.addAll(data);
        }

        this.keyword = keyword;
        notifyDataSetChanged();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The text view is looked up once, when the holder is made, and reused on each bind.
            tvTitle = itemView.findViewById(R.id.tv_text);
        }
    }
}
