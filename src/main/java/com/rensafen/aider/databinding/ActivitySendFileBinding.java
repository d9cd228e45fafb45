/*
 * Holds typed references to the views of the activity_send_file layout, so callers need no
 * findViewById calls of their own. Either inflate overload inflates the layout and passes its root
 * to bind. bind looks up each required child by id in a fixed order and, if all are found, hands
 * them to the private constructor, which yields an object whose fields never change. A missing
 * child stops the lookup at the first gap, and its resource name is reported in a
 * NullPointerException, so a layout edit that drops an id fails at bind time.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.modules.chats.view.ScrollControlViewPager;
import com.rensafen.aider.modules.chats.view.SendFileView;

public final class ActivitySendFileBinding implements ViewBinding {
  @NonNull
  private final SendFileView rootView;

  @NonNull
  public final LinearLayout actionBarLl;

  @NonNull
  public final Button actionbarAudioBtn;

  @NonNull
  public final Button actionbarFileBtn;

  @NonNull
  public final Button actionbarVideoBtn;

  @NonNull
  public final ImageButton returnBtn;

  @NonNull
  public final RelativeLayout rlNavBar;

  @NonNull
  public final Button sendFileBtn;

  @NonNull
  public final RelativeLayout sendFileRl;

  /**
   * Same object as rootView: bind fills it by casting the root itself rather than by an id lookup,
   * so this field and getRoot() always refer to one SendFileView.
   */
  @NonNull
  public final SendFileView sendFileView;

  @NonNull
  public final TextView sizeDesc;

  @NonNull
  public final ImageView slipping1;

  @NonNull
  public final ImageView slipping2;

  @NonNull
  public final ImageView slipping4;

  @NonNull
  public final ScrollControlViewPager viewpager;

  private ActivitySendFileBinding(@NonNull SendFileView rootView, @NonNull LinearLayout actionBarLl,
      @NonNull Button actionbarAudioBtn, @NonNull Button actionbarFileBtn,
      @NonNull Button actionbarVideoBtn, @NonNull ImageButton returnBtn,
      @NonNull RelativeLayout rlNavBar, @NonNull Button sendFileBtn,
      @NonNull RelativeLayout sendFileRl, @NonNull SendFileView sendFileView,
      @NonNull TextView sizeDesc, @NonNull ImageView slipping1, @NonNull ImageView slipping2,
      @NonNull ImageView slipping4, @NonNull ScrollControlViewPager viewpager) {
    this.rootView = rootView;
    this.actionBarLl = actionBarLl;
    this.actionbarAudioBtn = actionbarAudioBtn;
    this.actionbarFileBtn = actionbarFileBtn;
    this.actionbarVideoBtn = actionbarVideoBtn;
    this.returnBtn = returnBtn;
    this.rlNavBar = rlNavBar;
    this.sendFileBtn = sendFileBtn;
    this.sendFileRl = sendFileRl;
    this.sendFileView = sendFileView;
    this.sizeDesc = sizeDesc;
    this.slipping1 = slipping1;
    this.slipping2 = slipping2;
    this.slipping4 = slipping4;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public SendFileView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no layout parameters from a container and
   * the caller must place getRoot() in the hierarchy itself.
   */
  @NonNull
  public static ActivitySendFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that the inflater returns the layout's own root,
    // which bind needs, rather than the parent. A given parent still supplies layout parameters
    // for the root.
    View root = inflater.inflate(R.layout.activity_send_file, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each block sets id just before its lookup, so a break leaves id naming exactly the view that
    // was null. The order of the blocks therefore decides which id is reported when several are
    // missing.
    missingId: {
      id = R.id.action_bar_ll;
      LinearLayout actionBarLl = rootView.findViewById(R.id.action_bar_ll);
      if (actionBarLl == null) {
        break missingId;
      }

      id = R.id.actionbar_audio_btn;
      Button actionbarAudioBtn = rootView.findViewById(R.id.actionbar_audio_btn);
      if (actionbarAudioBtn == null) {
        break missingId;
      }

      id = R.id.actionbar_file_btn;
      Button actionbarFileBtn = rootView.findViewById(R.id.actionbar_file_btn);
      if (actionbarFileBtn == null) {
        break missingId;
      }

      id = R.id.actionbar_video_btn;
      Button actionbarVideoBtn = rootView.findViewById(R.id.actionbar_video_btn);
      if (actionbarVideoBtn == null) {
        break missingId;
      }

      id = R.id.return_btn;
      ImageButton returnBtn = rootView.findViewById(R.id.return_btn);
      if (returnBtn == null) {
        break missingId;
      }

      id = R.id.rl_nav_bar;
      RelativeLayout rlNavBar = rootView.findViewById(R.id.rl_nav_bar);
      if (rlNavBar == null) {
        break missingId;
      }

      id = R.id.send_file_btn;
      Button sendFileBtn = rootView.findViewById(R.id.send_file_btn);
      if (sendFileBtn == null) {
        break missingId;
      }

      id = R.id.send_file_rl;
      RelativeLayout sendFileRl = rootView.findViewById(R.id.send_file_rl);
      if (sendFileRl == null) {
        break missingId;
      }

      // The root is taken as the SendFileView rather than searched for. A root of another type
      // throws ClassCastException here, which can only happen once the eight lookups above have
      // succeeded.
      SendFileView sendFileView = (SendFileView) rootView;

      id = R.id.size_desc;
      TextView sizeDesc = rootView.findViewById(R.id.size_desc);
      if (sizeDesc == null) {
        break missingId;
      }

      id = R.id.slipping_1;
      ImageView slipping1 = rootView.findViewById(R.id.slipping_1);
      if (slipping1 == null) {
        break missingId;
      }

      id = R.id.slipping_2;
      ImageView slipping2 = rootView.findViewById(R.id.slipping_2);
      if (slipping2 == null) {
        break missingId;
      }

      id = R.id.slipping_4;
      ImageView slipping4 = rootView.findViewById(R.id.slipping_4);
      if (slipping4 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ScrollControlViewPager viewpager = rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivitySendFileBinding((SendFileView) rootView, actionBarLl, actionbarAudioBtn,
          actionbarFileBtn, actionbarVideoBtn, returnBtn, rlNavBar, sendFileBtn, sendFileRl,
          sendFileView, sizeDesc, slipping1, slipping2, slipping4, viewpager);
    }
    // Turns the numeric id into its resource name for the message. For example, if
    // actionbar_file_btn is absent, id still holds R.id.actionbar_file_btn from the assignment
    // before the failed lookup, and the message ends in that name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
