/*
 * Wraps the item_bid_shop_detail_comment_atlas layout, a ConstraintLayout root with one ImageView
 * child under iv_photo. Unlike the banner image binding, the photo here is a child found by id, so
 * bind can fail with a missing-view error as well as a cast error.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ItemBidShopDetailCommentAtlasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  private ItemBidShopDetailCommentAtlasBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPhoto) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBidShopDetailCommentAtlasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBidShopDetailCommentAtlasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView runs only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_bid_shop_detail_comment_atlas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBidShopDetailCommentAtlasBinding bind(@NonNull View rootView) {
    // The labeled block is left as soon as a required child view is missing.
    int id;
    // With a single lookup, a break here always means iv_photo was absent.
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = (ImageView) rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ItemBidShopDetailCommentAtlasBinding((ConstraintLayout) rootView, ivPhoto);
    }
    // getResourceName gives the text name of iv_photo for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
