/*
 * Binds the popup_window_location layout, whose root is a LinearLayout, to typed references for
 * its close and option buttons, its triangle image and its title and subtitle text. Either inflate
 * overload builds the tree and hands the root to bind. bind resolves the children one by one and
 * throws NullPointerException at the first one missing. When bind returns, every field is
 * non-null, and popupWindowLocation is the root view itself rather than a looked-up child.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class PopupWindowLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnPopupClose;

  @NonNull
  public final Button btnPopuupOpt;

  @NonNull
  public final ImageView ivPopupTriangleUp;

  /**
   * This is the same object that getRoot returns, because bind assigns the root here instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout popupWindowLocation;

  @NonNull
  public final TextView tvPopupSubtitle;

  @NonNull
  public final TextView tvPopupTitle;

  private PopupWindowLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnPopupClose, @NonNull Button btnPopuupOpt,
      @NonNull ImageView ivPopupTriangleUp, @NonNull LinearLayout popupWindowLocation,
      @NonNull TextView tvPopupSubtitle, @NonNull TextView tvPopupTitle) {
    this.rootView = rootView;
    this.btnPopupClose = btnPopupClose;
    this.btnPopuupOpt = btnPopuupOpt;
    this.ivPopupTriangleUp = ivPopupTriangleUp;
    this.popupWindowLocation = popupWindowLocation;
    this.tvPopupSubtitle = tvPopupSubtitle;
    this.tvPopupTitle = tvPopupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build the root's layout params from
    // parent without adding it. addView then attaches the root only when attachToParent asks for
    // it.
    View root = inflater.inflate(R.layout.popup_window_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowLocationBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order below, so only the first gap is reported. For example, if both
    // text views are missing, the error names tv_popup_subtitle, because it is checked before
    // tv_popup_title.
    missingId: {
      id = R.id.btn_popup_close;
      ImageButton btnPopupClose = rootView.findViewById(id);
      if (btnPopupClose == null) {
        break missingId;
      }

      id = R.id.btn_popuup_opt;
      Button btnPopuupOpt = rootView.findViewById(id);
      if (btnPopuupOpt == null) {
        break missingId;
      }

      id = R.id.iv_popup_triangle_up;
      ImageView ivPopupTriangleUp = rootView.findViewById(id);
      if (ivPopupTriangleUp == null) {
        break missingId;
      }

      // There is no lookup and no null check here. A root that is not a LinearLayout fails with
      // ClassCastException on this line, before the title lookups run.
      LinearLayout popupWindowLocation = (LinearLayout) rootView;

      id = R.id.tv_popup_subtitle;
      TextView tvPopupSubtitle = rootView.findViewById(id);
      if (tvPopupSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_popup_title;
      TextView tvPopupTitle = rootView.findViewById(id);
      if (tvPopupTitle == null) {
        break missingId;
      }

      return new PopupWindowLocationBinding((LinearLayout) rootView, btnPopupClose, btnPopuupOpt,
          ivPopupTriangleUp, popupWindowLocation, tvPopupSubtitle, tvPopupTitle);
    }
    // id still holds whichever of the four lookups came back null, and it becomes the resource
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
