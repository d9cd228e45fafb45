/*
 * Binds the city grid section: a LinearLayout root with a RecyclerView grid and a title TextView.
 * Inflation and binding share one path, and bind checks both children before constructing, so
 * neither public view field is ever null.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

/**
 * 城市网格列表
 */
public final class ItemLocCityRecBinding implements ViewBinding {
  /** 原始布局 */
  @NonNull
  private final LinearLayout rootView;
  /** 城市网格列表 */
  @NonNull
  public final RecyclerView gridView;
  /** 列表标题 */
  @NonNull
  public final TextView tvPosRecCity;

  private ItemLocCityRecBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView gridView,
                                @NonNull TextView tvPosRecCity) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.tvPosRecCity = tvPosRecCity;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /** @see #inflate(LayoutInflater, ViewGroup, boolean) */
  @NonNull
  public static ItemLocCityRecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** 引入布局, 然后绑定控件 */
  @NonNull
  public static ItemLocCityRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the method always returns this layout's root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_loc_city_rec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** 绑定控件 */
  @NonNull
  public static ItemLocCityRecBinding bind(@NonNull View rootView) {
    int id;
    // grid_view is looked up first. If both children are missing, the message names grid_view, and
    // the title is checked only once the grid has been found.
    missingId: {
      id = R.id.grid_view;
      RecyclerView gridView = (RecyclerView) rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.tv_pos_rec_city;
      TextView tvPosRecCity = (TextView) rootView.findViewById(id);
      if (tvPosRecCity == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout. A different root type throws
      // ClassCastException rather than the missing-view NullPointerException.
      return new ItemLocCityRecBinding((LinearLayout) rootView, gridView, tvPosRecCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
