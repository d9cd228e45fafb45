/*
 * Binds the navigationbar layout to typed fields; its ConstraintLayout root holds left and right
 * buttons, a NavigationBar, a title and a shadow view. inflate creates the tree and passes its
 * root to bind. bind finds the five children in order and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.other.extension.components.NavigationBar;

public final class NavigationbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final NavigationBar navigationBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so any view class with the v_shadow id is accepted.
   */
  @NonNull
  public final View vShadow;

  private NavigationbarBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLeft,
      @NonNull Button btnRight, @NonNull NavigationBar navigationBar, @NonNull TextView tvTitle,
      @NonNull View vShadow) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.navigationBar = navigationBar;
    this.tvTitle = tvTitle;
    this.vShadow = vShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout parameters here. With attachToParent true
    // the parent must be non-null, or the addView below throws a NullPointerException.
    View root = inflater.inflate(R.layout.navigationbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationbarBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_left;
      Button btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      // If the view under navigation_bar is not a NavigationBar, the result of the generic
      // findViewById fails its cast with ClassCastException rather than breaking to the missing-id
      // path.
      id = R.id.navigation_bar;
      NavigationBar navigationBar = rootView.findViewById(id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_shadow;
      View vShadow = rootView.findViewById(id);
      if (vShadow == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes after every lookup, so a wrong root type is only
      // reported once all five children are found.
      return new NavigationbarBinding((ConstraintLayout) rootView, btnLeft, btnRight, navigationBar,
          tvTitle, vShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
