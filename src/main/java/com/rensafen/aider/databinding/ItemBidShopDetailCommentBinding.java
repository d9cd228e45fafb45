/*
 * Wraps the item_bid_shop_detail_comment layout, a RelativeLayout root, and exposes its child
 * views plus two nested bindings. bind looks up nine ids in a fixed order. For v_empty and v_error
 * it keeps the result of ViewStateEmptyBinding.bind and ViewStateErrorBinding.bind on the found
 * view instead of the raw view. The constructor runs only after all nine lookups succeed, so every
 * field is set and non-null.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ItemBidShopDetailCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final RecyclerView rvGrid;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final AppCompatTextView tvReplyContent;

  @NonNull
  public final LinearLayout vContent;

  /**
   * Typed as View, so bind does no cast and any view type under v_divide_line is accepted.
   */
  @NonNull
  public final View vDivideLine;

  /**
   * This is a binding object rather than a view; the views inside the v_empty subtree are reached
   * through it.
   */
  @NonNull
  public final ViewStateEmptyBinding vEmpty;

  @NonNull
  public final ViewStateErrorBinding vError;

  private ItemBidShopDetailCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llError, @NonNull RecyclerView rvGrid,
      @NonNull TextView tvContent, @NonNull AppCompatTextView tvReplyContent,
      @NonNull LinearLayout vContent, @NonNull View vDivideLine,
      @NonNull ViewStateEmptyBinding vEmpty, @NonNull ViewStateErrorBinding vError) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.llError = llError;
    this.rvGrid = rvGrid;
    this.tvContent = tvContent;
    this.tvReplyContent = tvReplyContent;
    this.vContent = vContent;
    this.vDivideLine = vDivideLine;
    this.vEmpty = vEmpty;
    this.vError = vError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBidShopDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBidShopDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the inflater. Attaching is done by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bid_shop_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBidShopDetailCommentBinding bind(@NonNull View rootView) {
    // The labeled block is left as soon as a required child view is missing.
    int id;
    // id is assigned before each lookup, so on a break it names the first of the nine ids, in this
    // order, that was not found. For example, with ll_error and v_error both absent, ll_error is
    // reported.
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = (LinearLayout) rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = (LinearLayout) rootView.findViewById(id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.rv_grid;
      RecyclerView rvGrid = (RecyclerView) rootView.findViewById(id);
      if (rvGrid == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_reply_content;
      // The view under tv_reply_content must be an AppCompatTextView or a subclass; otherwise this
      // cast throws ClassCastException.
      AppCompatTextView tvReplyContent = (AppCompatTextView) rootView.findViewById(id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.v_content;
      LinearLayout vContent = (LinearLayout) rootView.findViewById(id);
      if (vContent == null) {
        break missingId;
      }

      id = R.id.v_divide_line;
      View vDivideLine = rootView.findViewById(id);
      if (vDivideLine == null) {
        break missingId;
      }

      id = R.id.v_empty;
      View vEmpty = rootView.findViewById(id);
      if (vEmpty == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never gets null; anything it throws
      // propagates out of this bind unchanged.
      ViewStateEmptyBinding binding_vEmpty = ViewStateEmptyBinding.bind(vEmpty);

      id = R.id.v_error;
      View vError = rootView.findViewById(id);
      if (vError == null) {
        break missingId;
      }
      // Bound last; if v_error is missing, the nested binding already made for v_empty is dropped
      // along with the rest.
      ViewStateErrorBinding binding_vError = ViewStateErrorBinding.bind(vError);

      // The layout root must be a RelativeLayout for this cast to succeed.
      return new ItemBidShopDetailCommentBinding((RelativeLayout) rootView, llEmpty, llError, rvGrid,
          tvContent, tvReplyContent, vContent, vDivideLine, binding_vEmpty, binding_vError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
