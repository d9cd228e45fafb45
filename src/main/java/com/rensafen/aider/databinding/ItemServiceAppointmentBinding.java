/*
 * Wraps an appointment-option row: a ConstraintLayout root with one AppCompat image and two
 * AppCompat text views. bind resolves the three children by id and returns the holder when all
 * exist. Otherwise it throws, naming the first missing one. Both inflate overloads end in bind.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ItemServiceAppointmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatImageView, so the view with iv_radio must be that type or a subclass;
   * otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivRadio;

  @NonNull
  public final AppCompatTextView tvExpired;

  @NonNull
  public final AppCompatTextView tvText;

  private ItemServiceAppointmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivRadio, @NonNull AppCompatTextView tvExpired,
      @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.ivRadio = ivRadio;
    this.tvExpired = tvExpired;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. The manual addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_service_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceAppointmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.iv_radio;
      AppCompatImageView ivRadio = rootView.findViewById(id);
      if (ivRadio == null) {
        break missingId;
      }

      // Lookups stop at the first null, so when iv_radio exists but tv_expired does not, tv_text
      // is never searched and tv_expired is reported.
      id = R.id.tv_expired;
      AppCompatTextView tvExpired = rootView.findViewById(id);
      if (tvExpired == null) {
        break missingId;
      }

      id = R.id.tv_text;
      AppCompatTextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // Casts the root; a root of another type throws ClassCastException instead of the
      // missing-view error.
      return new ItemServiceAppointmentBinding((ConstraintLayout) rootView, ivRadio, tvExpired,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
