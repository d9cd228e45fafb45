/*
 * Wraps the view_progress_kit layout, a ConstraintLayout root containing a ProgressKitView, in
 * typed fields. The inflate overloads produce the root view and pass it to bind, which finds the
 * child and builds the holder, or throws if the child is absent. The holder keeps no other state,
 * and its fields are final references into that one view tree.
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
import com.rensafen.aider.widgets.progress.ProgressKitView;

public final class ViewProgressKitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressKitView pkLoading;

  @NonNull
  public final ConstraintLayout viewLoading;

  private ViewProgressKitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressKitView pkLoading, @NonNull ConstraintLayout viewLoading) {
    this.rootView = rootView;
    this.pkLoading = pkLoading;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressKitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressKitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens explicitly below, and a null
    // parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.view_progress_kit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressKitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The child lookup runs before the root is cast, so a missing pk_loading is reported before
      // a wrongly typed root is detected.
      id = R.id.pk_loading;
      ProgressKitView pkLoading = rootView.findViewById(id);
      if (pkLoading == null) {
        break missingId;
      }

      // viewLoading is the root itself under a second name, not a nested layout.
      ConstraintLayout viewLoading = (ConstraintLayout) rootView;

      return new ViewProgressKitBinding((ConstraintLayout) rootView, pkLoading, viewLoading);
    }
    // Because id was set just before the failing lookup, getResourceName turns it into the full
    // resource name that the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
