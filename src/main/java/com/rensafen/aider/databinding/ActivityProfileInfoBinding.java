/*
 * Holds typed references to the views of the activity_profile_info layout. These are a
 * LinearLayout root, an avatar ImageView, three LinearLayout rows, two TextViews and a FrameLayout
 * content area. Both inflate overloads build the view tree and pass it to bind. bind finds every
 * child by ID and hands them to the private constructor, and it can also be called on a view
 * inflated elsewhere. All references are final, so a binding stays tied to the one tree it was
 * built from.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ActivityProfileInfoBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final FrameLayout viewContent;

  /**
   * Three parameters share the LinearLayout type and two share TextView, so the argument order in
   * bind must match this list; a swap still compiles but puts views in the wrong fields.
   */
  private ActivityProfileInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout llAvatar, @NonNull LinearLayout llGender,
      @NonNull LinearLayout llNickname, @NonNull TextView tvGender, @NonNull TextView tvNickname,
      @NonNull FrameLayout viewContent) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llAvatar = llAvatar;
    this.llGender = llGender;
    this.llNickname = llNickname;
    this.tvGender = tvGender;
    this.tvNickname = tvNickname;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from parent while
    // leaving the add to the next step; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_profile_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its ID for the error below.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      LinearLayout llAvatar = rootView.findViewById(id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.ll_gender;
      LinearLayout llGender = rootView.findViewById(id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      LinearLayout llNickname = rootView.findViewById(id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.view_content;
      FrameLayout viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      // The cast needs the given root itself to be a LinearLayout; any other view type fails here
      // with a ClassCastException, even after every lookup has succeeded.
      return new ActivityProfileInfoBinding((LinearLayout) rootView, ivAvatar, llAvatar, llGender,
          llNickname, tvGender, tvNickname, viewContent);
    }
    // For example, if ll_gender is absent, id still holds R.id.ll_gender and the message ends with
    // that resource's full name in package:id/ll_gender form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
