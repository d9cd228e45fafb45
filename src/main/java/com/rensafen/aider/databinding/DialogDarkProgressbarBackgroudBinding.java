/*
 * Wraps the dialog_dark_progressbar_backgroud layout, whose root view is also its only exposed
 * view, so rootView and llDarkRoot point to the same LinearLayout. Callers can inflate the layout
 * through inflate, which hands the new view to bind. They can also pass an already inflated view
 * straight to bind, which checks it, casts it and builds the holder.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

/**
 * 进度条背景
 */
public final class DialogDarkProgressbarBackgroudBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDarkRoot;

  private DialogDarkProgressbarBackgroudBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDarkRoot) {
    this.rootView = rootView;
    // This is the same object as rootView, because bind passes the root in twice.
    this.llDarkRoot = llDarkRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDarkProgressbarBackgroudBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDarkProgressbarBackgroudBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params from parent, and
    // the branch below does the adding. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_dark_progressbar_backgroud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDarkProgressbarBackgroudBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored silently
    // instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    LinearLayout llDarkRoot = (LinearLayout) rootView;

    return new DialogDarkProgressbarBackgroudBinding((LinearLayout) rootView, llDarkRoot);
  }
}
