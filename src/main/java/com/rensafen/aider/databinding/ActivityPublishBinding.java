/*
 * Holds typed references to the views of the activity_publish layout under a ConstraintLayout
 * root. These are a RelativeLayout dismiss control, bid and pricing ConstraintLayout panels each
 * with an ImageView and a title TextView, and a LinearLayout. The inflate overloads create the
 * tree and route it through bind. bind resolves each child by ID in field order and constructs the
 * binding only when all eight are found. Callers then read the public final fields, and getRoot
 * returns the root view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ActivityPublishBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnDismiss;

  @NonNull
  public final ConstraintLayout clBid;

  @NonNull
  public final ConstraintLayout clPricing;

  @NonNull
  public final ImageView ivBid;

  @NonNull
  public final ImageView ivPricing;

  @NonNull
  public final LinearLayout llPublish;

  @NonNull
  public final TextView tvBidTitle;

  @NonNull
  public final TextView tvPricingTitle;

  /**
   * Pairs of parameters share a type (clBid and clPricing, ivBid and ivPricing, the two titles),
   * so swapping them in the bind call would still compile but bind the wrong views.
   */
  private ActivityPublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnDismiss, @NonNull ConstraintLayout clBid,
      @NonNull ConstraintLayout clPricing, @NonNull ImageView ivBid, @NonNull ImageView ivPricing,
      @NonNull LinearLayout llPublish, @NonNull TextView tvBidTitle,
      @NonNull TextView tvPricingTitle) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.clBid = clBid;
    this.clPricing = clPricing;
    this.ivBid = ivBid;
    this.ivPricing = ivPricing;
    this.llPublish = llPublish;
    this.tvBidTitle = tvBidTitle;
    this.tvPricingTitle = tvPricingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads layout params from parent here; attaching is done separately
    // afterwards, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its ID for the error below.
    int id;
    missingId: {
      id = R.id.btn_dismiss;
      // The result is cast to RelativeLayout on assignment, so a btn_dismiss of another view type
      // throws ClassCastException instead of counting as missing.
      RelativeLayout btnDismiss = rootView.findViewById(id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.cl_bid;
      ConstraintLayout clBid = rootView.findViewById(id);
      if (clBid == null) {
        break missingId;
      }

      id = R.id.cl_pricing;
      ConstraintLayout clPricing = rootView.findViewById(id);
      if (clPricing == null) {
        break missingId;
      }

      id = R.id.iv_bid;
      ImageView ivBid = rootView.findViewById(id);
      if (ivBid == null) {
        break missingId;
      }

      id = R.id.iv_pricing;
      ImageView ivPricing = rootView.findViewById(id);
      if (ivPricing == null) {
        break missingId;
      }

      id = R.id.ll_publish;
      LinearLayout llPublish = rootView.findViewById(id);
      if (llPublish == null) {
        break missingId;
      }

      id = R.id.tv_bid_title;
      TextView tvBidTitle = rootView.findViewById(id);
      if (tvBidTitle == null) {
        break missingId;
      }

      id = R.id.tv_pricing_title;
      TextView tvPricingTitle = rootView.findViewById(id);
      if (tvPricingTitle == null) {
        break missingId;
      }

      // The cast requires the view handed to bind to be a ConstraintLayout itself, not merely to
      // contain one.
      return new ActivityPublishBinding((ConstraintLayout) rootView, btnDismiss, clBid, clPricing,
          ivBid, ivPricing, llPublish, tvBidTitle, tvPricingTitle);
    }
    // If both iv_bid and tv_pricing_title are absent, only iv_bid is reported, since it is checked
    // first and the search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
