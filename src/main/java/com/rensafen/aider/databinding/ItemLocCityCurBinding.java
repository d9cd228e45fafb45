/*
 * Binds the current-location city row, whose root is a ConstraintLayout holding an action button,
 * a location icon and a city text view. The two inflate overloads both end in bind. bind looks up
 * each child by ID and builds the holder only once all three are found, so none of the public
 * fields is ever null.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

/**
 * 定位当前城市详情
 */
public final class ItemLocCityCurBinding implements ViewBinding {
  /** 原始布局 */
  @NonNull
  private final ConstraintLayout rootView;
  /** 操作按钮 */
  @NonNull
  public final Button btnOpt;
  /** 定位图标 */
  @NonNull
  public final ImageView ivLoc;
  /** 当前定位城市 */
  @NonNull
  public final TextView tvPosCurCity;

  /**
   * Private, so a holder comes only from bind, after each view has been checked for null.
   */
  private ItemLocCityCurBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOpt,
                                @NonNull ImageView ivLoc, @NonNull TextView tvPosCurCity) {
    this.rootView = rootView;
    this.btnOpt = btnOpt;
    this.ivLoc = ivLoc;
    this.tvPosCurCity = tvPosCurCity;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** @see #inflate(LayoutInflater, ViewGroup, boolean) */
  @NonNull
  public static ItemLocCityCurBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** 引入布局, 然后绑定控件 */
  @NonNull
  public static ItemLocCityCurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps the inflater
    // from attaching. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_loc_city_cur, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** 绑定控件 */
  @NonNull
  public static ItemLocCityCurBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. A break therefore leaves id naming the first
    // missing view in this order. With iv_loc and tv_pos_cur_city both absent, only iv_loc is
    // reported.
    missingId: {
      id = R.id.btn_opt;
      Button btnOpt = (Button) rootView.findViewById(id);
      if (btnOpt == null) {
        break missingId;
      }

      id = R.id.iv_loc;
      ImageView ivLoc = (ImageView) rootView.findViewById(id);
      if (ivLoc == null) {
        break missingId;
      }

      id = R.id.tv_pos_cur_city;
      TextView tvPosCurCity = (TextView) rootView.findViewById(id);
      if (tvPosCurCity == null) {
        break missingId;
      }

      return new ItemLocCityCurBinding((ConstraintLayout) rootView, btnOpt, ivLoc, tvPosCurCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
