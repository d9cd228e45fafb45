/*
 * Wraps a list-row layout: a ConstraintLayout root with two images, a LinearLayout, three text
 * views and a plain View. bind first takes the root itself as the clItemRecyclerview field. It
 * then finds the seven other children by id and stops at the first absent one to throw with its
 * resource name. The inflate overloads build the root from the layout resource and feed it to
 * bind.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ItemRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either field affect the whole
   * row.
   */
  @NonNull
  public final ConstraintLayout clItemRecyclerview;

  @NonNull
  public final ImageView ivAccessory;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final View vItemDivide;

  private ItemRecyclerviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemRecyclerview, @NonNull ImageView ivAccessory,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llText, @NonNull TextView tvDetail,
      @NonNull TextView tvSubtitle, @NonNull TextView tvText, @NonNull View vItemDivide) {
    this.rootView = rootView;
    this.clItemRecyclerview = clItemRecyclerview;
    this.ivAccessory = ivAccessory;
    this.ivIcon = ivIcon;
    this.llText = llText;
    this.tvDetail = tvDetail;
    this.tvSubtitle = tvSubtitle;
    this.tvText = tvText;
    this.vItemDivide = vItemDivide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params, and false keeps it
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recyclerview, parent, false);
    // parent is used unchecked here, so callers passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // The root is cast first, with no lookup, so a root that is not a ConstraintLayout fails
      // with ClassCastException before any id check runs.
      ConstraintLayout clItemRecyclerview = (ConstraintLayout) rootView;

      id = R.id.iv_accessory;
      ImageView ivAccessory = rootView.findViewById(id);
      if (ivAccessory == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = rootView.findViewById(id);
      if (llText == null) {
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

      id = R.id.v_item_divide;
      View vItemDivide = rootView.findViewById(id);
      if (vItemDivide == null) {
        break missingId;
      }

      // Passing rootView twice makes clItemRecyclerview and getRoot return one and the same view.
      return new ItemRecyclerviewBinding((ConstraintLayout) rootView, clItemRecyclerview,
          ivAccessory, ivIcon, llText, tvDetail, tvSubtitle, tvText, vItemDivide);
    }
    // Reached only through a break, so id is the one whose findViewById returned null, e.g.
    // R.id.v_item_divide when every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
