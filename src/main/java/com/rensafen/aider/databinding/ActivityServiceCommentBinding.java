/*
 * Ties the views of the activity_service_comment layout to typed fields so screen code can reach
 * them without lookups of its own. Callers start from one of the two inflate methods, which build
 * the view tree from the layout resource and pass its root to bind, or they call bind directly on
 * a tree that already exists. bind resolves every child by ID, wraps the included navigation bar
 * in its own binding, and hands all results to the private constructor. A missing child stops
 * construction with an exception, so an instance exists only when every field was found.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.xingliuhua.xlhratingbar.XLHRatingBar;

/**
 * Implements ViewBinding, so getRoot returns the view a caller sets as content or adds to a
 * container.
 */
public final class ActivityServiceCommentBinding implements ViewBinding {
  /**
   * Kept private and cast to ConstraintLayout in bind; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAnonymous;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final AppCompatEditText etComment;

  @NonNull
  public final AppCompatImageView ivShopLogo;

  @NonNull
  public final LinearLayoutCompat llBottomView;

  @NonNull
  public final LinearLayoutCompat llFavoriteParent;

  /**
   * Holds a NavigationbarBinding built by bind from the found view, rather than that view itself.
   */
  @NonNull
  public final NavigationbarBinding navBar;

  @NonNull
  public final XLHRatingBar ratingBarServeAttitude;

  @NonNull
  public final XLHRatingBar ratingBarServeEfficiency;

  @NonNull
  public final XLHRatingBar ratingBarTotal;

  @NonNull
  public final LinearLayout ratingBarTotalLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvEfficiencyScore;

  @NonNull
  public final AppCompatTextView tvServeScore;

  @NonNull
  public final AppCompatTextView tvShopTitle;

  @NonNull
  public final FrameLayout viewContent;

  /**
   * Private, so new instances come from bind, which passes only references it has checked for
   * null.
   */
  private ActivityServiceCommentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAnonymous,
      @NonNull Button btnSubmit, @NonNull AppCompatEditText etComment,
      @NonNull AppCompatImageView ivShopLogo, @NonNull LinearLayoutCompat llBottomView,
      @NonNull LinearLayoutCompat llFavoriteParent, @NonNull NavigationbarBinding navBar,
      @NonNull XLHRatingBar ratingBarServeAttitude, @NonNull XLHRatingBar ratingBarServeEfficiency,
      @NonNull XLHRatingBar ratingBarTotal, @NonNull LinearLayout ratingBarTotalLayout,
      @NonNull RecyclerView rvList, @NonNull AppCompatTextView tvEfficiencyScore,
      @NonNull AppCompatTextView tvServeScore, @NonNull AppCompatTextView tvShopTitle,
      @NonNull FrameLayout viewContent) {
    this.rootView = rootView;
    this.btnAnonymous = btnAnonymous;
    this.btnSubmit = btnSubmit;
    this.etComment = etComment;
    this.ivShopLogo = ivShopLogo;
    this.llBottomView = llBottomView;
    this.llFavoriteParent = llFavoriteParent;
    this.navBar = navBar;
    this.ratingBarServeAttitude = ratingBarServeAttitude;
    this.ratingBarServeEfficiency = ratingBarServeEfficiency;
    this.ratingBarTotal = ratingBarTotal;
    this.ratingBarTotalLayout = ratingBarTotalLayout;
    this.rvList = rvList;
    this.tvEfficiencyScore = tvEfficiencyScore;
    this.tvServeScore = tvServeScore;
    this.tvShopTitle = tvShopTitle;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout gets no layout parameters from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the layout's own root instead of the parent, while
    // the parent still supplies layout parameters. Attaching is done by hand below so that root
    // stays the view handed to bind.
    View root = inflater.inflate(R.layout.activity_service_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceCommentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the lookup with an error.
    int id;
    // The labeled block is left by break only when a lookup returns null, which falls through to
    // the error code; on success the method returns from inside the block.
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the ID of the view that was
      // not found.
      id = R.id.btn_anonymous;
      Button btnAnonymous = rootView.findViewById(id);
      if (btnAnonymous == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_comment;
      AppCompatEditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.iv_shop_logo;
      AppCompatImageView ivShopLogo = rootView.findViewById(id);
      if (ivShopLogo == null) {
        break missingId;
      }

      id = R.id.ll_bottom_view;
      LinearLayoutCompat llBottomView = rootView.findViewById(id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.ll_favorite_parent;
      LinearLayoutCompat llFavoriteParent = rootView.findViewById(id);
      if (llFavoriteParent == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      // Kept as a plain View because it is passed on to NavigationbarBinding.bind rather than
      // stored directly.
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      NavigationbarBinding binding_navBar = NavigationbarBinding.bind(navBar);

      id = R.id.rating_bar_serve_attitude;
      XLHRatingBar ratingBarServeAttitude = rootView.findViewById(id);
      if (ratingBarServeAttitude == null) {
        break missingId;
      }

      id = R.id.rating_bar_serve_efficiency;
      XLHRatingBar ratingBarServeEfficiency = rootView.findViewById(id);
      if (ratingBarServeEfficiency == null) {
        break missingId;
      }

      id = R.id.rating_bar_total;
      XLHRatingBar ratingBarTotal = rootView.findViewById(id);
      if (ratingBarTotal == null) {
        break missingId;
      }

      id = R.id.rating_bar_total_layout;
      LinearLayout ratingBarTotalLayout = rootView.findViewById(id);
      if (ratingBarTotalLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_efficiency_score;
      AppCompatTextView tvEfficiencyScore = rootView.findViewById(id);
      if (tvEfficiencyScore == null) {
        break missingId;
      }

      id = R.id.tv_serve_score;
      AppCompatTextView tvServeScore = rootView.findViewById(id);
      if (tvServeScore == null) {
        break missingId;
      }

      id = R.id.tv_shop_title;
      AppCompatTextView tvShopTitle = rootView.findViewById(id);
      if (tvShopTitle == null) {
        break missingId;
      }

      id = R.id.view_content;
      FrameLayout viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // raises ClassCastException here.
      return new ActivityServiceCommentBinding((ConstraintLayout) rootView, btnAnonymous, btnSubmit,
          etComment, ivShopLogo, llBottomView, llFavoriteParent, binding_navBar,
          ratingBarServeAttitude, ratingBarServeEfficiency, ratingBarTotal, ratingBarTotalLayout,
          rvList, tvEfficiencyScore, tvServeScore, tvShopTitle, viewContent);
    }
    // getResourceName turns the numeric ID into its full resource name. For example, if the
    // et_comment view is absent, id still holds R.id.et_comment, and the message ends with that
    // name in its package:id/et_comment form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
