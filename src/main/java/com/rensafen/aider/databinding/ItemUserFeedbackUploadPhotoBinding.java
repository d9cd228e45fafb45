/*
 * Binds the item_user_feedback_upload_photo layout, a ConstraintLayout root with two ImageButtons,
 * ibtn_del_photo and ibtn_photo. Both inflate overloads reach bind, which looks up ibtn_del_photo
 * first and ibtn_photo second and builds the binding only when both are present.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ItemUserFeedbackUploadPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibtnDelPhoto;

  @NonNull
  public final ImageButton ibtnPhoto;

  private ItemUserFeedbackUploadPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibtnDelPhoto, @NonNull ImageButton ibtnPhoto) {
    this.rootView = rootView;
    this.ibtnDelPhoto = ibtnDelPhoto;
    this.ibtnPhoto = ibtnPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserFeedbackUploadPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserFeedbackUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the view is added to parent after inflation; the parent must then
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_user_feedback_upload_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserFeedbackUploadPhotoBinding bind(@NonNull View rootView) {
    int id;
    // If ibtn_del_photo is missing the exception names it and ibtn_photo is not searched; if only
    // ibtn_photo is missing, that id is named.
    missingId: {
      id = R.id.ibtn_del_photo;
      ImageButton ibtnDelPhoto = rootView.findViewById(id);
      if (ibtnDelPhoto == null) {
        break missingId;
      }

      id = R.id.ibtn_photo;
      ImageButton ibtnPhoto = rootView.findViewById(id);
      if (ibtnPhoto == null) {
        break missingId;
      }

      return new ItemUserFeedbackUploadPhotoBinding((ConstraintLayout) rootView, ibtnDelPhoto,
          ibtnPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
