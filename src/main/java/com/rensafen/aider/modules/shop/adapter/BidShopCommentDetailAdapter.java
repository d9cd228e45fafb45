/*
 * Shows one CommentModel as a vertical list of rows: user info at position 0, the comment text at
 * position 1, one row per comment image, and the order summary as the last row. getItemViewType
 * maps each position to one of four view types, onCreateViewHolder inflates the matching layout
 * and holder, and onBindViewHolder fills it from the shared data field. With a comment set, the
 * row count is three plus the image count, so positions and image indexes are tied by fixed
 * offsets. Image taps are forwarded to an optional listener set through setOnCommentImageClick.
 */
package com.rensafen.aider.modules.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.model.service.OrderFormItemModel;
import com.rensafen.aider.model.service.OrderFormModel;
import com.rensafen.aider.model.shop.CommentModel;
import com.rensafen.aider.other.common.imageloader.ImageLoader;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.xingliuhua.xlhratingbar.XLHRatingBar;

public class BidShopCommentDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the tapped image's index within the comment's image list, not its adapter position,
     * together with that row's root view.
     */
    public static interface OnCommentImageClickListener {
        void onClick(int position, ViewGroup view);
    }

    private Context context;
    private CommentModel data;
    /**
     * These separators join the car brand and model text; barNumber and dot are read from string
     * resources at construction.
     */
    private String blank;
    private String barNumber;
    private String dot;
    private BidShopCommentDetailAdapter.OnCommentImageClickListener onCommentImageClick;

    /**
     * These view type codes are returned by getItemViewType and compared in onCreateViewHolder and
     * onBindViewHolder.
     */
    private final int TYPE_USER_INFO = 1;
    private final int TYPE_COMMENT_CONTENT = 2;
    private final int TYPE_COMMENT_IMAGE = 3;
    private final int TYPE_ORDER_INFO = 4;

    public BidShopCommentDetailAdapter(Context context, CommentModel data) {
        this.context = context;
        this.data = data;
        blank = " ";
        barNumber = ResourcesUtils.getString(R.string.bar_number);
        dot = ResourcesUtils.getString(R.string.dot);
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0) {
            return TYPE_USER_INFO;
        } else if(position == 1) {
            return TYPE_COMMENT_CONTENT;
        } else if(position == data.getCommentImages().size() + 3 - 1) {
            return TYPE_ORDER_INFO;
        } else {
            return TYPE_COMMENT_IMAGE;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        if(viewType == TYPE_USER_INFO) {
            view = LayoutInflater.from(context).inflate(
                    R.layout.item_bid_shop_comment_user_info, parent, false);
            holder = new BidShopCommentDetailAdapter.UserInfoViewHolder(view);
        } else if(viewType == TYPE_COMMENT_CONTENT) {
            view = LayoutInflater.from(context).inflate(
                    R.layout.item_bid_shop_comment_content, parent, false);
            holder = new BidShopCommentDetailAdapter.ContentViewHolder(view);
        } else if(viewType == TYPE_ORDER_INFO) {
            view = LayoutInflater.from(context).inflate(
                    R.layout.item_bid_shop_comment_order_info, parent, false);
            holder = new BidShopCommentDetailAdapter.OrderInfoViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(
                    R.layout.item_bid_shop_comment_detail_image, parent, false);
            holder = new BidShopCommentDetailAdapter.ImageViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder.getItemViewType() == TYPE_USER_INFO) {
            BidShopCommentDetailAdapter.UserInfoViewHolder h =
                    (BidShopCommentDetailAdapter.UserInfoViewHolder)holder;
            // With no avatar URL the default avatar is set directly; otherwise
            // ImageLoader.withCircleTransform loads the URL and is given the same default
            // drawable.
            if(TextUtils.isEmpty(data.getUser().getThumbAvatar())) {
                h.ivAvatar.setImageResource(R.mipmap.ic_def_avatar_orig);
            } else {
                ImageLoader.withCircleTransform(context, data.getUser().getThumbAvatar(), h
                        .ivAvatar, R.mipmap.ic_def_avatar_orig);
            }
            h.tvNickname.setText(data.getUser().getNickname());
            h.ratingBar.setRating(data.getTotalScore());
            h.ratingBar.setEnabled(false);
            h.tvFavoriteScore.setText(String.format("%.1f", data.getTotalScore()));
            // Only the text before the first space is kept, so a creation time holding both date
            // and time shows just its date part.
            h.tvCommentTime.setText(data.getCreateTime().split(" ")[0]);
            // The row's current layout params are changed and set back so the new top margin takes
            // effect; the cast relies on RecyclerView having supplied these params.
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams)
                    h.itemView.getLayoutParams();
            params.topMargin = Math.round(ResourcesUtils.getDimension(R.dimen.qb_px_20));
            h.itemView.setLayoutParams(params);
        } else if(holder.getItemViewType() == TYPE_COMMENT_CONTENT) {
            BidShopCommentDetailAdapter.ContentViewHolder h =
                    (BidShopCommentDetailAdapter.ContentViewHolder)holder;

            if(TextUtils.isEmpty(data.getContent())) {
                h.tvContent.setVisibility(View.GONE);
            } else {
                h.tvContent.setText(data.getContent());
                h.tvContent.setVisibility(View.VISIBLE);
            }
        } else if(holder.getItemViewType() == TYPE_ORDER_INFO) {
            BidShopCommentDetailAdapter.OrderInfoViewHolder h =
                    (BidShopCommentDetailAdapter.OrderInfoViewHolder)holder;
            OrderFormModel orderForm = data.getOrderForm();

            // The car line reads brand, space, the barNumber separator, space, then the model.
            h.tvCarModel.setText(orderForm.getCarBrand() + blank + barNumber + blank + orderForm
                    .getCarBrandProduce());

            // Order type "1" selects the bid-price label and "2" the fixed-price label; any other
            // value sets no text here.
            if(orderForm.getOrderType().equals("1")) {
                h.tvOrderType.setText(ResourcesUtils.getString(R.string.home_publish_bid_price));
            } else if(orderForm.getOrderType().equals("2")) {
                h.tvOrderType.setText(ResourcesUtils.getString(R.string.home_publish_fix_price));
            }

            // Each service category is followed by "、", and deleteCharAt then drops the final one,
            // so categories A and B give the prefix plus "A、B".
            StringBuilder items = new StringBuilder();
            items.append(ResourcesUtils.getString(R.string.bid_shop_detail_comment_tag_serv_item));
            for(OrderFormItemModel item : orderForm.getOrderFormItems())
                items.append(item.getServCategory()).append("、");
            h.tvServItem.setText(items.deleteCharAt(items.toString().length() - 1).toString());

            // The paid price takes precedence over the total price. Either one is cut at the first
            // match of the dot resource, which split treats as a regular expression. With neither
            // set, only the label is shown.
            String price = "";
            if(!TextUtils.isEmpty(orderForm.getPayPrice())) {
                price = orderForm.getPayPrice().split(dot)[0];
            } else if(!TextUtils.isEmpty(orderForm.getTotalPrice())) {
                price = orderForm.getTotalPrice().split(dot)[0];
            }
            h.tvOrderPrice.setText(ResourcesUtils.getString(R.string
                    .bid_shop_detail_comment_tag_spend) + price);

            // The extra top and bottom margins are applied only when the comment has images.
            if(data.getCommentImages() != null && !data.getCommentImages().isEmpty()) {
                ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) h
                        .itemView.getLayoutParams();
                params.topMargin = Math.round(ResourcesUtils.getDimension(R.dimen.qb_px_15));
                params.bottomMargin = Math.round(ResourcesUtils.getDimension(R.dimen.qb_px_20));
                h.itemView.setLayoutParams(params);
            }
        } else {
            BidShopCommentDetailAdapter.ImageViewHolder h =
                    (BidShopCommentDetailAdapter.ImageViewHolder)holder;

            if(data.getCommentImages() != null && !data.getCommentImages().isEmpty()) {
                // Image rows start after the user-info and content rows, so position 2 maps to
                // image index 0. The value is final so the click lambda can capture it.
                final int pos = position - 2;
                CommentModel.CommentImage commentImage = data.getCommentImages().get(pos);

                // The last image row hides its gap view; with two images that is position 3, since
                // 2 + 2 - 1 = 3.
                if(data.getCommentImages().size() + 2 - 1 == position) {
                    h.vGap.setVisibility(View.GONE);
                } else {
                    h.vGap.setVisibility(View.VISIBLE);
                }

                ImageLoader.with(context, commentImage.getOrigUrl(), h.ivImage);
                // The listener field is read when the tap happens, so a listener set after binding
                // still receives it; with none set, the tap does nothing.
                h.ivImage.setOnClickListener(v -> {
                    if(onCommentImageClick != null)
                        onCommentImageClick.onClick(pos, (ViewGroup)h.itemView);
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Three fixed rows (user info, content, order) plus one per image; a null comment gives an
        // empty list.
        return data == null ? 0 : 3 + data.getCommentImages().size();
    }

    public void setOnCommentImageClick(BidShopCommentDetailAdapter.OnCommentImageClickListener
            onCommentImageClick) {
        this.onCommentImageClick = onCommentImageClick;
    }

    /**
     * Each holder caches the child views of its layout, so every bind reuses those references.
     */
    public static class UserInfoViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivAvatar;
        public TextView tvNickname;
        public TextView tvFavoriteScore;
        public XLHRatingBar ratingBar;
        public TextView tvCommentTime;

        public UserInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvNickname = itemView.findViewById(R.id.tv_nickname);
            tvFavoriteScore = itemView.findViewById(R.id.tv_favorite_score);
            ratingBar = itemView.findViewById(R.id.rating_bar);
            tvCommentTime = itemView.findViewById(R.id.tv_comment_time);
        }
    }

    public static class ContentViewHolder extends RecyclerView.ViewHolder {

        public TextView tvContent;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }

    public static class OrderInfoViewHolder extends RecyclerView.ViewHolder {

        public TextView tvCarModel;
        public TextView tvOrderType;
        public TextView tvServItem;
        public TextView tvOrderPrice;

        public OrderInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCarModel = itemView.findViewById(R.id.tv_car_model);
            tvOrderType = itemView.findViewById(R.id.tv_order_type);
            tvServItem = itemView.findViewById(R.id.tv_serv_item);
            tvOrderPrice = itemView.findViewById(R.id.tv_order_price);
        }
    }

    /**
     * vGap is the view hidden on the last image row.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivImage;
        public View vGap;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            vGap = itemView.findViewById(R.id.v_gap);
        }
    }

}
