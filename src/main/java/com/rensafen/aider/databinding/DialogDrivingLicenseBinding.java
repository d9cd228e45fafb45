/*
 * Holds the dialog_driving_license layout and exposes only its root LinearLayout, with no child
 * views bound. inflate creates the view and hands it to bind, which rejects null and casts the
 * root before building the holder.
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
 * 行驶证
 */
public final class DialogDrivingLicenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogDrivingLicenseBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDrivingLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDrivingLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching, when asked, happens in the branch below
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_driving_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDrivingLicenseBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root of the given view is not a LinearLayout.
    return new DialogDrivingLicenseBinding((LinearLayout) rootView);
  }
}
