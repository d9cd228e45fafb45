/*
 * Binds the activity_exchange_coupon layout, rooted in a RelativeLayout, to thirteen typed fields,
 * one of which is itself a nested binding. Either inflate overload inflates the layout and hands
 * its root to bind. bind finds each child by id in a fixed order. For rl_nav_bar_parent, it passes
 * the found view to NavicationbarGradientBoundBinding.bind and stores the resulting object. The
 * first absent id ends binding with a NullPointerException naming it; otherwise the private
 * constructor receives every reference.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.other.extension.components.ACSpannableTextView;

public final class ActivityExchangeCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnExchangeCoupon;

  @NonNull
  public final ConstraintLayout clCoupon;

  /**
   * Declared as plain View, so bind accepts any view type under group_divider, and callers get no
   * widget-specific methods without a cast.
   */
  @NonNull
  public final View groupDivider;

  @NonNull
  public final LinearLayout llCouponDesc;

  /**
   * Holds the binding object built from the rl_nav_bar_parent view, not that view itself.
   */
  @NonNull
  public final NavicationbarGradientBoundBinding rlNavBarParent;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ACSpannableTextView tvCouponAmount;

  @NonNull
  public final TextView tvCouponCategory;

  @NonNull
  public final TextView tvCouponDetailCategory;

  @NonNull
  public final TextView tvCouponRestrictAmount;

  @NonNull
  public final ACSpannableTextView tvProductIntegral;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final FrameLayout viewContent;

  /**
   * Reached only from bind, after all thirteen lookups and the nested bind call have completed.
   */
  private ActivityExchangeCouponBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnExchangeCoupon, @NonNull ConstraintLayout clCoupon,
      @NonNull View groupDivider, @NonNull LinearLayout llCouponDesc,
      @NonNull NavicationbarGradientBoundBinding rlNavBarParent, @NonNull ScrollView scrollView,
      @NonNull ACSpannableTextView tvCouponAmount, @NonNull TextView tvCouponCategory,
      @NonNull TextView tvCouponDetailCategory, @NonNull TextView tvCouponRestrictAmount,
      @NonNull ACSpannableTextView tvProductIntegral, @NonNull TextView tvProductTitle,
      @NonNull FrameLayout viewContent) {
    this.rootView = rootView;
    this.btnExchangeCoupon = btnExchangeCoupon;
    this.clCoupon = clCoupon;
    this.groupDivider = groupDivider;
    this.llCouponDesc = llCouponDesc;
    this.rlNavBarParent = rlNavBarParent;
    this.scrollView = scrollView;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCouponCategory = tvCouponCategory;
    this.tvCouponDetailCategory = tvCouponDetailCategory;
    this.tvCouponRestrictAmount = tvCouponRestrictAmount;
    this.tvProductIntegral = tvProductIntegral;
    this.tvProductTitle = tvProductTitle;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachment is done below by addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_exchange_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeCouponBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_exchange_coupon;
      Button btnExchangeCoupon = rootView.findViewById(id);
      if (btnExchangeCoupon == null) {
        break missingId;
      }

      id = R.id.cl_coupon;
      ConstraintLayout clCoupon = rootView.findViewById(id);
      if (clCoupon == null) {
        break missingId;
      }

      id = R.id.group_divider;
      View groupDivider = rootView.findViewById(id);
      if (groupDivider == null) {
        break missingId;
      }

      id = R.id.ll_coupon_desc;
      LinearLayout llCouponDesc = rootView.findViewById(id);
      if (llCouponDesc == null) {
        break missingId;
      }

      id = R.id.rl_nav_bar_parent;
      // Looked up as a plain View because only its presence is checked here before it is handed
      // on.
      View rlNavBarParent = rootView.findViewById(id);
      if (rlNavBarParent == null) {
        break missingId;
      }
      // The nested bind runs before scroll_view and the later ids are checked, so anything it
      // throws surfaces ahead of a missing later view. Only this binding is kept; the raw view is
      // not stored.
      NavicationbarGradientBoundBinding binding_rlNavBarParent = NavicationbarGradientBoundBinding.bind(rlNavBarParent);

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_coupon_amount;
      ACSpannableTextView tvCouponAmount = rootView.findViewById(id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_category;
      TextView tvCouponCategory = rootView.findViewById(id);
      if (tvCouponCategory == null) {
        break missingId;
      }

      id = R.id.tv_coupon_detail_category;
      TextView tvCouponDetailCategory = rootView.findViewById(id);
      if (tvCouponDetailCategory == null) {
        break missingId;
      }

      id = R.id.tv_coupon_restrict_amount;
      TextView tvCouponRestrictAmount = rootView.findViewById(id);
      if (tvCouponRestrictAmount == null) {
        break missingId;
      }

      id = R.id.tv_product_integral;
      ACSpannableTextView tvProductIntegral = rootView.findViewById(id);
      if (tvProductIntegral == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView tvProductTitle = rootView.findViewById(id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.view_content;
      FrameLayout viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      // Passes the nested binding rather than the rlNavBarParent view. The RelativeLayout cast
      // happens only after every child check, so a root of another type throws ClassCastException.
      return new ActivityExchangeCouponBinding((RelativeLayout) rootView, btnExchangeCoupon,
          clCoupon, groupDivider, llCouponDesc, binding_rlNavBarParent, scrollView, tvCouponAmount,
          tvCouponCategory, tvCouponDetailCategory, tvCouponRestrictAmount, tvProductIntegral,
          tvProductTitle, viewContent);
    }
    // Example: without tv_product_title, eleven lookups and the nested bind succeed, the twelfth
    // lookup sets id to R.id.tv_product_title and breaks, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
