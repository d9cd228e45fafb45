/*
 * Binds one row of the profile list: a RelativeLayout root with a leading icon, a text, a detail
 * value and a trailing accessory image. Callers get a holder from inflate, which inflates the row
 * layout and forwards to bind, or from bind on a row that already exists. bind resolves all four
 * children by ID and builds the holder only after every one is found.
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
 * 个人中心-列表容器-列表item
 */
public final class ItemProfileListViewItemBinding implements ViewBinding {
  /** 个人中心-列表容器-列表item根 */
  @NonNull
  private final RelativeLayout rootView;
  /** 前往内容标识 */
  @NonNull
  public final ImageView ivAccessory;
  /** 内容图标 */
  @NonNull
  public final ImageView ivIcon;
  /** 内容值 */
  @NonNull
  public final TextView tvDetail;
  /** 内容 */
  @NonNull
  public final TextView tvText;

  private ItemProfileListViewItemBinding(@NonNull RelativeLayout rootView,
                                         @NonNull ImageView ivAccessory, @NonNull ImageView ivIcon,
                                         @NonNull TextView tvDetail, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivAccessory = ivAccessory;
    this.ivIcon = ivIcon;
    this.tvDetail = tvDetail;
    this.tvText = tvText;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /** @see #inflate(LayoutInflater, ViewGroup, boolean) */
  @NonNull
  public static ItemProfileListViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** 引入布局, 然后绑定控件 */
  @NonNull
  public static ItemProfileListViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so the parent's layout params apply. It is added only when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_profile_list_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** 绑定控件 */
  @NonNull
  public static ItemProfileListViewItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_accessory, iv_icon, tv_detail, tv_text, and the first one missing is the one
    // reported. A row missing both images reports iv_accessory.
    missingId: {
      id = R.id.iv_accessory;
      ImageView ivAccessory = (ImageView) rootView.findViewById(id);
      if (ivAccessory == null) {
        break missingId;
      }

      // The same iv_icon ID also appears in the map picker row. findViewById searches only this
      // row's tree, so the shared name does not mix the two.
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = (TextView) rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = (TextView) rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemProfileListViewItemBinding((RelativeLayout) rootView, ivAccessory, ivIcon,
          tvDetail, tvText);
    }
    // Reached only by a break, so id is the missing ID, and the thrown NullPointerException
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
