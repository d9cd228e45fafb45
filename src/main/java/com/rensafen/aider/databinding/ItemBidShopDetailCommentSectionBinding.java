/*
 * Wraps the item_bid_shop_detail_comment_section layout, a LinearLayout root holding an ImageView
 * under iv_placeholder, a LinearLayout under ll_empty_comment and a RecyclerView under rv_list.
 * inflate creates the tree and bind resolves the three children in that order. The binding is
 * built only when all three are present; otherwise bind throws with the first missing id's name.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ItemBidShopDetailCommentSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final LinearLayout llEmptyComment;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Called only from bind, after all three children were checked for null.
   */
  private ItemBidShopDetailCommentSectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPlaceholder, @NonNull LinearLayout llEmptyComment,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.ivPlaceholder = ivPlaceholder;
    this.llEmptyComment = llEmptyComment;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBidShopDetailCommentSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBidShopDetailCommentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true makes addView run on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_bid_shop_detail_comment_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBidShopDetailCommentSectionBinding bind(@NonNull View rootView) {
    // The labeled block is left as soon as a required child view is missing.
    int id;
    // id tracks the lookup in progress, so a break leaves it at the missing view's id. For
    // example, a layout lacking only rv_list reports rv_list.
    missingId: {
      id = R.id.iv_placeholder;
      ImageView ivPlaceholder = (ImageView) rootView.findViewById(id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.ll_empty_comment;
      LinearLayout llEmptyComment = (LinearLayout) rootView.findViewById(id);
      if (llEmptyComment == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemBidShopDetailCommentSectionBinding((LinearLayout) rootView, ivPlaceholder,
          llEmptyComment, rvList);
    }
    // The int id is mapped to its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
