/*
 * Binds the item_bid_shop_detail_section_title layout, a RelativeLayout root holding one required
 * TextView, tv_section_title. Either inflate overload inflates the layout and then calls bind.
 * bind throws if that text view is absent and otherwise wraps the root together with the text
 * view.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ItemBidShopDetailSectionTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSectionTitle;

  private ItemBidShopDetailSectionTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBidShopDetailSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBidShopDetailSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root is returned; the parent only supplies
    // layout params, and attaching happens by hand next.
    View root = inflater.inflate(R.layout.item_bid_shop_detail_section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBidShopDetailSectionTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id = R.id.tv_section_title;
    TextView tvSectionTitle = rootView.findViewById(id);
    // With only one required child, no labeled block is needed; the id is still kept in a local so
    // that the error can name it.
    if (tvSectionTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The RelativeLayout cast runs after the lookup, so a root of another type fails with
    // ClassCastException only once tv_section_title has been found.
    return new ItemBidShopDetailSectionTitleBinding((RelativeLayout) rootView, tvSectionTitle);
  }
}
