/*
 * Binds the item_chat_receive_image layout: a LinearLayout root containing a FrameLayout fl_image,
 * two RoundedImageViews iv_chat_avatar and iv_picture, and two TextViews
 * tv_chat_receive_display_name and tv_chat_send_time. inflate creates the tree, optionally adds it
 * to a parent, and delegates to bind. bind finds the five children by id in order and returns an
 * instance holding them, or throws NullPointerException with the name of the first absent id.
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

public final class ItemChatReceiveImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final RoundedImageView ivChatAvatar;

  /**
   * Shares the RoundedImageView type with ivChatAvatar, and both are found by id alone, so
   * swapping their ids in the layout would not fail here.
   */
  @NonNull
  public final RoundedImageView ivPicture;

  @NonNull
  public final TextView tvChatReceiveDisplayName;

  @NonNull
  public final TextView tvChatSendTime;

  private ItemChatReceiveImageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flImage, @NonNull RoundedImageView ivChatAvatar,
      @NonNull RoundedImageView ivPicture, @NonNull TextView tvChatReceiveDisplayName,
      @NonNull TextView tvChatSendTime) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.ivChatAvatar = ivChatAvatar;
    this.ivPicture = ivPicture;
    this.tvChatReceiveDisplayName = tvChatReceiveDisplayName;
    this.tvChatSendTime = tvChatSendTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatReceiveImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); with a null parent, attachToParent must stay
    // false, since addView would otherwise be called on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatReceiveImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_receive_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatReceiveImageBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants, so fl_image need not be a direct
      // child of the root.
      id = R.id.fl_image;
      FrameLayout flImage = rootView.findViewById(id);
      if (flImage == null) {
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

      // The cast of rootView to LinearLayout is unchecked until here; bind on a root of another
      // type fails with ClassCastException.
      return new ItemChatReceiveImageBinding((LinearLayout) rootView, flImage, ivChatAvatar,
          ivPicture, tvChatReceiveDisplayName, tvChatSendTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
