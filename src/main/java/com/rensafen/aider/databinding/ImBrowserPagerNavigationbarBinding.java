/*
 * Binds the im_browser_pager_navigationbar layout, a RelativeLayout root carrying a TextView, a
 * Button and an ImageButton, to typed fields. bind finds those three children by ID, in that
 * order. It fills titleBarRl from the root itself rather than by lookup, so titleBarRl and getRoot
 * refer to one object. Any missing child aborts with the resource name of the first one not found.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ImBrowserPagerNavigationbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final Button pickPictureSendBtn;

  @NonNull
  public final ImageButton returnBtn;

  /**
   * Same object as rootView, so changes made through either field affect the one view.
   */
  @NonNull
  public final RelativeLayout titleBarRl;

  private ImBrowserPagerNavigationbarBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView numberTv, @NonNull Button pickPictureSendBtn,
      @NonNull ImageButton returnBtn, @NonNull RelativeLayout titleBarRl) {
    this.rootView = rootView;
    this.numberTv = numberTv;
    this.pickPictureSendBtn = pickPictureSendBtn;
    this.returnBtn = returnBtn;
    this.titleBarRl = titleBarRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImBrowserPagerNavigationbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImBrowserPagerNavigationbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the inflated root as the returned view while still
    // letting a given parent supply layout params; requesting attachment without a parent is not
    // supported.
    View root = inflater.inflate(R.layout.im_browser_pager_navigationbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImBrowserPagerNavigationbarBinding bind(@NonNull View rootView) {
    // id is reassigned before every search, so the exception after the labeled block names the
    // lookup that failed.
    int id;
    missingId: {
      id = R.id.number_tv;
      TextView numberTv = rootView.findViewById(id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.pick_picture_send_btn;
      Button pickPictureSendBtn = rootView.findViewById(id);
      if (pickPictureSendBtn == null) {
        break missingId;
      }

      id = R.id.return_btn;
      ImageButton returnBtn = rootView.findViewById(id);
      if (returnBtn == null) {
        break missingId;
      }

      // The title bar is the layout's root view itself.
      RelativeLayout titleBarRl = (RelativeLayout) rootView;

      return new ImBrowserPagerNavigationbarBinding((RelativeLayout) rootView, numberTv,
          pickPictureSendBtn, returnBtn, titleBarRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
