/*
 * Binds the SMS verification layout: a LinearLayout root with two buttons, the code input field, a
 * back container and two text views. inflate always funnels into bind. bind resolves the six views
 * by id in declaration order and builds the binding only when each one is present. The first
 * absent view ends the search with a NullPointerException that names it.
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

public final class ActivityLoginSmsVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnSmsVerify;

  @NonNull
  public final ACEditText etSmsCode;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so bind is the only way to get an instance, and every field it receives has already
   * been checked for null.
   */
  private ActivityLoginSmsVerifyBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull Button btnSmsVerify, @NonNull ACEditText etSmsCode, @NonNull LinearLayout llBack,
      @NonNull TextView tvMobile, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnSmsVerify = btnSmsVerify;
    this.etSmsCode = etSmsCode;
    this.llBack = llBack;
    this.tvMobile = tvMobile;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginSmsVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginSmsVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. The view is added below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_sms_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginSmsVerifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the shared error path below.
    int id;
    missingId: {
      // findViewById searches only the given root and its descendants, so ids shared with the
      // login layout, such as btn_login and tv_tips, resolve inside this layout alone.
      Button btnLogin = rootView.findViewById(R.id.btn_login);
      if (btnLogin == null) {
        id = R.id.btn_login;
        break missingId;
      }
      Button btnSmsVerify = rootView.findViewById(R.id.btn_sms_verify);
      if (btnSmsVerify == null) {
        id = R.id.btn_sms_verify;
        break missingId;
      }
      ACEditText etSmsCode = rootView.findViewById(R.id.et_sms_code);
      if (etSmsCode == null) {
        id = R.id.et_sms_code;
        break missingId;
      }
      LinearLayout llBack = rootView.findViewById(R.id.ll_back);
      if (llBack == null) {
        id = R.id.ll_back;
        break missingId;
      }
      TextView tvMobile = rootView.findViewById(R.id.tv_mobile);
      if (tvMobile == null) {
        id = R.id.tv_mobile;
        break missingId;
      }
      TextView tvTips = rootView.findViewById(R.id.tv_tips);
      if (tvTips == null) {
        id = R.id.tv_tips;
        break missingId;
      }
      // The root must be a LinearLayout; any other type fails this cast with a ClassCastException.
      return new ActivityLoginSmsVerifyBinding((LinearLayout) rootView, btnLogin, btnSmsVerify,
          etSmsCode, llBack, tvMobile, tvTips);
    }
    // The id left by the failing check is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
