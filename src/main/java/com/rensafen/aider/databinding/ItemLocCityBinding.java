/*
 * Binds item_loc_city, whose root ConstraintLayout is exposed twice, through getRoot and as
 * clLocCityListItem, plus a TextView found by tv_city. bind reuses the root for the list item
 * field instead of searching for it, so only tv_city can cause the missing-id exception.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ItemLocCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns the root to it directly.
   */
  @NonNull
  public final ConstraintLayout clLocCityListItem;

  @NonNull
  public final TextView tvCity;

  private ItemLocCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLocCityListItem, @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.clLocCityListItem = clLocCityListItem;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this ConstraintLayout root, which bind needs
    // both as the root and as clLocCityListItem.
    View root = inflater.inflate(R.layout.item_loc_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocCityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The root view is itself the list item layout.
      ConstraintLayout clLocCityListItem = (ConstraintLayout) rootView;

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      return new ItemLocCityBinding((ConstraintLayout) rootView, clLocCityListItem, tvCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
