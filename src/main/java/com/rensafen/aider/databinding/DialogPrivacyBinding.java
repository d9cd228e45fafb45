/*
 * Holds the dialog_privacy layout: a LinearLayout root with agree and refuse buttons, a ScrollView
 * and an ACSpannableTextView for the message text. inflate builds the view and calls bind, which
 * looks up the four children in order. If one is missing, bind fails and names the first missing
 * id. A null rootView fails at its first findViewById call with a NullPointerException.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.other.extension.components.ACSpannableTextView;

/**
 * 隐私政策
 */
public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 同意
   */
  @NonNull
  public final Button btnPrivacyAgree;

  /**
   * 不同意
   */
  @NonNull
  public final Button btnPrivacyRefuse;

  /**
   * 滑动窗口
   */
  @NonNull
  public final ScrollView svContent;

  /**
   * 消息内容
   */
  @NonNull
  public final ACSpannableTextView tvPrivacyMsg;

  private DialogPrivacyBinding(@NonNull LinearLayout rootView, @NonNull Button btnPrivacyAgree,
      @NonNull Button btnPrivacyRefuse, @NonNull ScrollView svContent,
      @NonNull ACSpannableTextView tvPrivacyMsg) {
    this.rootView = rootView;
    this.btnPrivacyAgree = btnPrivacyAgree;
    this.btnPrivacyRefuse = btnPrivacyRefuse;
    this.svContent = svContent;
    this.tvPrivacyMsg = tvPrivacyMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and attaching happens below. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // Each break skips the return below and lands on the error lines, with id left at the lookup
    // that came back null.
    missingId: {
      id = R.id.btn_privacy_agree;
      Button btnPrivacyAgree = rootView.findViewById(id);
      if (btnPrivacyAgree == null) {
        break missingId;
      }

      id = R.id.btn_privacy_refuse;
      Button btnPrivacyRefuse = rootView.findViewById(id);
      if (btnPrivacyRefuse == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = rootView.findViewById(id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_privacy_msg;
      // The generic findViewById result is cast on assignment, so a view with this id of another
      // type throws ClassCastException.
      ACSpannableTextView tvPrivacyMsg = rootView.findViewById(id);
      if (tvPrivacyMsg == null) {
        break missingId;
      }

      return new DialogPrivacyBinding((LinearLayout) rootView, btnPrivacyAgree, btnPrivacyRefuse,
          svContent, tvPrivacyMsg);
    }
    // For example, if sv_content is missing, id holds R.id.sv_content and its full resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
