/*
 * Wraps the view_progress_images layout, a FrameLayout root holding a ProgressImageView, in typed
 * fields. Both inflate overloads end in bind, and bind also accepts a root the caller inflated
 * some other way. bind builds the holder only once the child is found, so every field is non-null
 * afterwards.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.widgets.progress.ProgressImageView;

/**
 * imageLoading and the private root field refer to the same FrameLayout object; only ivLoading is
 * a separate child view.
 */
public final class ViewProgressImagesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout imageLoading;

  @NonNull
  public final ProgressImageView ivLoading;

  private ViewProgressImagesBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout imageLoading, @NonNull ProgressImageView ivLoading) {
    this.rootView = rootView;
    this.imageLoading = imageLoading;
    this.ivLoading = ivLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent lets it size the root's layout params for that container
    // while leaving attachment to the addView below; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_progress_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressImagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException instead of the missing-view message.
      FrameLayout imageLoading = (FrameLayout) rootView;

      id = R.id.iv_loading;
      ProgressImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      return new ViewProgressImagesBinding((FrameLayout) rootView, imageLoading, ivLoading);
    }
    // id still holds the ID of the failed lookup, so the exception names the missing iv_loading
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
