/*
 * Exposes the eight child views of layout item_service_quote_price_detail, under a LinearLayout
 * root, as final fields, including a RecyclerView and several text views. Either inflate overload
 * inflates the layout and hands the root to bind. Bind looks each child up by id and throws
 * NullPointerException with the resource name of the first one missing, so every field of a
 * returned binding is set.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.other.extension.components.ACSpannableTextView;

public final class ItemServiceQuotePriceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMaterialList;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemNo;

  @NonNull
  public final ACSpannableTextView tvItemTotalPrice;

  @NonNull
  public final TextView tvItemType;

  @NonNull
  public final TextView tvItemWorkingHours;

  @NonNull
  public final TextView tvItemWorkingHoursCost;

  @NonNull
  public final TextView tvItemWorkingHoursUnitPrice;

  private ItemServiceQuotePriceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMaterialList, @NonNull TextView tvItemName,
      @NonNull TextView tvItemNo, @NonNull ACSpannableTextView tvItemTotalPrice,
      @NonNull TextView tvItemType, @NonNull TextView tvItemWorkingHours,
      @NonNull TextView tvItemWorkingHoursCost, @NonNull TextView tvItemWorkingHoursUnitPrice) {
    this.rootView = rootView;
    this.rvMaterialList = rvMaterialList;
    this.tvItemName = tvItemName;
    this.tvItemNo = tvItemNo;
    this.tvItemTotalPrice = tvItemTotalPrice;
    this.tvItemType = tvItemType;
    this.tvItemWorkingHours = tvItemWorkingHours;
    this.tvItemWorkingHoursCost = tvItemWorkingHoursCost;
    this.tvItemWorkingHoursUnitPrice = tvItemWorkingHoursUnitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceQuotePriceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no parent layout params, and the addView
    // branch is never taken.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceQuotePriceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, so the root itself reaches bind. When attachToParent is
    // true, addView attaches it and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_service_quote_price_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceQuotePriceDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_material_list;
      // Bind only locates this RecyclerView and attaches nothing to it, so any adapter for the
      // material list must be set by the caller.
      RecyclerView rvMaterialList = rootView.findViewById(id);
      if (rvMaterialList == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_no;
      TextView tvItemNo = rootView.findViewById(id);
      if (tvItemNo == null) {
        break missingId;
      }

      id = R.id.tv_item_total_price;
      ACSpannableTextView tvItemTotalPrice = rootView.findViewById(id);
      if (tvItemTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_type;
      TextView tvItemType = rootView.findViewById(id);
      if (tvItemType == null) {
        break missingId;
      }

      id = R.id.tv_item_working_hours;
      TextView tvItemWorkingHours = rootView.findViewById(id);
      if (tvItemWorkingHours == null) {
        break missingId;
      }

      id = R.id.tv_item_working_hours_cost;
      TextView tvItemWorkingHoursCost = rootView.findViewById(id);
      if (tvItemWorkingHoursCost == null) {
        break missingId;
      }

      id = R.id.tv_item_working_hours_unit_price;
      TextView tvItemWorkingHoursUnitPrice = rootView.findViewById(id);
      if (tvItemWorkingHoursUnitPrice == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException at this cast.
      return new ItemServiceQuotePriceDetailBinding((LinearLayout) rootView, rvMaterialList,
          tvItemName, tvItemNo, tvItemTotalPrice, tvItemType, tvItemWorkingHours,
          tvItemWorkingHoursCost, tvItemWorkingHoursUnitPrice);
    }
    // The break leaves id on the failing lookup, for example tv_item_working_hours_cost. This line
    // expands it to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
