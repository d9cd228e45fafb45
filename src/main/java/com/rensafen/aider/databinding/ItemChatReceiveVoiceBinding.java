/*
 * Gives typed access to the views of the item_chat_receive_voice layout: the root LinearLayout
 * plus eight required children, each set once. Construction always goes through bind, either
 * directly on an existing view or via inflate, which first creates the tree from the layout. bind
 * looks up fl_receive_voice through tv_voice_length in that order. It either returns a complete
 * binding or throws naming the first absent ID, so callers never receive a partly filled binding.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.modules.chats.view.RoundedImageView;

public final class ItemChatReceiveVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flReceiveVoice;

  @NonNull
  public final RoundedImageView ivChatAvatar;

  @NonNull
  public final ImageView ivReadStatus;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final TextView tvChatMsgContent;

  @NonNull
  public final TextView tvChatReceiveDisplayName;

  @NonNull
  public final TextView tvChatSendTime;

  @NonNull
  public final TextView tvVoiceLength;

  /**
   * Every argument comes from a lookup in bind that was checked for null, so no field here can be
   * null.
   */
  private ItemChatReceiveVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flReceiveVoice, @NonNull RoundedImageView ivChatAvatar,
      @NonNull ImageView ivReadStatus, @NonNull ImageView ivVoice,
      @NonNull TextView tvChatMsgContent, @NonNull TextView tvChatReceiveDisplayName,
      @NonNull TextView tvChatSendTime, @NonNull TextView tvVoiceLength) {
    this.rootView = rootView;
    this.flReceiveVoice = flReceiveVoice;
    this.ivChatAvatar = ivChatAvatar;
    this.ivReadStatus = ivReadStatus;
    this.ivVoice = ivVoice;
    this.tvChatMsgContent = tvChatMsgContent;
    this.tvChatReceiveDisplayName = tvChatReceiveDisplayName;
    this.tvChatSendTime = tvChatSendTime;
    this.tvVoiceLength = tvVoiceLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatReceiveVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is a detached root with no parent
    // to build its layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatReceiveVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater always returns the layout root, which bind
    // needs. The optional attach happens in the next step, where a null parent would throw.
    View root = inflater.inflate(R.layout.item_chat_receive_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatReceiveVoiceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.fl_receive_voice;
      FrameLayout flReceiveVoice = rootView.findViewById(id);
      if (flReceiveVoice == null) {
        break missingId;
      }

      id = R.id.iv_chat_avatar;
      RoundedImageView ivChatAvatar = rootView.findViewById(id);
      if (ivChatAvatar == null) {
        break missingId;
      }

      // If the layout lacks iv_read_status, id is left at that ID when the break fires, and the
      // lookups for iv_voice onward are never attempted.
      id = R.id.iv_read_status;
      ImageView ivReadStatus = rootView.findViewById(id);
      if (ivReadStatus == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.tv_chat_msg_content;
      TextView tvChatMsgContent = rootView.findViewById(id);
      if (tvChatMsgContent == null) {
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

      id = R.id.tv_voice_length;
      TextView tvVoiceLength = rootView.findViewById(id);
      if (tvVoiceLength == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind accepts only a LinearLayout or a subclass. Any
      // other root fails with ClassCastException, and only after all eight lookups have succeeded.
      return new ItemChatReceiveVoiceBinding((LinearLayout) rootView, flReceiveVoice, ivChatAvatar,
          ivReadStatus, ivVoice, tvChatMsgContent, tvChatReceiveDisplayName, tvChatSendTime,
          tvVoiceLength);
    }
    // The numeric ID is turned back into a readable name through the root's own resources, so the
    // message shows the ID's name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
