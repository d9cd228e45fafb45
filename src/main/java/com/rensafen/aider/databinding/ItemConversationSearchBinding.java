/*
 * Binds the item_conversation_search layout, whose root must be a LinearLayout, to one ImageView
 * field and one LinearLayout field. Both inflate overloads funnel into bind, which looks up
 * iv_conv_search and then ll_conv_search and builds the binding only when both are present.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ItemConversationSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivConvSearch;

  @NonNull
  public final LinearLayout llConvSearch;

  private ItemConversationSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivConvSearch, @NonNull LinearLayout llConvSearch) {
    this.rootView = rootView;
    this.ivConvSearch = ivConvSearch;
    this.llConvSearch = llConvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. false keeps the inflater from returning the
    // parent in place of the inflated root.
    View root = inflater.inflate(R.layout.item_conversation_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationSearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If iv_conv_search is missing, the lookup for ll_conv_search never runs, so the exception
    // always names the first absent id in lookup order.
    missingId: {
      id = R.id.iv_conv_search;
      ImageView ivConvSearch = rootView.findViewById(id);
      if (ivConvSearch == null) {
        break missingId;
      }

      id = R.id.ll_conv_search;
      LinearLayout llConvSearch = rootView.findViewById(id);
      if (llConvSearch == null) {
        break missingId;
      }

      return new ItemConversationSearchBinding((LinearLayout) rootView, ivConvSearch,
          llConvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
