/*
 * Holds typed references to the views of the activity_service_item_detail layout. It uses the same
 * flow as the service detail binding: inflate creates the layout unattached, optionally adds it to
 * a parent, and then calls bind. Bind checks seven ids in a fixed order, wraps the included
 * nav_bar view in a NavigationbarBinding, and casts the root to ConstraintLayout. The first
 * missing id raises a NullPointerException naming its resource.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ActivityServiceItemDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPlayButton;

  @NonNull
  public final CardView clPlayView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llImageContainer;

  /**
   * A nested binding rather than a view, so the included navigation bar's children are reached
   * through it.
   */
  @NonNull
  public final NavigationbarBinding navBar;

  @NonNull
  public final TextView tvServeCategory;

  @NonNull
  public final TextView tvServeDesc;

  private ActivityServiceItemDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPlayButton, @NonNull CardView clPlayView,
      @NonNull ImageView ivCover, @NonNull LinearLayout llImageContainer,
      @NonNull NavigationbarBinding navBar, @NonNull TextView tvServeCategory,
      @NonNull TextView tvServeDesc) {
    this.rootView = rootView;
    this.clPlayButton = clPlayButton;
    this.clPlayView = clPlayView;
    this.ivCover = ivCover;
    this.llImageContainer = llImageContainer;
    this.navBar = navBar;
    this.tvServeCategory = tvServeCategory;
    this.tvServeDesc = tvServeDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the layout's own root is returned and bound. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_service_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceItemDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // The first id in this order that is not found is the one reported.
    missingId: {
      id = R.id.cl_play_button;
      ConstraintLayout clPlayButton = rootView.findViewById(id);
      if (clPlayButton == null) {
        break missingId;
      }

      id = R.id.cl_play_view;
      CardView clPlayView = rootView.findViewById(id);
      if (clPlayView == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_image_container;
      LinearLayout llImageContainer = rootView.findViewById(id);
      if (llImageContainer == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // Wraps the included view found under nav_bar before the last two lookups run.
      NavigationbarBinding binding_navBar = NavigationbarBinding.bind(navBar);

      id = R.id.tv_serve_category;
      TextView tvServeCategory = rootView.findViewById(id);
      if (tvServeCategory == null) {
        break missingId;
      }

      id = R.id.tv_serve_desc;
      TextView tvServeDesc = rootView.findViewById(id);
      if (tvServeDesc == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all
      // lookups succeeded.
      return new ActivityServiceItemDetailBinding((ConstraintLayout) rootView, clPlayButton,
          clPlayView, ivCover, llImageContainer, binding_navBar, tvServeCategory, tvServeDesc);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
