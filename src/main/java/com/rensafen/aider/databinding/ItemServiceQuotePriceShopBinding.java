/*
 * Holds typed references to the views of the item_service_quote_price_shop layout: a
 * ConstraintLayout root with two nested ConstraintLayouts, two buttons, a logo ImageView, five
 * TextViews and three ACSpannableTextViews. Both inflate overloads end in bind, and bind can also
 * be called on a root inflated elsewhere. bind looks up thirteen views by id and calls the private
 * constructor only after every lookup has returned a view, so no field of a returned binding is
 * null.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.other.extension.components.ACSpannableTextView;

public final class ItemServiceQuotePriceShopBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the incoming View to
   * ConstraintLayout, so a root of another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDetail;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivShopLogo;

  @NonNull
  public final TextView tvModusPlace;

  @NonNull
  public final TextView tvModusShop;

  @NonNull
  public final ACSpannableTextView tvQuotePrice;

  @NonNull
  public final TextView tvShopDistance;

  @NonNull
  public final TextView tvShopLevel;

  @NonNull
  public final TextView tvShopTitle;

  @NonNull
  public final ACSpannableTextView tvShopTotalClinch;

  @NonNull
  public final ACSpannableTextView tvShopTotalScore;

  private ItemServiceQuotePriceShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDetail, @NonNull Button btnPay, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivShopLogo,
      @NonNull TextView tvModusPlace, @NonNull TextView tvModusShop,
      @NonNull ACSpannableTextView tvQuotePrice, @NonNull TextView tvShopDistance,
      @NonNull TextView tvShopLevel, @NonNull TextView tvShopTitle,
      @NonNull ACSpannableTextView tvShopTotalClinch,
      @NonNull ACSpannableTextView tvShopTotalScore) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.btnPay = btnPay;
    this.clBottom = clBottom;
    this.clTop = clTop;
    this.ivShopLogo = ivShopLogo;
    this.tvModusPlace = tvModusPlace;
    this.tvModusShop = tvModusShop;
    this.tvQuotePrice = tvQuotePrice;
    this.tvShopDistance = tvShopDistance;
    this.tvShopLevel = tvShopLevel;
    this.tvShopTitle = tvShopTitle;
    this.tvShopTotalClinch = tvShopTotalClinch;
    this.tvShopTotalScore = tvShopTotalScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument overload with no parent and no attach; without a parent,
   * LayoutInflater builds no LayoutParams from the root's layout_ attributes, so whoever adds the
   * view later must supply them.
   */
  @NonNull
  public static ItemServiceQuotePriceShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceQuotePriceShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because with true LayoutInflater
    // returns the parent instead of the inflated root and bind would search the wrong view; the
    // parent is still passed so the root gets LayoutParams from it.
    View root = inflater.inflate(R.layout.item_service_quote_price_shop, parent, false);
    // Attachment is done by hand instead; attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceQuotePriceShopBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup and the first null breaks out with it still set, so with
    // both tv_shop_title and tv_shop_total_score absent only tv_shop_title is reported.
    missingId: {
      id = R.id.btn_detail;
      Button btnDetail = rootView.findViewById(id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      Button btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_shop_logo;
      ImageView ivShopLogo = rootView.findViewById(id);
      if (ivShopLogo == null) {
        break missingId;
      }

      id = R.id.tv_modus_place;
      TextView tvModusPlace = rootView.findViewById(id);
      if (tvModusPlace == null) {
        break missingId;
      }

      id = R.id.tv_modus_shop;
      TextView tvModusShop = rootView.findViewById(id);
      if (tvModusShop == null) {
        break missingId;
      }

      id = R.id.tv_quote_price;
      // findViewById is generic, so this assignment casts; a view with this id of another class
      // throws ClassCastException before the null check runs.
      ACSpannableTextView tvQuotePrice = rootView.findViewById(id);
      if (tvQuotePrice == null) {
        break missingId;
      }

      id = R.id.tv_shop_distance;
      TextView tvShopDistance = rootView.findViewById(id);
      if (tvShopDistance == null) {
        break missingId;
      }

      id = R.id.tv_shop_level;
      TextView tvShopLevel = rootView.findViewById(id);
      if (tvShopLevel == null) {
        break missingId;
      }

      id = R.id.tv_shop_title;
      TextView tvShopTitle = rootView.findViewById(id);
      if (tvShopTitle == null) {
        break missingId;
      }

      id = R.id.tv_shop_total_clinch;
      ACSpannableTextView tvShopTotalClinch = rootView.findViewById(id);
      if (tvShopTotalClinch == null) {
        break missingId;
      }

      id = R.id.tv_shop_total_score;
      ACSpannableTextView tvShopTotalScore = rootView.findViewById(id);
      if (tvShopTotalScore == null) {
        break missingId;
      }

      return new ItemServiceQuotePriceShopBinding((ConstraintLayout) rootView, btnDetail,
          btnPay, clBottom, clTop, ivShopLogo, tvModusPlace, tvModusShop, tvQuotePrice,
          tvShopDistance, tvShopLevel, tvShopTitle, tvShopTotalClinch, tvShopTotalScore);
    }
    // Reached only through a break; getResourceName turns the int into a package:id/entry name,
    // for example ending in id/btn_pay, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
