/*
 * Wraps the item_chat_receive_video layout, exposing its seven required child views as final
 * public fields alongside the root. inflate creates the view tree from that layout and hands it to
 * bind. bind walks the IDs in a fixed order, stops at the first one it cannot find and throws;
 * otherwise it builds the binding through the private constructor. A binding made by bind from an
 * existing view refers to that same tree, so changes made through the fields show up in it.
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

public final class ItemChatReceiveVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMsg;

  @NonNull
  public final RoundedImageView ivChatAvatar;

  @NonNull
  public final RoundedImageView ivPicture;

  @NonNull
  public final LinearLayout messageItemVideoPlay;

  @NonNull
  public final TextView tvChatReceiveDisplayName;

  @NonNull
  public final TextView tvChatSendTime;

  @NonNull
  public final TextView tvProgress;

  private ItemChatReceiveVideoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMsg,
      @NonNull RoundedImageView ivChatAvatar, @NonNull RoundedImageView ivPicture,
      @NonNull LinearLayout messageItemVideoPlay, @NonNull TextView tvChatReceiveDisplayName,
      @NonNull TextView tvChatSendTime, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.flMsg = flMsg;
    this.ivChatAvatar = ivChatAvatar;
    this.ivPicture = ivPicture;
    this.messageItemVideoPlay = messageItemVideoPlay;
    this.tvChatReceiveDisplayName = tvChatReceiveDisplayName;
    this.tvChatSendTime = tvChatSendTime;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatReceiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching; the caller adds the returned root to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatReceiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the root get layout params built for that parent without
    // being added to it. The following addView does the adding only on request and needs a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.item_chat_receive_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatReceiveVideoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.fl_msg;
      FrameLayout flMsg = rootView.findViewById(id);
      if (flMsg == null) {
        break missingId;
      }

      id = R.id.iv_chat_avatar;
      // findViewById takes its return type from this variable, so a view with this ID that is not
      // a RoundedImageView fails here with ClassCastException rather than reaching the
      // missing-view path.
      RoundedImageView ivChatAvatar = rootView.findViewById(id);
      if (ivChatAvatar == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      RoundedImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.message_item_video_play;
      LinearLayout messageItemVideoPlay = rootView.findViewById(id);
      if (messageItemVideoPlay == null) {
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

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      return new ItemChatReceiveVideoBinding((LinearLayout) rootView, flMsg, ivChatAvatar,
          ivPicture, messageItemVideoPlay, tvChatReceiveDisplayName, tvChatSendTime, tvProgress);
    }
    // Runs only after a break, so id names the failed lookup. With fl_msg and iv_chat_avatar
    // present but iv_picture absent, the message reports iv_picture even if later IDs are also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
