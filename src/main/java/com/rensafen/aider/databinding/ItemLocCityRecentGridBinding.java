/*
 * Holds the views of one city cell in a grid: a LinearLayout root with a single city-name
 * TextView. Binding needs just one ID lookup because the cell container is the root itself.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

/**
 * 城市网格条目
 */
public final class ItemLocCityRecentGridBinding implements ViewBinding {
  /** 原始布局 */
  @NonNull
  private final LinearLayout rootView;
  /** 城市条目, 即根布局 */
  @NonNull
  public final LinearLayout llLocCityGridItem;
  /** 城市名称 */
  @NonNull
  public final TextView tvCity;

  private ItemLocCityRecentGridBinding(@NonNull LinearLayout rootView,
                                       @NonNull LinearLayout llLocCityGridItem,
                                       @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.llLocCityGridItem = llLocCityGridItem;
    this.tvCity = tvCity;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /** @see #inflate(LayoutInflater, ViewGroup, boolean) */
  @NonNull
  public static ItemLocCityRecentGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** 引入布局, 然后绑定控件 */
  @NonNull
  public static ItemLocCityRecentGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_loc_city_recent_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** 绑定控件 */
  @NonNull
  public static ItemLocCityRecentGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container field is the root cast, not a lookup, so llLocCityGridItem and getRoot
      // return the same object. This step cannot fail on a missing ID, only on a root that is not
      // a LinearLayout.
      LinearLayout llLocCityGridItem = (LinearLayout) rootView;

      // tv_city is the only lookup, so it is the only ID that can reach the failure path. With it
      // absent, the message reads Missing required view with ID: followed by a resource name of
      // the form package:id/tv_city.
      id = R.id.tv_city;
      TextView tvCity = (TextView) rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      return new ItemLocCityRecentGridBinding((LinearLayout) rootView, llLocCityGridItem, tvCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
