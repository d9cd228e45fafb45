/*
 * Binds the activity_flutter layout: a ConstraintLayout root holding one FrameLayout with id
 * flutter_view. inflate produces the tree, and bind looks up that single child, throwing a
 * NullPointerException with its resource name when it is absent.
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

public final class ActivityFlutterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child reference. bind refuses to build a binding without it, so it is never null on
   * an instance.
   */
  @NonNull
  public final FrameLayout flutterView;

  private ActivityFlutterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flutterView) {
    this.rootView = rootView;
    this.flutterView = flutterView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlutterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlutterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_flutter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlutterBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.flutter_view;
      FrameLayout flutterView = rootView.findViewById(id);
      if (flutterView == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after the child is found, so a root of another type throws
      // ClassCastException here.
      return new ActivityFlutterBinding((ConstraintLayout) rootView, flutterView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
