/*
 * Maps the item_chat_send_video layout to a binding object that holds its root and six required
 * child views. inflate builds the tree, adds it to a parent only when asked, then passes the root
 * to bind. bind fetches each view by id and throws at the first one it cannot find; otherwise it
 * hands all the views to the private constructor.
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

public final class ItemChatSendVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed FrameLayout because this layout's fl_msg is one, while ItemChatSendLocationBinding casts
   * the same id to LinearLayout, so the type follows each layout, not the id.
   */
  @NonNull
  public final FrameLayout flMsg;

  @NonNull
  public final RoundedImageView ivChatAvatar;

  @NonNull
  public final RoundedImageView ivPicture;

  @NonNull
  public final LinearLayout messageItemVideoPlay;

  @NonNull
  public final TextView tvChatSendTime;

  @NonNull
  public final TextView tvProgress;

  private ItemChatSendVideoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMsg,
      @NonNull RoundedImageView ivChatAvatar, @NonNull RoundedImageView ivPicture,
      @NonNull LinearLayout messageItemVideoPlay, @NonNull TextView tvChatSendTime,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.flMsg = flMsg;
    this.ivChatAvatar = ivChatAvatar;
    this.ivPicture = ivPicture;
    this.messageItemVideoPlay = messageItemVideoPlay;
    this.tvChatSendTime = tvChatSendTime;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSendVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSendVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater create the root's layout params from
    // the parent while still returning the root; when attachToParent is true the root is then
    // added explicitly, and the parent must not be null.
    View root = inflater.inflate(R.layout.item_chat_send_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view is detected only here, after any requested addView has already run.
    return bind(root);
  }

  @NonNull
  public static ItemChatSendVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is overwritten before every lookup, so after a break it carries the failing id; if
      // fl_msg and iv_chat_avatar are found but iv_picture is not, it is R.id.iv_picture.
      id = R.id.fl_msg;
      FrameLayout flMsg = rootView.findViewById(R.id.fl_msg);
      if (flMsg == null) {
        break missingId;
      }

      id = R.id.iv_chat_avatar;
      RoundedImageView ivChatAvatar = rootView.findViewById(R.id.iv_chat_avatar);
      if (ivChatAvatar == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      RoundedImageView ivPicture = rootView.findViewById(R.id.iv_picture);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.message_item_video_play;
      LinearLayout messageItemVideoPlay = rootView.findViewById(R.id.message_item_video_play);
      if (messageItemVideoPlay == null) {
        break missingId;
      }

      id = R.id.tv_chat_send_time;
      TextView tvChatSendTime = rootView.findViewById(R.id.tv_chat_send_time);
      if (tvChatSendTime == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(R.id.tv_progress);
      if (tvProgress == null) {
        break missingId;
      }

      // All six references are non-null at this point; the root itself must be a LinearLayout or
      // this cast throws.
      return new ItemChatSendVideoBinding((LinearLayout) rootView, flMsg, ivChatAvatar, ivPicture,
          messageItemVideoPlay, tvChatSendTime, tvProgress);
    }
    // Builds the error text from the resource name of the failing id and throws it as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
