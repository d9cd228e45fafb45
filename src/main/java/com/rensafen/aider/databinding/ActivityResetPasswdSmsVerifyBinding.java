/*
 * Binds the activity_reset_passwd_sms_verify layout: two AppCompatButtons, an ACEditText for the
 * code, three step images and three TextViews, held as public final fields next to the
 * LinearLayout root. Both inflate overloads inflate the layout and then call bind, which is also
 * the entry point for a tree that is already inflated. bind resolves all nine IDs in order and
 * either returns a binding whose fields are all non-null or throws NullPointerException naming the
 * first ID it could not find.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.other.extension.components.ACEditText;

public final class ActivityResetPasswdSmsVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatButton btnSmsCode;

  @NonNull
  public final ACEditText etSmsCode;

  @NonNull
  public final ImageView ivSteps1;

  @NonNull
  public final ImageView ivSteps2;

  @NonNull
  public final ImageView ivSteps3;

  @NonNull
  public final TextView tvSmsCode;

  @NonNull
  public final TextView tvSteps1;

  @NonNull
  public final TextView tvSteps3;

  /**
   * Private so that bind is the only caller, and bind passes only views it has already found.
   */
  private ActivityResetPasswdSmsVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatButton btnSmsCode,
      @NonNull ACEditText etSmsCode, @NonNull ImageView ivSteps1, @NonNull ImageView ivSteps2,
      @NonNull ImageView ivSteps3, @NonNull TextView tvSmsCode, @NonNull TextView tvSteps1,
      @NonNull TextView tvSteps3) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSmsCode = btnSmsCode;
    this.etSmsCode = etSmsCode;
    this.ivSteps1 = ivSteps1;
    this.ivSteps2 = ivSteps2;
    this.ivSteps3 = ivSteps3;
    this.tvSmsCode = tvSmsCode;
    this.tvSteps1 = tvSteps1;
    this.tvSteps3 = tvSteps3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswdSmsVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswdSmsVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, and attaching is done manually below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reset_passwd_sms_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswdSmsVerifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before the lookup, so a break carries the failing ID out of
    // the block. Example: with btn_next present and btn_sms_code absent, id is R.id.btn_sms_code
    // and the exception names that resource.
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_sms_code;
      AppCompatButton btnSmsCode = rootView.findViewById(id);
      if (btnSmsCode == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      // A view under et_sms_code that is not an ACEditText throws ClassCastException at this
      // assignment instead of reaching the null check.
      ACEditText etSmsCode = rootView.findViewById(id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.iv_steps_1;
      ImageView ivSteps1 = rootView.findViewById(id);
      if (ivSteps1 == null) {
        break missingId;
      }

      id = R.id.iv_steps_2;
      ImageView ivSteps2 = rootView.findViewById(id);
      if (ivSteps2 == null) {
        break missingId;
      }

      id = R.id.iv_steps_3;
      ImageView ivSteps3 = rootView.findViewById(id);
      if (ivSteps3 == null) {
        break missingId;
      }

      id = R.id.tv_sms_code;
      TextView tvSmsCode = rootView.findViewById(id);
      if (tvSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_steps_1;
      TextView tvSteps1 = rootView.findViewById(id);
      if (tvSteps1 == null) {
        break missingId;
      }

      id = R.id.tv_steps_3;
      TextView tvSteps3 = rootView.findViewById(id);
      if (tvSteps3 == null) {
        break missingId;
      }

      // All nine views were found by this point. The cast requires the root passed to bind to be a
      // LinearLayout.
      return new ActivityResetPasswdSmsVerifyBinding((LinearLayout) rootView, btnNext, btnSmsCode,
          etSmsCode, ivSteps1, ivSteps2, ivSteps3, tvSmsCode, tvSteps1, tvSteps3);
    }
    // The local String can reuse the label's name because labels and variables live in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
