/*
 * Binds a layout that has no referenced child views, so the binding holds only its LinearLayout
 * root.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ImSendVoiceTimeShortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ImSendVoiceTimeShortBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImSendVoiceTimeShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImSendVoiceTimeShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_send_voice_time_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImSendVoiceTimeShortBinding bind(@NonNull View rootView) {
    // bind makes no lookups here that would fail on a null root, so it checks for null itself and
    // throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new ImSendVoiceTimeShortBinding((LinearLayout) rootView);
  }
}
