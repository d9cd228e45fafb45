/*
 * Holds the dialog_fading_circle_indeterminate layout, whose root is a SpinKitView from the
 * spinkit library that is also exposed as progress. inflate creates the view and passes it to
 * bind. bind rejects a null root and then casts that root once for each field.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * 等待
 */
public final class DialogFadingCircleIndeterminateBinding implements ViewBinding {
  @NonNull
  private final SpinKitView rootView;

  @NonNull
  public final SpinKitView progress;

  private DialogFadingCircleIndeterminateBinding(@NonNull SpinKitView rootView,
      @NonNull SpinKitView progress) {
    this.rootView = rootView;
    // progress and rootView are the same SpinKitView instance.
    this.progress = progress;
  }

  @Override
  @NonNull
  public SpinKitView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFadingCircleIndeterminateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFadingCircleIndeterminateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the layout params of parent. If
    // attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.dialog_fading_circle_indeterminate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFadingCircleIndeterminateBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so a null root is rejected explicitly here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException.
    SpinKitView progress = (SpinKitView) rootView;

    return new DialogFadingCircleIndeterminateBinding((SpinKitView) rootView, progress);
  }
}
