/*
 * Wraps a service content card: a ConstraintLayout root containing two nested ConstraintLayouts,
 * an image, an ACSpannableTextView and two text views. bind finds the six children by id in a
 * fixed order and builds the holder only when all are present. Otherwise it throws with the first
 * missing id's resource name. Both inflate overloads create the tree from the layout resource and
 * pass its root to bind.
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

public final class ItemServiceContentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final ConstraintLayout clPlayButton;

  @NonNull
  public final ImageView ivImage;

  /**
   * Typed as ACSpannableTextView, so the view with tv_price must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final ACSpannableTextView tvPrice;

  @NonNull
  public final TextView tvServeCategory;

  @NonNull
  public final TextView tvServeItemDesc;

  private ItemServiceContentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clImage, @NonNull ConstraintLayout clPlayButton,
      @NonNull ImageView ivImage, @NonNull ACSpannableTextView tvPrice,
      @NonNull TextView tvServeCategory, @NonNull TextView tvServeItemDesc) {
    this.rootView = rootView;
    this.clImage = clImage;
    this.clPlayButton = clPlayButton;
    this.ivImage = ivImage;
    this.tvPrice = tvPrice;
    this.tvServeCategory = tvServeCategory;
    this.tvServeItemDesc = tvServeItemDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root is returned free for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. addView below attaches the root on request and
    // needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_service_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceContentItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Nested containers are found like any other child; a null here stops the search before
      // iv_image or the text views are looked up.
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

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_price;
      // findViewById casts to ACSpannableTextView on assignment, so a plain TextView with this id
      // throws ClassCastException rather than taking the missing-view path.
      ACSpannableTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_serve_category;
      TextView tvServeCategory = rootView.findViewById(id);
      if (tvServeCategory == null) {
        break missingId;
      }

      id = R.id.tv_serve_item_desc;
      TextView tvServeItemDesc = rootView.findViewById(id);
      if (tvServeItemDesc == null) {
        break missingId;
      }

      return new ItemServiceContentItemBinding((ConstraintLayout) rootView, clImage, clPlayButton,
          ivImage, tvPrice, tvServeCategory, tvServeItemDesc);
    }
    // Only a null lookup reaches here, so id holds that view's id, for example
    // R.id.tv_serve_item_desc when the first five were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
