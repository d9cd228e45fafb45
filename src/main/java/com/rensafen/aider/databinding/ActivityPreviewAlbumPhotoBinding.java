/*
 * Binds the album photo preview layout: a ConstraintLayout root with a PhotoView for the image and
 * an included navigation bar. bind looks up iv_album_photo, then the navigation include's root. It
 * wraps that root in a NavigationbarBinding and returns the binding. inflate always ends in bind,
 * and a missing id throws a NullPointerException naming it.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ActivityPreviewAlbumPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A PhotoView from the chrisbanes photoview library, an ImageView subclass that handles zoom and
   * pan gestures.
   */
  @NonNull
  public final PhotoView ivAlbumPhoto;

  @NonNull
  public final NavigationbarBinding navigation;

  private ActivityPreviewAlbumPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView ivAlbumPhoto, @NonNull NavigationbarBinding navigation) {
    this.rootView = rootView;
    this.ivAlbumPhoto = ivAlbumPhoto;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_preview_album_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewAlbumPhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the shared error path below.
    int id;
    missingId: {
      // Checked before the navigation bar, so if both are absent the message names iv_album_photo.
      PhotoView ivAlbumPhoto = rootView.findViewById(R.id.iv_album_photo);
      if (ivAlbumPhoto == null) {
        id = R.id.iv_album_photo;
        break missingId;
      }
      View navigation = rootView.findViewById(R.id.navigation);
      if (navigation == null) {
        id = R.id.navigation;
        break missingId;
      }
      // Here the bar is wrapped after the last id check, immediately before construction, unlike
      // the novice teach binding, which wraps it between its two lookups.
      NavigationbarBinding binding$navigation = NavigationbarBinding.bind(navigation);
      return new ActivityPreviewAlbumPhotoBinding((ConstraintLayout) rootView, ivAlbumPhoto,
          binding$navigation);
    }
    // The failing id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
