/*
 * Binds the item_bid_shop_detail_serv_item_section layout, a LinearLayout root that must contain a
 * RecyclerView with id rv_list. inflate creates the tree and calls bind, which checks for that one
 * child and wraps it together with the root.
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

public final class ItemBidShopDetailServItemSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference; the binding locates the list but sets nothing on it.
   */
  @NonNull
  public final RecyclerView rvList;

  private ItemBidShopDetailServItemSectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBidShopDetailServItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout_ attributes have no container to
    // resolve against when inflated this way.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBidShopDetailServItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bid_shop_detail_serv_item_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBidShopDetailServItemSectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id = R.id.rv_list;
    RecyclerView rvList = rootView.findViewById(id);
    // The id is turned into its resource name, such as an id/rv_list entry, so the exception says
    // which view the layout lacks.
    if (rvList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemBidShopDetailServItemSectionBinding((LinearLayout) rootView, rvList);
  }
}
