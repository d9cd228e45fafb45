/*
 * Wraps the view_state_error layout, a LinearLayout with an icon, a description, a detail
 * description and a reload button, in typed fields. Callers inflate through either overload or
 * hand an existing root to bind; both routes end in bind, which builds the holder only after all
 * four children resolve. The public viewError field and the private root returned by getRoot are
 * the same LinearLayout.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ViewStateErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout viewError;

  @NonNull
  public final AppCompatButton viewErrorBtnReload;

  @NonNull
  public final AppCompatImageView viewErrorIvIcon;

  @NonNull
  public final AppCompatTextView viewErrorTvDesc;

  @NonNull
  public final AppCompatTextView viewErrorTvDetailDesc;

  /**
   * Private so that a holder can only be created by bind, after all four children have been found.
   */
  private ViewStateErrorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout viewError,
      @NonNull AppCompatButton viewErrorBtnReload, @NonNull AppCompatImageView viewErrorIvIcon,
      @NonNull AppCompatTextView viewErrorTvDesc,
      @NonNull AppCompatTextView viewErrorTvDetailDesc) {
    this.rootView = rootView;
    this.viewError = viewError;
    this.viewErrorBtnReload = viewErrorBtnReload;
    this.viewErrorIvIcon = viewErrorIvIcon;
    this.viewErrorTvDesc = viewErrorTvDesc;
    this.viewErrorTvDetailDesc = viewErrorTvDetailDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStateErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attachToParent only decides whether addView
    // runs below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_state_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStateErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout throws ClassCastException
      // before any child is checked.
      LinearLayout viewError = (LinearLayout) rootView;

      // Children are looked up in a fixed order (button, icon, description, detail description),
      // and the first null lookup ends the search.
      id = R.id.view_error_btn_reload;
      AppCompatButton viewErrorBtnReload = rootView.findViewById(id);
      if (viewErrorBtnReload == null) {
        break missingId;
      }

      id = R.id.view_error_iv_icon;
      AppCompatImageView viewErrorIvIcon = rootView.findViewById(id);
      if (viewErrorIvIcon == null) {
        break missingId;
      }

      id = R.id.view_error_tv_desc;
      AppCompatTextView viewErrorTvDesc = rootView.findViewById(id);
      if (viewErrorTvDesc == null) {
        break missingId;
      }

      // The detail text has its own ID, so a layout that defines only view_error_tv_desc still
      // fails here, naming view_error_tv_detail_desc.
      id = R.id.view_error_tv_detail_desc;
      AppCompatTextView viewErrorTvDetailDesc = rootView.findViewById(id);
      if (viewErrorTvDetailDesc == null) {
        break missingId;
      }

      return new ViewStateErrorBinding((LinearLayout) rootView, viewError, viewErrorBtnReload,
          viewErrorIvIcon, viewErrorTvDesc, viewErrorTvDetailDesc);
    }
    // id was assigned just before the lookup that failed, so the exception names that one missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
