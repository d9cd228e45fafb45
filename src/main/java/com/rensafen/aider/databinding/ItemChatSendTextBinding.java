/*
 * Wraps the item_chat_send_text layout in an object whose public fields point at its six required
 * child views, found once so callers can use them directly. Either inflate overload ends in bind.
 * bind checks the views one at a time in a fixed order and either returns a complete binding or
 * throws on the first view that is absent.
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

/**
 * The private constructor makes bind the only path to an instance, and bind passes only non-null
 * views.
 */
public final class ItemChatSendTextBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; typed LinearLayout because bind casts the given root
   * to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView businessHead;

  @NonNull
  public final LinearLayout llBusinessCard;

  @NonNull
  public final TextView tvChatMsgContent;

  @NonNull
  public final TextView tvChatSendTime;

  @NonNull
  public final TextView tvNickUser;

  @NonNull
  public final TextView tvUserName;

  private ItemChatSendTextBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView businessHead, @NonNull LinearLayout llBusinessCard,
      @NonNull TextView tvChatMsgContent, @NonNull TextView tvChatSendTime,
      @NonNull TextView tvNickUser, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.businessHead = businessHead;
    this.llBusinessCard = llBusinessCard;
    this.tvChatMsgContent = tvChatMsgContent;
    this.tvChatSendTime = tvChatSendTime;
    this.tvNickUser = tvNickUser;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSendTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSendTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the returned view is the layout root itself rather
    // than the parent; any attaching happens in the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_send_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSendTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups use findViewById on the root, which matches the root itself or any descendant; the
      // order here decides which id is reported when several are absent, so if both business_head
      // and tv_userName are missing, only business_head is named.
      id = R.id.business_head;
      ImageView businessHead = rootView.findViewById(R.id.business_head);
      if (businessHead == null) {
        break missingId;
      }

      id = R.id.ll_businessCard;
      LinearLayout llBusinessCard = rootView.findViewById(R.id.ll_businessCard);
      if (llBusinessCard == null) {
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

      id = R.id.tv_nickUser;
      TextView tvNickUser = rootView.findViewById(R.id.tv_nickUser);
      if (tvNickUser == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = rootView.findViewById(R.id.tv_userName);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views; the cast fails with a
      // ClassCastException if the root passed in is another view type.
      return new ItemChatSendTextBinding((LinearLayout) rootView, businessHead, llBusinessCard,
          tvChatMsgContent, tvChatSendTime, tvNickUser, tvUserName);
    }
    // Runs only after a break out of the block above, and resolves the recorded id to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
