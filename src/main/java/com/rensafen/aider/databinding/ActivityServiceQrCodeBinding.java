/*
 * Binds the QR code screen's layout. inflate builds the tree from
 * R.layout.activity_service_qr_code and bind collects an image view, four text views and a nested
 * navigation bar binding into final fields. Lookups run in field order and stop at the first
 * missing id, which bind reports in a NullPointerException. Otherwise the root and all children
 * are returned together as one object.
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

public final class ActivityServiceQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivQrCode;

  /**
   * This holds a separate binding object rather than a view: bind finds the nav_bar view and wraps
   * it with NavigationbarBinding.bind.
   */
  @NonNull
  public final NavigationbarBinding navBar;

  @NonNull
  public final AppCompatTextView tvCode;

  @NonNull
  public final AppCompatTextView tvErrTips;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTips;

  /**
   * Only bind calls this, after each lookup has returned a non-null view.
   */
  private ActivityServiceQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivQrCode, @NonNull NavigationbarBinding navBar,
      @NonNull AppCompatTextView tvCode, @NonNull AppCompatTextView tvErrTips,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.navBar = navBar;
    this.tvCode = tvCode;
    this.tvErrTips = tvErrTips;
    this.tvStatus = tvStatus;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params but
    // returns the root, not the parent. A true attachToParent then adds it by hand and so needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_service_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceQrCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the id being searched for, so a break carries the missing view's id to the
    // throw below. For example, if tv_code and the views before it exist but tv_err_tips does not,
    // the message names tv_err_tips.
    missingId: {
      id = R.id.iv_qr_code;
      AppCompatImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      // This is looked up as a plain View because only its presence is checked here. Its own
      // children are resolved when it is passed to NavigationbarBinding.bind.
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      NavigationbarBinding binding_navBar = NavigationbarBinding.bind(navBar);

      id = R.id.tv_code;
      AppCompatTextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_err_tips;
      AppCompatTextView tvErrTips = rootView.findViewById(id);
      if (tvErrTips == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityServiceQrCodeBinding((ConstraintLayout) rootView, ivQrCode,
          binding_navBar, tvCode, tvErrTips, tvStatus, tvTips);
    }
    // This turns the numeric id into a name of the form package:id/entry so the message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
