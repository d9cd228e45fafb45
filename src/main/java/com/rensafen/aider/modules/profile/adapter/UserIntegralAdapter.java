/*
 * Shows exchangeable coupons in a RecyclerView, one row per ExchangeCouponItemBean, with amount,
 * coupon category, spending threshold and points price. The constructor reads every label and the
 * category array from resources once, and onBindViewHolder combines them with each bean's fields,
 * using ACSpannableTextView to shrink the currency sign and colour the points figure. The
 * threshold replaces {code} in the restrict-amount template with one decimal place, so 100 shows
 * as 100.0. setDataSet swaps the list without notifying the RecyclerView.
 */
package com.rensafen.aider.modules.profile.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.model.local.ExchangeCouponItemBean;
import com.rensafen.aider.other.extension.components.ACSpannableTextView;
import com.rensafen.aider.other.utils.ResourcesUtils;

import java.util.List;

public class UserIntegralAdapter extends RecyclerView.Adapter<UserIntegralAdapter.ViewHolder> {

  private List<ExchangeCouponItemBean> dataSet;
  //人民币符号
  private String rmb;
  /**
   * Category names are indexed from zero, while a bean's use category is numbered from 1.
   */
  private String[] couponCategory;
  private String universal;
  private String restrictAmount;
  private String integral;
  private String blank;

  public UserIntegralAdapter(List<ExchangeCouponItemBean> dataSet) {
    this.dataSet = dataSet;

    rmb = ResourcesUtils.getString(R.string.rmb);
    couponCategory = ResourcesUtils.getStringArray(R.array.user_coupon_act_item_category);
    universal = ResourcesUtils.getString(R.string.user_coupon_act_item_coupon_universal);
    restrictAmount = ResourcesUtils.getString(R.string.user_coupon_act_item_restrict_amount);
    integral = ResourcesUtils.getString(R.string.user_integral_act_title);
    blank = " ";
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_integral, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    //金额
    ExchangeCouponItemBean itemBean = dataSet.get(position);
    holder.tvAmount.setText(rmb + itemBean.getAmount());
    // Only the currency sign is drawn at the fs_px_11 size, rounded to whole pixels; the amount
    // digits keep the view's own size.
    holder.tvAmount.setSpanStringSize(rmb, Math.round(ResourcesUtils.getDimension(R.dimen.fs_px_11)), false);

    //券类型
    if (itemBean.getUseCategory() != null && itemBean.getUseCategory() >= 1 && itemBean.getUseCategory() <= couponCategory.length) {
      // Runs only for a use category from 1 to the array length, so category 1 maps to
      // couponCategory[0]; a null or out-of-range value leaves both texts unset in this bind.
      holder.tvCouponCategory.setText(universal + couponCategory[itemBean.getUseCategory() - 1]);
      holder.tvCouponTitle.setText(itemBean.getAmount() + "元" + couponCategory[itemBean.getUseCategory() - 1]);
    }

    //满减金额
    holder.tvRestrictAmount.setText(restrictAmount.replaceAll("\\{code\\}", String.format("%.1f", itemBean.getRestrictAmount())));

    //所需积分
    String integralStr = String.valueOf(itemBean.getIntegral());
    // Points number first, then the title text, e.g. 300 gives "300 " plus the title; only the
    // number is coloured red below.
    holder.tvIntegral.setText(integralStr + blank + integral);
    holder.tvIntegral.setSpanStringColor(integralStr, ResourcesUtils.getColor(R.color.colorMainLightRed));
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty.
    return dataSet == null ? 0 : dataSet.size();
  }

  public void setDataSet(List<ExchangeCouponItemBean> dataSet) {
    this.dataSet = dataSet;
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    public ACSpannableTextView tvAmount;
    public TextView tvCouponCategory;
    public TextView tvRestrictAmount;
    public TextView tvCouponTitle;
    public ACSpannableTextView tvIntegral;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);

      tvAmount = (ACSpannableTextView) itemView.findViewById(R.id.tv_amount);
      tvCouponCategory = (TextView) itemView.findViewById(R.id.tv_coupon_category);
      tvRestrictAmount = (TextView) itemView.findViewById(R.id.tv_restrict_amount);
      tvCouponTitle = (TextView) itemView.findViewById(R.id.tv_coupon_title);
      tvIntegral = (ACSpannableTextView) itemView.findViewById(R.id.tv_integral);
    }
  }
}
