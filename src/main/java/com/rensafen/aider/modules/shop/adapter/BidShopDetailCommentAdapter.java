/*
 * Feeds a RecyclerView with comment rows from a CommentDataModel, followed by one "more" row when
 * the server's total count is larger than the cap maxItems. getItemCount decides whether that
 * extra row exists, getItemViewType marks the index equal to maxItems as that row, and
 * onCreateViewHolder and onBindViewHolder inflate and fill the matching holder. Each comment row
 * shows the author, score, day, text, a nested photo grid backed by
 * BidShopDetailCommentAtlasAdapter, an order summary and any shop reply. Taps on rows and photos
 * go to the listeners passed to the two setters, and a tap is only delivered if its listener is
 * set by then.
 */
package com.rensafen.aider.modules.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.model.service.OrderFormItemModel;
import com.rensafen.aider.model.service.OrderFormModel;
import com.rensafen.aider.model.shop.CommentDataModel;
import com.rensafen.aider.model.shop.CommentModel;
import com.rensafen.aider.modules.shop.enumerate.BidShopCommentImageLayout;
import com.rensafen.aider.other.common.imageloader.ImageLoader;
import com.rensafen.aider.other.common.listener.recyclerview.RecyclerOnItemClickListener;
import com.rensafen.aider.other.extension.GridSpacingItemDecoration;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.xingliuhua.xlhratingbar.XLHRatingBar;

import java.util.ArrayList;
import java.util.List;

