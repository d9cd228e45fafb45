/*
 * Binds the main screen layout: a ConstraintLayout root holding a FrameLayout container and a
 * SpaceNavigationView. inflate inflates the layout and delegates to bind. bind checks the
 * container first and the navigation view second, then returns a binding that holds both. If
 * either view is absent, bind throws a NullPointerException naming the first missing id.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.other.libs.spacenavigation.SpaceNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final SpaceNavigationView spaceNavigationView;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull SpaceNavigationView spaceNavigationView) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.spaceNavigationView = spaceNavigationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root has no container layout params and stays detached until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true the view is added
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the shared error path below.
    int id;
    missingId: {
      FrameLayout flContainer = rootView.findViewById(R.id.fl_container);
      if (flContainer == null) {
        id = R.id.fl_container;
        break missingId;
      }
      // Reached only after fl_container was found. If both ids are absent, the error names
      // fl_container, not this one.
      SpaceNavigationView spaceNavigationView = rootView.findViewById(R.id.space_navigation_view);
      if (spaceNavigationView == null) {
        id = R.id.space_navigation_view;
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, flContainer,
          spaceNavigationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
