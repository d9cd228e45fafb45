/*
 * Lists the shops that bid on an order, one card per BidShopModel, with logo, title, score, total
 * order count, level, distance and area. onBindViewHolder fills each card from the list and the
 * settings passed to the constructor: the quote price appears only for bidding services, the pay
 * button only when the order status is "0", and a second service-mode label only when the shop
 * lists two or more modes. Strings and colors are read once in the constructor. Taps on the card,
 * the detail button and the pay button are forwarded with the shop and its position to the
 * listener registered through setOnItemClickListener.
 */
package com.rensafen.aider.modules.service.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.model.shop.BidShopModel;
import com.rensafen.aider.modules.service.enumerate.ServiceType;
import com.rensafen.aider.other.common.imageloader.ImageLoader;
import com.rensafen.aider.other.extension.components.ACSpannableTextView;
import com.rensafen.aider.other.utils.ResourcesUtils;

import java.util.List;

/**
 * ClassName:ServiceQuotePriceShopsAdapter
 * Package:com.rensafen.aider.modules.service.adapter
 * Description: 服务报价门店Adapter
 */
public class ServiceQuotePriceShopsAdapter extends RecyclerView.Adapter<ServiceQuotePriceShopsAdapter.ViewHolder> {

    private Context context;
    /**
     * Public and replaceable through setDataSet; rows are read from it by position at bind time.
     */
    public List<BidShopModel> dataSet;
    private ServiceType serviceType;
    private OnItemClickListener onItemClickListener;
    /**
     * Order status string; only the exact value "0" shows the pay button.
     */
    private String orderStatus;
    private String blank;
    private String comma;
    private String rmb;
    private int colorTextOrange;
    private int colorMainLightRed;

    public ServiceQuotePriceShopsAdapter(Context context, String mOrderStatus, List<BidShopModel> dataSet, ServiceType serviceType) {
        this.context = context;
        this.dataSet = dataSet;
        this.serviceType = serviceType;
        this.orderStatus = mOrderStatus;
        // Strings and colors are cached here so binding does not look them up for every row.
        blank = " ";
        comma = ResourcesUtils.getString(R.string.comma);
        rmb = ResourcesUtils.getString(R.string.rmb);
        colorTextOrange = ResourcesUtils.getColor(R.color.colorTextOrange);
        colorMainLightRed = ResourcesUtils.getColor(R.color.colorMainLightRed);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_service_quote_price_shop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BidShopModel bidShopModel = dataSet.get(position);
        ImageLoader.with(context, bidShopModel.getOrigFacade(), holder.ivShopLogo);
        holder.tvShopTitle.setText(bidShopModel.getTitle());
        // One decimal place, so 4.66 becomes "4.7"; the same string is then colored orange inside
        // the label text.
        String totalScore = String.format("%.1f", bidShopModel.getTotalScore());
        holder.tvShopTotalScore.setText(ResourcesUtils.getString(R.string.bid_shop_item_text_total_fraction)
                + blank + totalScore);
        holder.tvShopTotalScore.setSpanStringColor(totalScore, colorTextOrange);
        String totalClinch = String.valueOf(bidShopModel.getTotalOrder());
        holder.tvShopTotalClinch.setText(ResourcesUtils.getString(R.string.bid_shop_item_text_total_clinch)
                + blank + totalClinch);
        holder.tvShopTotalClinch.setSpanStringColor(totalClinch, colorTextOrange);
        holder.tvShopLevel.setText(bidShopModel.getLevel());
        // Label, distance and unit, then the most specific non-empty area: district first, then
        // city, else province.
        String tvShopDistance = ResourcesUtils.getString(R.string.service_detail_act_service_shop_distance)
                + blank + bidShopModel.getDistance() + blank
                + ResourcesUtils.getString(R.string.service_detail_act_service_shop_distance_unit) + blank;
        if (!TextUtils.isEmpty(bidShopModel.getDistrict())) {
            holder.tvShopDistance.setText(tvShopDistance + bidShopModel.getDistrict());
        } else if (!TextUtils.isEmpty(bidShopModel.getCity())) {
            holder.tvShopDistance.setText(tvShopDistance + bidShopModel.getCity());
        } else {
            holder.tvShopDistance.setText(tvShopDistance + bidShopModel.getProvince());
        }

        // The service-mode text is split on the comma resource string, and two or more parts show
        // the extra mode label; getServModus must not be null here.
        if (bidShopModel.getServModus().split(comma).length >= 2) {
            holder.tvModusPlace.setVisibility(View.VISIBLE);
        } else {
            holder.tvModusPlace.setVisibility(View.GONE);
        }
        if (serviceType != null && serviceType == ServiceType.Bidding) {
            // Bidding shops must carry a quote model here; its discounted total follows the
            // currency prefix, which gets its own color and size.
            String discountedTotalPrice = bidShopModel.getOrderFormQuotePrice().getDiscountedTotalPrice();
            holder.tvQuotePrice.setText(rmb + discountedTotalPrice);
            holder.tvQuotePrice.setSpanStringColorWithSize(rmb, colorMainLightRed,
                    Math.round(ResourcesUtils.getDimension(R.dimen.fs_px_14)), false);
            holder.tvQuotePrice.setVisibility(View.VISIBLE);
        } else {
            holder.tvQuotePrice.setVisibility(View.GONE);
        }
        // Pay button only when the status equals "0"; a null or empty status hides it.
        if (!TextUtils.isEmpty(orderStatus) && orderStatus.equals("0")) {
            holder.btnPay.setVisibility(View.VISIBLE);
        } else {
            holder.btnPay.setVisibility(View.GONE);
        }
        addItemClickListener(holder, bidShopModel, position);
    }

