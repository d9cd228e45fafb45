/*
 * Binds the activity_reset_passwd layout, holding its LinearLayout root and nine child views as
 * public final fields: a confirm button, an ACEditText, three step images, two step labels, a
 * LinearLayout cell and a divider View. Both inflate overloads create the tree and hand it to
 * bind. bind finds each view by ID in a set order, and it either returns a binding with every
 * field set or throws for the first ID it cannot find.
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

public final class ActivityResetPasswdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final ACEditText etPassword;

  @NonNull
  public final ImageView ivSteps1;

  @NonNull
  public final ImageView ivSteps2;

  @NonNull
  public final ImageView ivSteps3;

  @NonNull
  public final LinearLayout llTableCell;

  @NonNull
  public final TextView tvSteps1;

  @NonNull
  public final TextView tvSteps3;

  @NonNull
  public final View vDivideLine;

  /**
   * Only bind calls this, after each view has been found, which keeps every field non-null.
   */
  private ActivityResetPasswdBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull ACEditText etPassword,
      @NonNull ImageView ivSteps1, @NonNull ImageView ivSteps2, @NonNull ImageView ivSteps3,
      @NonNull LinearLayout llTableCell, @NonNull TextView tvSteps1, @NonNull TextView tvSteps3,
      @NonNull View vDivideLine) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etPassword = etPassword;
    this.ivSteps1 = ivSteps1;
    this.ivSteps2 = ivSteps2;
    this.ivSteps3 = ivSteps3;
    this.llTableCell = llTableCell;
    this.tvSteps1 = tvSteps1;
    this.tvSteps3 = tvSteps3;
    this.vDivideLine = vDivideLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no layout params taken from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs layout params. The view is added by hand below, and
    // that requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reset_passwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run top to bottom, and the first null stops the search, so later IDs are not
    // checked. For example, a tree missing both et_password and tv_steps_3 reports only
    // et_password, the earlier one.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_password;
      // findViewById casts to the declared type on assignment, so an ID on a view of another class
      // throws ClassCastException here.
      ACEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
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

      id = R.id.ll_table_cell;
      LinearLayout llTableCell = rootView.findViewById(id);
      if (llTableCell == null) {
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

      id = R.id.v_divide_line;
      // Typed as plain View, so any widget carrying v_divide_line passes this check.
      View vDivideLine = rootView.findViewById(id);
      if (vDivideLine == null) {
        break missingId;
      }

      // Reached only when no lookup returned null. A non-LinearLayout root throws
      // ClassCastException at this cast.
      return new ActivityResetPasswdBinding((LinearLayout) rootView, btnConfirm, etPassword,
          ivSteps1, ivSteps2, ivSteps3, llTableCell, tvSteps1, tvSteps3, vDivideLine);
    }
    // id still holds the ID that failed, so the NullPointerException message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
