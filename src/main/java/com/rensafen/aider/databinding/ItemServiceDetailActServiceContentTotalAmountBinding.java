/*
 * Holds typed references to the four child views of layout
 * item_service_detail_act_service_content_total_amount, whose root must be a LinearLayout, so
 * callers can use them without repeated lookups. Both inflate overloads end in bind. Bind finds
 * each child by id in a fixed order and throws with the resource name of the first one that is
 * absent, so a returned instance always has every field set.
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
import com.rensafen.aider.other.extension.components.ACSpannableTextView;

public final class ItemServiceDetailActServiceContentTotalAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llServiceItemTotalAmount;

  @NonNull
  public final ACSpannableTextView tvServiceItemTotalAmount;

  @NonNull
  public final TextView tvServiceItemTotalItem;

  @NonNull
  public final View vServiceItemBottomMargin;

  private ItemServiceDetailActServiceContentTotalAmountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llServiceItemTotalAmount,
      @NonNull ACSpannableTextView tvServiceItemTotalAmount,
      @NonNull TextView tvServiceItemTotalItem, @NonNull View vServiceItemBottomMargin) {
    this.rootView = rootView;
    this.llServiceItemTotalAmount = llServiceItemTotalAmount;
    this.tvServiceItemTotalAmount = tvServiceItemTotalAmount;
    this.tvServiceItemTotalItem = tvServiceItemTotalItem;
    this.vServiceItemBottomMargin = vServiceItemBottomMargin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceDetailActServiceContentTotalAmountBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload passes a null parent, which works only because attachToParent is false; with
    // true, the other overload would call addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceDetailActServiceContentTotalAmountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so a given parent only supplies layout params for the
    // root. Attaching is done by addView below, so bind always receives the inflated root itself
    // and not the parent.
    View root = inflater.inflate(R.layout.item_service_detail_act_service_content_total_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceDetailActServiceContentTotalAmountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_service_item_total_amount;
      LinearLayout llServiceItemTotalAmount = rootView.findViewById(id);
      if (llServiceItemTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_service_item_total_amount;
      ACSpannableTextView tvServiceItemTotalAmount = rootView.findViewById(id);
      if (tvServiceItemTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_service_item_total_item;
      TextView tvServiceItemTotalItem = rootView.findViewById(id);
      if (tvServiceItemTotalItem == null) {
        break missingId;
      }

      id = R.id.v_service_item_bottom_margin;
      View vServiceItemBottomMargin = rootView.findViewById(id);
      if (vServiceItemBottomMargin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a LinearLayout,
      // even after all four lookups have succeeded.
      return new ItemServiceDetailActServiceContentTotalAmountBinding((LinearLayout) rootView,
          llServiceItemTotalAmount, tvServiceItemTotalAmount, tvServiceItemTotalItem,
          vServiceItemBottomMargin);
    }
    // This line is reached only through a break, so id holds the lookup that failed.
    // getResourceName turns it into a package:type/entry string, for example one ending in
    // id/tv_service_item_total_item, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
