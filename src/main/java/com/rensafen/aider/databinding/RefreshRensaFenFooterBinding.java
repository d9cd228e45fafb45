/*
 * Binds the refresh_adjust_car_footer layout, whose root is a LinearLayout, to typed references
 * for a ConstraintLayout, an ACRefreshActivityIndicatorView and a TextView. Either inflate
 * overload builds the tree and passes its root to bind. bind can also wrap a view inflated
 * elsewhere. bind checks three ids in turn and throws NullPointerException naming the first one
 * absent, so a returned binding never holds a null field.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.widgets.view.ACRefreshActivityIndicatorView;

public final class RefreshRensaFenFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id ll_no_more_data. Because the declared type is ConstraintLayout, the view with
   * that id must be one, or the assignment from findViewById throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llNoMoreData;

  /**
   * Typed as the app's own ACRefreshActivityIndicatorView, so the view found under
   * refresh_normal_circel_view must be that class or a subclass of it.
   */
  @NonNull
  public final ACRefreshActivityIndicatorView refreshNormalCircelView;

  @NonNull
  public final TextView tvNoMoreData;

  private RefreshRensaFenFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout llNoMoreData,
      @NonNull ACRefreshActivityIndicatorView refreshNormalCircelView,
      @NonNull TextView tvNoMoreData) {
    this.rootView = rootView;
    this.llNoMoreData = llNoMoreData;
    this.refreshNormalCircelView = refreshNormalCircelView;
    this.tvNoMoreData = tvNoMoreData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshRensaFenFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshRensaFenFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params at this point. Attaching happens
    // separately below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.refresh_adjust_car_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshRensaFenFooterBinding bind(@NonNull View rootView) {
    int id;
    // The checks go in the order ll_no_more_data, refresh_normal_circel_view, tv_no_more_data. If
    // the last two are both absent, the exception names refresh_normal_circel_view.
    missingId: {
      id = R.id.ll_no_more_data;
      ConstraintLayout llNoMoreData = rootView.findViewById(id);
      if (llNoMoreData == null) {
        break missingId;
      }

      id = R.id.refresh_normal_circel_view;
      ACRefreshActivityIndicatorView refreshNormalCircelView = rootView.findViewById(id);
      if (refreshNormalCircelView == null) {
        break missingId;
      }

      id = R.id.tv_no_more_data;
      TextView tvNoMoreData = rootView.findViewById(id);
      if (tvNoMoreData == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout, which matches the type that
      // getRoot returns.
      return new RefreshRensaFenFooterBinding((LinearLayout) rootView, llNoMoreData,
          refreshNormalCircelView, tvNoMoreData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
