/*
 * Wraps the view_imageviewer layout, whose root is itself an ImageViewer. The binding therefore
 * holds the same view as both root and imageViewer. bind does no id lookup: it checks for null and
 * casts.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.other.libs.imageviewer.ImageViewer;

public final class ViewImageviewerBinding implements ViewBinding {
  @NonNull
  private final ImageViewer rootView;

  @NonNull
  public final ImageViewer imageViewer;

  private ViewImageviewerBinding(@NonNull ImageViewer rootView,
      @NonNull ImageViewer imageViewer) {
    this.rootView = rootView;
    this.imageViewer = imageViewer;
  }

  @Override
  @NonNull
  public ImageViewer getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageviewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_imageviewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageviewerBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, and casting null succeeds in Java. This explicit check
    // keeps a null root from being stored, throwing with the parameter name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    ImageViewer imageViewer = (ImageViewer) rootView;

    return new ViewImageviewerBinding((ImageViewer) rootView, imageViewer);
  }
}
