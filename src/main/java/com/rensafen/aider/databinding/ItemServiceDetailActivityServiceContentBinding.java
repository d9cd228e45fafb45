/*
 * Wraps the view tree of layout item_service_detail_activity_service_content, which has a
 * ConstraintLayout root, and exposes seven child views as final fields. Callers inflate through
 * either inflate overload or call bind on an existing root. Bind resolves every child before
 * building the instance and throws NullPointerException naming the first missing id, so no field
 * is ever null. Nothing is stored beyond these references, so one instance belongs to one root.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.other.extension.components.ACSpannableTextView;

public final class ItemServiceDetailActivityServiceContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final ConstraintLayout clPlayButton;

  @NonNull
  public final ImageView ivArrowMore;

  @NonNull
  public final ImageView ivServicePhoto;

  @NonNull
  public final TextView tvServiceCategory;

  @NonNull
  public final TextView tvServiceDesc;

  @NonNull
  public final ACSpannableTextView tvServicePrice;

  private ItemServiceDetailActivityServiceContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clImage, @NonNull ConstraintLayout clPlayButton,
      @NonNull ImageView ivArrowMore, @NonNull ImageView ivServicePhoto,
      @NonNull TextView tvServiceCategory, @NonNull TextView tvServiceDesc,
      @NonNull ACSpannableTextView tvServicePrice) {
    this.rootView = rootView;
    this.clImage = clImage;
    this.clPlayButton = clPlayButton;
    this.ivArrowMore = ivArrowMore;
    this.ivServicePhoto = ivServicePhoto;
    this.tvServiceCategory = tvServiceCategory;
    this.tvServiceDesc = tvServiceDesc;
    this.tvServicePrice = tvServicePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceDetailActivityServiceContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceDetailActivityServiceContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and any attaching goes through addView. This keeps the root
    // that bind receives the inflated one. It also means a true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_service_detail_activity_service_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceDetailActivityServiceContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first miss, so only one id is ever reported. For
    // example, a layout lacking both iv_arrow_more and tv_service_price names iv_arrow_more.
    missingId: {
      id = R.id.cl_image;
      ConstraintLayout clImage = rootView.findViewById(id);
      if (clImage == null) {
        break missingId;
      }

      id = R.id.cl_play_button;
      ConstraintLayout clPlayButton = rootView.findViewById(id);
      if (clPlayButton == null) {
        break missingId;
      }

      id = R.id.iv_arrow_more;
      ImageView ivArrowMore = rootView.findViewById(id);
      if (ivArrowMore == null) {
        break missingId;
      }

      id = R.id.iv_service_photo;
      ImageView ivServicePhoto = rootView.findViewById(id);
      if (ivServicePhoto == null) {
        break missingId;
      }

      id = R.id.tv_service_category;
      TextView tvServiceCategory = rootView.findViewById(id);
      if (tvServiceCategory == null) {
        break missingId;
      }

      id = R.id.tv_service_desc;
      TextView tvServiceDesc = rootView.findViewById(id);
      if (tvServiceDesc == null) {
        break missingId;
      }

      id = R.id.tv_service_price;
      ACSpannableTextView tvServicePrice = rootView.findViewById(id);
      if (tvServicePrice == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a root of any other type throws
      // ClassCastException here.
      return new ItemServiceDetailActivityServiceContentBinding((ConstraintLayout) rootView,
          clImage, clPlayButton, ivArrowMore, ivServicePhoto, tvServiceCategory, tvServiceDesc,
          tvServicePrice);
    }
    // The id left by the break is turned into its full resource name for the exception text, so a
    // missing cl_play_button shows up by name and not as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
