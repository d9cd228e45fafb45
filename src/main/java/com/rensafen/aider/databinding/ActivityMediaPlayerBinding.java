/*
 * Binds the media player layout: a LinearLayout root with a ConstraintLayout, a back image button,
 * and ExoPlayer's PlayerView and PlayerControlView. inflate delegates to bind. bind finds the four
 * views by id in order and builds the binding only once all of them exist. A missing view aborts
 * with a NullPointerException that names its resource.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ActivityMediaPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ImageButton ibtnBack;

  /**
   * A separate control view, held apart from playerView, so controls and video surface are two
   * distinct fields.
   */
  @NonNull
  public final PlayerControlView playerControl;

  @NonNull
  public final PlayerView playerView;

  private ActivityMediaPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull ImageButton ibtnBack,
      @NonNull PlayerControlView playerControl, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.ibtnBack = ibtnBack;
    this.playerControl = playerControl;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_media_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaPlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the shared error path below.
    int id;
    missingId: {
      // Checked in the order cl_layout, ibtn_back, player_control, player_view. For example, if
      // only player_view is missing, three lookups succeed and the message names player_view.
      ConstraintLayout clLayout = rootView.findViewById(R.id.cl_layout);
      if (clLayout == null) {
        id = R.id.cl_layout;
        break missingId;
      }
      ImageButton ibtnBack = rootView.findViewById(R.id.ibtn_back);
      if (ibtnBack == null) {
        id = R.id.ibtn_back;
        break missingId;
      }
      PlayerControlView playerControl = rootView.findViewById(R.id.player_control);
      if (playerControl == null) {
        id = R.id.player_control;
        break missingId;
      }
      PlayerView playerView = rootView.findViewById(R.id.player_view);
      if (playerView == null) {
        id = R.id.player_view;
        break missingId;
      }
      // Reached once all four views are found. The root must be a LinearLayout, or the cast throws
      // a ClassCastException.
      return new ActivityMediaPlayerBinding((LinearLayout) rootView, clLayout, ibtnBack,
          playerControl, playerView);
    }
    // The failing id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
