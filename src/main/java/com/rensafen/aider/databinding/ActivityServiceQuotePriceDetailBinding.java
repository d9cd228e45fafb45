/*
 * Binds the quote price detail layout. inflate builds the tree from
 * R.layout.activity_service_quote_price_detail and bind resolves a settlement bar, a list, two
 * price text views of type ACSpannableTextView, a label, a content frame and a nested navigation
 * bar binding. Lookups run in field order, and the first one that returns null ends the search
 * with a NullPointerException naming that id. When all seven succeed, the root and its children
 * are stored in one object whose fields never change after construction.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.other.extension.components.ACSpannableTextView;

public final class ActivityServiceQuotePriceDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSettlementBar;

  /**
   * This is a nested binding built from the nav_bar view by NavigationbarBinding.bind, not the
   * view itself.
   */
  @NonNull
  public final NavigationbarBinding navBar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ACSpannableTextView tvDiscountTotalPrice;

  @NonNull
  public final ACSpannableTextView tvTotalPrice;

  @NonNull
  public final TextView tvTotalPriceLabel;

  @NonNull
  public final FrameLayout viewContent;

  /**
   * Only bind calls this, once every reference has been checked non-null.
   */
  private ActivityServiceQuotePriceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llSettlementBar, @NonNull NavigationbarBinding navBar,
      @NonNull RecyclerView rvList, @NonNull ACSpannableTextView tvDiscountTotalPrice,
      @NonNull ACSpannableTextView tvTotalPrice, @NonNull TextView tvTotalPriceLabel,
      @NonNull FrameLayout viewContent) {
    this.rootView = rootView;
    this.llSettlementBar = llSettlementBar;
    this.navBar = navBar;
    this.rvList = rvList;
    this.tvDiscountTotalPrice = tvDiscountTotalPrice;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalPriceLabel = tvTotalPriceLabel;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceQuotePriceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceQuotePriceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false lets the root take the parent's layout params while the
    // call still returns the root for bind. When attachToParent is true, the root is added by
    // hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_service_quote_price_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceQuotePriceDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Assigning id before each search means a break leaves id on the missing view. For example, if
    // ll_settlement_bar, nav_bar and rv_list are found but tv_discount_total_price is not, id is
    // R.id.tv_discount_total_price and later views are never searched.
    missingId: {
      id = R.id.ll_settlement_bar;
      LinearLayout llSettlementBar = rootView.findViewById(id);
      if (llSettlementBar == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      // This is found as a plain View and checked for null before being wrapped. The wrapping step
      // resolves its inner views.
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      NavigationbarBinding binding_navBar = NavigationbarBinding.bind(navBar);

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_discount_total_price;
      ACSpannableTextView tvDiscountTotalPrice = rootView.findViewById(id);
      if (tvDiscountTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      ACSpannableTextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_price_label;
      TextView tvTotalPriceLabel = rootView.findViewById(id);
      if (tvTotalPriceLabel == null) {
        break missingId;
      }

      id = R.id.view_content;
      FrameLayout viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      // This is reached only after all seven lookups pass. The cast requires the layout's root to
      // be a ConstraintLayout.
      return new ActivityServiceQuotePriceDetailBinding((ConstraintLayout) rootView,
          llSettlementBar, binding_navBar, rvList, tvDiscountTotalPrice, tvTotalPrice,
          tvTotalPriceLabel, viewContent);
    }
    // This converts the id to a package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
