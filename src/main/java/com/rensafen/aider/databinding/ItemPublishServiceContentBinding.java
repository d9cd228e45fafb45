/*
 * Wraps the service-content item layout, holding its root ConstraintLayout and ten child views: a
 * checkbox, an image, a LinearLayout, a RelativeLayout, five text views and a plain View. inflate
 * turns the layout resource into views and hands the root to bind. bind resolves each child by id
 * in a fixed order and returns a holder only when all are present. Callers read the public fields
 * to fill or toggle the row, and getRoot returns the view to place in a list or container.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

/**
 * The constructor is private, so a holder is built only by bind after every lookup has succeeded.
 */
public final class ItemPublishServiceContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llBid;

  @NonNull
  public final RelativeLayout rlFixed;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so only generic View operations such as visibility are available without
   * a cast.
   */
  @NonNull
  public final View vDivideLine;

  private ItemPublishServiceContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull ImageView ivArrow, @NonNull LinearLayout llBid,
      @NonNull RelativeLayout rlFixed, @NonNull TextView tvDesc, @NonNull TextView tvDetail,
      @NonNull TextView tvSubtitle, @NonNull TextView tvText, @NonNull TextView tvTitle,
      @NonNull View vDivideLine) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivArrow = ivArrow;
    this.llBid = llBid;
    this.rlFixed = rlFixed;
    this.tvDesc = tvDesc;
    this.tvDetail = tvDetail;
    this.tvSubtitle = tvSubtitle;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.vDivideLine = vDivideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishServiceContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishServiceContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to addView so one path serves
    // both true and false.
    View root = inflater.inflate(R.layout.item_publish_service_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishServiceContentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run in declaration order. If checkbox and iv_arrow are found but ll_bid is not,
      // the break leaves id set to R.id.ll_bid and that name is reported.
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_bid;
      LinearLayout llBid = rootView.findViewById(id);
      if (llBid == null) {
        break missingId;
      }

      id = R.id.rl_fixed;
      RelativeLayout rlFixed = rootView.findViewById(id);
      if (rlFixed == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divide_line;
      View vDivideLine = rootView.findViewById(id);
      if (vDivideLine == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is handed a root that is not a
      // ConstraintLayout.
      return new ItemPublishServiceContentBinding((ConstraintLayout) rootView, checkbox, ivArrow,
          llBid, rlFixed, tvDesc, tvDetail, tvSubtitle, tvText, tvTitle, vDivideLine);
    }
    // getResourceName turns the int id into its full resource name for the message; it can itself
    // throw if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
