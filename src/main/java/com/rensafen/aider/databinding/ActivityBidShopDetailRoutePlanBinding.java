/*
 * Binding for the route-plan layout, which exposes only its ConstraintLayout root and no child
 * views. inflate produces that root without attaching it and passes it to bind, which wraps it
 * without looking up any ids.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ActivityBidShopDetailRoutePlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityBidShopDetailRoutePlanBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBidShopDetailRoutePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBidShopDetailRoutePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the layout's own root for bind to wrap.
    View root = inflater.inflate(R.layout.activity_bid_shop_detail_route_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBidShopDetailRoutePlanBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only check bind makes; a null root throws
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout; any other type fails this cast with ClassCastException.
    return new ActivityBidShopDetailRoutePlanBinding((ConstraintLayout) rootView);
  }
}
