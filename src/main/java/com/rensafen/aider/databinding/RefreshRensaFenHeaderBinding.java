/*
 * Binds the refresh_adjust_car_header layout, whose root is a LinearLayout, to a typed reference
 * for its ACRefreshActivityIndicatorView. Both inflate overloads inflate the layout and then call
 * bind. bind looks up the indicator by id and throws NullPointerException with the resource name
 * if it is absent.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.widgets.view.ACRefreshActivityIndicatorView;

public final class RefreshRensaFenHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from the id refresh_normal_circel_view, which is the same id name the footer binding
   * uses for its indicator.
   */
  @NonNull
  public final ACRefreshActivityIndicatorView refreshNormalCircelView;

  private RefreshRensaFenHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ACRefreshActivityIndicatorView refreshNormalCircelView) {
    this.rootView = rootView;
    this.refreshNormalCircelView = refreshNormalCircelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshRensaFenHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshRensaFenHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root still gets layout params from parent.
    // addView below attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.refresh_adjust_car_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshRensaFenHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id set, so the throw below can name the missing resource.
    missingId: {
      id = R.id.refresh_normal_circel_view;
      ACRefreshActivityIndicatorView refreshNormalCircelView = rootView.findViewById(id);
      if (refreshNormalCircelView == null) {
        break missingId;
      }

      // The root is cast without a check, so a top element that is not a LinearLayout throws
      // ClassCastException here.
      return new RefreshRensaFenHeaderBinding((LinearLayout) rootView, refreshNormalCircelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
