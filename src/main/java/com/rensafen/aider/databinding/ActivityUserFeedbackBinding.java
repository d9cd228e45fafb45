/*
 * Binds the activity_user_feedback layout, rooted in a ConstraintLayout, to fields for a submit
 * button, a feedback EditText, a phone ACEditText, a RecyclerView, a word-count TextView, a
 * FrameLayout and the nav bar binding. inflate produces the view tree and hands it to bind. bind
 * looks up each child in declaration order and builds the instance only when all seven are
 * present. The first absent id ends binding with a NullPointerException.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.other.extension.components.ACEditText;

public final class ActivityUserFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final ACEditText etPhone;

  /**
   * Holds the result of NavigationbarBinding.bind over the view with id nav_bar, not that View
   * itself.
   */
  @NonNull
  public final NavigationbarBinding navBar;

  @NonNull
  public final RecyclerView rvGrid;

  @NonNull
  public final TextView tvWordCount;

  @NonNull
  public final FrameLayout viewContent;

  private ActivityUserFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText etFeedback, @NonNull ACEditText etPhone,
      @NonNull NavigationbarBinding navBar, @NonNull RecyclerView rvGrid,
      @NonNull TextView tvWordCount, @NonNull FrameLayout viewContent) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etFeedback = etFeedback;
    this.etPhone = etPhone;
    this.navBar = navBar;
    this.rvGrid = rvGrid;
    this.tvWordCount = tvWordCount;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the ConstraintLayout that bind expects. A requested attach
    // is done afterward and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = (Button) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      EditText etFeedback = (EditText) rootView.findViewById(id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.et_phone;
      ACEditText etPhone = (ACEditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      // Looked up as an untyped View. It is wrapped by NavigationbarBinding.bind only after the
      // null check, and the resulting binding is what the constructor stores.
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      NavigationbarBinding binding_navBar = NavigationbarBinding.bind(navBar);

      id = R.id.rv_grid;
      RecyclerView rvGrid = (RecyclerView) rootView.findViewById(id);
      if (rvGrid == null) {
        break missingId;
      }

      id = R.id.tv_word_count;
      TextView tvWordCount = (TextView) rootView.findViewById(id);
      if (tvWordCount == null) {
        break missingId;
      }

      id = R.id.view_content;
      FrameLayout viewContent = (FrameLayout) rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      return new ActivityUserFeedbackBinding((ConstraintLayout) rootView, btnSubmit, etFeedback,
          etPhone, binding_navBar, rvGrid, tvWordCount, viewContent);
    }
    // Example: with btn_submit, et_feedback and et_phone present but nav_bar absent, id holds
    // R.id.nav_bar and the message ends with id/nav_bar. rv_grid and the later views are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
