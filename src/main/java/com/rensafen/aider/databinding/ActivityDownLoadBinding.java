/*
 * Holds typed references to the eight required child views of the activity_down_load layout under
 * a LinearLayout root. An inflate overload inflates the layout and passes the root to bind. bind
 * finds each child by id and stops at the first absent one with a NullPointerException naming it.
 * Otherwise it builds the binding through the private constructor, so every public field is
 * non-null once an instance exists.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ActivityDownLoadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDown;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final TextView processNum;

  @NonNull
  public final ProgressBar processbar;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Called only from bind once all eight views are found. The fields are final and never
   * reassigned, so a binding always points at one view tree.
   */
  private ActivityDownLoadBinding(@NonNull LinearLayout rootView, @NonNull Button btnDown,
      @NonNull TextView fileName, @NonNull ImageView ivBack, @NonNull ImageView ivIcon,
      @NonNull ImageView ivPlaceholder, @NonNull TextView processNum,
      @NonNull ProgressBar processbar, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.btnDown = btnDown;
    this.fileName = fileName;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.ivPlaceholder = ivPlaceholder;
    this.processNum = processNum;
    this.processbar = processbar;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are derived for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the addView below does the attaching, so
    // bind still receives the layout's own root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_down_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownLoadBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // Lookups run in constructor-parameter order. id is updated before each lookup, so it names
    // whichever lookup failed.
    missingId: {
      id = R.id.btn_down;
      Button btnDown = rootView.findViewById(id);
      if (btnDown == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = rootView.findViewById(id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_placeholder;
      ImageView ivPlaceholder = rootView.findViewById(id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.process_num;
      TextView processNum = rootView.findViewById(id);
      if (processNum == null) {
        break missingId;
      }

      id = R.id.processbar;
      ProgressBar processbar = rootView.findViewById(id);
      if (processbar == null) {
        break missingId;
      }

      id = R.id.tv_titleName;
      TextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      // The LinearLayout cast applies only once all eight children are found; a root of another
      // type then throws ClassCastException.
      return new ActivityDownLoadBinding((LinearLayout) rootView, btnDown, fileName, ivBack, ivIcon,
          ivPlaceholder, processNum, processbar, tvTitleName);
    }
    // Example: a layout lacking process_num passes the first five checks and fails the sixth with
    // id equal to R.id.process_num. The message then carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
