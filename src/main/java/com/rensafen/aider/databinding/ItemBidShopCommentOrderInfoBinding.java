/*
 * Wraps an inflated item_bid_shop_comment_order_info layout, whose root is a ConstraintLayout, and
 * exposes the four TextViews found under tv_car_model, tv_order_price, tv_order_type and
 * tv_serv_item. Both inflate overloads end in bind, which looks each child up once and passes the
 * results to the private constructor, so an instance exists only when every view was found.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ItemBidShopCommentOrderInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCarModel;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvServItem;

  /**
   * Only bind calls this, after null-checking each child, so the NonNull fields hold.
   */
  private ItemBidShopCommentOrderInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCarModel, @NonNull TextView tvOrderPrice, @NonNull TextView tvOrderType,
      @NonNull TextView tvServItem) {
    this.rootView = rootView;
    this.tvCarModel = tvCarModel;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderType = tvOrderType;
    this.tvServItem = tvServItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBidShopCommentOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBidShopCommentOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the addView below, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_bid_shop_comment_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBidShopCommentOrderInfoBinding bind(@NonNull View rootView) {
    // The labeled block is left as soon as a required child view is missing.
    int id;
    // Each step stores its id before the lookup, so after a break id names the first missing view
    // in the order checked here.
    missingId: {
      id = R.id.tv_car_model;
      TextView tvCarModel = (TextView) rootView.findViewById(id);
      if (tvCarModel == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView tvOrderPrice = (TextView) rootView.findViewById(id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = (TextView) rootView.findViewById(id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_serv_item;
      TextView tvServItem = (TextView) rootView.findViewById(id);
      if (tvServItem == null) {
        break missingId;
      }

      // This cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemBidShopCommentOrderInfoBinding((ConstraintLayout) rootView, tvCarModel,
          tvOrderPrice, tvOrderType, tvServItem);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
