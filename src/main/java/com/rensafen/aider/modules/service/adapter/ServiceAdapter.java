/*
 * Binds a list of service orders to RecyclerView cards, each showing the car brand logo and name,
 * a status label derived from the numeric order status, the bid count, and the first order item
 * with its media thumbnail. The order type passed to the constructor switches on price display:
 * when it is 2, each card also shows the item count and the formatted total, and the item row
 * shows its specified price. onBindViewHolder fills the card and hands the item row to
 * setOrderFormItemView, which inflates a fresh row into the card's item container after the
 * container has been cleared. Clicks on the detail button and on the content area are forwarded,
 * with the order and its position, to listeners set through the two setters.
 */
package com.rensafen.aider.modules.service.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.model.base.FileModel;
import com.rensafen.aider.model.service.OrderFormItemModel;
import com.rensafen.aider.model.service.OrderFormModel;
import com.rensafen.aider.modules.service.listener.OnOrderFormDetailClickListener;
import com.rensafen.aider.modules.service.listener.OnServiceContentClickListener;
import com.rensafen.aider.other.common.imageloader.ImageLoader;
import com.rensafen.aider.other.extension.components.ACSpannableTextView;
import com.rensafen.aider.other.utils.ResourcesUtils;

import java.util.List;

public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ViewHolder> {
    private final Context context;
    private       List<OrderFormModel> dataSet;
    /**
     * Separator placed between the car brand and its produce text in the brand line.
     */
    private final String               blank;
    /**
     * rmb and dot are read once here and reused on every bind; rmb prefixes formatted prices, and
     * dot splits off the part of a price to enlarge.
     */
    private final String               rmb;
    private final String               dot;

    /**
     * Only the value 2 changes behaviour: it enables the item count, the total amount and the
     * per-item price.
     */
    private       int    orderType                  = 1;
    /**
     * Corner radius in whole pixels, rounded from the dimension resource and shared by every item
     * thumbnail load.
     */
    private final int    orderFormItemImageRoundedCorners;

    private OnOrderFormDetailClickListener onOrderFormDetailClickListener;
    private OnServiceContentClickListener  onServiceContentClickListener;

    /**
     * The list is kept by reference, so the caller's later changes to it show up on the next bind.
     */
    public ServiceAdapter(Context context, List<OrderFormModel> orderFormModels, int orderType) {
        this.context   = context;
        this.dataSet   = orderFormModels;
        this.orderType = orderType;

        this.blank = " ";
        this.rmb   = ResourcesUtils.getString(R.string.rmb);
        this.dot   = ResourcesUtils.getString(R.string.dot);

        orderFormItemImageRoundedCorners = Math.round(ResourcesUtils.getDimension(R.dimen
                .service_detail_act_item_image_corner_radius));
    }

    @NonNull
    @Override
    public ServiceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the card gets LinearLayout params that
        // onBindViewHolder later casts and edits.
        View view = LayoutInflater.from(context).inflate(R.layout.item_service_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ServiceAdapter.ViewHolder holder, final int position) {
        // Only the first card gets the extra top margin, which keeps the list's first card away
        // from the top edge.
        if (position == 0) {
            LinearLayout.LayoutParams cardViewLayoutParams =
                    (LinearLayout.LayoutParams) holder.cardView.getLayoutParams();
            cardViewLayoutParams.topMargin =
                    Math.round(ResourcesUtils.getDimension(R.dimen.service_fgm_cardview_margin));
            holder.cardView.setLayoutParams(cardViewLayoutParams);
        }

        // The order and position are captured here and reused by the click listeners below, so a
        // click reports the values from bind time.
        final OrderFormModel orderForm = dataSet.get(position);
        ImageLoader.with(context, orderForm.getCarBrandLogoImgUrl(), holder.ivIcon);
        holder.tvCarBrand.setText(orderForm.getCarBrand() + blank + orderForm.getCarBrandProduce());

        String itemValue;
        // The status arrives as a string and is parsed to an int to choose the label; 0 and 1
        // share the rushing label.
        switch (Integer.parseInt(orderForm.getOrderStatus())) {
            case -1: // 已取消
                itemValue = ResourcesUtils.getString(R.string.service_fgm_order_status_cancel);
                break;
            case -2: // 已过期
                itemValue = ResourcesUtils.getString(R.string.service_fgm_order_status_expired);
                break;
            case 0:  // 抢单中
            case 1:  // 抢单中
                itemValue = ResourcesUtils.getString(R.string.service_fgm_order_status_rushing);
                break;
            case 2: // 待服务
                itemValue = ResourcesUtils.getString(R.string.service_fgm_order_status_wait_service);
                break;
            case 3: // 进行中
                itemValue = ResourcesUtils.getString(R.string.service_fgm_order_status_serving);
                break;
            case 5: // 申请售后
                // After-sale requests prefer the server's own message when it is non-empty;
                // otherwise the refund type picks the label, 1 meaning repair and any other value
                // meaning refund.
                if (orderForm.getOrderFormRefundDetail() != null && !TextUtils.isEmpty(orderForm
                        .getOrderFormRefundDetail().getMessage())) { // 取提示内容
                    itemValue = orderForm.getOrderFormRefundDetail().getMessage();
                } else if (orderForm.getOrderFormRefundDetail() != null) {
                    itemValue = (orderForm.getOrderFormRefundDetail().getRefundType() == 1)
                            ? ResourcesUtils.getString(R.string.service_fgm_order_status_apply_repair)
                            : ResourcesUtils.getString(R.string.service_fgm_order_status_apply_refund);
                } else {
                    // An after-sale status with no refund detail at all falls back to the lapse
                    // label.
                    itemValue = ResourcesUtils.getString(R.string.service_fgm_order_status_lapse);
                }
                break;
            case 6: // 等待退款
                itemValue = ResourcesUtils.getString(R.string.service_fgm_order_status_refunding);
                break;
            case 7: // 售后中
                itemValue = ResourcesUtils.getString(R.string.service_fgm_order_status_after_sale);
                break;
            case 8: // 退款成功
                itemValue = ResourcesUtils.getString(R.string.service_fgm_order_status_refunded);
                break;
            case 9: // 返工完成
                itemValue = ResourcesUtils.getString(R.string.service_fgm_order_status_rework_completed);
                break;
            // Any status not listed above, 4 included, is shown as completed.
            default:
                itemValue = ResourcesUtils.getString(R.string.service_fgm_order_status_completed);
                break;
        }
        holder.tvServeStatus.setText(itemValue);


        // Cleared first because recycled holders still hold the item row added by an earlier bind.
        holder.llServeItemContainer.removeAllViews();
        if (orderForm.getOrderFormItems() != null && !orderForm.getOrderFormItems().isEmpty()) {
            // Only the first order item is rendered, with index 0, so the extra item top margin in
            // setOrderFormItemView works out to zero.
            setOrderFormItemView(holder, orderForm.getOrderFormItems().get(0), position, 0);
        }

        if (orderType == 2) {
            // The string resource holds a "{code}" placeholder that is replaced by the item count,
            // e.g. three items replace "{code}" with "3".
            holder.tvTotalItem.setText(ResourcesUtils.getString(R.string.service_fgm_order_item_total_item)
                    .replaceAll("\\{code\\}", orderForm.getOrderFormItems().size() + ""));

            if (!TextUtils.isEmpty(orderForm.getTotalPrice())) {
                // The total is reformatted to two decimals, e.g. "128.5" becomes "128.50", before
                // the rmb prefix is added.
                String specifyPriceStr = String.format("%.2f", Double.parseDouble(orderForm.getTotalPrice()));
                holder.tvTotalAmount.setText(rmb + specifyPriceStr);
                // The text before the first match of dot, which split treats as a regex, is drawn
                // at the fs_px_14 size; for "128.50" that is "128".
                holder.tvTotalAmount.setSpanStringSize(specifyPriceStr.split(dot)[0], Math.round
                        (ResourcesUtils.getDimension(R.dimen.fs_px_14)), false);
            }

            holder.llItemCount.setVisibility(View.VISIBLE);
        }

        // A null or zero bid count shows the no-bid text; otherwise the count replaces "{code}" in
        // the bid-count string.
        if (orderForm.getBiddingCount() == null || 0 == orderForm.getBiddingCount()) {
            holder.tvBidShops.setText(ResourcesUtils.getString(R.string.service_fgm_no_shop_bid_price));
        } else {
            holder.tvBidShops.setText(ResourcesUtils.getString(R.string.service_fgm_bid_shop_count)
                    .replaceAll("\\{code\\}", orderForm.getBiddingCount() + ""));
        }

        // 按钮点击事件
        holder.btnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored while no listener is set.
                if (onOrderFormDetailClickListener != null) {
                    onOrderFormDetailClickListener.onClick(orderForm, position);
                }
            }
        });

        holder.rlServeContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the content area go to a separate listener from the detail button.
                if (onServiceContentClickListener != null) {
                    onServiceContentClickListener.onClick(orderForm, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return dataSet == null ? 0 : dataSet.size();
    }

    /**
     * Only swaps the reference; rows already bound keep their old data until the caller notifies
     * the adapter.
     */
    public void setDataSet(List<OrderFormModel> dataSet) {
        this.dataSet = dataSet;
    }

    /**
     * position and index decide the row's top margin: with position above 0 the margin is index
     * times qb_px_15, so index 0 gives 0 and index 2 gives twice that dimension.
     */
    private void setOrderFormItemView(ServiceAdapter.ViewHolder holder, OrderFormItemModel orderFormItem, int
            position, int index) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_service_content_item, holder.llServeItemContainer, false);
        ImageView           ivImage  = view.findViewById(R.id.iv_image);
        TextView            tvServCategory = view.findViewById(R.id.tv_serve_category);
        TextView            tvDesc         = view.findViewById(R.id.tv_serve_item_desc);
        View                clPlayVideo    = view.findViewById(R.id.cl_play_button);

        // A video with a non-empty URL takes precedence over images: its URL is loaded as the
        // thumbnail, with the black rounded drawable as placeholder and error, and the play
        // overlay is shown.
        if(orderFormItem.getOrderFormItemVideo() != null && !TextUtils.isEmpty( orderFormItem.getOrderFormItemVideo().getUrl())){
            FileModel item = orderFormItem.getOrderFormItemVideo();
            clPlayVideo.setVisibility(View.VISIBLE);
            ImageLoader.withCenterCropRoundedCorners(context, item.getUrl(),R.drawable
                            .bg_black_corner_radius_3,
                    R.drawable.bg_black_corner_radius_3, ivImage, orderFormItemImageRoundedCorners);
        }else if(orderFormItem.getOrderFormItemImages() != null && !orderFormItem.getOrderFormItemImages().isEmpty()){
            // Without a video, the first image's thumbnail URL is shown, with the order-item icon
            // as placeholder and error image.
            OrderFormItemModel.OrderFormItemImage item = orderFormItem.getOrderFormItemImages().get(0);
            clPlayVideo.setVisibility(View.GONE);
            ImageLoader.withCenterCropRoundedCorners(context, item.getThumbUrl(),R.mipmap.ic_order_item,
                    R.mipmap.ic_order_item, ivImage, orderFormItemImageRoundedCorners);
        }else{
            // 没有图片时，显示默认图片
            clPlayVideo.setVisibility(View.GONE);
            ImageLoader.withRoundedCorners(context, R.mipmap.ic_order_item,
                    ivImage, orderFormItemImageRoundedCorners);
        }

        // 显示指定价格
        if (orderType == 2) {
            // The price view is made visible whenever order type is 2, even when the specified
            // price is empty and no text is set.
            ACSpannableTextView tvPriceValue = view.findViewById(R.id.tv_price);
            if (!TextUtils.isEmpty(orderFormItem.getSpecifiedPrice())) {
                // Formatted like the card total: two decimals, the rmb prefix, and the part before
                // dot enlarged to fs_px_14.
                String priceStr = String.format("%.2f", Double.parseDouble(orderFormItem.getSpecifiedPrice()));
                tvPriceValue.setText(rmb + priceStr);
                tvPriceValue.setSpanStringSize(priceStr.split(dot)[0], Math.round(ResourcesUtils.getDimension(R.dimen
                        .fs_px_14)), false);
            }
            tvPriceValue.setVisibility(View.VISIBLE);
        }

        tvServCategory.setText(orderFormItem.getServCategory());
        tvDesc.setText(orderFormItem.getDescription());

        // The row is added before its layout params are read below, so they are the LinearLayout
        // params supplied by the container.
        holder.llServeItemContainer.addView(view);

        if (position > 0) {
            LinearLayout.LayoutParams cardViewLayoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            cardViewLayoutParams.topMargin = index * Math.round(
                    ResourcesUtils.getDimension(R.dimen.qb_px_15));
            view.setLayoutParams(cardViewLayoutParams);
        }
    }

    public void setOnOrderFormDetailClickListener(OnOrderFormDetailClickListener
                                                          onOrderFormDetailClickListener) {
        this.onOrderFormDetailClickListener = onOrderFormDetailClickListener;
    }

    public void setOnServiceContentClickListener(OnServiceContentClickListener
                                                         onServiceContentClickListener) {
        this.onServiceContentClickListener = onServiceContentClickListener;
    }

    /**
     * Caches the card's child views once per holder so binding skips repeated lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CardView           cardView;
        public ImageView          ivIcon;
        public TextView           tvCarBrand;
        public TextView           tvServeStatus;
        public Button             btnDetail;
        public TextView           tvBidShops;
        public LinearLayout       llServeItemContainer;
        public LinearLayout       rlServeContent;
        public LinearLayout       llItemCount;
        public TextView           tvTotalItem;
        public ACSpannableTextView tvTotalAmount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvCarBrand = itemView.findViewById(R.id.tv_car_brand);
            tvServeStatus = itemView.findViewById(R.id.tv_serve_status);
            btnDetail = itemView.findViewById(R.id.btn_detail);
            tvBidShops = itemView.findViewById(R.id.tv_bid_shops);
            llServeItemContainer = itemView.findViewById(R.id.ll_serve_item_container);
            rlServeContent = itemView.findViewById(R.id.rl_serve_content);
            llItemCount = itemView.findViewById(R.id.ll_item_count);
            tvTotalItem = itemView.findViewById(R.id.tv_total_item);
            tvTotalAmount = itemView.findViewById(R.id.tv_total_amount);
            cardView = itemView.findViewById(R.id.card_view);
        }
    }
}
