/*
 * Binds item_filter_group_list, a LinearLayout row with a RoundedImageView, a TextView and a plain
 * View, to public final fields. Both inflate overloads end in bind, which finds iv_group_avatar,
 * tv_group_name and v_group_divider in order. It constructs the binding only when all three exist;
 * otherwise it throws with the name of the first missing id. The structure mirrors
 * ItemFilterFriendListBinding, with group ids in place of friend ids.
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

public final class ItemFilterGroupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved in bind through findViewById, which casts to this view class at the assignment.
   */
  @NonNull
  public final RoundedImageView ivGroupAvatar;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final View vGroupDivider;

  private ItemFilterGroupListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivGroupAvatar, @NonNull TextView tvGroupName,
      @NonNull View vGroupDivider) {
    this.rootView = rootView;
    this.ivGroupAvatar = ivGroupAvatar;
    this.tvGroupName = tvGroupName;
    this.vGroupDivider = vGroupDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_group_list, parent, false);
    // attachToParent without a parent would call addView on null, so callers passing true must
    // supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterGroupListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Breaking from this labeled block skips the return and lands on the exception code, with id
    // holding the failed lookup.
    missingId: {
      id = R.id.iv_group_avatar;
      RoundedImageView ivGroupAvatar = rootView.findViewById(id);
      if (ivGroupAvatar == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.v_group_divider;
      View vGroupDivider = rootView.findViewById(id);
      if (vGroupDivider == null) {
        break missingId;
      }

      return new ItemFilterGroupListBinding((LinearLayout) rootView, ivGroupAvatar, tvGroupName,
          vGroupDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
