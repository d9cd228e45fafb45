/*
 * Binds the bid-shop comment detail layout: a ConstraintLayout root with an included navigation
 * bar and a RecyclerView. The inflate overloads inflate activity_bid_shop_comment_detail without
 * attaching and pass its root to bind. bind checks nav_bar and then rv_list. It throws, naming the
 * first id it cannot find, instead of building the object.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ActivityBidShopCommentDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding of the included bar layout, not a view. It is built from the view found at nav_bar.
   */
  @NonNull
  public final NavigationbarBinding navBar;

  @NonNull
  public final RecyclerView rvList;

  private ActivityBidShopCommentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationbarBinding navBar, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBidShopCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBidShopCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is the layout's own root rather than
    // parent.
    View root = inflater.inflate(R.layout.activity_bid_shop_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBidShopCommentDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.nav_bar;
      // Fetched as a plain View because it is an included layout's root; NavigationbarBinding.bind
      // then wraps it.
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      NavigationbarBinding binding_navBar = NavigationbarBinding.bind(navBar);

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityBidShopCommentDetailBinding((ConstraintLayout) rootView, binding_navBar,
          rvList);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
