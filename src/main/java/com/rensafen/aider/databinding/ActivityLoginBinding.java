/*
 * Binds the login layout's thirteen named views to public final fields under a LinearLayout root.
 * inflate builds the view tree and hands it to bind. bind looks up each view by id and builds the
 * binding only when all of them are found. A missing view stops the lookup and throws a
 * NullPointerException carrying that view's resource name, so a binding never holds a null field.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.other.extension.components.ACEditText;
import com.rensafen.aider.other.extension.components.ACSpannableTextView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. It is typed as LinearLayout because bind casts the
   * given root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgreement;

  @NonNull
  public final Button btnForgetPass;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnPassLogin;

  @NonNull
  public final Button btnPrivacyPolicy;

  @NonNull
  public final CheckBox cbProtocol;

  /**
   * Both input fields use the app's ACEditText type, so the views at et_pass and et_phone must be
   * that class, or the assignment in bind fails with a cast error.
   */
  @NonNull
  public final ACEditText etPass;

  @NonNull
  public final ACEditText etPhone;

  @NonNull
  public final LinearLayout llDismiss;

  @NonNull
  public final LinearLayout llPassInput;

  @NonNull
  public final TextView tvErrDesc;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final ACSpannableTextView tvTips;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgreement,
      @NonNull Button btnForgetPass, @NonNull Button btnLogin, @NonNull Button btnPassLogin,
      @NonNull Button btnPrivacyPolicy, @NonNull CheckBox cbProtocol, @NonNull ACEditText etPass,
      @NonNull ACEditText etPhone, @NonNull LinearLayout llDismiss,
      @NonNull LinearLayout llPassInput, @NonNull TextView tvErrDesc, @NonNull TextView tvProtocol,
      @NonNull ACSpannableTextView tvTips) {
    this.rootView = rootView;
    this.btnAgreement = btnAgreement;
    this.btnForgetPass = btnForgetPass;
    this.btnLogin = btnLogin;
    this.btnPassLogin = btnPassLogin;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.cbProtocol = cbProtocol;
    this.etPass = etPass;
    this.etPhone = etPhone;
    this.llDismiss = llDismiss;
    this.llPassInput = llPassInput;
    this.tvErrDesc = tvErrDesc;
    this.tvProtocol = tvProtocol;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload gives a detached root without container layout params; the caller
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the inflater use the parent to build layout
    // params. Attaching by hand afterwards means bind receives the layout's own root in both
    // cases, not the parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and then the parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the shared error path below.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are missing the exception names the first.
      // For example, with btn_login and tv_tips both absent, btn_agreement and btn_forget_pass are
      // found, btn_login fails, and tv_tips is never searched.
      Button btnAgreement = rootView.findViewById(R.id.btn_agreement);
      if (btnAgreement == null) {
        id = R.id.btn_agreement;
        break missingId;
      }
      Button btnForgetPass = rootView.findViewById(R.id.btn_forget_pass);
      if (btnForgetPass == null) {
        id = R.id.btn_forget_pass;
        break missingId;
      }
      Button btnLogin = rootView.findViewById(R.id.btn_login);
      if (btnLogin == null) {
        id = R.id.btn_login;
        break missingId;
      }
      Button btnPassLogin = rootView.findViewById(R.id.btn_pass_login);
      if (btnPassLogin == null) {
        id = R.id.btn_pass_login;
        break missingId;
      }
      Button btnPrivacyPolicy = rootView.findViewById(R.id.btn_privacy_policy);
      if (btnPrivacyPolicy == null) {
        id = R.id.btn_privacy_policy;
        break missingId;
      }
      CheckBox cbProtocol = rootView.findViewById(R.id.cb_protocol);
      if (cbProtocol == null) {
        id = R.id.cb_protocol;
        break missingId;
      }
      ACEditText etPass = rootView.findViewById(R.id.et_pass);
      if (etPass == null) {
        id = R.id.et_pass;
        break missingId;
      }
      ACEditText etPhone = rootView.findViewById(R.id.et_phone);
      if (etPhone == null) {
        id = R.id.et_phone;
        break missingId;
      }
      LinearLayout llDismiss = rootView.findViewById(R.id.ll_dismiss);
      if (llDismiss == null) {
        id = R.id.ll_dismiss;
        break missingId;
      }
      LinearLayout llPassInput = rootView.findViewById(R.id.ll_pass_input);
      if (llPassInput == null) {
        id = R.id.ll_pass_input;
        break missingId;
      }
      TextView tvErrDesc = rootView.findViewById(R.id.tv_err_desc);
      if (tvErrDesc == null) {
        id = R.id.tv_err_desc;
        break missingId;
      }
      TextView tvProtocol = rootView.findViewById(R.id.tv_protocol);
      if (tvProtocol == null) {
        id = R.id.tv_protocol;
        break missingId;
      }
      // tvTips uses the app's ACSpannableTextView type, unlike the plain TextViews at tv_err_desc
      // and tv_protocol.
      ACSpannableTextView tvTips = rootView.findViewById(R.id.tv_tips);
      if (tvTips == null) {
        id = R.id.tv_tips;
        break missingId;
      }
      // Reached only when all thirteen lookups succeeded. The cast requires the root to be a
      // LinearLayout; any other root type raises a ClassCastException here instead of the
      // missing-view error.
      return new ActivityLoginBinding((LinearLayout) rootView, btnAgreement, btnForgetPass,
          btnLogin, btnPassLogin, btnPrivacyPolicy, cbProtocol, etPass, etPhone, llDismiss,
          llPassInput, tvErrDesc, tvProtocol, tvTips);
    }
    // The numeric id is turned into its resource name so the message shows a readable id instead
    // of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
