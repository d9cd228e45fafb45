/*
 * Binds the activity_camera layout, a RelativeLayout root with ten required children: three
 * ImageViews, a CameraView, a CameraProgressBar, a TextureView, two RelativeLayouts and two
 * TextViews. Callers either inflate through one of the two inflate methods or hand an already
 * inflated root to bind. Either way, bind resolves every child before building the immutable
 * binding, so a caller never receives a binding with a null field.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.modules.chats.view.CameraProgressBar;
import com.rensafen.aider.modules.chats.view.CameraView;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChoice;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFacing;

  @NonNull
  public final CameraView mCameraView;

  @NonNull
  public final CameraProgressBar mProgressbar;

  @NonNull
  public final TextureView mTextureView;

  @NonNull
  public final RelativeLayout rlCamera;

  @NonNull
  public final RelativeLayout takePhoto;

  @NonNull
  public final TextView tvFlash;

  @NonNull
  public final TextView tvTack;

  /**
   * Only bind calls this constructor, after all ten lookups have succeeded, so every field is
   * non-null for the life of the binding.
   */
  private ActivityCameraBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChoice,
      @NonNull ImageView ivClose, @NonNull ImageView ivFacing, @NonNull CameraView mCameraView,
      @NonNull CameraProgressBar mProgressbar, @NonNull TextureView mTextureView,
      @NonNull RelativeLayout rlCamera, @NonNull RelativeLayout takePhoto,
      @NonNull TextView tvFlash, @NonNull TextView tvTack) {
    this.rootView = rootView;
    this.ivChoice = ivChoice;
    this.ivClose = ivClose;
    this.ivFacing = ivFacing;
    this.mCameraView = mCameraView;
    this.mProgressbar = mProgressbar;
    this.mTextureView = mTextureView;
    this.rlCamera = rlCamera;
    this.takePhoto = takePhoto;
    this.tvFlash = tvFlash;
    this.tvTack = tvTack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as calling the three-argument form with a null parent and false. The result is a
    // detached root with default layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. Attaching is done by the
    // explicit addView below, after the parent has been used to create layout parameters.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups run in field order. If, for example, both iv_facing and tv_flash are absent, the
    // loop breaks at iv_facing and only that name appears in the exception.
    missingId: {
      id = R.id.iv_choice;
      ImageView ivChoice = rootView.findViewById(id);
      if (ivChoice == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_facing;
      ImageView ivFacing = rootView.findViewById(id);
      if (ivFacing == null) {
        break missingId;
      }

      id = R.id.mCameraView;
      CameraView mCameraView = rootView.findViewById(id);
      if (mCameraView == null) {
        break missingId;
      }

      id = R.id.mProgressbar;
      CameraProgressBar mProgressbar = rootView.findViewById(id);
      if (mProgressbar == null) {
        break missingId;
      }

      id = R.id.mTextureView;
      // findViewById searches the root and all of its descendants, so this view can sit at any
      // depth inside rlCamera or elsewhere.
      TextureView mTextureView = rootView.findViewById(id);
      if (mTextureView == null) {
        break missingId;
      }

      id = R.id.rl_camera;
      RelativeLayout rlCamera = rootView.findViewById(id);
      if (rlCamera == null) {
        break missingId;
      }

      id = R.id.take_photo;
      RelativeLayout takePhoto = rootView.findViewById(id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.tv_flash;
      TextView tvFlash = rootView.findViewById(id);
      if (tvFlash == null) {
        break missingId;
      }

      id = R.id.tv_tack;
      TextView tvTack = rootView.findViewById(id);
      if (tvTack == null) {
        break missingId;
      }

      // Unlike some layouts, the root here is not also returned as a named child, so it is
      // reachable only through getRoot. A non-RelativeLayout root throws ClassCastException.
      return new ActivityCameraBinding((RelativeLayout) rootView, ivChoice, ivClose, ivFacing,
          mCameraView, mProgressbar, mTextureView, rlCamera, takePhoto, tvFlash, tvTack);
    }
    // Reached only after a break, when id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
