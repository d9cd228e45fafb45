/*
 * Binds the section_loc_city_list layout, whose root is a RelativeLayout, to a typed reference for
 * its AppCompatTextView. Either inflate overload builds the tree and passes it to bind. bind can
 * also wrap a recycled or pre-inflated view. A missing tv_section makes bind throw
 * NullPointerException naming that id.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class SectionLocCityListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatTextView, so the view with the id tv_section must be one, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvSection;

  private SectionLocCityListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvSection) {
    this.rootView = rootView;
    this.tvSection = tvSection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionLocCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionLocCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the returned view is the layout root. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.section_loc_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionLocCityListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_section;
      AppCompatTextView tvSection = rootView.findViewById(id);
      if (tvSection == null) {
        break missingId;
      }

      // The root cast matches getRoot's RelativeLayout type. A different top element fails here
      // rather than later.
      return new SectionLocCityListBinding((RelativeLayout) rootView, tvSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