    /**
     * Listeners are set again on each bind and capture this row's model and position; the null
     * check runs at click time, so a listener registered after binding still receives taps.
     */
    private void addItemClickListener(ViewHolder holder, final BidShopModel bidShopModel, final int position) {
        holder.viewContent.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onContentClick(bidShopModel, position);
            }
        });
        holder.btnDetail.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onQuotePriceDetailClick(bidShopModel, position);
            }
        });
        holder.btnPay.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onReservationClick(bidShopModel, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataSet == null ? 0 : dataSet.size();
    }

    public void setDataSet(List<BidShopModel> dataSet) {
        this.dataSet = dataSet;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivShopLogo;
        public TextView tvShopTitle;
        public ACSpannableTextView tvShopTotalScore;
        public ACSpannableTextView tvShopTotalClinch;
        public TextView tvShopLevel;
        public TextView tvShopDistance;
        public TextView tvModusShop;
        public TextView tvModusPlace;
        public Button btnPay;
        public Button btnDetail;
        public ACSpannableTextView tvQuotePrice;
        public View viewContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivShopLogo = (ImageView) itemView.findViewById(R.id.iv_shop_logo);
            tvShopTitle = (TextView) itemView.findViewById(R.id.tv_shop_title);
            tvShopTotalScore = (ACSpannableTextView) itemView.findViewById(R.id.tv_shop_total_score);
            tvShopTotalClinch = (ACSpannableTextView) itemView.findViewById(R.id.tv_shop_total_clinch);
            tvShopLevel = (TextView) itemView.findViewById(R.id.tv_shop_level);
            tvShopDistance = (TextView) itemView.findViewById(R.id.tv_shop_distance);
            tvModusShop = (TextView) itemView.findViewById(R.id.tv_modus_shop);
            tvModusPlace = (TextView) itemView.findViewById(R.id.tv_modus_place);
            btnPay = (Button) itemView.findViewById(R.id.btn_pay);
            btnDetail = (Button) itemView.findViewById(R.id.btn_detail);
            tvQuotePrice = (ACSpannableTextView) itemView.findViewById(R.id.tv_quote_price);
            // The content click target is the view with id cl_top, not the whole item view.
            viewContent = itemView.findViewById(R.id.cl_top);
        }
    }

    /**
     * May be null, in which case clicks are ignored.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callbacks for the card's content area, the detail button and the pay button respectively.
     */
    public interface OnItemClickListener {
        void onContentClick(BidShopModel bidShopModel, int position);

        void onQuotePriceDetailClick(BidShopModel bidShopModel, int position);

        void onReservationClick(BidShopModel bidShopModel, int position);
    }
}
