/*
 * Binds the toolbar layout, whose root is a RelativeLayout, to typed references for a close
 * container, a shadow view and a title TextView. Either inflate overload builds the tree and
 * passes its root to bind. bind finds the three children by id and throws NullPointerException
 * naming the first one missing. rlTopview and getRoot both refer to the root view itself.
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
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind fills it from the root cast and not from a
   * lookup.
   */
  @NonNull
  public final RelativeLayout rlTopview;

  @NonNull
  public final LinearLayout toolbarClose;

  /**
   * Typed as a plain View, so any view class can carry the id toolbar_shadow.
   */
  @NonNull
  public final View toolbarShadow;

  @NonNull
  public final TextView tvToolbarTitle;

  private ToolbarBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlTopview,
      @NonNull LinearLayout toolbarClose, @NonNull View toolbarShadow,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.rlTopview = rlTopview;
    this.toolbarClose = toolbarClose;
    this.toolbarShadow = toolbarShadow;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent true needs a non-null parent for
    // the addView call below.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before a missing child could be reported.
      RelativeLayout rlTopview = (RelativeLayout) rootView;

      id = R.id.toolbar_close;
      LinearLayout toolbarClose = rootView.findViewById(id);
      if (toolbarClose == null) {
        break missingId;
      }

      id = R.id.toolbar_shadow;
      View toolbarShadow = rootView.findViewById(id);
      if (toolbarShadow == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView for getRoot and once as rlTopview.
      return new ToolbarBinding((RelativeLayout) rootView, rlTopview, toolbarClose, toolbarShadow,
          tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
