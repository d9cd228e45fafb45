/*
 * Binds the activity_container layout, whose root is a ConstraintLayout with no child views
 * exposed. Both inflate paths hand the root to bind. bind rejects a null view, casts it and wraps
 * it, so getRoot is the only accessor.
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

public final class ActivityContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityContainerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout parameters taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. When attachToParent is true, addView attaches the root, so parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContainerBinding bind(@NonNull View rootView) {
    // This check takes the place of child lookups, which this layout does not need.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is any type other than ConstraintLayout.
    return new ActivityContainerBinding((ConstraintLayout) rootView);
  }
}
