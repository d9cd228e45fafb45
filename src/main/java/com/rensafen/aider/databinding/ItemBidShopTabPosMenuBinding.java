/*
 * Binds the item_bid_shop_tab_pos_menu layout: a RelativeLayout root holding an ImageView
 * iv_location, a LinearLayout ll_switch and a TextView tv_text, all required. inflate creates the
 * tree and passes it to bind. bind looks the three up in that order and either builds the binding
 * or throws, naming the first one that is absent.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ItemBidShopTabPosMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLocation;

  /**
   * Typed as LinearLayout, so the view with id ll_switch must be of that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final TextView tvText;

  private ItemBidShopTabPosMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLocation, @NonNull LinearLayout llSwitch, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivLocation = ivLocation;
    this.llSwitch = llSwitch;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBidShopTabPosMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBidShopTabPosMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root; attaching, when asked
    // for, is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bid_shop_tab_pos_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBidShopTabPosMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so a break leaves id on the failed one. If iv_location
    // resolves but ll_switch does not, the tv_text lookup is skipped and the error names
    // ll_switch.
    missingId: {
      id = R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = rootView.findViewById(id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ItemBidShopTabPosMenuBinding((RelativeLayout) rootView, ivLocation, llSwitch,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
