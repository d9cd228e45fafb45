/*
 * Binds one POI search result row: a RelativeLayout with an icon, a title and a subtitle. Both
 * inflate overloads reduce to inflating the layout and passing its root to bind. bind resolves the
 * children in the order icon, subtitle, title and returns a holder only when all three exist.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

/**
 * 地图poi地址选择结果内容
 */
public final class ItemMapPickerBinding implements ViewBinding {
  /** 地图poi地址选择结果根 */
  @NonNull
  private final RelativeLayout rootView;
  /** 选择poi地址时的图标 */
  @NonNull
  public final ImageView ivIcon;
  /** poi地址副标题 */
  @NonNull
  public final TextView tvSubtitle;
  /** poi地址标题 */
  @NonNull
  public final TextView tvTitle;

  private ItemMapPickerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
                               @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /** @see #inflate(LayoutInflater, ViewGroup, boolean) */
  @NonNull
  public static ItemMapPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** 引入布局, 然后绑定控件 */
  @NonNull
  public static ItemMapPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation instead of being passed to the inflater.
    // With true the inflater would return the parent, whereas here the inflated row is always what
    // bind receives.
    View root = inflater.inflate(R.layout.item_map_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** 绑定控件 */
  @NonNull
  public static ItemMapPickerBinding bind(@NonNull View rootView) {
    int id;
    // The order of the steps below fixes which missing view is reported. A row lacking both the
    // subtitle and the title fails on tv_subtitle.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = (TextView) rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMapPickerBinding((RelativeLayout) rootView, ivIcon, tvSubtitle, tvTitle);
    }
    // This runs only after a break, so id holds the ID that was not found. getResourceName turns
    // that number into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
