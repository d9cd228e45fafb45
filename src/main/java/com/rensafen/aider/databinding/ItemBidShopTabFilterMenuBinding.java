/*
 * Binds the item_bid_shop_tab_filter_menu layout, a LinearLayout root that must contain a TextView
 * with id tv_text. inflate builds the view tree and passes it to bind, which checks for that child
 * and wraps it together with the root.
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

public final class ItemBidShopTabFilterMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private ItemBidShopTabFilterMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBidShopTabFilterMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBidShopTabFilterMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root comes back; when attachToParent is true,
    // it is added to parent by hand next, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_bid_shop_tab_filter_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBidShopTabFilterMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id = R.id.tv_text;
    // findViewById also checks rootView itself as well as its descendants, and returns the first
    // view whose id matches.
    TextView tvText = rootView.findViewById(id);
    if (tvText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs only after tv_text has been found, and throws ClassCastException if the root
    // is not a LinearLayout.
    return new ItemBidShopTabFilterMenuBinding((LinearLayout) rootView, tvText);
  }
}
