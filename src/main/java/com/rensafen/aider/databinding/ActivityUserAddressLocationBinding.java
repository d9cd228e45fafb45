/*
 * Wraps the address location layout, whose binding exposes only its ConstraintLayout root. It has
 * no child fields, so bind does not look up any children. The inflate overloads inflate
 * R.layout.activity_user_address_location and defer to bind.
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

public final class ActivityUserAddressLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityUserAddressLocationBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAddressLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityUserAddressLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, with parent used only for layout params.
    View root = inflater.inflate(R.layout.activity_user_address_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAddressLocationBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check; it rejects a null root with an exception
    // named after the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ActivityUserAddressLocationBinding((ConstraintLayout) rootView);
  }
}
