/*
 * Binds the two text views of layout item_service_quote_price_detail_order_info, under a
 * LinearLayout root, into final fields. Both inflate overloads end in bind, which checks
 * tv_order_bid_time and then tv_order_no. Bind throws naming the first of them that is missing.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ItemServiceQuotePriceDetailOrderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOrderBidTime;

  @NonNull
  public final TextView tvOrderNo;

  private ItemServiceQuotePriceDetailOrderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOrderBidTime, @NonNull TextView tvOrderNo) {
    this.rootView = rootView;
    this.tvOrderBidTime = tvOrderBidTime;
    this.tvOrderNo = tvOrderNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceQuotePriceDetailOrderInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceQuotePriceDetailOrderInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflated root, not the parent, is passed to bind; addView
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.item_service_quote_price_detail_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceQuotePriceDetailOrderInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_order_bid_time;
      TextView tvOrderBidTime = rootView.findViewById(id);
      if (tvOrderBidTime == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      return new ItemServiceQuotePriceDetailOrderInfoBinding((LinearLayout) rootView,
          tvOrderBidTime, tvOrderNo);
    }
    // Only reached through a break, so id is the missing view's id. Its full resource name goes
    // into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
