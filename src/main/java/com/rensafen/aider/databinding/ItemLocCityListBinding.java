/*
 * Wraps the city list layout: a LinearLayout root holding one IndexFastScrollRecyclerView, the
 * indexed fast-scroll list from the alphabetsindexfastscrollrecycler library. Both inflate
 * overloads end in bind, which finds the list by ID and throws before any holder exists if it is
 * absent.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

/**
 * 城市列表
 */
public final class ItemLocCityListBinding implements ViewBinding {
  /** 原始布局 */
  @NonNull
  private final LinearLayout rootView;
  /** 带索引的城市列表 */
  @NonNull
  public final IndexFastScrollRecyclerView indexListView;

  private ItemLocCityListBinding(@NonNull LinearLayout rootView,
                                 @NonNull IndexFastScrollRecyclerView indexListView) {
    this.rootView = rootView;
    this.indexListView = indexListView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /** @see #inflate(LayoutInflater, ViewGroup, boolean) */
  @NonNull
  public static ItemLocCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** 引入布局, 然后绑定控件 */
  @NonNull
  public static ItemLocCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root is added to parent at most once, here. A null
    // parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.item_loc_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** 绑定控件 */
  @NonNull
  public static ItemLocCityListBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a failure message always names index_list_view. The root must
    // also be a LinearLayout, or the cast in the return throws ClassCastException.
    missingId: {
      id = R.id.index_list_view;
      IndexFastScrollRecyclerView indexListView =
          (IndexFastScrollRecyclerView) rootView.findViewById(id);
      if (indexListView == null) {
        break missingId;
      }

      return new ItemLocCityListBinding((LinearLayout) rootView, indexListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
