/*
 * Wraps the view_state_lcation layout, a LinearLayout holding an icon and a description text, in
 * typed fields. Both inflate overloads pass the fresh root to bind, which resolves the icon first
 * and the text second and throws naming the first one it cannot find. The viewLocation field is
 * the root itself.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ViewStateLcationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The icon is found through view_error_iv_icon, the same ID that ViewStateErrorBinding uses for
   * its icon, so the field keeps that name here.
   */
  @NonNull
  public final AppCompatImageView viewErrorIvIcon;

  @NonNull
  public final LinearLayout viewLocation;

  @NonNull
  public final AppCompatTextView viewLocationTvDesc;

  private ViewStateLcationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView viewErrorIvIcon, @NonNull LinearLayout viewLocation,
      @NonNull AppCompatTextView viewLocationTvDesc) {
    this.rootView = rootView;
    this.viewErrorIvIcon = viewErrorIvIcon;
    this.viewLocation = viewLocation;
    this.viewLocationTvDesc = viewLocationTvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStateLcationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStateLcationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the new root; attaching happens through addView
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_state_lcation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStateLcationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checked first: if the icon is missing, the text is never looked up, and the icon's ID is
      // the one reported.
      id = R.id.view_error_iv_icon;
      AppCompatImageView viewErrorIvIcon = rootView.findViewById(id);
      if (viewErrorIvIcon == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a wrong root type is detected only after the
      // icon check passes.
      LinearLayout viewLocation = (LinearLayout) rootView;

      id = R.id.view_location_tv_desc;
      AppCompatTextView viewLocationTvDesc = rootView.findViewById(id);
      if (viewLocationTvDesc == null) {
        break missingId;
      }

      return new ViewStateLcationBinding((LinearLayout) rootView, viewErrorIvIcon, viewLocation,
          viewLocationTvDesc);
    }
    // id holds whichever of the two IDs failed its lookup, giving that name to the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