public class BidShopDetailCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for a normal comment row; TYPE_MORE below is the single trailing "see more" row.
     */
    private final int TYPE_COMMENT = 1;
    private final int TYPE_MORE = 2;

    /**
     * Kept whole because the "more" row and getItemCount need its total count, not just the loaded
     * list.
     */
    private CommentDataModel commentData;
    private List<CommentModel> comments;
    private OnCommentImageClickListener onCommentImageClickListener;
    private BidShopDetailAdapter.OnCommentItemClickListener onCommentItemClickListener;
    private Context context;
    /**
     * Separator pieces used when joining the car brand, bar number and production text, and when
     * cutting the fractional part off prices.
     */
    private String blank;
    private String barNumber;
    private String dot;
    /**
     * Number of comment rows shown before the "more" row; the row at this index is the "more" row.
     */
    private int maxItems;
    /**
     * Buffer reused across photo taps: each tap clears it and refills it with the tapped comment's
     * original image URLs.
     */
    private List<String> mPhotoUrls;

    public BidShopDetailCommentAdapter(Context context, CommentDataModel commentData, int maxItems) {
        this.commentData = commentData;
        this.comments = commentData.getComments();
        this.context = context;
        this.maxItems = maxItems;

        this.blank = " ";
        this.barNumber = ResourcesUtils.getString(R.string.bar_number);
        this.dot = ResourcesUtils.getString(R.string.dot);

        // Only allocated when there is at least one comment, which is the only case in which a
        // photo grid can be bound.
        if (this.comments != null && !this.comments.isEmpty()) {
            this.mPhotoUrls = new ArrayList<>();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: maxItems 3, total 10 and 5 loaded gives 4 rows, so positions 0 to 2 are
        // comments and 3 is the "more" row.
        if(position == maxItems){
            return TYPE_MORE;
        }
        return TYPE_COMMENT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if(viewType == TYPE_COMMENT){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bid_shop_detail_comment, null);
            return new CommentViewHolder(view);
        }else{
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bid_shop_detail_more_comment, parent, false);
            return new MoreCommentViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder.getItemViewType() == TYPE_COMMENT){
            // Comment rows sit at positions 0 up to maxItems - 1, so the adapter position indexes
            // the loaded list directly.
            CommentModel model = comments.get(position);
            CommentViewHolder viewHolder = (CommentViewHolder) holder;
            // Without a user the row falls back to the default avatar and the anonymous name.
            if (model.getUser() == null) {
                viewHolder.ivAvatar.setImageResource(R.mipmap.ic_def_avatar_orig);
                viewHolder.tvNickname.setText(R.string.service_comment_act_anonymous_user);

            } else {
                if (TextUtils.isEmpty(model.getUser().getThumbAvatar())) {
                    viewHolder.ivAvatar.setImageResource(R.mipmap.ic_def_avatar_orig);
                } else {
                    ImageLoader.withCircleTransform(context, model.getUser().getThumbAvatar(), viewHolder.ivAvatar, R.mipmap.ic_def_avatar_orig);
                }
                // An incognito comment shows the anonymous name even when a nickname exists, while
                // the avatar above is still loaded.
                if (TextUtils.isEmpty(model.getUser().getNickname()) || model.getIncognito()) {
                    viewHolder.tvNickname.setText(R.string.service_comment_act_anonymous_user);
                } else {
                    viewHolder.tvNickname.setText(model.getUser().getNickname());
                }
            }

            viewHolder.ratingBar.setRating(model.getTotalScore());
            viewHolder.ratingBar.setEnabled(false);
            // One decimal place, e.g. a score of 4 shows as "4.0"; the formatting follows the
            // default locale.
            viewHolder.tvFavoriteScore.setText(String.format("%.1f", model.getTotalScore()));
            // Keeps only the text before the first space, so a "day time" value shows just its day
            // part.
            viewHolder.tvCommentTime.setText(model.getCreateTime().split(" ")[0]);

            if (!TextUtils.isEmpty(model.getContent())) {
                viewHolder.tvContent.setText(model.getContent());
                viewHolder.tvContent.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvContent.setVisibility(View.GONE);
            }

            if (model.getCommentImages() != null && !model.getCommentImages().isEmpty()) {
                int gridSpanCount = ResourcesUtils.getInteger(R.integer.bid_shop_detail_comment_photo_grid_span_count);
                // The gap dimension is rounded to whole pixels for the item decoration.
                int gridGapDp = Math.round(ResourcesUtils.getDimension(R.dimen.bid_shop_detail_comment_grid_gap));
                // A new atlas adapter is made for each bind; Grid mode makes it load thumbnails
                // and size cells square.
                final BidShopDetailCommentAtlasAdapter adapter = new BidShopDetailCommentAtlasAdapter(context, model.getCommentImages(), BidShopCommentImageLayout.Grid);
                // Layout manager and spacing decoration are added only the first time a recycled
                // holder binds a grid, so decorations do not stack on reuse.
                if (viewHolder.rvGrid.getLayoutManager() == null) {
                    viewHolder.rvGrid.setLayoutManager(new GridLayoutManager(context, gridSpanCount));
                    viewHolder.rvGrid.addItemDecoration(new GridSpacingItemDecoration(gridSpanCount, gridGapDp, gridGapDp, false));
                }
                viewHolder.rvGrid.setAdapter(adapter);
                viewHolder.rvGrid.setVisibility(View.VISIBLE);
                // Nested scrolling is off so the grid moves with the outer list instead of
                // scrolling by itself.
                viewHolder.rvGrid.setNestedScrollingEnabled(false);

                // On a photo tap the buffer is rebuilt from this comment's images, and the index
                // of the tapped grid cell (not the comment position) is passed on.
                viewHolder.rvGrid.addOnItemTouchListener(new RecyclerOnItemClickListener(viewHolder.rvGrid) {
                    @Override
                    public void onItemClick(View childView, int position) {
                        mPhotoUrls.clear();
                        for (CommentModel.CommentImage commentImage : model.getCommentImages()) {
                            mPhotoUrls.add(commentImage.getOrigUrl());
                        }
                        if (onCommentImageClickListener != null) {
                            onCommentImageClickListener.onClick(viewHolder.rvGrid, mPhotoUrls, position);
                        }
                    }
                });
            } else {
                viewHolder.rvGrid.setVisibility(View.GONE);
            }

            final OrderFormModel orderForm = model.getOrderForm();
            // Joined as brand, space, bar number text, space, production text.
            viewHolder.tvCarModel.setText(orderForm.getCarBrand() + blank + barNumber + blank + orderForm.getCarBrandProduce());
            // Order type "1" shows the bid-price label and "2" the fixed-price label; any other
            // value leaves the label as it was on this holder.
            if (orderForm.getOrderType().equals("1")){
                viewHolder.tvOrderType.setText(ResourcesUtils.getString(R.string.home_publish_bid_price));
            }else if(orderForm.getOrderType().equals("2")){
                viewHolder.tvOrderType.setText(ResourcesUtils.getString(R.string.home_publish_fix_price));
            }

            // Builds the tag followed by each service category and a "、" separator; e.g.
            // categories A and B give tag + "A、B、", and deleteCharAt then drops the trailing
            // separator.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(ResourcesUtils.getString(R.string.bid_shop_detail_comment_tag_serv_item));
            for (OrderFormItemModel formItem : orderForm.getOrderFormItems()) {
                stringBuilder.append(formItem.getServCategory()).append("、");
            }
            viewHolder.tvServItem.setText(stringBuilder.deleteCharAt(stringBuilder.toString().length() - 1).toString());
            // Pay price is preferred and total price is the fallback; either is split by the dot
            // string as a regular expression and only the part before its first match is kept.
            String price = "";
            if (!TextUtils.isEmpty(orderForm.getPayPrice())) {
                price = orderForm.getPayPrice().split(dot)[0];
            } else if (!TextUtils.isEmpty(orderForm.getTotalPrice())) {
                price = orderForm.getTotalPrice().split(dot)[0];
            }
            viewHolder.tvOrderPrice.setText(ResourcesUtils.getString(R.string.bid_shop_detail_comment_tag_spend) + price);

            // The last loaded comment hides its divider but keeps its space with INVISIBLE.
            if(comments.size() - 1 == position){
                viewHolder.vDivideLine.setVisibility(View.INVISIBLE);
            }else{
                viewHolder.vDivideLine.setVisibility(View.VISIBLE);
            }

            // A reply is shown with the reply label in front; an empty reply hides the view.
            if (TextUtils.isEmpty(model.getReply())){
                viewHolder.tvReplyContent.setVisibility(View.GONE);
            } else{
                viewHolder.tvReplyContent.setText(ResourcesUtils.getString(R.string.bid_shop_comment_item_reply) + model.getReply());
                viewHolder.tvReplyContent.setVisibility(View.VISIBLE);
            }

            holder.itemView.setClickable(true);
            // The listener receives this row's model and the position captured at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onCommentItemClickListener != null)
                        onCommentItemClickListener.onItemClick(model, position);
                }
            });
        }else{
            MoreCommentViewHolder viewHolder = (MoreCommentViewHolder) holder;

            String str = ResourcesUtils.getString(R.string.bid_shop_detail_comment_look_more);
            // Every "{code}" placeholder in the label is replaced by the server's total comment
            // count.
            str = str.replaceAll("\\{code\\}", commentData.getTotalCount()+"");
            viewHolder.tvMoreComment.setText(str);

            holder.itemView.setClickable(true);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null model tells the shared item listener that the "more" row was tapped,
                    // not a comment.
                    if(onCommentItemClickListener != null)
                        onCommentItemClickListener.onItemClick(null, position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Example: total 10, maxItems 3, 5 loaded gives 3 + 1 = 4; total 2 with 2 loaded gives 2
        // with no "more" row.
        if (comments == null) return 0;
        if(commentData.getTotalCount() > maxItems && comments.size() >= maxItems){
            return maxItems + 1;
        }
        return comments.size();
    }

    public void setOnCommentImageClickListener(OnCommentImageClickListener onCommentImageClickListener) {
        this.onCommentImageClickListener = onCommentImageClickListener;
    }
    public void setOnCommentItemClickListener(BidShopDetailAdapter.OnCommentItemClickListener onCommentItemClickListener){
        this.onCommentItemClickListener = onCommentItemClickListener;
    }

    /**
     * Views of one comment row, looked up once when the holder is created so binds do not search
     * the layout again.
     */
    public static class CommentViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout llParentEmpty;
        public LinearLayout llParentError;
        public ConstraintLayout vEmpty;
        public LinearLayout vError, llContent;
        public AppCompatTextView tvErrorDesc, tvReplyContent;
        public ImageView ivAvatar;
        public TextView tvNickname;
        public TextView tvFavoriteScore;
        public XLHRatingBar ratingBar;
        public TextView tvCommentTime;
        public TextView tvContent;
        public RecyclerView rvGrid;
        public TextView tvCarModel;
        public TextView tvOrderType;
        public TextView tvServItem;
        public View vDivideLine;
        public TextView tvOrderPrice;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvNickname = itemView.findViewById(R.id.tv_nickname);
            tvFavoriteScore = itemView.findViewById(R.id.tv_favorite_score);
            ratingBar = itemView.findViewById(R.id.rating_bar);
            tvCommentTime = itemView.findViewById(R.id.tv_comment_time);
            tvContent = itemView.findViewById(R.id.tv_content);
            rvGrid = itemView.findViewById(R.id.rv_grid);
            tvCarModel = itemView.findViewById(R.id.tv_car_model);
            tvOrderType = itemView.findViewById(R.id.tv_order_type);
            tvServItem = itemView.findViewById(R.id.tv_serv_item);
            tvOrderPrice = itemView.findViewById(R.id.tv_order_price);
            vDivideLine = itemView.findViewById(R.id.v_divide_line);
            llContent = itemView.findViewById(R.id.v_content);
            llParentEmpty = itemView.findViewById(R.id.ll_empty);
            llParentError = itemView.findViewById(R.id.ll_error);
            vEmpty = itemView.findViewById(R.id.v_empty);
            vError = itemView.findViewById(R.id.v_error);
            tvErrorDesc = itemView.findViewById(R.id.view_error_tv_desc);
            tvReplyContent = itemView.findViewById(R.id.tv_reply_content);
        }
    }
    public static class MoreCommentViewHolder extends RecyclerView.ViewHolder {

        public TextView tvMoreComment;

        public MoreCommentViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMoreComment = itemView.findViewById(R.id.tv_more_comment);
        }
    }

    /**
     * Receives the grid that was tapped, the original-size URLs of that comment's photos and the
     * tapped photo's index.
     */
    public interface OnCommentImageClickListener {
        void onClick(RecyclerView recyclerView, List<String> photoUrls, int position);
    }

}
