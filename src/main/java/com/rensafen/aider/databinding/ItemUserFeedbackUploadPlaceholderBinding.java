/*
 * Binds the item_user_feedback_upload_placeholder layout, a ConstraintLayout root holding an
 * ImageView and a LinearLayout. The single-argument inflate delegates with no parent, the
 * three-argument one inflates against the optional parent and then adds by hand, and both return
 * bind's result, which throws NullPointerException naming the first of iv_placeholder and
 * ll_upload_photo that is absent.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ItemUserFeedbackUploadPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final LinearLayout llUploadPhoto;

  private ItemUserFeedbackUploadPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlaceholder, @NonNull LinearLayout llUploadPhoto) {
    this.rootView = rootView;
    this.ivPlaceholder = ivPlaceholder;
    this.llUploadPhoto = llUploadPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserFeedbackUploadPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserFeedbackUploadPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false for attachToRoot keeps the return value the inflated root; with true the inflater
    // would return parent, and bind would search and cast the parent instead.
    View root = inflater.inflate(R.layout.item_user_feedback_upload_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserFeedbackUploadPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_placeholder;
      ImageView ivPlaceholder = rootView.findViewById(id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.ll_upload_photo;
      LinearLayout llUploadPhoto = rootView.findViewById(id);
      if (llUploadPhoto == null) {
        break missingId;
      }

      return new ItemUserFeedbackUploadPlaceholderBinding((ConstraintLayout) rootView, ivPlaceholder,
          llUploadPhoto);
    }
    // Only reachable via break; getResourceName converts the stored int id into its
    // package:id/entry name so the exception text identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
