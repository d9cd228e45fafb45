/*
 * Holds the dialog_user_integral_sign_in_success layout: a LinearLayout root with one text view
 * for the points earned by signing in. inflate creates the view and calls bind. bind needs only a
 * single lookup, so it checks that one id directly rather than tracking the last id tried.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

/**
 * 积分签到成功
 */
public final class DialogUserIntegralSignInSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 签到所得积分
   */
  @NonNull
  public final TextView tvSignInIntegral;

  private DialogUserIntegralSignInSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSignInIntegral) {
    this.rootView = rootView;
    this.tvSignInIntegral = tvSignInIntegral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserIntegralSignInSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserIntegralSignInSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_user_integral_sign_in_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserIntegralSignInSuccessBinding bind(@NonNull View rootView) {
    // The explicit cast throws ClassCastException if the view with this id is of another type. A
    // null rootView fails here with a NullPointerException.
    TextView tvSignInIntegral = (TextView) rootView.findViewById(R.id.tv_sign_in_integral);
    if (tvSignInIntegral == null) {
      // The message names the one required id, because no other lookup can have failed.
      String missingId = rootView.getResources().getResourceName(R.id.tv_sign_in_integral);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new DialogUserIntegralSignInSuccessBinding((LinearLayout) rootView, tvSignInIntegral);
  }
}
