/*
 * Binds the item_chat_send_file layout, holding its root LinearLayout and nine required child
 * views. Callers obtain an instance only through inflate or bind: inflate builds the tree from the
 * layout and passes it to bind, and bind resolves each ID against that tree before calling the
 * private constructor. The order of lookups in bind decides which ID is reported when several are
 * absent. A failed lookup ends binding at once with an exception, so no instance ever has an unset
 * field.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.modules.chats.view.RoundedImageView;

public final class ItemChatSendFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView tvChatSendTime;

  @NonNull
  public final TextView tvFileAlreadySend;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSendFileSize;

  private ItemChatSendFileBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivChatAvatar, @NonNull ImageView ivDocument,
      @NonNull LinearLayout llSendFile, @NonNull RelativeLayout rlSendFile,
      @NonNull TextView tvChatMsgContent, @NonNull TextView tvChatSendTime,
      @NonNull TextView tvFileAlreadySend, @NonNull TextView tvProgress,
      @NonNull TextView tvSendFileSize) {
    this.rootView = rootView;
    this.ivChatAvatar = ivChatAvatar;
    this.ivDocument = ivDocument;
    this.llSendFile = llSendFile;
    this.rlSendFile = rlSendFile;
    this.tvChatMsgContent = tvChatMsgContent;
    this.tvChatSendTime = tvChatSendTime;
    this.tvFileAlreadySend = tvFileAlreadySend;
    this.tvProgress = tvProgress;
    this.tvSendFileSize = tvSendFileSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Always the view that was passed to bind, typed as the LinearLayout the layout is required to
    // have at its root.
    return rootView;
  }

  @NonNull
  public static ItemChatSendFileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container; a caller that adds it later supplies those.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSendFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the return value as the layout root in
    // both cases; bind would otherwise be handed the parent. A true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_chat_send_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSendFileBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_chat_avatar;
      RoundedImageView ivChatAvatar = rootView.findViewById(id);
      if (ivChatAvatar == null) {
        break missingId;
      }

      // If iv_chat_avatar was found but iv_document was not, id is left at iv_document here when
      // the break fires. The seven later lookups are then skipped and the message names
      // iv_document.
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

      id = R.id.tv_chat_send_time;
      TextView tvChatSendTime = rootView.findViewById(id);
      if (tvChatSendTime == null) {
        break missingId;
      }

      id = R.id.tv_file_already_send;
      TextView tvFileAlreadySend = rootView.findViewById(id);
      if (tvFileAlreadySend == null) {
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

      // The root cast happens last, so a root that is not a LinearLayout throws ClassCastException
      // rather than the missing-view error, even when all nine children are present.
      return new ItemChatSendFileBinding((LinearLayout) rootView, ivChatAvatar, ivDocument,
          llSendFile, rlSendFile, tvChatMsgContent, tvChatSendTime, tvFileAlreadySend, tvProgress,
          tvSendFileSize);
    }
    // Only reachable by breaking out of the labelled block, so id is the one lookup that failed;
    // its resource name is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
