/*
 * Binds the bid shop item layout, a ConstraintLayout root with ten required views of mixed types,
 * two of them ACSpannableTextView. The inflate methods inflate the layout and hand its root to
 * bind. bind looks the views up in a fixed order and either returns a binding that holds all of
 * them or throws on the first one that is absent.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.other.extension.components.ACSpannableTextView;

public final class ItemBidShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvLogo;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llShopTag;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvShopType;

  @NonNull
  public final TextView tvTitle;

  /**
   * The lookup result for tv_total_clinch is assigned to this type. If the view under that ID is
   * of a different class, bind fails with ClassCastException and not with the missing-view
   * exception.
   */
  @NonNull
  public final ACSpannableTextView tvTotalClinch;

  @NonNull
  public final ACSpannableTextView tvTotalFraction;

  /**
   * This field is held as a plain View, so any view type under v_divide_line satisfies the lookup.
   */
  @NonNull
  public final View vDivideLine;

  private ItemBidShopBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvLogo,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llShopTag, @NonNull TextView tvAddress,
      @NonNull TextView tvDistance, @NonNull TextView tvShopType, @NonNull TextView tvTitle,
      @NonNull ACSpannableTextView tvTotalClinch, @NonNull ACSpannableTextView tvTotalFraction,
      @NonNull View vDivideLine) {
    this.rootView = rootView;
    this.cvLogo = cvLogo;
    this.ivLogo = ivLogo;
    this.llShopTag = llShopTag;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvShopType = tvShopType;
    this.tvTitle = tvTitle;
    this.tvTotalClinch = tvTotalClinch;
    this.tvTotalFraction = tvTotalFraction;
    this.vDivideLine = vDivideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBidShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBidShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams, and attachment is done separately. Passing true
    // for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_bid_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBidShopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from cv_logo through v_divide_line, and id is set before each one so that a
    // break reports the first absent view. Example: a layout missing both tv_distance and tv_title
    // fails at tv_distance, the fifth lookup, and the last five views are never searched.
    missingId: {
      id = R.id.cv_logo;
      CardView cvLogo = rootView.findViewById(id);
      if (cvLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_shop_tag;
      LinearLayout llShopTag = rootView.findViewById(id);
      if (llShopTag == null) {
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

      id = R.id.tv_shop_type;
      TextView tvShopType = rootView.findViewById(id);
      if (tvShopType == null) {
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

      id = R.id.v_divide_line;
      View vDivideLine = rootView.findViewById(id);
      if (vDivideLine == null) {
        break missingId;
      }

      // This line is reached only when all ten views were found. The root must be a
      // ConstraintLayout or this cast throws ClassCastException.
      return new ItemBidShopBinding((ConstraintLayout) rootView, cvLogo, ivLogo, llShopTag,
          tvAddress, tvDistance, tvShopType, tvTitle, tvTotalClinch, tvTotalFraction, vDivideLine);
    }
    // The ID of the first absent view becomes its resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
