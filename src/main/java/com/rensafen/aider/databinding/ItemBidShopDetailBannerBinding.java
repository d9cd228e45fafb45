/*
 * Wraps an inflated item_bid_shop_detail_banner layout whose ConstraintLayout root holds a
 * TextView under tv_pages and a ViewPager2 under view_pager. inflate builds the view tree and bind
 * resolves both children, failing with the missing id's name if either is absent.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.rensafen.aider.R;

public final class ItemBidShopDetailBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPages;

  @NonNull
  public final ViewPager2 viewPager;

  private ItemBidShopDetailBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPages, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tvPages = tvPages;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBidShopDetailBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBidShopDetailBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView, not by the inflater, and needs a non-null parent when
    // true.
    View root = inflater.inflate(R.layout.item_bid_shop_detail_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBidShopDetailBannerBinding bind(@NonNull View rootView) {
    // The labeled block is left as soon as a required child view is missing.
    int id;
    // tv_pages is checked before view_pager, so if both are absent the error names tv_pages.
    missingId: {
      id = R.id.tv_pages;
      TextView tvPages = (TextView) rootView.findViewById(id);
      if (tvPages == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // A view under view_pager that is not a ViewPager2 makes this cast throw ClassCastException.
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast needs the layout root to be a ConstraintLayout.
      return new ItemBidShopDetailBannerBinding((ConstraintLayout) rootView, tvPages, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
