/*
 * Binds item_image_uploader, a ConstraintLayout with two AppCompatImageButton children and one
 * AppCompatImageView, to typed fields. inflate produces the tree and hands it to bind. bind
 * resolves ibtn_delete, ibtn_placeholder and iv_photo in that order, casts the root to
 * ConstraintLayout and constructs the binding. The first id not found ends the process with an
 * exception naming it.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ItemImageUploaderBinding implements ViewBinding {
  /**
   * The androidx ConstraintLayout class; bind casts the root it is passed to this type only after
   * all three children are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton ibtnDelete;

  @NonNull
  public final AppCompatImageButton ibtnPlaceholder;

  @NonNull
  public final AppCompatImageView ivPhoto;

  private ItemImageUploaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton ibtnDelete,
      @NonNull AppCompatImageButton ibtnPlaceholder, @NonNull AppCompatImageView ivPhoto) {
    this.rootView = rootView;
    this.ibtnDelete = ibtnDelete;
    this.ibtnPlaceholder = ibtnPlaceholder;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageUploaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageUploaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root layout params suited to that parent,
    // while returning the ConstraintLayout itself for bind.
    View root = inflater.inflate(R.layout.item_image_uploader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageUploaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Example: with ibtn_delete present but ibtn_placeholder absent, the second check breaks out
    // with id holding R.id.ibtn_placeholder, and iv_photo is never looked up.
    missingId: {
      id = R.id.ibtn_delete;
      AppCompatImageButton ibtnDelete = rootView.findViewById(id);
      if (ibtnDelete == null) {
        break missingId;
      }

      id = R.id.ibtn_placeholder;
      AppCompatImageButton ibtnPlaceholder = rootView.findViewById(id);
      if (ibtnPlaceholder == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      AppCompatImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      return new ItemImageUploaderBinding((ConstraintLayout) rootView, ibtnDelete, ibtnPlaceholder,
          ivPhoto);
    }
    // Turns the numeric id into its readable form, package:type/entry, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
