/*
 * Holds typed references into the view_bid_shop_tab_menu_filter layout: a LinearLayout root with
 * cancel and confirm buttons and two RecyclerViews. Both inflate overloads end in bind, and bind
 * can also wrap a tree that was inflated elsewhere. bind looks up the four children in a fixed
 * order and creates the object only when all of them are found.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ViewBidShopTabMenuFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RecyclerView rvMenuFilterShopCategory;

  @NonNull
  public final RecyclerView rvMenuFilterShopModus;

  private ViewBidShopTabMenuFilterBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull RecyclerView rvMenuFilterShopCategory,
      @NonNull RecyclerView rvMenuFilterShopModus) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.rvMenuFilterShopCategory = rvMenuFilterShopCategory;
    this.rvMenuFilterShopModus = rvMenuFilterShopModus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBidShopTabMenuFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBidShopTabMenuFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns this layout's own root rather than
    // parent. parent is still passed so that its layout params apply, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.view_bid_shop_tab_menu_filter, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBidShopTabMenuFilterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rv_menu_filter_shop_category;
      RecyclerView rvMenuFilterShopCategory = rootView.findViewById(id);
      if (rvMenuFilterShopCategory == null) {
        break missingId;
      }

      id = R.id.rv_menu_filter_shop_modus;
      RecyclerView rvMenuFilterShopModus = rootView.findViewById(id);
      if (rvMenuFilterShopModus == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewBidShopTabMenuFilterBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          rvMenuFilterShopCategory, rvMenuFilterShopModus);
    }
    // id still holds the first child that was not found. For example, if btn_cancel exists but
    // btn_confirm does not, id is R.id.btn_confirm, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
