/*
 * Binds a list of BidShopModel entries to rows inflated from item_bid_shop in a RecyclerView.
 * onCreateViewHolder inflates a row and wraps it in ViewHolder, which looks up the row's child
 * views once. onBindViewHolder then fills those cached views from the item at the bound position,
 * assembling the address text and rebuilding the tag strip from scratch on every bind. The list
 * reference is shared by the constructor, setDataSet and getItemCount, and createTextViewTag
 * builds tag labels on demand.
 */
package com.rensafen.aider.modules.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rensafen.aider.R;
import com.rensafen.aider.model.shop.BidShopModel;
import com.rensafen.aider.other.common.imageloader.ImageLoader;
import com.rensafen.aider.other.extension.components.ACSpannableTextView;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.other.utils.StringUtils;

import java.util.List;

public class BidShopAdapter extends RecyclerView.Adapter<BidShopAdapter.ViewHolder> {

    private Context context;
    /**
     * May be null, in which case getItemCount reports zero rows and nothing is bound.
     */
    private List<BidShopModel> dataSet;

    public BidShopAdapter(Context context, List<BidShopModel> dataSet) {
        this.context = context;
        this.dataSet = dataSet;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bid_shop, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BidShopModel item = dataSet.get(position);
        // With no thumbnail the logo is cleared, so a reused row does not keep the previous shop's
        // image.
        if (!TextUtils.isEmpty(item.getThumbFacade()))
            ImageLoader.with(context, item.getThumbFacade(), holder.ivLogo);
        else
            Glide.with(context).clear(holder.ivLogo);
        holder.tvTitle.setText(item.getTitle());
        // The score is printed with one decimal place in the default locale, e.g. 4.26 becomes
        // "4.3" where the decimal mark is a point. This exact string is then passed to
        // setSpanStringColor, as dealTimes is below, so the colored part matches the text the
        // label shows.
        String score = String.format("%.1f", item.getTotalScore());
        holder.tvTotalFraction.setText(ResourcesUtils.getString(R.string.bid_shop_item_text_total_fraction) + " " + score);
        int highLightTxtColor = ResourcesUtils.getColor(R.color.colorTextOrange);
        holder.tvTotalFraction.setSpanStringColor(score, highLightTxtColor);
        String dealTimes = item.getTotalOrder().toString();
        holder.tvTotalClinch.setText(ResourcesUtils.getString(R.string.bid_shop_item_text_total_clinch) + " " + item.getTotalOrder());
        holder.tvTotalClinch.setSpanStringColor(dealTimes, highLightTxtColor);
        holder.tvShopType.setText(item.getLevel());
        // The address is province, then city, then district, then street address, joined with no
        // separator, e.g. province P, city C, district D and address A give "PCDA".
        StringBuilder address = new StringBuilder();
        address.append(item.getProvince());
        // The city is left out when StringUtils.isMunicipality reports the province as one, and
        // also when it equals the bid_shop_item_city_ignore string.
        if (!TextUtils.isEmpty(item.getCity()) && !StringUtils.isMunicipality(item.getProvince())) {
            if (!item.getCity().equals(ResourcesUtils.getString(R.string.bid_shop_item_city_ignore)))
                address.append(item.getCity());
        }
        // The district is added only when a city is present and the district differs from it, so a
        // district that repeats the city name is not shown twice.
        if (!TextUtils.isEmpty(item.getDistrict()) && !TextUtils.isEmpty(item.getCity())) {
            if (!item.getDistrict().equals(item.getCity()))
                address.append(item.getDistrict());
        }
        holder.tvAddress.setText(address.append(item.getAddress()).toString());
        holder.tvDistance.setText(String.format("%.1f", item.getDistance()) + ResourcesUtils.getString(R.string.bid_shop_item_text_distance));
        TextView txtView;
        String splitComma = ResourcesUtils.getString(R.string.comma);
        // Rows are recycled, so the tags from an earlier bind are removed first; otherwise they
        // would pile up.
        holder.vgShopTag.removeAllViews();
        if (!TextUtils.isEmpty(item.getServItems())) {
            // String.split treats the comma resource as a regular expression, and each piece
            // becomes one red tag.
            String[] servItems = item.getServItems().split(splitComma);
            for (int i = 0; i < servItems.length; i++) {
                // The first tag sits flush with the strip, and each later one gets an 8 px start
                // margin.
                if (i == 0)
                    txtView = createTextViewTag(0);
                else
                    txtView = createTextViewTag(8);
                txtView.setBackground(ResourcesUtils.getDrawable(R.drawable.bg_bid_shop_tag_red));
                txtView.setText(servItems[i]);
                txtView.setTextColor(ResourcesUtils.getColor(R.color.colorMainLightRed));
                holder.vgShopTag.addView(txtView);
            }
        }
        if (!TextUtils.isEmpty(item.getServModus())) {
            String[] serviceModes = item.getServModus().split(splitComma);
            // A gray mode tag is added only when splitting yields more than one mode. It gets the
            // visit string when any mode contains the literal checked below, and the loop stops at
            // the first match.
            if (serviceModes.length > 1) {
                txtView = createTextViewTag(8);
                for (int i = 0; i < serviceModes.length; i++) {
                    if (serviceModes[i].contains("上门")) {
                        txtView.setText(ResourcesUtils.getString(R.string.bid_shop_item_tag_visit));
                        break;
                    }
                }
                txtView.setTextColor(ResourcesUtils.getColor(R.color.colorTextDarkGray));
                txtView.setBackground(ResourcesUtils.getDrawable(R.drawable.bg_bid_shop_tag_gray));
                holder.vgShopTag.addView(txtView);
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataSet == null ? 0 : dataSet.size();
    }

    /**
     * Only the list reference is replaced; the RecyclerView is not notified, so the caller has to
     * trigger a refresh for the new rows to appear.
     */
    public void setDataSet(List<BidShopModel> dataSet) {
        this.dataSet = dataSet;
    }

    /**
     * The margin and the 6/2 padding are raw pixels, and the text size is read in pixels from the
     * fs_px_10 dimension, so no further density scaling is applied.
     */
    private TextView createTextViewTag(int leftMargin) {
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMarginStart(leftMargin);
        params.gravity = Gravity.CENTER;
        textView.setLayoutParams(params);
        textView.setPadding(6, 2, 6, 2);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ResourcesUtils.getDimension(R.dimen.fs_px_10));
        return textView;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvTitle;
        public ImageView ivLogo;
        public ACSpannableTextView tvTotalFraction; // 商铺总评分
        public ACSpannableTextView tvTotalClinch; // 商铺总成交次数
        public TextView tvShopType; //店铺类型
        public TextView tvAddress; // 商铺地址
        public TextView tvDistance; // 与商铺距离
        public ViewGroup vgShopTag; // 商铺标签

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            ivLogo = itemView.findViewById(R.id.iv_logo);
            tvTotalFraction = itemView.findViewById(R.id.tv_total_fraction);
            tvTotalClinch = itemView.findViewById(R.id.tv_total_clinch);
            tvShopType = itemView.findViewById(R.id.tv_shop_type);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvDistance = itemView.findViewById(R.id.tv_distance);
            vgShopTag = itemView.findViewById(R.id.ll_shop_tag);
        }
    }
}
