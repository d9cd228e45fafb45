/*
 * Binds the navicationbar_gradient_bound layout to typed fields; its RelativeLayout root holds a
 * left button, a GradientNavigationBar and a title. inflate creates the tree, and bind looks up
 * the three children by id in turn. bind throws a NullPointerException that names the first
 * missing id.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.other.extension.components.GradientNavigationBar;

public final class NavicationbarGradientBoundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLeft;

  /**
   * The field is typed as GradientNavigationBar, so a view of any other class under this id makes
   * bind throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final GradientNavigationBar navigationBarGradient;

  @NonNull
  public final TextView tvTitle;

  private NavicationbarGradientBoundBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnLeft, @NonNull GradientNavigationBar navigationBarGradient,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.navigationBarGradient = navigationBarGradient;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavicationbarGradientBoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavicationbarGradientBoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is always the layout root, which bind needs;
    // attaching happens below.
    View root = inflater.inflate(R.layout.navicationbar_gradient_bound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavicationbarGradientBoundBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_left;
      Button btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.navigation_bar_gradient;
      GradientNavigationBar navigationBarGradient = rootView.findViewById(id);
      if (navigationBarGradient == null) {
        break missingId;
      }

      // R.id.tv_title is one id shared across the app, but findViewById only searches this root
      // and its descendants. A title in another bar's tree is therefore never picked up.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NavicationbarGradientBoundBinding((RelativeLayout) rootView, btnLeft,
          navigationBarGradient, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
