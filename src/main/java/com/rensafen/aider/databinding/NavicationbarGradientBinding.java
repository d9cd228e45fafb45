/*
 * Binds the navicationbar_gradient layout to typed fields; its RelativeLayout root holds a right
 * button, a ConstraintLayout bar, a back button and a title. bind looks up three children by id,
 * takes the root itself as rlNavBarParent, then looks up the title. The first id not found is
 * named in a NullPointerException.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class NavicationbarGradientBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final ConstraintLayout flNavBar;

  @NonNull
  public final ImageButton ibtnBack;

  /**
   * Refers to the same RelativeLayout as rootView and getRoot, not to a separate child.
   */
  @NonNull
  public final RelativeLayout rlNavBarParent;

  @NonNull
  public final TextView tvTitle;

  private NavicationbarGradientBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRight,
      @NonNull ConstraintLayout flNavBar, @NonNull ImageButton ibtnBack,
      @NonNull RelativeLayout rlNavBarParent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.flNavBar = flNavBar;
    this.ibtnBack = ibtnBack;
    this.rlNavBarParent = rlNavBarParent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavicationbarGradientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavicationbarGradientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root here because attachToRoot is false. If attaching is
    // requested, addView below does it, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.navicationbar_gradient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavicationbarGradientBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_right;
      Button btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.fl_nav_bar;
      ConstraintLayout flNavBar = rootView.findViewById(id);
      if (flNavBar == null) {
        break missingId;
      }

      id = R.id.ibtn_back;
      ImageButton ibtnBack = rootView.findViewById(id);
      if (ibtnBack == null) {
        break missingId;
      }

      // The root is taken by cast, not by id, so no missing-id error can come from this field. A
      // root that is not a RelativeLayout throws ClassCastException here, after the first three
      // lookups but before tv_title is checked.
      RelativeLayout rlNavBarParent = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rlNavBarParent is passed alongside the same root, so two constructor arguments hold one
      // object.
      return new NavicationbarGradientBinding((RelativeLayout) rootView, btnRight, flNavBar,
          ibtnBack, rlNavBarParent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
