/*
 * Binds the space_item_view layout, whose root is a RelativeLayout, to typed references for a
 * badge container and its text, a main content LinearLayout, an icon and a label. Either inflate
 * overload builds the tree and hands its root to bind. bind resolves five ids in a fixed order and
 * throws NullPointerException naming the first absent one. A returned binding therefore has every
 * field non-null.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class SpaceItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as RelativeLayout, like the root, but it is found by the id badge_container rather
   * than taken from the root.
   */
  @NonNull
  public final RelativeLayout badgeContainer;

  @NonNull
  public final TextView badgeTextView;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final ImageView spaceIcon;

  @NonNull
  public final TextView spaceText;

  private SpaceItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout badgeContainer, @NonNull TextView badgeTextView,
      @NonNull LinearLayout mainContent, @NonNull ImageView spaceIcon,
      @NonNull TextView spaceText) {
    this.rootView = rootView;
    this.badgeContainer = badgeContainer;
    this.badgeTextView = badgeTextView;
    this.mainContent = mainContent;
    this.spaceIcon = spaceIcon;
    this.spaceText = spaceText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the layout root comes back. addView then attaches it
    // only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.space_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is badge_container, badge_text_view, main_content, space_icon,
      // space_text. For example, with only space_icon and space_text missing, the error names
      // space_icon.
      id = R.id.badge_container;
      RelativeLayout badgeContainer = rootView.findViewById(id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.badge_text_view;
      TextView badgeTextView = rootView.findViewById(id);
      if (badgeTextView == null) {
        break missingId;
      }

      id = R.id.main_content;
      LinearLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.space_icon;
      ImageView spaceIcon = rootView.findViewById(id);
      if (spaceIcon == null) {
        break missingId;
      }

      id = R.id.space_text;
      TextView spaceText = rootView.findViewById(id);
      if (spaceText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all five lookups
      // have succeeded.
      return new SpaceItemViewBinding((RelativeLayout) rootView, badgeContainer, badgeTextView,
          mainContent, spaceIcon, spaceText);
    }
    // id holds the last id that was tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
