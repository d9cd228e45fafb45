/*
 * Gives typed access to the item_chat_send_voice layout: its LinearLayout root plus six required
 * views, among them fl_voice, iv_voice and tv_voice_length. Callers either use one of the two
 * inflate overloads or pass an existing tree to bind. Both routes end in bind, which fills every
 * field or throws before any instance is created.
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

/**
 * All fields are final and set once in the private constructor, which only bind calls.
 */
public final class ItemChatSendVoiceBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type comes from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flVoice;

  @NonNull
  public final RoundedImageView ivChatAvatar;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final TextView tvChatMsgContent;

  @NonNull
  public final TextView tvChatSendTime;

  @NonNull
  public final TextView tvVoiceLength;

  private ItemChatSendVoiceBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flVoice,
      @NonNull RoundedImageView ivChatAvatar, @NonNull ImageView ivVoice,
      @NonNull TextView tvChatMsgContent, @NonNull TextView tvChatSendTime,
      @NonNull TextView tvVoiceLength) {
    this.rootView = rootView;
    this.flVoice = flVoice;
    this.ivChatAvatar = ivChatAvatar;
    this.ivVoice = ivVoice;
    this.tvChatMsgContent = tvChatMsgContent;
    this.tvChatSendTime = tvChatSendTime;
    this.tvVoiceLength = tvVoiceLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSendVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSendVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; when an attach is requested it is done by addView below,
    // so passing attachToParent true with a null parent gives a NullPointerException there.
    View root = inflater.inflate(R.layout.item_chat_send_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSendVoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null; if iv_voice is absent, fl_voice and
      // iv_chat_avatar were already found, id stays R.id.iv_voice, and tv_chat_msg_content and the
      // views after it are never checked.
      id = R.id.fl_voice;
      FrameLayout flVoice = rootView.findViewById(R.id.fl_voice);
      if (flVoice == null) {
        break missingId;
      }

      id = R.id.iv_chat_avatar;
      RoundedImageView ivChatAvatar = rootView.findViewById(R.id.iv_chat_avatar);
      if (ivChatAvatar == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = rootView.findViewById(R.id.iv_voice);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.tv_chat_msg_content;
      TextView tvChatMsgContent = rootView.findViewById(R.id.tv_chat_msg_content);
      if (tvChatMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_chat_send_time;
      TextView tvChatSendTime = rootView.findViewById(R.id.tv_chat_send_time);
      if (tvChatSendTime == null) {
        break missingId;
      }

      id = R.id.tv_voice_length;
      TextView tvVoiceLength = rootView.findViewById(R.id.tv_voice_length);
      if (tvVoiceLength == null) {
        break missingId;
      }

      // Only reached with all six views present; the root must be a LinearLayout for the cast to
      // succeed.
      return new ItemChatSendVoiceBinding((LinearLayout) rootView, flVoice, ivChatAvatar, ivVoice,
          tvChatMsgContent, tvChatSendTime, tvVoiceLength);
    }
    // Converts the id left by the break into its resource name; this local and the block label
    // share a name but live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
