/*
 * Binds the item_chat_receive_location layout, whose LinearLayout root holds a nested LinearLayout
 * fl_msg, two RoundedImageViews, an ImageView iv_location_pin and four TextViews. The two inflate
 * methods build the tree from that layout, and both end in bind, which resolves the eight children
 * one after another. Each lookup records its id before searching, so a failure reports which view
 * was missing. On success, the private constructor stores all the references in final public
 * fields, next to the private root returned by getRoot.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.modules.chats.view.RoundedImageView;

public final class ItemChatReceiveLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed LinearLayout; the view with id fl_msg must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout flMsg;

  @NonNull
  public final RoundedImageView ivChatAvatar;

  @NonNull
  public final ImageView ivLocationPin;

  @NonNull
  public final RoundedImageView ivPicture;

  @NonNull
  public final TextView tvChatReceiveDisplayName;

  @NonNull
  public final TextView tvChatSendTime;

  @NonNull
  public final TextView tvStreet;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order matches the order of the lookups in bind, which passes them straight through.
   */
  private ItemChatReceiveLocationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flMsg, @NonNull RoundedImageView ivChatAvatar,
      @NonNull ImageView ivLocationPin, @NonNull RoundedImageView ivPicture,
      @NonNull TextView tvChatReceiveDisplayName, @NonNull TextView tvChatSendTime,
      @NonNull TextView tvStreet, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flMsg = flMsg;
    this.ivChatAvatar = ivChatAvatar;
    this.ivLocationPin = ivLocationPin;
    this.ivPicture = ivPicture;
    this.tvChatReceiveDisplayName = tvChatReceiveDisplayName;
    this.tvChatSendTime = tvChatSendTime;
    this.tvStreet = tvStreet;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatReceiveLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatReceiveLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because the root is added with
    // addView below; a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_chat_receive_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatReceiveLocationBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_msg;
      LinearLayout flMsg = rootView.findViewById(id);
      if (flMsg == null) {
        break missingId;
      }

      id = R.id.iv_chat_avatar;
      RoundedImageView ivChatAvatar = rootView.findViewById(id);
      if (ivChatAvatar == null) {
        break missingId;
      }

      id = R.id.iv_location_pin;
      ImageView ivLocationPin = rootView.findViewById(id);
      if (ivLocationPin == null) {
        break missingId;
      }

      // iv_picture is looked up after iv_location_pin, so if both are absent the message names
      // iv_location_pin.
      id = R.id.iv_picture;
      RoundedImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tv_chat_receive_display_name;
      TextView tvChatReceiveDisplayName = rootView.findViewById(id);
      if (tvChatReceiveDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_chat_send_time;
      TextView tvChatSendTime = rootView.findViewById(id);
      if (tvChatSendTime == null) {
        break missingId;
      }

      id = R.id.tv_street;
      TextView tvStreet = rootView.findViewById(id);
      if (tvStreet == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemChatReceiveLocationBinding((LinearLayout) rootView, flMsg, ivChatAvatar,
          ivLocationPin, ivPicture, tvChatReceiveDisplayName, tvChatSendTime, tvStreet, tvTitle);
    }
    // Runs only on a break, with id set to the failing lookup: if tv_street is missing while the
    // six earlier views exist, the message ends in tv_street's resource name and tv_title is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
