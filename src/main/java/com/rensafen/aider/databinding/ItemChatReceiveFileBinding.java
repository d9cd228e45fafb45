/*
 * Binds the item_chat_receive_file layout, whose LinearLayout root holds eleven child views: an
 * ImageButton, a RoundedImageView from the app's chats module, an ImageView, a nested LinearLayout
 * and RelativeLayout, and six TextViews. The inflate methods build the tree and pass its root to
 * bind. bind resolves each child by id in a fixed order and hands all of them to the private
 * constructor. The resulting binding keeps no other state and never looks the views up again.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.modules.chats.view.RoundedImageView;

public final class ItemChatReceiveFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named with a leading capital to match its id, R.id.ItemChatSendFailure, unlike the other
   * fields.
   */
  @NonNull
  public final ImageButton ItemChatSendFailure;

  /**
   * RoundedImageView is the app's own class; a view with this id of another class fails with
   * ClassCastException at the assignment in bind, not with the missing-view message.
   */
  @NonNull
  public final RoundedImageView ivChatAvatar;

  @NonNull
  public final ImageView ivDocument;

  @NonNull
  public final LinearLayout llSendFile;

  @NonNull
  public final RelativeLayout rlSendFile;

  @NonNull
  public final TextView tvChatMsgContent;

  @NonNull
  public final TextView tvChatReceiveDisplayName;

  @NonNull
  public final TextView tvChatSendTime;

  @NonNull
  public final TextView tvFileLoad;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSendFileSize;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemChatReceiveFileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ItemChatSendFailure, @NonNull RoundedImageView ivChatAvatar,
      @NonNull ImageView ivDocument, @NonNull LinearLayout llSendFile,
      @NonNull RelativeLayout rlSendFile, @NonNull TextView tvChatMsgContent,
      @NonNull TextView tvChatReceiveDisplayName, @NonNull TextView tvChatSendTime,
      @NonNull TextView tvFileLoad, @NonNull TextView tvProgress, @NonNull TextView tvSendFileSize) {
    this.rootView = rootView;
    this.ItemChatSendFailure = ItemChatSendFailure;
    this.ivChatAvatar = ivChatAvatar;
    this.ivDocument = ivDocument;
    this.llSendFile = llSendFile;
    this.rlSendFile = rlSendFile;
    this.tvChatMsgContent = tvChatMsgContent;
    this.tvChatReceiveDisplayName = tvChatReceiveDisplayName;
    this.tvChatSendTime = tvChatSendTime;
    this.tvFileLoad = tvFileLoad;
    this.tvProgress = tvProgress;
    this.tvSendFileSize = tvSendFileSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatReceiveFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatReceiveFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params;
    // attachToParent then decides separately whether addView runs, and needs a non-null parent
    // when true.
    View root = inflater.inflate(R.layout.item_chat_receive_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatReceiveFileBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the constructor's argument order; if several views are missing, only the
      // first in this order is reported.
      id = R.id.ItemChatSendFailure;
      ImageButton ItemChatSendFailure = rootView.findViewById(id);
      if (ItemChatSendFailure == null) {
        break missingId;
      }

      id = R.id.iv_chat_avatar;
      RoundedImageView ivChatAvatar = rootView.findViewById(id);
      if (ivChatAvatar == null) {
        break missingId;
      }

      id = R.id.iv_document;
      ImageView ivDocument = rootView.findViewById(id);
      if (ivDocument == null) {
        break missingId;
      }

      id = R.id.ll_send_file;
      LinearLayout llSendFile = rootView.findViewById(id);
      if (llSendFile == null) {
        break missingId;
      }

      id = R.id.rl_send_file;
      RelativeLayout rlSendFile = rootView.findViewById(id);
      if (rlSendFile == null) {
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

      id = R.id.tv_file_load;
      TextView tvFileLoad = rootView.findViewById(id);
      if (tvFileLoad == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_send_file_size;
      TextView tvSendFileSize = rootView.findViewById(id);
      if (tvSendFileSize == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null, which is what makes every field's
      // @NonNull hold.
      return new ItemChatReceiveFileBinding((LinearLayout) rootView, ItemChatSendFailure,
          ivChatAvatar, ivDocument, llSendFile, rlSendFile, tvChatMsgContent,
          tvChatReceiveDisplayName, tvChatSendTime, tvFileLoad, tvProgress, tvSendFileSize);
    }
    // Reached only through a break, so id is always assigned here; if only tv_progress is absent,
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
