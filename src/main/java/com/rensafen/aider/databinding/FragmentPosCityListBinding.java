/*
 * Binds the fragment_pos_city_list layout, exposing a RecyclerView, two LinearLayouts, a nested
 * ConstraintLayout, a SideIndexBar and a TextView as final fields alongside the ConstraintLayout
 * root. Both inflate overloads hand the new tree to bind. bind looks up the six children in a
 * fixed order and stops at the first absent one with an exception naming it. Otherwise it builds
 * the binding through the private constructor.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.widgets.view.SideIndexBar;

public final class FragmentPosCityListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout llClose;

  /**
   * A ConstraintLayout found by the id ll_nav, separate from the root ConstraintLayout held in
   * rootView.
   */
  @NonNull
  public final ConstraintLayout llNav;

  @NonNull
  public final LinearLayout llSearchbar;

  /**
   * Typed to SideIndexBar, so the view at side_index_bar must be that type, or bind fails with
   * ClassCastException at the assignment.
   */
  @NonNull
  public final SideIndexBar sideIndexBar;

  @NonNull
  public final TextView tvSideIndexBarOverlay;

  /**
   * Private: every argument reaching it has passed a null check in bind.
   */
  private FragmentPosCityListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listView, @NonNull LinearLayout llClose,
      @NonNull ConstraintLayout llNav, @NonNull LinearLayout llSearchbar,
      @NonNull SideIndexBar sideIndexBar, @NonNull TextView tvSideIndexBarOverlay) {
    this.rootView = rootView;
    this.listView = listView;
    this.llClose = llClose;
    this.llNav = llNav;
    this.llSearchbar = llSearchbar;
    this.sideIndexBar = sideIndexBar;
    this.tvSideIndexBarOverlay = tvSideIndexBarOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPosCityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPosCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pos_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPosCityListBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; leave the block at the first one that is missing.
    int id;
    // Lookups run in the order list_view, ll_close, ll_nav, ll_searchbar, side_index_bar,
    // tv_side_index_bar_overlay. If two views are missing, only the earlier one in this order is
    // reported, since the first break leaves the block.
    missingId: {
      id = R.id.list_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = rootView.findViewById(id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_nav;
      ConstraintLayout llNav = rootView.findViewById(id);
      if (llNav == null) {
        break missingId;
      }

      id = R.id.ll_searchbar;
      LinearLayout llSearchbar = rootView.findViewById(id);
      if (llSearchbar == null) {
        break missingId;
      }

      id = R.id.side_index_bar;
      SideIndexBar sideIndexBar = rootView.findViewById(id);
      if (sideIndexBar == null) {
        break missingId;
      }

      id = R.id.tv_side_index_bar_overlay;
      TextView tvSideIndexBarOverlay = rootView.findViewById(id);
      if (tvSideIndexBarOverlay == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only once all six children are found; a root of another
      // type throws ClassCastException here.
      return new FragmentPosCityListBinding((ConstraintLayout) rootView, listView, llClose, llNav,
          llSearchbar, sideIndexBar, tvSideIndexBarOverlay);
    }
    // getResourceName maps the stored id back to a package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
