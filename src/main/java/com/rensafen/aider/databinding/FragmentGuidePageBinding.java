/*
 * Binds the fragment_guide_page layout, checking that its ibtn_enter and iv_guide children exist
 * before exposing them with the ConstraintLayout root. Both inflate overloads end in bind, which
 * throws with the missing id's name if either child is absent.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class FragmentGuidePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibtnEnter;

  @NonNull
  public final ImageView ivGuide;

  private FragmentGuidePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibtnEnter, @NonNull ImageView ivGuide) {
    this.rootView = rootView;
    this.ibtnEnter = ibtnEnter;
    this.ivGuide = ivGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a container, and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_guide_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuidePageBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; leave the block at the first one that is missing.
    int id;
    // With two lookups, ibtn_enter is checked first, so if both are missing only ibtn_enter is
    // reported.
    missingId: {
      id = R.id.ibtn_enter;
      ImageButton ibtnEnter = rootView.findViewById(id);
      if (ibtnEnter == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      // The cast happens after both lookups; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new FragmentGuidePageBinding((ConstraintLayout) rootView, ibtnEnter, ivGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
