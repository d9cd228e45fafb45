/*
 * Shows one comment's images as cells, and its layout mode picks what is loaded: Grid loads
 * thumbnails, any other mode loads original images. In Grid mode each holder's constructor sizes
 * its image as a square that fits the span count into the screen width, so all grid cells share
 * one side length.
 */
package com.rensafen.aider.modules.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.model.shop.CommentModel;
import com.rensafen.aider.modules.shop.enumerate.BidShopCommentImageLayout;
import com.rensafen.aider.other.common.imageloader.ImageLoader;
import com.rensafen.aider.other.utils.DisplayUtils;
import com.rensafen.aider.other.utils.ResourcesUtils;

import java.util.List;

public class BidShopDetailCommentAtlasAdapter extends RecyclerView.Adapter<BidShopDetailCommentAtlasAdapter.ViewHolder> {

    private Context context;
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private List<CommentModel.CommentImage> dataSet;
    private BidShopCommentImageLayout commentImageLayout;

    public BidShopDetailCommentAtlasAdapter(Context context, List<CommentModel.CommentImage> dataSet, BidShopCommentImageLayout commentImageLayout) {
        this.context = context;
        this.dataSet = dataSet;
        this.commentImageLayout = commentImageLayout;
    }

    @NonNull
    @Override
    public BidShopDetailCommentAtlasAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the adapter's own context and attached to the parent only for layout
        // params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_bid_shop_detail_comment_atlas, parent, false);
        return new ViewHolder(view, this.commentImageLayout);
    }

    @Override
    public void onBindViewHolder(@NonNull BidShopDetailCommentAtlasAdapter.ViewHolder holder, int position) {
        CommentModel.CommentImage commentImage = dataSet.get(position);
        // Only Grid mode uses the thumbnail URL; every other mode uses the original URL.
        if (commentImageLayout == BidShopCommentImageLayout.Grid) {
            ImageLoader.with(context, commentImage.getThumbUrl(), holder.ivPhoto);
        } else {
            ImageLoader.with(context, commentImage.getOrigUrl(), holder.ivPhoto);
        }
    }

    @Override
    public int getItemCount() {
        return dataSet == null ? 0 : dataSet.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivPhoto;

        public ViewHolder(@NonNull View itemView, BidShopCommentImageLayout commentImageLayout) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            if (commentImageLayout == BidShopCommentImageLayout.Grid) {
                int sw = DisplayUtils.getScreenWidthPx();
                float hp = ResourcesUtils.getDimension(R.dimen.bid_shop_detail_comment_horizontal_padding);
                float gapDp = ResourcesUtils.getDimension(R.dimen.bid_shop_detail_comment_grid_gap);
                int gridSpanCount = ResourcesUtils.getInteger(R.integer.bid_shop_detail_comment_photo_grid_span_count);
                // The cast requires the image's parent in the item layout to be a
                // ConstraintLayout.
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) ivPhoto.getLayoutParams();
                // Side = (screen width - padding - (span - 1) * gap) / span; e.g. width 1080,
                // padding 60, gap 10, span 3 gives (1080 - 60 - 20) / 3 = 333.33, rounded to 333,
                // used for both width and height.
                lp.height = lp.width = Math.round((sw - hp - (gridSpanCount - 1) * gapDp) / gridSpanCount);
                ivPhoto.setLayoutParams(lp);
            }
        }
    }
}
