/*
 * Binds the activity_reset_passwd_account layout and keeps nine of its views as public final
 * fields beside the LinearLayout root: a button, an ACEditText, three step images, two step
 * labels, a LinearLayout cell and a divider. Callers either inflate, which builds the view tree
 * and passes it to bind, or call bind on a tree they already have. bind resolves each ID in a
 * fixed order and constructs the instance only when all nine are found, so a returned binding has
 * no null field.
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

public final class ActivityResetPasswdAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ACEditText etMobile;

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
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityResetPasswdAccountBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull ACEditText etMobile, @NonNull ImageView ivSteps1,
      @NonNull ImageView ivSteps2, @NonNull ImageView ivSteps3,
      @NonNull LinearLayout llTableCell, @NonNull TextView tvSteps1, @NonNull TextView tvSteps3,
      @NonNull View vDivideLine) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etMobile = etMobile;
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
  public static ActivityResetPasswdAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswdAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here is manual, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_reset_passwd_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswdAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID looked up last, so a null result breaks to the exception with that
    // ID. Example: if btn_next is found and et_mobile is not, id is R.id.et_mobile and the message
    // ends in the package:id/et_mobile form that getResourceName returns.
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      // The assignment casts the found view, so a view with this ID that is not an ACEditText
      // throws ClassCastException rather than breaking.
      ACEditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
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
      View vDivideLine = rootView.findViewById(id);
      if (vDivideLine == null) {
        break missingId;
      }

      // This line is reached only after all nine lookups succeed. A root that is not a
      // LinearLayout fails this cast.
      return new ActivityResetPasswdAccountBinding((LinearLayout) rootView, btnNext, etMobile,
          ivSteps1, ivSteps2, ivSteps3, llTableCell, tvSteps1, tvSteps3, vDivideLine);
    }
    // The String may reuse the label's name because Java keeps labels and variables in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
