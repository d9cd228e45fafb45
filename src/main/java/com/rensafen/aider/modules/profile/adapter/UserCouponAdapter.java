/*
 * Binds a list of coupon models to coupon cards in a RecyclerView. The currency sign, category
 * names and universal prefix are read from resources once in the constructor and reused on every
 * bind. The threshold and expiry templates are read on each bind and filled by replacing their
 * {code} placeholder. The use button passes the bound model and its position to the listener set
 * through setOnCouponUseClickListener.
 */
package com.rensafen.aider.modules.profile.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.model.profile.UserCouponModel;
import com.rensafen.aider.other.extension.components.ACSpannableTextView;
import com.rensafen.aider.other.utils.ResourcesUtils;

import java.util.List;

public class UserCouponAdapter extends RecyclerView.Adapter<UserCouponAdapter.ViewHolder> {

    private OnCouponUseClickListener onCouponUseClickListener;

    private List<UserCouponModel> dataSet;

    private String rmb;
    private String[] couponCategory;
    private String universal;

    /**
     * Keeps the given list by reference; it may be null, which getItemCount treats as empty.
     */
    public UserCouponAdapter(List<UserCouponModel> dataSet) {
        this.dataSet = dataSet;
        this.rmb = ResourcesUtils.getString(R.string.rmb);
        this.couponCategory = ResourcesUtils.getStringArray(R.array.user_coupon_act_item_category);
        this.universal = ResourcesUtils.getString(R.string.user_coupon_act_item_coupon_universal);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_coupon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UserCouponModel data = dataSet.get(position);

        // The amount follows the currency sign, and the sign alone is then sized from the fs_px_13
        // dimension rounded to an int, so it renders apart from the digits in the same text.
        holder.tvAmount.setText(rmb + data.getAmount());
        holder.tvAmount.setSpanStringSize(rmb, Math.round(ResourcesUtils.getDimension(R.dimen.fs_px_13)), false);
        
        String userCouponActItemRestrictAmount = ResourcesUtils.getString(R.string.user_coupon_act_item_restrict_amount);
        // The template's {code} is replaced by the threshold with one decimal in the default
        // locale, so 100 becomes 100.0; replaceAll treats its first argument as a regex, hence the
        // escaped braces.
        userCouponActItemRestrictAmount = userCouponActItemRestrictAmount.replaceAll("\\{code\\}", String.format("%.1f", data.getRestrictAmount()));

        holder.tvRestrictAmount.setText(userCouponActItemRestrictAmount);

        // Use categories are 1-based. A value of N reads couponCategory[N-1], and values below 1 or
        // above the array length leave the type text unset.
        if (data.getUseCategory() >= 1 && data.getUseCategory() <= couponCategory.length) {
            //因为字符串类型的数组是从0开始的， 减去1
            String categoryStr = couponCategory[data.getUseCategory() - 1];
            // Destination 0 puts the universal prefix before the category; null or any other value
            // shows the category followed by the shop title it is limited to.
            if (data.getUseDest() != null && data.getUseDest() == 0) {
                holder.tvCouponType.setText(universal + categoryStr);
            } else {
                holder.tvCouponType.setText(categoryStr + "：(" + "限" + data.getBidShopTitle() + "使用)");
            }
        }

        String userCouponActItemCouponExpiry;
        // Expiry is set only when a time is present, and only the text before the first space is
        // kept, so a value such as "day time" shows as "day".
        if (!TextUtils.isEmpty(data.getExpiredTime())) {
            userCouponActItemCouponExpiry  = ResourcesUtils.getString(R.string.user_coupon_act_item_coupon_expiry);
            userCouponActItemCouponExpiry = userCouponActItemCouponExpiry.replaceAll("\\{code\\}", data.getExpiredTime().split(" ")[0]);
            holder.tvCouponExpir.setText(userCouponActItemCouponExpiry);
        }

        holder.tvCouponDesc.setText(data.getDescription());

        // The position passed is the one captured at this bind.
        holder.btnUseCoupon.setOnClickListener(v -> {
            if (onCouponUseClickListener != null) {
                onCouponUseClickListener.onClick(data, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataSet == null ? 0 : dataSet.size();
    }

    /**
     * Only swaps the reference; callers need to notify the adapter for the list to redraw.
     */
    public void setDataSet(List<UserCouponModel> dataSet) {
        this.dataSet = dataSet;
    }

    public void setOnCouponUseClickListener(OnCouponUseClickListener onCouponUseClickListener) {
        this.onCouponUseClickListener = onCouponUseClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ACSpannableTextView tvAmount;
        public TextView tvRestrictAmount;
        public TextView tvCouponType;
        public TextView tvCouponExpir;
        public TextView tvCouponDesc;
        public Button btnUseCoupon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvAmount = itemView.findViewById(R.id.tv_amount);
            tvRestrictAmount = itemView.findViewById(R.id.tv_restrict_amount);
            tvCouponType = itemView.findViewById(R.id.tv_coupon_type);
            tvCouponExpir = itemView.findViewById(R.id.tv_coupon_expiry);
            tvCouponDesc = itemView.findViewById(R.id.tv_coupon_desc);
            btnUseCoupon = itemView.findViewById(R.id.btn_use_coupon);
        }
    }

    public interface OnCouponUseClickListener {
        void onClick(UserCouponModel data, int pos);
    }

}
