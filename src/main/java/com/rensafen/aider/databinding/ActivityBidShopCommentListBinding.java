/*
 * Binds the bid-shop comment list layout: a ConstraintLayout root holding an included navigation
 * bar and a FrameLayout at view_content. inflate produces the root without attaching it and passes
 * it to bind. bind checks nav_bar, then view_content, and throws NullPointerException with the
 * resource name of the first id that is missing.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ActivityBidShopCommentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the included bar layout found at nav_bar in its own binding.
   */
  @NonNull
  public final NavigationbarBinding navBar;

  @NonNull
  public final FrameLayout viewContent;

  private ActivityBidShopCommentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationbarBinding navBar, @NonNull FrameLayout viewContent) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBidShopCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBidShopCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root and not parent. The manual
    // addView below handles attaching.
    View root = inflater.inflate(R.layout.activity_bid_shop_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBidShopCommentListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.nav_bar;
      // nav_bar is an included layout's root, so it is looked up as a plain View and then wrapped
      // by NavigationbarBinding.bind.
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      NavigationbarBinding binding_navBar = NavigationbarBinding.bind(navBar);

      id = R.id.view_content;
      FrameLayout viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException if the layout's root is of
      // another type.
      return new ActivityBidShopCommentListBinding((ConstraintLayout) rootView, binding_navBar,
          viewContent);
    }
    // The name reported comes from id, which still holds the view_content or nav_bar id whose
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
