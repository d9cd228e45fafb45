/*
 * Binds the fragment_profile layout, exposing five required children as final fields next to the
 * FrameLayout root: a ConstraintLayout, an ImageButton, a RelativeLayout, a TextView and a
 * FrameLayout. inflate creates the tree and passes it to bind. bind checks each child for null in
 * turn and either builds the binding or throws with the missing id's name.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot; viewContent, though also a FrameLayout, is found by the view_content id
   * rather than taken from this root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout flNavBar;

  @NonNull
  public final ImageButton ibtnSettings;

  @NonNull
  public final RelativeLayout rlNavBarParent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout viewContent;

  private FragmentProfileBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout flNavBar, @NonNull ImageButton ibtnSettings,
      @NonNull RelativeLayout rlNavBarParent, @NonNull TextView tvTitle,
      @NonNull FrameLayout viewContent) {
    this.rootView = rootView;
    this.flNavBar = flNavBar;
    this.ibtnSettings = ibtnSettings;
    this.rlNavBarParent = rlNavBarParent;
    this.tvTitle = tvTitle;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lets the inflater create layout params for the root. addView runs only when
   * attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; leave the block at the first one that is missing.
    int id;
    // id is set before each lookup. For example, a missing rl_nav_bar_parent leaves id at
    // R.id.rl_nav_bar_parent after fl_nav_bar and ibtn_settings have been found.
    missingId: {
      id = R.id.fl_nav_bar;
      ConstraintLayout flNavBar = rootView.findViewById(id);
      if (flNavBar == null) {
        break missingId;
      }

      id = R.id.ibtn_settings;
      ImageButton ibtnSettings = rootView.findViewById(id);
      if (ibtnSettings == null) {
        break missingId;
      }

      id = R.id.rl_nav_bar_parent;
      RelativeLayout rlNavBarParent = rootView.findViewById(id);
      if (rlNavBarParent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_content;
      FrameLayout viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new FragmentProfileBinding((FrameLayout) rootView, flNavBar, ibtnSettings,
          rlNavBarParent, tvTitle, viewContent);
    }
    // Builds the message from the resource name of the id that failed, for example a
    // package:id/tv_title name if tv_title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
