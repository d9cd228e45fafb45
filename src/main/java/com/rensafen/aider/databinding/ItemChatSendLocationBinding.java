/*
 * Binds the views of the item_chat_send_location layout to typed fields, so callers can use them
 * without looking them up. Both inflate overloads build the view tree from the layout and pass its
 * root to bind. bind finds eight required child views by id and stores them, together with the
 * root, in a new instance whose fields are all final. bind can also be called directly on a tree
 * inflated elsewhere, and either way the first missing child stops construction with an exception
 * that names its id.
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

/**
 * Instances come only from bind, so every field is non-null once an instance is returned.
 */
public final class ItemChatSendLocationBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; the cast in bind requires the layout's top
   * element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flMsg;

  @NonNull
  public final RoundedImageView ivChatAvatar;

  @NonNull
  public final ImageView ivLocationPin;

  @NonNull
  public final RoundedImageView ivPicture;

  @NonNull
  public final TextView tvChatSendTime;

  @NonNull
  public final TextView tvSendStatus;

  @NonNull
  public final TextView tvStreet;

  @NonNull
  public final TextView tvTitle;

  private ItemChatSendLocationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout flMsg,
      @NonNull RoundedImageView ivChatAvatar, @NonNull ImageView ivLocationPin,
      @NonNull RoundedImageView ivPicture, @NonNull TextView tvChatSendTime,
      @NonNull TextView tvSendStatus, @NonNull TextView tvStreet, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flMsg = flMsg;
    this.ivChatAvatar = ivChatAvatar;
    this.ivLocationPin = ivLocationPin;
    this.ivPicture = ivPicture;
    this.tvChatSendTime = tvChatSendTime;
    this.tvSendStatus = tvSendStatus;
    this.tvStreet = tvStreet;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSendLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSendLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params from it; attaching is
    // left to the step below, so when attachToParent is true the parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_chat_send_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemChatSendLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step records the id before its lookup, so after a break id still names the view that
      // failed; with fl_msg and iv_chat_avatar found but iv_location_pin absent, id holds
      // R.id.iv_location_pin and no later lookups run.
      id = R.id.fl_msg;
      LinearLayout flMsg = rootView.findViewById(R.id.fl_msg);
      if (flMsg == null) {
        break missingId;
      }

      id = R.id.iv_chat_avatar;
      RoundedImageView ivChatAvatar = rootView.findViewById(R.id.iv_chat_avatar);
      if (ivChatAvatar == null) {
        break missingId;
      }

      id = R.id.iv_location_pin;
      ImageView ivLocationPin = rootView.findViewById(R.id.iv_location_pin);
      if (ivLocationPin == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      RoundedImageView ivPicture = rootView.findViewById(R.id.iv_picture);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tv_chat_send_time;
      TextView tvChatSendTime = rootView.findViewById(R.id.tv_chat_send_time);
      if (tvChatSendTime == null) {
        break missingId;
      }

      id = R.id.tv_send_status;
      TextView tvSendStatus = rootView.findViewById(R.id.tv_send_status);
      if (tvSendStatus == null) {
        break missingId;
      }

      id = R.id.tv_street;
      TextView tvStreet = rootView.findViewById(R.id.tv_street);
      if (tvStreet == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; a root that is not a LinearLayout fails
      // here with a ClassCastException rather than the missing-view error.
      return new ItemChatSendLocationBinding((LinearLayout) rootView, flMsg, ivChatAvatar,
          ivLocationPin, ivPicture, tvChatSendTime, tvSendStatus, tvStreet, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which is
    // appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
