/*
 * Holds typed references to the views of the fragment_bid_shop layout, so callers reach them
 * through fields instead of repeated id lookups. Either inflate overload creates the layout and
 * hands its root to bind. bind finds all thirteen required children, wraps the layout_nav view in
 * its own NavigationbarBinding, and only then builds the object through the private constructor. A
 * missing child stops bind with an exception naming the absent id, so an instance exists only when
 * every field is filled. The fields are final, so each binding stays tied to the one view tree it
 * was built from.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class FragmentBidShopBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, the ViewBinding entry point; callers attach or
   * return this view rather than reading the field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCategory;

  @NonNull
  public final FrameLayout flComprehensive;

  @NonNull
  public final FrameLayout flFilter;

  @NonNull
  public final FrameLayout flPosition;

  @NonNull
  public final FrameLayout flWindow;

  /**
   * Not a raw view: bind wraps the view found at layout_nav in NavigationbarBinding, so that
   * view's own children are reached through this nested binding.
   */
  @NonNull
  public final NavigationbarBinding layoutNav;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvComprehensive;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final View vDivide;

  @NonNull
  public final FrameLayout viewContent;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private FragmentBidShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCategory, @NonNull FrameLayout flComprehensive,
      @NonNull FrameLayout flFilter, @NonNull FrameLayout flPosition,
      @NonNull FrameLayout flWindow, @NonNull NavigationbarBinding layoutNav,
      @NonNull LinearLayout llTab, @NonNull TextView tvCategory, @NonNull TextView tvComprehensive,
      @NonNull TextView tvFilter, @NonNull TextView tvPosition, @NonNull View vDivide,
      @NonNull FrameLayout viewContent) {
    this.rootView = rootView;
    this.flCategory = flCategory;
    this.flComprehensive = flComprehensive;
    this.flFilter = flFilter;
    this.flPosition = flPosition;
    this.flWindow = flWindow;
    this.layoutNav = layoutNav;
    this.llTab = llTab;
    this.tvCategory = tvCategory;
    this.tvComprehensive = tvComprehensive;
    this.tvFilter = tvFilter;
    this.tvPosition = tvPosition;
    this.vDivide = vDivide;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout's root is inflated without layout params from any
   * container and is left detached.
   */
  @NonNull
  public static FragmentBidShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the view by hand. The parent still lets the inflater
   * build matching layout params, while the returned view stays the layout root rather than the
   * parent, which is what bind needs. An attachToParent of true requires a non-null parent, since
   * addView is called on it.
   */
  @NonNull
  public static FragmentBidShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bid_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBidShopBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; leave the block at the first one that is missing.
    int id;
    // id is assigned before every lookup, so when a break leaves the block it still holds the id
    // that failed. For example, if fl_category and fl_comprehensive exist but fl_filter does not,
    // the break happens with id set to R.id.fl_filter, and later ids are never checked.
    missingId: {
      id = R.id.fl_category;
      FrameLayout flCategory = rootView.findViewById(id);
      if (flCategory == null) {
        break missingId;
      }

      id = R.id.fl_comprehensive;
      FrameLayout flComprehensive = rootView.findViewById(id);
      if (flComprehensive == null) {
        break missingId;
      }

      id = R.id.fl_filter;
      FrameLayout flFilter = rootView.findViewById(id);
      if (flFilter == null) {
        break missingId;
      }

      id = R.id.fl_position;
      FrameLayout flPosition = rootView.findViewById(id);
      if (flPosition == null) {
        break missingId;
      }

      id = R.id.fl_window;
      FrameLayout flWindow = rootView.findViewById(id);
      if (flWindow == null) {
        break missingId;
      }

      id = R.id.layout_nav;
      View layoutNav = rootView.findViewById(id);
      if (layoutNav == null) {
        break missingId;
      }
      // Runs only after the null check above, so NavigationbarBinding.bind always receives a view
      // that was found.
      NavigationbarBinding binding_layoutNav = NavigationbarBinding.bind(layoutNav);

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_comprehensive;
      TextView tvComprehensive = rootView.findViewById(id);
      if (tvComprehensive == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.v_divide;
      View vDivide = rootView.findViewById(id);
      if (vDivide == null) {
        break missingId;
      }

      id = R.id.view_content;
      FrameLayout viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentBidShopBinding((ConstraintLayout) rootView, flCategory, flComprehensive,
          flFilter, flPosition, flWindow, binding_layoutNav, llTab, tvCategory, tvComprehensive,
          tvFilter, tvPosition, vDivide, viewContent);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the fl_filter
    // case reports a name ending in id/fl_filter rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
