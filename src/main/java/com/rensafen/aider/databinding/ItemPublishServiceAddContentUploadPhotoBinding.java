/*
 * Binds one tile of the photo upload grid in the publish service form: a ConstraintLayout root
 * with the photo image, a delete button and a play overlay container. inflate and bind share one
 * path. bind resolves the overlay, the delete button and the photo in that order and returns a
 * holder only when all three exist.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

/**
 * 发布服务-上传图片条目
 */
public final class ItemPublishServiceAddContentUploadPhotoBinding implements ViewBinding {
  /** 上传图片条目根 */
  @NonNull
  private final ConstraintLayout rootView;
  /** 播放视图 */
  @NonNull
  public final ConstraintLayout clPlayView;
  /** 删除图片按钮 */
  @NonNull
  public final ImageButton ibtnDelPhoto;
  /** 图片 */
  @NonNull
  public final ImageView ibtnPhoto;

  private ItemPublishServiceAddContentUploadPhotoBinding(@NonNull ConstraintLayout rootView,
                                                         @NonNull ConstraintLayout clPlayView,
                                                         @NonNull ImageButton ibtnDelPhoto,
                                                         @NonNull ImageView ibtnPhoto) {
    this.rootView = rootView;
    this.clPlayView = clPlayView;
    this.ibtnDelPhoto = ibtnDelPhoto;
    this.ibtnPhoto = ibtnPhoto;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** @see #inflate(LayoutInflater, ViewGroup, boolean) */
  @NonNull
  public static ItemPublishServiceAddContentUploadPhotoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** 引入布局, 然后绑定控件 */
  @NonNull
  public static ItemPublishServiceAddContentUploadPhotoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The tile is inflated unattached so the parent's layout params apply. It is then added to
    // parent only when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_publish_service_add_content_upload_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** 绑定控件 */
  @NonNull
  public static ItemPublishServiceAddContentUploadPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cl_play_view is checked first, so a tile missing both the overlay and the photo reports
      // cl_play_view.
      id = R.id.cl_play_view;
      ConstraintLayout clPlayView = (ConstraintLayout) rootView.findViewById(id);
      if (clPlayView == null) {
        break missingId;
      }

      id = R.id.ibtn_del_photo;
      ImageButton ibtnDelPhoto = (ImageButton) rootView.findViewById(id);
      if (ibtnDelPhoto == null) {
        break missingId;
      }

      // ibtn_photo is cast to ImageView, not ImageButton. The view in the layout may therefore be
      // an ImageView or any subclass of it.
      id = R.id.ibtn_photo;
      ImageView ibtnPhoto = (ImageView) rootView.findViewById(id);
      if (ibtnPhoto == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here. Any other root type throws ClassCastException
      // after all three lookups have passed.
      return new ItemPublishServiceAddContentUploadPhotoBinding((ConstraintLayout) rootView,
          clPlayView, ibtnDelPhoto, ibtnPhoto);
    }
    // Reached only after a break, so id is the first missing ID. getResourceName turns it into a
    // readable name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
