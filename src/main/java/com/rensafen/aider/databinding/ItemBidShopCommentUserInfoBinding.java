/*
 * Wraps an inflated item_bid_shop_comment_user_info layout with a ConstraintLayout root and
 * exposes an ImageView, an XLHRatingBar and three TextViews as final fields. Either inflate
 * overload inflates the layout and calls bind. bind finds the five children in a fixed order and
 * throws on the first one that is absent, so a returned binding never holds a null view.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.xingliuhua.xlhratingbar.XLHRatingBar;

public final class ItemBidShopCommentUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final XLHRatingBar ratingBar;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvFavoriteScore;

  @NonNull
  public final TextView tvNickname;

  /**
   * Private, so bind, which has checked every child, is the only way to build an instance.
   */
  private ItemBidShopCommentUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull XLHRatingBar ratingBar,
      @NonNull TextView tvCommentTime, @NonNull TextView tvFavoriteScore,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ratingBar = ratingBar;
    this.tvCommentTime = tvCommentTime;
    this.tvFavoriteScore = tvFavoriteScore;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBidShopCommentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBidShopCommentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the optional addView does, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_bid_shop_comment_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBidShopCommentUserInfoBinding bind(@NonNull View rootView) {
    // The labeled block is left as soon as a required child view is missing.
    int id;
    // id is updated before each lookup, so when the block is left it holds the id of the view that
    // was not found. For example, if only tv_favorite_score is absent, the message names that id.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = (ImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      // The view under rating_bar must be an XLHRatingBar or a subclass; otherwise this cast
      // throws ClassCastException instead of the missing-view error.
      XLHRatingBar ratingBar = (XLHRatingBar) rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = (TextView) rootView.findViewById(id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_favorite_score;
      TextView tvFavoriteScore = (TextView) rootView.findViewById(id);
      if (tvFavoriteScore == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = (TextView) rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      return new ItemBidShopCommentUserInfoBinding((ConstraintLayout) rootView, ivAvatar, ratingBar,
          tvCommentTime, tvFavoriteScore, tvNickname);
    }
    // Converts the numeric id to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
