/*
 * Binds the item_chat_send_image layout: a LinearLayout root and five required children, among
 * them two RoundedImageView views. Both inflate overloads create the tree and pass it to bind.
 * bind checks the five IDs in order and either builds the binding or throws naming the first one
 * missing.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.modules.chats.view.RoundedImageView;

public final class ItemChatSendImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMsg;

  @NonNull
  public final RoundedImageView ivChatAvatar;

  @NonNull
  public final RoundedImageView ivPicture;

  @NonNull
  public final TextView tvChatSendTime;

  @NonNull
  public final TextView tvProgress;

  /**
   * Reached only from bind after all five lookups succeeded, so each final field holds a view from
   * the root's tree.
   */
  private ItemChatSendImageBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMsg,
      @NonNull RoundedImageView ivChatAvatar, @NonNull RoundedImageView ivPicture,
      @NonNull TextView tvChatSendTime, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.flMsg = flMsg;
    this.ivChatAvatar = ivChatAvatar;
    this.ivPicture = ivPicture;
    this.tvChatSendTime = tvChatSendTime;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSendImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSendImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView step below so that bind always gets the layout root. That
    // step requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_send_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSendImageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.fl_msg;
      FrameLayout flMsg = rootView.findViewById(id);
      if (flMsg == null) {
        break missingId;
      }

      id = R.id.iv_chat_avatar;
      RoundedImageView ivChatAvatar = rootView.findViewById(id);
      if (ivChatAvatar == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      RoundedImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tv_chat_send_time;
      TextView tvChatSendTime = rootView.findViewById(id);
      if (tvChatSendTime == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // If fl_msg, both image views and tv_chat_send_time are found but tv_progress is not, the
      // block breaks just before this line and the message names tv_progress.
      return new ItemChatSendImageBinding((LinearLayout) rootView, flMsg, ivChatAvatar, ivPicture,
          tvChatSendTime, tvProgress);
    }
    // id still holds the last ID tried, which is the missing one, because every break leaves
    // immediately after its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
