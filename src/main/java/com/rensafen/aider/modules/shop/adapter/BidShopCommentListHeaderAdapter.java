/*
 * Lays out the comment filter tabs as one TextView per label, adds a count from CommentDataModel
 * after each label, and marks one position as selected with a check icon. The outer list adapter
 * creates it with the starting selection, and on a tap calls setSelectedItemPosition and then
 * notifyDataSetChanged to redraw.
 */
package com.rensafen.aider.modules.shop.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.model.shop.CommentDataModel;
import com.rensafen.aider.other.utils.ResourcesUtils;

import java.util.List;

public class BidShopCommentListHeaderAdapter extends RecyclerView.Adapter<BidShopCommentListHeaderAdapter.ViewHolder> {

    private List<String> dataSet;
    private int selectedItemPosition;

    /**
     * Check icon with bounds set to its minimum size; its width also pads unselected tabs.
     */
    private Drawable leftDrawable;
    private int leftDrawableWidth;
    private String blank;

    private CommentDataModel commentData;

    private int textHorizontalPadding;
    private int textVerticalPadding;

    /**
     * position is the tab index selected at first.
     */
    public BidShopCommentListHeaderAdapter(List<String> dataSet, CommentDataModel commentData, int position) {
        this.dataSet = dataSet;
        this.commentData = commentData;

        textHorizontalPadding = Math.round(ResourcesUtils.getDimension(
                R.dimen.bid_shop_comment_list_header_item_text_horizontal_padding));
        textVerticalPadding = Math.round(ResourcesUtils.getDimension(
                R.dimen.bid_shop_comment_list_header_item_text_vertical_padding));

        leftDrawable = ResourcesUtils.getDrawable(R.mipmap.ic_ratings_check);
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
        leftDrawableWidth = leftDrawable.getBounds().width();

        selectedItemPosition = position;
        blank = " ";
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bid_shop_comment_list_header, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Labels 0 to 3 get the total, praise, average and bad review counts, and any later label
        // gets the with-picture count; with null comment data the labels show alone.
        if (commentData != null) {
            if (position == 0) {
                holder.tvText.setText(dataSet.get(position) + blank + commentData.getTotalCount());
            } else if (position == 1) {
                holder.tvText.setText(dataSet.get(position) + blank + commentData.getPraiseCount());
            } else if (position == 2) {
                holder.tvText.setText(dataSet.get(position) + blank + commentData.getAverageCount());
            } else if (position == 3) {
                holder.tvText.setText(dataSet.get(position) + blank + commentData.getBadReviewCount());
            } else {
                holder.tvText.setText(dataSet.get(position) + blank + commentData.getWithPictureCount());
            }
        } else {
            holder.tvText.setText(dataSet.get(position));
        }

        // The selected tab gets the selected state, which its layout can style, and the check icon
        // on its left.
        if (position == selectedItemPosition) {
            holder.tvText.setSelected(true);
            holder.tvText.setCompoundDrawables(leftDrawable, null, null, null);
        } else {
            holder.tvText.setSelected(false);
            holder.tvText.setCompoundDrawables(null, null, null, null);
        }

        // Unselected tabs add the icon width to both sides: with padding 10 and an icon 20 wide,
        // an unselected tab pads 30 on each side, while a selected tab pads 10 on each side and
        // shows the 20-wide icon left of its text.
        if (!holder.tvText.isSelected()) {
            holder.tvText.setPadding(
                    textHorizontalPadding + leftDrawableWidth,
                    textVerticalPadding, textHorizontalPadding + leftDrawableWidth, textVerticalPadding);
        } else {
            holder.tvText.setPadding(textHorizontalPadding, textVerticalPadding, textHorizontalPadding, textVerticalPadding);
        }
    }

    @Override
    public int getItemCount() {
        return dataSet == null ? 0 : dataSet.size();
    }

    /**
     * Neither setter redraws; the caller has to notify the adapter after calling it.
     */
    public void setDataSet(List<String> dataSet) {
        this.dataSet = dataSet;
    }

    public void setSelectedItemPosition(int selectedItemPosition) {
        this.selectedItemPosition = selectedItemPosition;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvText = itemView.findViewById(R.id.tv_text);
        }
    }

}
