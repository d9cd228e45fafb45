/*
 * Binds the item_user_coupon layout, a ConstraintLayout root with a button, a nested
 * ConstraintLayout, two LinearLayouts, one ACSpannableTextView and four TextViews, to final public
 * fields. inflate creates the root and passes it to bind; bind resolves the nine ids in the order
 * they appear, returns a fully set binding when all are found, and otherwise throws
 * NullPointerException carrying the readable name of the first missing id.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.other.extension.components.ACSpannableTextView;

public final class ItemUserCouponBinding implements ViewBinding {
  /**
   * Held privately; callers reach it through getRoot, which returns this same instance rather than
   * doing a lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUseCoupon;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ACSpannableTextView tvAmount;

  @NonNull
  public final TextView tvCouponDesc;

  @NonNull
  public final TextView tvCouponExpiry;

  @NonNull
  public final TextView tvCouponType;

  @NonNull
  public final TextView tvRestrictAmount;

  private ItemUserCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnUseCoupon, @NonNull ConstraintLayout clTop, @NonNull LinearLayout llAmount,
      @NonNull LinearLayout llBottom, @NonNull ACSpannableTextView tvAmount,
      @NonNull TextView tvCouponDesc, @NonNull TextView tvCouponExpiry,
      @NonNull TextView tvCouponType, @NonNull TextView tvRestrictAmount) {
    this.rootView = rootView;
    this.btnUseCoupon = btnUseCoupon;
    this.clTop = clTop;
    this.llAmount = llAmount;
    this.llBottom = llBottom;
    this.tvAmount = tvAmount;
    this.tvCouponDesc = tvCouponDesc;
    this.tvCouponExpiry = tvCouponExpiry;
    this.tvCouponType = tvCouponType;
    this.tvRestrictAmount = tvRestrictAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with parent null and attachToParent false; the result is
    // detached and its root has no LayoutParams from the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for LayoutParams; attachToRoot is false so the inflater returns the
    // coupon root itself, which bind must cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_user_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCouponBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so its value at a break identifies exactly the lookup
    // that returned null.
    missingId: {
      id = R.id.btn_use_coupon;
      Button btnUseCoupon = rootView.findViewById(id);
      if (btnUseCoupon == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      LinearLayout llAmount = rootView.findViewById(id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      // The generic findViewById result is cast to ACSpannableTextView on assignment; a tv_amount
      // view of another class throws ClassCastException, not the missing-id exception.
      ACSpannableTextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_desc;
      TextView tvCouponDesc = rootView.findViewById(id);
      if (tvCouponDesc == null) {
        break missingId;
      }

      id = R.id.tv_coupon_expiry;
      TextView tvCouponExpiry = rootView.findViewById(id);
      if (tvCouponExpiry == null) {
        break missingId;
      }

      id = R.id.tv_coupon_type;
      TextView tvCouponType = rootView.findViewById(id);
      if (tvCouponType == null) {
        break missingId;
      }

      id = R.id.tv_restrict_amount;
      TextView tvRestrictAmount = rootView.findViewById(id);
      if (tvRestrictAmount == null) {
        break missingId;
      }

      return new ItemUserCouponBinding((ConstraintLayout) rootView, btnUseCoupon, clTop, llAmount,
          llBottom, tvAmount, tvCouponDesc, tvCouponExpiry, tvCouponType, tvRestrictAmount);
    }
    // Example: with ll_bottom absent, the block breaks after the fourth lookup and the message
    // ends in id/ll_bottom; tv_amount and later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
