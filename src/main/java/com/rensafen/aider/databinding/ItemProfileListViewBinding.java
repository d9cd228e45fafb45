/*
 * Binds the profile list container, whose only bound view is its LinearLayout root. Rows are not
 * bound here, and bind does no ID lookups.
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

/**
 * 个人中心-列表容器
 */
public final class ItemProfileListViewBinding implements ViewBinding {
  /** 个人中心-列表容器 */
  @NonNull
  private final LinearLayout rootView;
  /** 列表内容容器, 即根布局 */
  @NonNull
  public final LinearLayout llList;

  private ItemProfileListViewBinding(@NonNull LinearLayout rootView,
                                     @NonNull LinearLayout llList) {
    this.rootView = rootView;
    this.llList = llList;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /** @see #inflate(LayoutInflater, ViewGroup, boolean) */
  @NonNull
  public static ItemProfileListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** 引入布局, 然后绑定控件 */
  @NonNull
  public static ItemProfileListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** 绑定控件 */
  @NonNull
  public static ItemProfileListViewBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path. A null root is the only input rejected,
    // and it throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llList is the root cast to LinearLayout, so it and getRoot refer to the same view. A root of
    // another type throws ClassCastException here.
    LinearLayout llList = (LinearLayout) rootView;

    return new ItemProfileListViewBinding((LinearLayout) rootView, llList);
  }
}
