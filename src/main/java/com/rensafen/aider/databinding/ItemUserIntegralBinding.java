/*
 * Binds the five child views of the item_user_integral layout to typed public fields; the root is
 * a LinearLayout holding two ACSpannableTextView children and three plain TextView children.
 * inflate builds the tree and passes its root to bind. bind looks up each child by id in a fixed
 * order and throws a NullPointerException naming the first id it cannot find.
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
import com.rensafen.aider.other.extension.components.ACSpannableTextView;

public final class ItemUserIntegralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ACSpannableTextView tvAmount;

  @NonNull
  public final TextView tvCouponCategory;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final ACSpannableTextView tvIntegral;

  @NonNull
  public final TextView tvRestrictAmount;

  private ItemUserIntegralBinding(@NonNull LinearLayout rootView,
      @NonNull ACSpannableTextView tvAmount, @NonNull TextView tvCouponCategory,
      @NonNull TextView tvCouponTitle, @NonNull ACSpannableTextView tvIntegral,
      @NonNull TextView tvRestrictAmount) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvCouponCategory = tvCouponCategory;
    this.tvCouponTitle = tvCouponTitle;
    this.tvIntegral = tvIntegral;
    this.tvRestrictAmount = tvRestrictAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserIntegralBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.tv_amount;
      // findViewById infers its target type from the variable. If the view with this id is not an
      // ACSpannableTextView, the assignment throws ClassCastException instead of taking the
      // missing-view path.
      ACSpannableTextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_category;
      TextView tvCouponCategory = rootView.findViewById(id);
      if (tvCouponCategory == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title;
      TextView tvCouponTitle = rootView.findViewById(id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      ACSpannableTextView tvIntegral = rootView.findViewById(id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_restrict_amount;
      TextView tvRestrictAmount = rootView.findViewById(id);
      if (tvRestrictAmount == null) {
        break missingId;
      }

      // The binding is returned only when all five lookups found a view, so none of its fields is
      // ever null.
      return new ItemUserIntegralBinding((LinearLayout) rootView, tvAmount, tvCouponCategory,
          tvCouponTitle, tvIntegral, tvRestrictAmount);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
