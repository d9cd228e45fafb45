/*
 * Binds item_filter_friend_list, a LinearLayout row, to a RoundedImageView, a TextView and a plain
 * View. Callers inflate the row or bind an existing row view. bind resolves iv_friend_avatar,
 * tv_friend_name_single and v_friend_divider in that order, then casts the root and builds the
 * object. Any absent id stops the binding with a NullPointerException that carries that id's
 * resource name.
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
import com.rensafen.aider.modules.chats.view.RoundedImageView;

public final class ItemFilterFriendListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivFriendAvatar;

  @NonNull
  public final TextView tvFriendNameSingle;

  /**
   * Typed as View, so a widget of any class with the v_friend_divider id satisfies the lookup.
   */
  @NonNull
  public final View vFriendDivider;

  private ItemFilterFriendListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivFriendAvatar, @NonNull TextView tvFriendNameSingle,
      @NonNull View vFriendDivider) {
    this.rootView = rootView;
    this.ivFriendAvatar = ivFriendAvatar;
    this.tvFriendNameSingle = tvFriendNameSingle;
    this.vFriendDivider = vFriendDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterFriendListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_friend_avatar;
      // findViewById is generic, so the result is cast to RoundedImageView at this assignment. A
      // view of another class with this id throws a ClassCastException here rather than breaking
      // out.
      RoundedImageView ivFriendAvatar = rootView.findViewById(id);
      if (ivFriendAvatar == null) {
        break missingId;
      }

      id = R.id.tv_friend_name_single;
      TextView tvFriendNameSingle = rootView.findViewById(id);
      if (tvFriendNameSingle == null) {
        break missingId;
      }

      id = R.id.v_friend_divider;
      View vFriendDivider = rootView.findViewById(id);
      if (vFriendDivider == null) {
        break missingId;
      }

      return new ItemFilterFriendListBinding((LinearLayout) rootView, ivFriendAvatar,
          tvFriendNameSingle, vFriendDivider);
    }
    // Example: if the row lacks v_friend_divider, the first two lookups succeed and id is left at
    // R.id.v_friend_divider, so the message ends with that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
