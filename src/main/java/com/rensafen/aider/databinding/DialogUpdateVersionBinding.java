/*
 * Holds the dialog_update_version layout: a LinearLayoutCompat root with negative, positive and
 * single positive buttons, a bottom layout and an AppCompatTextView message. inflate creates the
 * view and passes it to bind, which checks five children by id. bind builds the holder only when
 * all five are present. The first absent view, in lookup order, decides which id the error names.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

/**
 * 更新版本 对话框
 */
public final class DialogUpdateVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * 否定按钮
   */
  @NonNull
  public final Button btnNegative;

  /**
   * 肯定按钮
   */
  @NonNull
  public final Button btnPositive;

  /**
   * 单独的肯定按钮
   */
  @NonNull
  public final Button btnSinglePositive;

  /**
   * 下方按钮布局
   */
  @NonNull
  public final LinearLayoutCompat llBottomLayout;

  /**
   * 提示信息文字
   */
  @NonNull
  public final AppCompatTextView tvMessage;

  private DialogUpdateVersionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnNegative, @NonNull Button btnPositive, @NonNull Button btnSinglePositive,
      @NonNull LinearLayoutCompat llBottomLayout, @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.btnSinglePositive = btnSinglePositive;
    this.llBottomLayout = llBottomLayout;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. If attachToParent is true, parent must be non-null
    // for addView below.
    View root = inflater.inflate(R.layout.dialog_update_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateVersionBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // A break from any lookup skips the return and reaches the error lines, with id still set to
    // the id that failed.
    missingId: {
      id = R.id.btn_negative;
      Button btnNegative = rootView.findViewById(id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      Button btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.btn_single_positive;
      Button btnSinglePositive = rootView.findViewById(id);
      if (btnSinglePositive == null) {
        break missingId;
      }

      id = R.id.ll_bottom_layout;
      // findViewById searches the whole tree below rootView, so this lookup and the others find
      // views at any depth.
      LinearLayoutCompat llBottomLayout = rootView.findViewById(id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new DialogUpdateVersionBinding((LinearLayoutCompat) rootView, btnNegative, btnPositive,
          btnSinglePositive, llBottomLayout, tvMessage);
    }
    // Example: if all the buttons are present but ll_bottom_layout is absent, id is
    // R.id.ll_bottom_layout here and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
