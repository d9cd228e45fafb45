/*
 * Binds the map picker layout, whose root is a FrameLayout with no child views looked up by id.
 * bind runs no findViewById search, so it cannot fail on a missing view. It only rejects null and
 * casts the root.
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

import java.util.Objects;

public final class ActivityMapPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, exposed as a public field, while rootView is reached through
   * getRoot.
   */
  @NonNull
  public final FrameLayout root;

  private ActivityMapPickerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_map_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapPickerBinding bind(@NonNull View rootView) {
    // On null this throws a NullPointerException with the message rootView, before the cast is
    // attempted.
    Objects.requireNonNull(rootView, "rootView");

    // A root of any other type fails here with a ClassCastException.
    FrameLayout root = (FrameLayout) rootView;

    return new ActivityMapPickerBinding((FrameLayout) rootView, root);
  }
}
