/*
 * Wraps the view_number_keyboard layout, whose root is a NumberKeyBoardView, and exposes it as
 * both getRoot and keyboardView. inflate inflates the layout and calls bind. Because there are no
 * child lookups, bind only null-checks and casts the root.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.other.libs.numberkeyboard.NumberKeyBoardView;

public final class ViewNumberKeyboardBinding implements ViewBinding {
  @NonNull
  private final NumberKeyBoardView rootView;

  @NonNull
  public final NumberKeyBoardView keyboardView;

  private ViewNumberKeyboardBinding(@NonNull NumberKeyBoardView rootView,
      @NonNull NumberKeyBoardView keyboardView) {
    this.rootView = rootView;
    this.keyboardView = keyboardView;
  }

  @Override
  @NonNull
  public NumberKeyBoardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNumberKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNumberKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_number_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNumberKeyboardBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at runtime. Without this check, a null would pass the
    // cast and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    NumberKeyBoardView keyboardView = (NumberKeyBoardView) rootView;

    return new ViewNumberKeyboardBinding((NumberKeyBoardView) rootView, keyboardView);
  }
}
