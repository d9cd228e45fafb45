/*
 * Binds the activity_user_change_binding_mobile layout to named fields: a LinearLayout root with
 * two ACEditText inputs, two Buttons and three TextViews. inflate builds the root view and defers
 * to bind, which looks up all seven children by id in a fixed order and only then calls the
 * private constructor. As a result, every public field of a returned instance refers to a view
 * that was found.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.other.extension.components.ACEditText;

public final class ActivityUserChangeBindingMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSmsCode;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ACEditText etMobile;

  @NonNull
  public final ACEditText etSmsCode;

  @NonNull
  public final TextView tvMobileLabel;

  @NonNull
  public final TextView tvSmsCodeLabel;

  @NonNull
  public final TextView tvTips;

  private ActivityUserChangeBindingMobileBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSmsCode, @NonNull Button btnSubmit, @NonNull ACEditText etMobile,
      @NonNull ACEditText etSmsCode, @NonNull TextView tvMobileLabel,
      @NonNull TextView tvSmsCodeLabel, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnSmsCode = btnSmsCode;
    this.btnSubmit = btnSubmit;
    this.etMobile = etMobile;
    this.etSmsCode = etSmsCode;
    this.tvMobileLabel = tvMobileLabel;
    this.tvSmsCodeLabel = tvSmsCodeLabel;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserChangeBindingMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserChangeBindingMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own top view, which bind needs
    // for its LinearLayout cast. The parent only supplies layout params. Attaching happens
    // separately when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_user_change_binding_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserChangeBindingMobileBinding bind(@NonNull View rootView) {
    int id;
    // Example: if btn_sms_code and btn_submit exist but et_mobile does not, the third check breaks
    // out with id equal to R.id.et_mobile. That skips the remaining four lookups and the
    // constructor.
    missingId: {
      id = R.id.btn_sms_code;
      Button btnSmsCode = (Button) rootView.findViewById(id);
      if (btnSmsCode == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = (Button) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      ACEditText etMobile = (ACEditText) rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      ACEditText etSmsCode = (ACEditText) rootView.findViewById(id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_mobile_label;
      TextView tvMobileLabel = (TextView) rootView.findViewById(id);
      if (tvMobileLabel == null) {
        break missingId;
      }

      id = R.id.tv_sms_code_label;
      TextView tvSmsCodeLabel = (TextView) rootView.findViewById(id);
      if (tvSmsCodeLabel == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Succeeds only when the root itself is a LinearLayout. Otherwise this cast throws
      // ClassCastException after all lookups have passed.
      return new ActivityUserChangeBindingMobileBinding((LinearLayout) rootView, btnSmsCode,
          btnSubmit, etMobile, etSmsCode, tvMobileLabel, tvSmsCodeLabel, tvTips);
    }
    // Reached only through a break. id names the first missing view in lookup order, and
    // getResourceName turns it into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
