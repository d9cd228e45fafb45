/*
 * Shows two fixed rating rows: position 0 holds the service score and position 1 the efficiency
 * score. Each row takes its label from a string array by position, writes the score with one
 * decimal place and sets a rating bar that cannot be changed by the user.
 */
package com.rensafen.aider.modules.shop.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.xingliuhua.xlhratingbar.XLHRatingBar;

public class BidShopDetailServScoreAdapter extends RecyclerView.Adapter<BidShopDetailServScoreAdapter.ViewHolder> {

    private Float servScore;
    private Float efficienScore;
    /**
     * Row labels indexed by position.
     */
    private String[] servScoreArr;

    public BidShopDetailServScoreAdapter(Float servScore, Float efficienScore) {
        this.servScore = servScore;
        this.efficienScore = efficienScore;
        servScoreArr = ResourcesUtils.getStringArray(R.array.bid_shop_detail_serv_score);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bid_shop_detail_serv_score, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Position 1 is the last of the two rows, so it hides its divider.
        if (position == 1) {
            holder.vDivideLine.setVisibility(View.GONE);
        } else {
            holder.vDivideLine.setVisibility(View.VISIBLE);
        }
        holder.ratingBar.setEnabled(false);

        // The label is set only when the array has an entry for this position; otherwise the text
        // is left unchanged.
        if (position <= servScoreArr.length - 1) {
            holder.tvText.setText(servScoreArr[position]);
        }

        // Example: a service score of 3 shows "3.0" and fills the bar to 3.
        if (position == 0) {
            holder.tvScore.setText(String.format("%.1f", servScore));
            holder.ratingBar.setRating(servScore);
        } else {
            holder.tvScore.setText(String.format("%.1f", efficienScore));
            holder.ratingBar.setRating(efficienScore);
        }
    }

    @Override
    public int getItemCount() {
        // Always exactly two rows, one for each score passed to the constructor.
        return 2;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvText;
        public XLHRatingBar ratingBar;
        public TextView tvScore;
        public View vDivideLine;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvText = itemView.findViewById(R.id.tv_text);
            tvScore = itemView.findViewById(R.id.tv_score);
            vDivideLine = itemView.findViewById(R.id.v_divide_line);
            ratingBar = itemView.findViewById(R.id.rating_bar);
        }
    }
}
