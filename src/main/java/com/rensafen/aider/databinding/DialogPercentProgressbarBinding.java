/*
 * Holds the dialog_percent_progressbar layout: a LinearLayout root with two buttons, a
 * LinearProgressIndicator from Material Components, and text views for copies, percent and title.
 * inflate creates the view tree and hands it to bind. bind looks up each child by id in a fixed
 * order and stops at the first one that is absent. All six child fields are final and are set once
 * in the constructor, so the holder keeps no state beyond these view references.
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
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * 带进度的对话框
 */
public final class DialogPercentProgressbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
   * 进度条
   */
  @NonNull
  public final LinearProgressIndicator progressIndicator;

  /**
   * 份数显示
   */
  @NonNull
  public final TextView tvCopies;

  /**
   * 百分比
   */
  @NonNull
  public final TextView tvPercent;

  /**
   * 标题
   */
  @NonNull
  public final TextView tvTitle;

  private DialogPercentProgressbarBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNegative, @NonNull Button btnPositive,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull TextView tvCopies,
      @NonNull TextView tvPercent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.progressIndicator = progressIndicator;
    this.tvCopies = tvCopies;
    this.tvPercent = tvPercent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPercentProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPercentProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and the branch below adds the view. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_percent_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPercentProgressbarBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // The labeled block lets every failed lookup jump to the shared error lines after it. The
    // return inside the block runs only when all six views are found.
    missingId: {
      id = R.id.btn_negative;
      Button btnNegative = rootView.findViewById(id);
      if (btnNegative == null) {
        // This leaves id at R.id.btn_negative, so the error message names that id.
        break missingId;
      }

      id = R.id.btn_positive;
      Button btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      LinearProgressIndicator progressIndicator = rootView.findViewById(id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.tv_copies;
      TextView tvCopies = rootView.findViewById(id);
      if (tvCopies == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout. The
      // children have already been checked for null.
      return new DialogPercentProgressbarBinding((LinearLayout) rootView, btnNegative, btnPositive,
          progressIndicator, tvCopies, tvPercent, tvTitle);
    }
    // getResourceName gives the full package:type/entry name for id. For example, if tv_copies is
    // absent, the three earlier lookups succeeded and id still holds R.id.tv_copies.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
