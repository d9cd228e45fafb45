/*
 * Binds the twelve child views of layout item_service_order under a LinearLayout root into final
 * fields, so list or screen code can set text and listeners on them directly. Each path to an
 * instance goes through bind. Bind checks every child by id in a fixed order and throws on the
 * first one that is absent. Callers therefore either get a fully populated binding or an
 * exception, never a partial one.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.other.extension.components.ACSpannableTextView;

/**
 * A view binding for layout <code>item_service_order.xml</code>
 */
public final class ItemServiceOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDetail;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llItemCount;

  @NonNull
  public final LinearLayout llServeItemContainer;

  @NonNull
  public final LinearLayout rlServeContent;

  @NonNull
  public final TextView tvBidShops;

  @NonNull
  public final TextView tvCarBrand;

  @NonNull
  public final TextView tvServeStatus;

  @NonNull
  public final ACSpannableTextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalItem;

  private ItemServiceOrderBinding(@NonNull LinearLayout rootView, @NonNull Button btnDetail,
      @NonNull CardView cardView, @NonNull ImageView ivArrow, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llItemCount, @NonNull LinearLayout llServeItemContainer,
      @NonNull LinearLayout rlServeContent, @NonNull TextView tvBidShops,
      @NonNull TextView tvCarBrand, @NonNull TextView tvServeStatus,
      @NonNull ACSpannableTextView tvTotalAmount, @NonNull TextView tvTotalItem) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.cardView = cardView;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.llItemCount = llItemCount;
    this.llServeItemContainer = llServeItemContainer;
    this.rlServeContent = rlServeContent;
    this.tvBidShops = tvBidShops;
    this.tvCarBrand = tvCarBrand;
    this.tvServeStatus = tvServeStatus;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalItem = tvTotalItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource without attaching it to a parent.
   */
  @NonNull
  public static ItemServiceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws {@link NullPointerException} if {@code attachToParent} is true and {@code parent} is null.
   */
  @NonNull
  public static ItemServiceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always done with attach false, even when a parent is given, because inflating
    // with attach true returns the parent rather than the new root. The parent is still used for
    // the root's layout params, and addView below does the attaching, so bind always gets the
    // item's own root.
    View root = inflater.inflate(R.layout.item_service_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind existing views to a new instance of {@link ItemServiceOrderBinding}. Throws {@link NullPointerException} if required views aren't present.
   */
  @NonNull
  public static ItemServiceOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The twelve checks run from btn_detail to tv_total_item. When several views are absent, the
    // exception names whichever comes first in this sequence.
    missingId: {
      id = R.id.btn_detail;
      Button btnDetail = rootView.findViewById(id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_item_count;
      LinearLayout llItemCount = rootView.findViewById(id);
      if (llItemCount == null) {
        break missingId;
      }

      id = R.id.ll_serve_item_container;
      LinearLayout llServeItemContainer = rootView.findViewById(id);
      if (llServeItemContainer == null) {
        break missingId;
      }

      id = R.id.rl_serve_content;
      // This lookup's result is assigned to a LinearLayout, so if rl_serve_content is a different
      // widget type in the layout, the cast throws ClassCastException here rather than taking the
      // null path.
      LinearLayout rlServeContent = rootView.findViewById(id);
      if (rlServeContent == null) {
        break missingId;
      }

      id = R.id.tv_bid_shops;
      TextView tvBidShops = rootView.findViewById(id);
      if (tvBidShops == null) {
        break missingId;
      }

      id = R.id.tv_car_brand;
      TextView tvCarBrand = rootView.findViewById(id);
      if (tvCarBrand == null) {
        break missingId;
      }

      id = R.id.tv_serve_status;
      TextView tvServeStatus = rootView.findViewById(id);
      if (tvServeStatus == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      ACSpannableTextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_item;
      TextView tvTotalItem = rootView.findViewById(id);
      if (tvTotalItem == null) {
        break missingId;
      }

      // Casting the root to LinearLayout makes a root of another type fail with ClassCastException
      // only after all twelve lookups have passed.
      return new ItemServiceOrderBinding((LinearLayout) rootView, btnDetail, cardView, ivArrow,
          ivIcon, llItemCount, llServeItemContainer, rlServeContent, tvBidShops, tvCarBrand,
          tvServeStatus, tvTotalAmount, tvTotalItem);
    }
    // Reached only by a break, so id is the failed lookup. getResourceName expands it to a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
