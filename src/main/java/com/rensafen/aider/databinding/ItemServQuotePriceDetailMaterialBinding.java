/*
 * Wraps a price-detail material row: a LinearLayout root holding five text views. bind looks up
 * each one by id in a fixed order and returns a holder once all five are found. Otherwise it
 * throws, naming the first missing id. The inflate overloads create the views from the layout
 * resource and pass the root straight to bind, so every path yields either a fully populated
 * holder or an exception.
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

/**
 * All five text fields are final and set once in the private constructor, so a holder always
 * points at the views bind found.
 */
public final class ItemServQuotePriceDetailMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemMaterialCost;

  @NonNull
  public final TextView tvItemMaterialName;

  @NonNull
  public final TextView tvItemMaterialNum;

  @NonNull
  public final TextView tvItemMaterialPurchaseChannels;

  @NonNull
  public final TextView tvItemMaterialUnitPrice;

  private ItemServQuotePriceDetailMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemMaterialCost, @NonNull TextView tvItemMaterialName,
      @NonNull TextView tvItemMaterialNum, @NonNull TextView tvItemMaterialPurchaseChannels,
      @NonNull TextView tvItemMaterialUnitPrice) {
    this.rootView = rootView;
    this.tvItemMaterialCost = tvItemMaterialCost;
    this.tvItemMaterialName = tvItemMaterialName;
    this.tvItemMaterialNum = tvItemMaterialNum;
    this.tvItemMaterialPurchaseChannels = tvItemMaterialPurchaseChannels;
    this.tvItemMaterialUnitPrice = tvItemMaterialUnitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServQuotePriceDetailMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so no parent-derived layout params are
    // created for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServQuotePriceDetailMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params, and attaching happens separately below. That
    // step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_serv_quote_price_detail_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServQuotePriceDetailMaterialBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.tv_item_material_cost;
      TextView tvItemMaterialCost = rootView.findViewById(id);
      if (tvItemMaterialCost == null) {
        break missingId;
      }

      id = R.id.tv_item_material_name;
      TextView tvItemMaterialName = rootView.findViewById(id);
      if (tvItemMaterialName == null) {
        break missingId;
      }

      id = R.id.tv_item_material_num;
      TextView tvItemMaterialNum = rootView.findViewById(id);
      if (tvItemMaterialNum == null) {
        break missingId;
      }

      // For example, if the first three lookups succeed and this one returns null, the break
      // leaves id at this value and the message ends with tv_item_material_purchase_channels.
      id = R.id.tv_item_material_purchase_channels;
      TextView tvItemMaterialPurchaseChannels = rootView.findViewById(id);
      if (tvItemMaterialPurchaseChannels == null) {
        break missingId;
      }

      id = R.id.tv_item_material_unit_price;
      TextView tvItemMaterialUnitPrice = rootView.findViewById(id);
      if (tvItemMaterialUnitPrice == null) {
        break missingId;
      }

      return new ItemServQuotePriceDetailMaterialBinding((LinearLayout) rootView,
          tvItemMaterialCost, tvItemMaterialName, tvItemMaterialNum, tvItemMaterialPurchaseChannels,
          tvItemMaterialUnitPrice);
    }
    // getResourceName supplies the package, type and entry name of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
