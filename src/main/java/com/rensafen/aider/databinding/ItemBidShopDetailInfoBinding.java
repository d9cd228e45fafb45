/*
 * Binds the item_bid_shop_detail_info layout to typed, non-null view references. Either inflate
 * overload builds the view tree from the layout resource and passes it to bind. bind looks up each
 * of the fourteen required children by resource id and then calls the private constructor, which
 * stores them in public final fields for callers to fill in. A binding therefore exists only once
 * every child has been found and the root has been confirmed to be a LinearLayout.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.other.extension.components.ACSpannableTextView;

public final class ItemBidShopDetailInfoBinding implements ViewBinding {
  /**
   * The view the binding was built on; it stays private and is reached through getRoot, typed as
   * the layout's root LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContactShop;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final LinearLayout llFavorite;

  @NonNull
  public final LinearLayout llNavigation;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvShopHours;

  @NonNull
  public final TextView tvShopService;

  @NonNull
  public final TextView tvTitle;

  /**
   * A custom text view from the app's components package; it is looked up like the plain
   * TextViews, and the assignment in bind throws ClassCastException if the view with this id is of
   * another class.
   */
  @NonNull
  public final ACSpannableTextView tvTotalClinch;

  @NonNull
  public final ACSpannableTextView tvTotalFraction;

  @NonNull
  public final TextView tvVisitService;

  @NonNull
  public final View vDivideLine;

  private ItemBidShopDetailInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnContactShop,
      @NonNull ImageView ivHeart, @NonNull LinearLayout llFavorite,
      @NonNull LinearLayout llNavigation, @NonNull TextView tvAddress, @NonNull TextView tvDistance,
      @NonNull TextView tvLevel, @NonNull TextView tvShopHours, @NonNull TextView tvShopService,
      @NonNull TextView tvTitle, @NonNull ACSpannableTextView tvTotalClinch,
      @NonNull ACSpannableTextView tvTotalFraction, @NonNull TextView tvVisitService,
      @NonNull View vDivideLine) {
    this.rootView = rootView;
    this.btnContactShop = btnContactShop;
    this.ivHeart = ivHeart;
    this.llFavorite = llFavorite;
    this.llNavigation = llNavigation;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvLevel = tvLevel;
    this.tvShopHours = tvShopHours;
    this.tvShopService = tvShopService;
    this.tvTitle = tvTitle;
    this.tvTotalClinch = tvTotalClinch;
    this.tvTotalFraction = tvTotalFraction;
    this.tvVisitService = tvVisitService;
    this.vDivideLine = vDivideLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBidShopDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container against which to turn the root's layout_
    // attributes into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBidShopDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, so inflate returns
    // the layout's own root rather than parent; the parent, if given, only supplies layout params
    // here.
    View root = inflater.inflate(R.layout.item_bid_shop_detail_info, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent throws
    // NullPointerException at addView before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBidShopDetailInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its resource id to id before searching, so a break out of this block leaves
    // id naming the first view that was not found. For example, if tv_address and tv_distance
    // resolve but tv_level does not, the remaining lookups are skipped and the error names
    // tv_level.
    missingId: {
      id = R.id.btn_contact_shop;
      // findViewById searches rootView and all of its descendants and returns the first match, so
      // a duplicated id binds whichever view that search reaches first.
      Button btnContactShop = rootView.findViewById(id);
      if (btnContactShop == null) {
        break missingId;
      }

      id = R.id.iv_heart;
      ImageView ivHeart = rootView.findViewById(id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.ll_favorite;
      LinearLayout llFavorite = rootView.findViewById(id);
      if (llFavorite == null) {
        break missingId;
      }

      id = R.id.ll_navigation;
      LinearLayout llNavigation = rootView.findViewById(id);
      if (llNavigation == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_shop_hours;
      TextView tvShopHours = rootView.findViewById(id);
      if (tvShopHours == null) {
        break missingId;
      }

      id = R.id.tv_shop_service;
      TextView tvShopService = rootView.findViewById(id);
      if (tvShopService == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_clinch;
      ACSpannableTextView tvTotalClinch = rootView.findViewById(id);
      if (tvTotalClinch == null) {
        break missingId;
      }

      id = R.id.tv_total_fraction;
      ACSpannableTextView tvTotalFraction = rootView.findViewById(id);
      if (tvTotalFraction == null) {
        break missingId;
      }

      id = R.id.tv_visit_service;
      TextView tvVisitService = rootView.findViewById(id);
      if (tvVisitService == null) {
        break missingId;
      }

      id = R.id.v_divide_line;
      View vDivideLine = rootView.findViewById(id);
      if (vDivideLine == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the bound root is not a LinearLayout.
      return new ItemBidShopDetailInfoBinding((LinearLayout) rootView, btnContactShop, ivHeart,
          llFavorite, llNavigation, tvAddress, tvDistance, tvLevel, tvShopHours, tvShopService,
          tvTitle, tvTotalClinch, tvTotalFraction, tvVisitService, vDivideLine);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message names
    // an entry such as id/tv_level instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
