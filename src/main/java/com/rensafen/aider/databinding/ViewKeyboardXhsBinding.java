/*
 * Binds the view_keyboard_xhs layout, a LinearLayout root for an input area. It holds face,
 * multimedia and voice-or-text ImageViews, a send Button, a RecordVoiceButton, an
 * EmoticonsEditText, a FuncLayout and two RelativeLayout groups. bind finds all nine children by
 * id in a fixed order and builds the binding only if every lookup succeeds; otherwise it reports
 * the first missing id. Both inflate overloads inflate the layout and finish in bind.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.modules.chats.view.RecordVoiceButton;

import sj.keyboard.widget.EmoticonsEditText;
import sj.keyboard.widget.FuncLayout;

public final class ViewKeyboardXhsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnFace;

  @NonNull
  public final ImageView btnMultimedia;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final RecordVoiceButton btnVoice;

  @NonNull
  public final ImageView btnVoiceOrText;

  @NonNull
  public final EmoticonsEditText etChat;

  @NonNull
  public final FuncLayout lyKvml;

  @NonNull
  public final RelativeLayout rlInput;

  @NonNull
  public final RelativeLayout rlMultiAndSend;

  private ViewKeyboardXhsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnFace,
      @NonNull ImageView btnMultimedia, @NonNull Button btnSend, @NonNull RecordVoiceButton btnVoice,
      @NonNull ImageView btnVoiceOrText, @NonNull EmoticonsEditText etChat,
      @NonNull FuncLayout lyKvml, @NonNull RelativeLayout rlInput,
      @NonNull RelativeLayout rlMultiAndSend) {
    this.rootView = rootView;
    this.btnFace = btnFace;
    this.btnMultimedia = btnMultimedia;
    this.btnSend = btnSend;
    this.btnVoice = btnVoice;
    this.btnVoiceOrText = btnVoiceOrText;
    this.etChat = etChat;
    this.lyKvml = lyKvml;
    this.rlInput = rlInput;
    this.rlMultiAndSend = rlMultiAndSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKeyboardXhsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKeyboardXhsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's root. parent only supplies layout
    // params here, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.view_keyboard_xhs, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKeyboardXhsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_face;
      ImageView btnFace = rootView.findViewById(id);
      if (btnFace == null) {
        break missingId;
      }

      id = R.id.btn_multimedia;
      ImageView btnMultimedia = rootView.findViewById(id);
      if (btnMultimedia == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_voice;
      // The result of findViewById is cast to RecordVoiceButton on assignment. A different view
      // type under btn_voice therefore throws ClassCastException rather than breaking out to the
      // missing-id message.
      RecordVoiceButton btnVoice = rootView.findViewById(id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.btn_voice_or_text;
      ImageView btnVoiceOrText = rootView.findViewById(id);
      if (btnVoiceOrText == null) {
        break missingId;
      }

      id = R.id.et_chat;
      EmoticonsEditText etChat = rootView.findViewById(id);
      if (etChat == null) {
        break missingId;
      }

      id = R.id.ly_kvml;
      FuncLayout lyKvml = rootView.findViewById(id);
      if (lyKvml == null) {
        break missingId;
      }

      id = R.id.rl_input;
      RelativeLayout rlInput = rootView.findViewById(id);
      if (rlInput == null) {
        break missingId;
      }

      id = R.id.rl_multi_and_send;
      RelativeLayout rlMultiAndSend = rootView.findViewById(id);
      if (rlMultiAndSend == null) {
        break missingId;
      }

      // All nine references are non-null by this point, and the root cast requires a LinearLayout.
      return new ViewKeyboardXhsBinding((LinearLayout) rootView, btnFace, btnMultimedia, btnSend,
          btnVoice, btnVoiceOrText, etChat, lyKvml, rlInput, rlMultiAndSend);
    }
    // Lookups run in the order written. If both btn_send and et_chat were absent, id would still
    // be R.id.btn_send, and only that entry would appear in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
