/*
 * Wraps the view_avloading_indicator layout, whose root is itself an AVLoadingIndicatorView from
 * the com.wang.avi library. Both inflate overloads inflate the layout and then call bind. bind
 * checks for null and casts the root. The root is exposed twice, through getRoot and through
 * viewAvi.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ViewAvloadingIndicatorBinding implements ViewBinding {
  @NonNull
  private final AVLoadingIndicatorView rootView;

  /**
   * This is the same object as rootView, because bind casts the root rather than searching for a
   * child.
   */
  @NonNull
  public final AVLoadingIndicatorView viewAvi;

  private ViewAvloadingIndicatorBinding(@NonNull AVLoadingIndicatorView rootView,
      @NonNull AVLoadingIndicatorView viewAvi) {
    this.rootView = rootView;
    this.viewAvi = viewAvi;
  }

  @Override
  @NonNull
  public AVLoadingIndicatorView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAvloadingIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAvloadingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the indicator itself is returned. addView attaches it
    // only when attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.view_avloading_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAvloadingIndicatorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AVLoadingIndicatorView throws ClassCastException here. There is no id
    // lookup, so no missing-view message can arise.
    AVLoadingIndicatorView viewAvi = (AVLoadingIndicatorView) rootView;

    return new ViewAvloadingIndicatorBinding((AVLoadingIndicatorView) rootView, viewAvi);
  }
}
