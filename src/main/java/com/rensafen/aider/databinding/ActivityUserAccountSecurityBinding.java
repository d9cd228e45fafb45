/*
 * Binds the account security layout to typed fields. It covers two icons, three clickable rows and
 * four text views. The inflate overloads inflate R.layout.activity_user_account_security and pass
 * the root to bind, and bind can also be called directly on an existing root. bind checks the nine
 * child ids in declaration order and stops at the first one it cannot find. It reports that view
 * by resource name instead of returning a partly filled object.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ActivityUserAccountSecurityBinding implements ViewBinding {
  /**
   * Always the view passed to bind; bind throws ClassCastException unless it is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChangeBinding;

  @NonNull
  public final ImageView ivLoginPwd;

  @NonNull
  public final RelativeLayout rlAccountDestroy;

  @NonNull
  public final RelativeLayout rlChangeBinding;

  @NonNull
  public final RelativeLayout rlLoginPwd;

  @NonNull
  public final TextView tvBindingMobile;

  @NonNull
  public final TextView tvChangeBinding;

  @NonNull
  public final TextView tvLoginPwd;

  @NonNull
  public final TextView tvLoginPwdLabel;

  /**
   * Reached only from bind, after every lookup has returned a non-null view.
   */
  private ActivityUserAccountSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChangeBinding, @NonNull ImageView ivLoginPwd,
      @NonNull RelativeLayout rlAccountDestroy, @NonNull RelativeLayout rlChangeBinding,
      @NonNull RelativeLayout rlLoginPwd, @NonNull TextView tvBindingMobile,
      @NonNull TextView tvChangeBinding, @NonNull TextView tvLoginPwd,
      @NonNull TextView tvLoginPwdLabel) {
    this.rootView = rootView;
    this.ivChangeBinding = ivChangeBinding;
    this.ivLoginPwd = ivLoginPwd;
    this.rlAccountDestroy = rlAccountDestroy;
    this.rlChangeBinding = rlChangeBinding;
    this.rlLoginPwd = rlLoginPwd;
    this.tvBindingMobile = tvBindingMobile;
    this.tvChangeBinding = tvChangeBinding;
    this.tvLoginPwd = tvLoginPwd;
    this.tvLoginPwdLabel = tvLoginPwdLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static ActivityUserAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is then called on it.
   */
  @NonNull
  public static ActivityUserAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value as the layout root, while parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_user_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The declared field types are checked at each assignment from findViewById, so a view of the
   * wrong class fails with ClassCastException rather than NullPointerException.
   */
  @NonNull
  public static ActivityUserAccountSecurityBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after an early break it names the missing
    // view.
    int id;
    // Any null lookup jumps past the return to the throw below; the lookups run in field order, so
    // only the first missing id is reported.
    missingId: {
      id = R.id.iv_change_binding;
      ImageView ivChangeBinding = rootView.findViewById(id);
      if (ivChangeBinding == null) {
        break missingId;
      }

      id = R.id.iv_login_pwd;
      ImageView ivLoginPwd = rootView.findViewById(id);
      if (ivLoginPwd == null) {
        break missingId;
      }

      id = R.id.rl_account_destroy;
      RelativeLayout rlAccountDestroy = rootView.findViewById(id);
      if (rlAccountDestroy == null) {
        break missingId;
      }

      id = R.id.rl_change_binding;
      RelativeLayout rlChangeBinding = rootView.findViewById(id);
      if (rlChangeBinding == null) {
        break missingId;
      }

      id = R.id.rl_login_pwd;
      RelativeLayout rlLoginPwd = rootView.findViewById(id);
      if (rlLoginPwd == null) {
        break missingId;
      }

      id = R.id.tv_binding_mobile;
      TextView tvBindingMobile = rootView.findViewById(id);
      if (tvBindingMobile == null) {
        break missingId;
      }

      id = R.id.tv_change_binding;
      TextView tvChangeBinding = rootView.findViewById(id);
      if (tvChangeBinding == null) {
        break missingId;
      }

      id = R.id.tv_login_pwd;
      TextView tvLoginPwd = rootView.findViewById(id);
      if (tvLoginPwd == null) {
        break missingId;
      }

      id = R.id.tv_login_pwd_label;
      TextView tvLoginPwdLabel = rootView.findViewById(id);
      if (tvLoginPwdLabel == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout.
      return new ActivityUserAccountSecurityBinding((LinearLayout) rootView, ivChangeBinding,
          ivLoginPwd, rlAccountDestroy, rlChangeBinding, rlLoginPwd, tvBindingMobile,
          tvChangeBinding, tvLoginPwd, tvLoginPwdLabel);
    }
    // getResourceName turns the integer id into a readable package-qualified name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
