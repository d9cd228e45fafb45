/*
 * Gives typed access to the add-car screen layout. That layout includes a form, a plate-number
 * keyboard area with its toolbar, two dividers and an included navigation bar. The inflate
 * overloads inflate R.layout.activity_user_add_car and pass the root to bind, and bind can also be
 * called directly on an existing root. bind finds the seventeen required children by id in a fixed
 * order and throws on the first one missing. The navigation bar is not stored as a View. Its root
 * is handed to NavigationbarBinding.bind, and the resulting nested binding is kept in its place.
 * Fields are final and set once.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.widgets.keyboard.PlateNumberKayboardView;

public final class ActivityUserAddCarBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; for any other root type bind throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView carModelArrowMore;

  @NonNull
  public final ConstraintLayout clCarInfo;

  /**
   * Declared as a TextView, so only TextView members are available through this field.
   */
  @NonNull
  public final TextView etCarModel;

  @NonNull
  public final EditText etPlateNum;

  @NonNull
  public final ImageButton kyDone;

  /**
   * Typed as PlateNumberKayboardView, so bind fails with ClassCastException if the view under
   * ky_keyboard has any other class.
   */
  @NonNull
  public final PlateNumberKayboardView kyKeyboard;

  @NonNull
  public final LinearLayout kyKeyboardParent;

  @NonNull
  public final LinearLayout kyToolbar;

  @NonNull
  public final TextView labelCarModel;

  @NonNull
  public final LinearLayout llCarModel;

  @NonNull
  public final LinearLayout llPlateNum;

  @NonNull
  public final LinearLayout llPlateProvince;

  /**
   * A nested binding, not a view; callers reach the bar's own children through it.
   */
  @NonNull
  public final NavigationbarBinding navBar;

  @NonNull
  public final TextView tvAttribution;

  /**
   * Plain View references, so bind accepts any widget class under these two ids.
   */
  @NonNull
  public final View vDivideLine;

  @NonNull
  public final View vDivideLine2;

  /**
   * Private, so only bind creates instances, and all eighteen arguments have already passed its
   * null checks.
   */
  private ActivityUserAddCarBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull ImageView carModelArrowMore, @NonNull ConstraintLayout clCarInfo,
      @NonNull TextView etCarModel, @NonNull EditText etPlateNum, @NonNull ImageButton kyDone,
      @NonNull PlateNumberKayboardView kyKeyboard, @NonNull LinearLayout kyKeyboardParent,
      @NonNull LinearLayout kyToolbar, @NonNull TextView labelCarModel,
      @NonNull LinearLayout llCarModel, @NonNull LinearLayout llPlateNum,
      @NonNull LinearLayout llPlateProvince, @NonNull NavigationbarBinding navBar,
      @NonNull TextView tvAttribution, @NonNull View vDivideLine, @NonNull View vDivideLine2) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.carModelArrowMore = carModelArrowMore;
    this.clCarInfo = clCarInfo;
    this.etCarModel = etCarModel;
    this.etPlateNum = etPlateNum;
    this.kyDone = kyDone;
    this.kyKeyboard = kyKeyboard;
    this.kyKeyboardParent = kyKeyboardParent;
    this.kyToolbar = kyToolbar;
    this.labelCarModel = labelCarModel;
    this.llCarModel = llCarModel;
    this.llPlateNum = llPlateNum;
    this.llPlateProvince = llPlateProvince;
    this.navBar = navBar;
    this.tvAttribution = tvAttribution;
    this.vDivideLine = vDivideLine;
    this.vDivideLine2 = vDivideLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static ActivityUserAddCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityUserAddCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the false flag the inflater returns the layout root, not parent; parent is used only
    // for layout params before the explicit addView below.
    View root = inflater.inflate(R.layout.activity_user_add_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first id not found, or ClassCastException if a found
   * view does not match its declared type.
   */
  @NonNull
  public static ActivityUserAddCarBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so it still holds the failing id when control leaves the block.
    int id;
    // A failed lookup breaks out to the throw after this block; the return runs only when all
    // lookups succeed.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.car_model_arrow_more;
      ImageView carModelArrowMore = rootView.findViewById(id);
      if (carModelArrowMore == null) {
        break missingId;
      }

      id = R.id.cl_car_info;
      ConstraintLayout clCarInfo = rootView.findViewById(id);
      if (clCarInfo == null) {
        break missingId;
      }

      id = R.id.et_car_model;
      TextView etCarModel = rootView.findViewById(id);
      if (etCarModel == null) {
        break missingId;
      }

      id = R.id.et_plate_num;
      EditText etPlateNum = rootView.findViewById(id);
      if (etPlateNum == null) {
        break missingId;
      }

      id = R.id.ky_done;
      ImageButton kyDone = rootView.findViewById(id);
      if (kyDone == null) {
        break missingId;
      }

      id = R.id.ky_keyboard;
      PlateNumberKayboardView kyKeyboard = rootView.findViewById(id);
      if (kyKeyboard == null) {
        break missingId;
      }

      id = R.id.ky_keyboard_parent;
      LinearLayout kyKeyboardParent = rootView.findViewById(id);
      if (kyKeyboardParent == null) {
        break missingId;
      }

      id = R.id.ky_toolbar;
      LinearLayout kyToolbar = rootView.findViewById(id);
      if (kyToolbar == null) {
        break missingId;
      }

      id = R.id.label_car_model;
      TextView labelCarModel = rootView.findViewById(id);
      if (labelCarModel == null) {
        break missingId;
      }

      id = R.id.ll_car_model;
      LinearLayout llCarModel = rootView.findViewById(id);
      if (llCarModel == null) {
        break missingId;
      }

      id = R.id.ll_plate_num;
      LinearLayout llPlateNum = rootView.findViewById(id);
      if (llPlateNum == null) {
        break missingId;
      }

      id = R.id.ll_plate_province;
      LinearLayout llPlateProvince = rootView.findViewById(id);
      if (llPlateProvince == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      // Looked up as a plain View because the field stores the binding built from it, not the view
      // itself.
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // Any exception thrown by NavigationbarBinding.bind is not caught here, so it reaches the
      // caller of this bind before the remaining ids are checked.
      NavigationbarBinding binding_navBar = NavigationbarBinding.bind(navBar);

      id = R.id.tv_attribution;
      TextView tvAttribution = rootView.findViewById(id);
      if (tvAttribution == null) {
        break missingId;
      }

      id = R.id.v_divide_line;
      View vDivideLine = rootView.findViewById(id);
      if (vDivideLine == null) {
        break missingId;
      }

      id = R.id.v_divide_line_2;
      View vDivideLine2 = rootView.findViewById(id);
      if (vDivideLine2 == null) {
        break missingId;
      }

      // The order of arguments must match the constructor's parameter list, since several have the
      // same type and a swap would still compile.
      return new ActivityUserAddCarBinding((ConstraintLayout) rootView, btnSave, carModelArrowMore,
          clCarInfo, etCarModel, etPlateNum, kyDone, kyKeyboard, kyKeyboardParent, kyToolbar,
          labelCarModel, llCarModel, llPlateNum, llPlateProvince, binding_navBar, tvAttribution,
          vDivideLine, vDivideLine2);
    }
    // Converts the integer id to its full resource name, so the message names the view instead of
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
