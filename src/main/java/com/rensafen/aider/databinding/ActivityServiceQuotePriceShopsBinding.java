/*
 * Binds the quote price shops layout. inflate builds the tree from
 * R.layout.activity_service_quote_price_shops and bind finds a RecyclerView and a FrameLayout by
 * id, storing them with the root in final fields. If either is absent, bind throws a
 * NullPointerException naming the first missing id instead of returning a partial object.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ActivityServiceQuotePriceShopsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final FrameLayout viewContent;

  private ActivityServiceQuotePriceShopsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull FrameLayout viewContent) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceQuotePriceShopsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceQuotePriceShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets the parent's layout params but is not attached here, so the root rather than
    // the parent is returned for bind. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_service_quote_price_shops, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceQuotePriceShopsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // rv_list is checked before view_content. If both are missing, id still holds R.id.rv_list
    // when the block breaks, so only that one is reported.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.view_content;
      FrameLayout viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityServiceQuotePriceShopsBinding((LinearLayout) rootView, rvList,
          viewContent);
    }
    // This gives a package:id/entry name for the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
