/*
 * Holds typed references to the child views of the item_chat_receive_text layout, so callers can
 * reach them without doing their own lookups. A caller either inflates the layout through one of
 * the inflate overloads or passes an already inflated view to bind. Both paths end in bind, which
 * finds every required view by ID and then calls the private constructor. The fields are final, so
 * they keep pointing into the one view tree held as the root for the life of the binding.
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

public final class ItemChatReceiveTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView businessHead;

  @NonNull
  public final RoundedImageView ivChatAvatar;

  @NonNull
  public final LinearLayout llBusinessCard;

  @NonNull
  public final TextView tvChatMsgContent;

  @NonNull
  public final TextView tvChatReceiveDisplayName;

  @NonNull
  public final TextView tvChatSendTime;

  @NonNull
  public final TextView tvNickUser;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only bind calls this constructor, and only after every lookup returned a view, so each field
   * refers to a real view in the same tree.
   */
  private ItemChatReceiveTextBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView businessHead, @NonNull RoundedImageView ivChatAvatar,
      @NonNull LinearLayout llBusinessCard, @NonNull TextView tvChatMsgContent,
      @NonNull TextView tvChatReceiveDisplayName, @NonNull TextView tvChatSendTime,
      @NonNull TextView tvNickUser, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.businessHead = businessHead;
    this.ivChatAvatar = ivChatAvatar;
    this.llBusinessCard = llBusinessCard;
    this.tvChatMsgContent = tvChatMsgContent;
    this.tvChatReceiveDisplayName = tvChatReceiveDisplayName;
    this.tvChatSendTime = tvChatSendTime;
    this.tvNickUser = tvNickUser;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the same LinearLayout that bind received, narrowed from the View type that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatReceiveTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatReceiveTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent. Attaching is done by addView when asked, which means parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_receive_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatReceiveTextBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.business_head;
      ImageView businessHead = rootView.findViewById(id);
      if (businessHead == null) {
        break missingId;
      }

      id = R.id.iv_chat_avatar;
      RoundedImageView ivChatAvatar = rootView.findViewById(id);
      if (ivChatAvatar == null) {
        break missingId;
      }

      id = R.id.ll_businessCard;
      LinearLayout llBusinessCard = rootView.findViewById(id);
      if (llBusinessCard == null) {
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

      id = R.id.tv_nickUser;
      TextView tvNickUser = rootView.findViewById(id);
      if (tvNickUser == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new ItemChatReceiveTextBinding((LinearLayout) rootView, businessHead, ivChatAvatar,
          llBusinessCard, tvChatMsgContent, tvChatReceiveDisplayName, tvChatSendTime, tvNickUser,
          tvUserName);
    }
    // This is reached only through a break, so id still holds the ID whose lookup failed. For
    // example, if both business_head and tv_userName are absent, the checks stop at business_head
    // and the message names only that one, as a full resource name ending in id/business_head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
