/*
 * Wraps the voice-recording dialog layout, a LinearLayout root with eight required child views,
 * and exposes each child as a typed field. Both inflate methods inflate the layout and pass the
 * root to bind, and a caller can also pass an already inflated root to bind directly. bind looks
 * every child up by ID and either builds the binding or throws for the first view it cannot find.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ImDialogRecordVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final ImageView ivVolumeHint;

  @NonNull
  public final LinearLayout llVoiceTime;

  @NonNull
  public final LinearLayout micShow;

  @NonNull
  public final TextView timeDown;

  @NonNull
  public final LinearLayout timeShort;

  @NonNull
  public final TextView tvRecordVoice;

  @NonNull
  public final Chronometer voiceTime;

  private ImDialogRecordVoiceBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flCover,
      @NonNull ImageView ivVolumeHint, @NonNull LinearLayout llVoiceTime,
      @NonNull LinearLayout micShow, @NonNull TextView timeDown, @NonNull LinearLayout timeShort,
      @NonNull TextView tvRecordVoice, @NonNull Chronometer voiceTime) {
    this.rootView = rootView;
    this.flCover = flCover;
    this.ivVolumeHint = ivVolumeHint;
    this.llVoiceTime = llVoiceTime;
    this.micShow = micShow;
    this.timeDown = timeDown;
    this.timeShort = timeShort;
    this.tvRecordVoice = tvRecordVoice;
    this.voiceTime = voiceTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImDialogRecordVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater does not turn the root element's layout_ attributes into
    // LayoutParams, so the caller must supply them when it adds the view anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImDialogRecordVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets LayoutParams that suit that parent.
    // Attachment is always false here and happens separately below, so the inflater returns the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.im_dialog_record_voice, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImDialogRecordVoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the first view that was not found,
    // and the later lookups are skipped. Example: if fl_cover is found but iv_volume_hint is not,
    // id stays R.id.iv_volume_hint and the remaining six views are never searched.
    missingId: {
      id = R.id.fl_cover;
      FrameLayout flCover = rootView.findViewById(id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.iv_volume_hint;
      ImageView ivVolumeHint = rootView.findViewById(id);
      if (ivVolumeHint == null) {
        break missingId;
      }

      id = R.id.ll_voice_time;
      LinearLayout llVoiceTime = rootView.findViewById(id);
      if (llVoiceTime == null) {
        break missingId;
      }

      id = R.id.mic_show;
      LinearLayout micShow = rootView.findViewById(id);
      if (micShow == null) {
        break missingId;
      }

      id = R.id.time_down;
      TextView timeDown = rootView.findViewById(id);
      if (timeDown == null) {
        break missingId;
      }

      id = R.id.time_short;
      LinearLayout timeShort = rootView.findViewById(id);
      if (timeShort == null) {
        break missingId;
      }

      id = R.id.tv_record_voice;
      TextView tvRecordVoice = rootView.findViewById(id);
      if (tvRecordVoice == null) {
        break missingId;
      }

      id = R.id.voice_time;
      Chronometer voiceTime = rootView.findViewById(id);
      if (voiceTime == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups succeed. The cast throws
      // ClassCastException if the given root is not a LinearLayout.
      return new ImDialogRecordVoiceBinding((LinearLayout) rootView, flCover, ivVolumeHint,
          llVoiceTime, micShow, timeDown, timeShort, tvRecordVoice, voiceTime);
    }
    // Only a break reaches this line. The resource name has the form package:id/entry, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
