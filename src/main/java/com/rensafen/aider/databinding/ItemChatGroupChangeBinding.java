/*
 * Binds the item_chat_group_change layout, a LinearLayout root holding two TextViews,
 * tv_chat_send_time and tv_group_content. Inflating goes through bind, which finds both by id in
 * that order and stores them in final fields. Any change to the layout's ids or view types must
 * match the lookups and the root cast there.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ItemChatGroupChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChatSendTime;

  @NonNull
  public final TextView tvGroupContent;

  private ItemChatGroupChangeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChatSendTime, @NonNull TextView tvGroupContent) {
    this.rootView = rootView;
    this.tvChatSendTime = tvChatSendTime;
    this.tvGroupContent = tvGroupContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatGroupChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root gets no layout params derived from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatGroupChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_group_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatGroupChangeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_chat_send_time;
      TextView tvChatSendTime = rootView.findViewById(id);
      if (tvChatSendTime == null) {
        break missingId;
      }

      id = R.id.tv_group_content;
      TextView tvGroupContent = rootView.findViewById(id);
      if (tvGroupContent == null) {
        break missingId;
      }

      return new ItemChatGroupChangeBinding((LinearLayout) rootView, tvChatSendTime, tvGroupContent);
    }
    // getResourceName turns the int id into its full name in package:type/entry form, so the
    // message shows the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
