/*
 * Binds the activity_chat layout, whose root is a ChatView. It exposes eight required views, among
 * them the back, right and at-me buttons, an EmoticonsKeyBoard, a DropDownListView and two
 * TextViews. bind finds each child by id in a set order and aborts with a NullPointerException
 * naming the first missing one. The root is offered twice, through getRoot and as the chatView
 * field, which refer to the same object.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.modules.chats.utils.keyboard.EmoticonsKeyBoard;
import com.rensafen.aider.modules.chats.view.ChatView;
import com.rensafen.aider.modules.chats.view.DropDownListView;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final ChatView rootView;

  @NonNull
  public final Button btnAtMe;

  @NonNull
  public final ImageButton btnChatBack;

  @NonNull
  public final ImageButton btnRight;

  @NonNull
  public final ChatView chatView;

  @NonNull
  public final EmoticonsKeyBoard ekBar;

  @NonNull
  public final DropDownListView lvChat;

  @NonNull
  public final TextView tvGroupNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, once every lookup has succeeded, so no field is ever null.
   */
  private ActivityChatBinding(@NonNull ChatView rootView, @NonNull Button btnAtMe,
      @NonNull ImageButton btnChatBack, @NonNull ImageButton btnRight,
      @NonNull ChatView chatView, @NonNull EmoticonsKeyBoard ekBar,
      @NonNull DropDownListView lvChat, @NonNull TextView tvGroupNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAtMe = btnAtMe;
    this.btnChatBack = btnChatBack;
    this.btnRight = btnRight;
    this.chatView = chatView;
    this.ekBar = ekBar;
    this.lvChat = lvChat;
    this.tvGroupNum = tvGroupNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ChatView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root is neither attached nor given container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the layout parameters here. Attachment, when asked for, is the
    // addView below, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each null result breaks out with id still naming the failed lookup, so the exception reports
    // the first gap in this order.
    missingId: {
      id = R.id.btn_at_me;
      Button btnAtMe = rootView.findViewById(id);
      if (btnAtMe == null) {
        break missingId;
      }

      id = R.id.btn_chat_back;
      ImageButton btnChatBack = rootView.findViewById(id);
      if (btnChatBack == null) {
        break missingId;
      }

      id = R.id.btn_right;
      ImageButton btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      // There is no lookup for chatView because it is the root view itself. The cast throws
      // ClassCastException if the layout root is not a ChatView.
      ChatView chatView = (ChatView) rootView;

      id = R.id.ek_bar;
      EmoticonsKeyBoard ekBar = rootView.findViewById(id);
      if (ekBar == null) {
        break missingId;
      }

      id = R.id.lv_chat;
      DropDownListView lvChat = rootView.findViewById(id);
      if (lvChat == null) {
        break missingId;
      }

      id = R.id.tv_group_num;
      TextView tvGroupNum = rootView.findViewById(id);
      if (tvGroupNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field, so getRoot and chatView hold
      // the same instance.
      return new ActivityChatBinding((ChatView) rootView, btnAtMe, btnChatBack, btnRight, chatView,
          ekBar, lvChat, tvGroupNum, tvTitle);
    }
    // Builds the error text from the full resource name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
