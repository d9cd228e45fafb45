/*
 * Wraps the SMS-code screen's inflated layout in typed final fields, following the same path as
 * the other binding here. inflate creates the view tree from
 * R.layout.activity_publish_service_sms_code and hands its root to bind, which finds each required
 * child by id and only then calls the private constructor. The root is a LinearLayout and is
 * exposed twice, through getRoot and through the public rootLayout field.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ActivityPublishServiceSmsCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnInput;

  @NonNull
  public final Button btnSendSmsCode;

  @NonNull
  public final EditText etFour;

  @NonNull
  public final EditText etOne;

  @NonNull
  public final EditText etThree;

  @NonNull
  public final EditText etTwo;

  @NonNull
  public final LinearLayout llInput;

  /**
   * The same object as rootView, taken by casting the root rather than by an id lookup, so it can
   * never cause the missing-view exception.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvErrTips;

  @NonNull
  public final TextView tvSubtitle;

  private ActivityPublishServiceSmsCodeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnInput, @NonNull Button btnSendSmsCode, @NonNull EditText etFour,
      @NonNull EditText etOne, @NonNull EditText etThree, @NonNull EditText etTwo,
      @NonNull LinearLayout llInput, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvErrTips, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.btnInput = btnInput;
    this.btnSendSmsCode = btnSendSmsCode;
    this.etFour = etFour;
    this.etOne = etOne;
    this.etThree = etThree;
    this.etTwo = etTwo;
    this.llInput = llInput;
    this.rootLayout = rootLayout;
    this.tvErrTips = tvErrTips;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishServiceSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishServiceSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root, not the parent. Attaching
    // happens separately below when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_publish_service_sms_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nine ids are looked up; the first absent one stops the search, and its id is the one reported.
   */
  @NonNull
  public static ActivityPublishServiceSmsCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_input;
      Button btnInput = rootView.findViewById(id);
      if (btnInput == null) {
        break missingId;
      }

      id = R.id.btn_send_sms_code;
      Button btnSendSmsCode = rootView.findViewById(id);
      if (btnSendSmsCode == null) {
        break missingId;
      }

      id = R.id.et_four;
      EditText etFour = rootView.findViewById(id);
      if (etFour == null) {
        break missingId;
      }

      id = R.id.et_one;
      EditText etOne = rootView.findViewById(id);
      if (etOne == null) {
        break missingId;
      }

      id = R.id.et_three;
      EditText etThree = rootView.findViewById(id);
      if (etThree == null) {
        break missingId;
      }

      id = R.id.et_two;
      EditText etTwo = rootView.findViewById(id);
      if (etTwo == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = rootView.findViewById(id);
      if (llInput == null) {
        break missingId;
      }

      // No id is recorded before this cast. If the root were not a LinearLayout, a
      // ClassCastException would be thrown here, part-way through, before tv_err_tips and
      // tv_subtitle are checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_err_tips;
      TextView tvErrTips = rootView.findViewById(id);
      if (tvErrTips == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // rootView is cast a second time and passed alongside rootLayout, so both fields hold the
      // identical view.
      return new ActivityPublishServiceSmsCodeBinding((LinearLayout) rootView, btnInput,
          btnSendSmsCode, etFour, etOne, etThree, etTwo, llInput, rootLayout, tvErrTips,
          tvSubtitle);
    }
    // For example, with tv_subtitle absent and everything else present, id equals R.id.tv_subtitle
    // when the break runs, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
