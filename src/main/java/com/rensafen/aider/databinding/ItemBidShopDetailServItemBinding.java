/*
 * Binds the item_bid_shop_detail_serv_item layout: a RelativeLayout root with an icon ImageView, a
 * TextView and a divider View, all required. inflate creates the tree and passes it to bind. bind
 * looks up the three children in a fixed order, stops at the first one that is absent, and throws
 * an exception naming it.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ItemBidShopDetailServItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivServItemIcon;

  @NonNull
  public final TextView tvServItemText;

  /**
   * Typed only as View, so a view of any class with id v_divide_line satisfies the lookup.
   */
  @NonNull
  public final View vDivideLine;

  private ItemBidShopDetailServItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivServItemIcon, @NonNull TextView tvServItemText,
      @NonNull View vDivideLine) {
    this.rootView = rootView;
    this.ivServItemIcon = ivServItemIcon;
    this.tvServItemText = tvServItemText;
    this.vDivideLine = vDivideLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBidShopDetailServItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBidShopDetailServItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root; when attachToParent is
    // true, the root is added to parent next, which then must not be null.
    View root = inflater.inflate(R.layout.item_bid_shop_detail_serv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBidShopDetailServItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so on a break it still holds the id that failed. With
    // iv_serv_item_icon present but tv_serv_item_text absent, the v_divide_line lookup never runs
    // and the message names tv_serv_item_text.
    missingId: {
      id = R.id.iv_serv_item_icon;
      ImageView ivServItemIcon = rootView.findViewById(id);
      if (ivServItemIcon == null) {
        break missingId;
      }

      id = R.id.tv_serv_item_text;
      TextView tvServItemText = rootView.findViewById(id);
      if (tvServItemText == null) {
        break missingId;
      }

      id = R.id.v_divide_line;
      View vDivideLine = rootView.findViewById(id);
      if (vDivideLine == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ItemBidShopDetailServItemBinding((RelativeLayout) rootView, ivServItemIcon,
          tvServItemText, vDivideLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
