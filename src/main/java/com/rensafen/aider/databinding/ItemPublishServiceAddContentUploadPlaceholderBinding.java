/*
 * Inflates or wraps the upload-placeholder item layout and exposes its root ConstraintLayout and
 * three child views as final fields. Both inflate overloads end in bind. bind looks each child up
 * by id and builds the holder only when all three are found. Otherwise it throws with the resource
 * name of the first missing id.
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

/**
 * The constructor is private, so instances come only from bind and every field is non-null once a
 * caller holds one.
 */
public final class ItemPublishServiceAddContentUploadPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final LinearLayout llUploadPhoto;

  @NonNull
  public final TextView tvTitle;

  private ItemPublishServiceAddContentUploadPlaceholderBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView ivPlaceholder,
      @NonNull LinearLayout llUploadPhoto, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPlaceholder = ivPlaceholder;
    this.llUploadPhoto = llUploadPhoto;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishServiceAddContentUploadPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishServiceAddContentUploadPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a fixed false lets the inflater build the root's layout params from the
    // parent while leaving attachment to the step below. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.item_publish_service_add_content_upload_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishServiceAddContentUploadPlaceholderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPublishServiceAddContentUploadPlaceholderBinding((ConstraintLayout) rootView,
          ivPlaceholder, llUploadPhoto, tvTitle);
    }
    // id still holds the last id tried, so the message names exactly the view whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
