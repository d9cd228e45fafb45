/*
 * Binds the item_bid_shop_detail_more_comment layout. Its root LinearLayout serves both as the
 * binding root and as llMoreComment, and it must contain a TextView with id tv_more_comment.
 * inflate creates the view tree and hands it to bind, which checks for that one child and then
 * builds the binding.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ItemBidShopDetailMoreCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final LinearLayout llMoreComment;

  @NonNull
  public final TextView tvMoreComment;

  private ItemBidShopDetailMoreCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMoreComment, @NonNull TextView tvMoreComment) {
    this.rootView = rootView;
    this.llMoreComment = llMoreComment;
    this.tvMoreComment = tvMoreComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBidShopDetailMoreCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBidShopDetailMoreCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the layout root; attaching, if
    // requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bid_shop_detail_more_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBidShopDetailMoreCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout llMoreComment = (LinearLayout) rootView;

    // The cast above runs before any lookup, so a root of another type fails with
    // ClassCastException ahead of the id check, and llMoreComment and getRoot() return the same
    // object.
    int id = R.id.tv_more_comment;
    TextView tvMoreComment = rootView.findViewById(id);
    if (tvMoreComment == null) {
      // Reports the absent child by its resource name, such as an id/tv_more_comment entry, rather
      // than by its integer value.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemBidShopDetailMoreCommentBinding((LinearLayout) rootView, llMoreComment,
        tvMoreComment);
  }
}
