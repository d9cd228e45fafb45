/*
 * Gives typed access to the view_bid_shop_tab_pos_menu_list layout: a LinearLayout root and a
 * single RecyclerView held as rvDistrictList. inflate builds the view tree and hands it to bind,
 * while bind alone can wrap a tree inflated elsewhere. Either path fails if the list's id is not
 * found under the root.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ViewBidShopTabPosMenuListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDistrictList;

  private ViewBidShopTabPosMenuListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDistrictList) {
    this.rootView = rootView;
    this.rvDistrictList = rvDistrictList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBidShopTabPosMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBidShopTabPosMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bid_shop_tab_pos_menu_list, parent, false);
    // attachToParent set to true with a null parent throws on this call, so callers that attach
    // must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBidShopTabPosMenuListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.rv_district_list;
      RecyclerView rvDistrictList = rootView.findViewById(id);
      if (rvDistrictList == null) {
        break missingId;
      }

      // The root is cast without a check; a root of another type throws ClassCastException here.
      return new ViewBidShopTabPosMenuListBinding((LinearLayout) rootView, rvDistrictList);
    }
    // id can only hold R.id.rv_district_list here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
