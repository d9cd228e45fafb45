/*
 * Binds the loading view layout, whose RelativeLayout root carries an image and a text view. The
 * inflate methods inflate the layout and hand the root to bind, which checks for both children and
 * then builds the binding.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ImLoadingViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is the same object as the root. bind takes it from the root itself and does not
   * look it up by ID.
   */
  @NonNull
  public final RelativeLayout imDialogView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView tvLoading;

  private ImLoadingViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout imDialogView, @NonNull ImageView ivLoading,
      @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.imDialogView = imDialogView;
    this.ivLoading = ivLoading;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImLoadingViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Because the root doubles as imDialogView, it is never looked up and can never be the view
      // reported as missing. A root that is not a RelativeLayout fails here with
      // ClassCastException before either child is checked.
      RelativeLayout imDialogView = (RelativeLayout) rootView;

      id = R.id.iv_loading;
      ImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      return new ImLoadingViewBinding((RelativeLayout) rootView, imDialogView, ivLoading,
          tvLoading);
    }
    // After a break, id holds R.id.iv_loading or R.id.tv_loading, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
