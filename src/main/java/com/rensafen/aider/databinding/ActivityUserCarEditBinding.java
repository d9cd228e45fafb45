/*
 * Binds the views of the activity_user_car_edit layout to typed final fields: a ConstraintLayout
 * root holding EditText and ACEditText inputs, a PlateNumberKayboardView with its containers,
 * several layout groups and TextViews, and a nested navigation bar binding. Both inflate overloads
 * produce a view tree and end in bind, which looks up every child by id and only then calls the
 * private constructor. Every lookup must succeed. The first id not found stops binding with a
 * NullPointerException naming that id, so a partly filled instance is never returned.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.other.extension.components.ACEditText;
import com.rensafen.aider.widgets.keyboard.PlateNumberKayboardView;

/**
 * Holds one reference per required view. Instances come only from bind, which checks each
 * reference for null before construction.
 */
public final class ActivityUserCarEditBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot typed as ConstraintLayout rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etBuyDate;

  @NonNull
  public final ACEditText etEngineNo;

  @NonNull
  public final ACEditText etFrameNo;

  @NonNull
  public final EditText etKm;

  @NonNull
  public final EditText etPlateNum;

  @NonNull
  public final EditText etRegisterDate;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final ImageButton kyDone;

  @NonNull
  public final PlateNumberKayboardView kyKeyboard;

  @NonNull
  public final LinearLayout kyKeyboardParent;

  @NonNull
  public final LinearLayout kyToolbar;

  @NonNull
  public final LinearLayout llCarProducer;

  @NonNull
  public final LinearLayout llPlateNum;

  @NonNull
  public final LinearLayout llPlateProvince;

  /**
   * Stores the result of NavigationbarBinding.bind applied to the view with id nav_bar, not that
   * View itself.
   */
  @NonNull
  public final NavigationbarBinding navBar;

  @NonNull
  public final RelativeLayout rlEngineExample;

  @NonNull
  public final RelativeLayout rlFrameExample;

  @NonNull
  public final RelativeLayout rlRegisterExample;

  @NonNull
  public final TextView tvAttribution;

  @NonNull
  public final TextView tvCarProduceDetail;

  @NonNull
  public final TextView tvCarProducer;

  /**
   * Private so that instances come only from bind after all lookups have passed. It stores the
   * references without checking them and relies on bind for non-null values.
   */
  private ActivityUserCarEditBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etBuyDate, @NonNull ACEditText etEngineNo, @NonNull ACEditText etFrameNo,
      @NonNull EditText etKm, @NonNull EditText etPlateNum, @NonNull EditText etRegisterDate,
      @NonNull ImageView ivCar, @NonNull ImageButton kyDone, @NonNull PlateNumberKayboardView kyKeyboard,
      @NonNull LinearLayout kyKeyboardParent, @NonNull LinearLayout kyToolbar,
      @NonNull LinearLayout llCarProducer, @NonNull LinearLayout llPlateNum,
      @NonNull LinearLayout llPlateProvince, @NonNull NavigationbarBinding navBar,
      @NonNull RelativeLayout rlEngineExample, @NonNull RelativeLayout rlFrameExample,
      @NonNull RelativeLayout rlRegisterExample, @NonNull TextView tvAttribution,
      @NonNull TextView tvCarProduceDetail, @NonNull TextView tvCarProducer) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etBuyDate = etBuyDate;
    this.etEngineNo = etEngineNo;
    this.etFrameNo = etFrameNo;
    this.etKm = etKm;
    this.etPlateNum = etPlateNum;
    this.etRegisterDate = etRegisterDate;
    this.ivCar = ivCar;
    this.kyDone = kyDone;
    this.kyKeyboard = kyKeyboard;
    this.kyKeyboardParent = kyKeyboardParent;
    this.kyToolbar = kyToolbar;
    this.llCarProducer = llCarProducer;
    this.llPlateNum = llPlateNum;
    this.llPlateProvince = llPlateProvince;
    this.navBar = navBar;
    this.rlEngineExample = rlEngineExample;
    this.rlFrameExample = rlFrameExample;
    this.rlRegisterExample = rlRegisterExample;
    this.tvAttribution = tvAttribution;
    this.tvCarProduceDetail = tvCarProduceDetail;
    this.tvCarProducer = tvCarProducer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCarEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCarEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is passed
    // only so the inflater can build layout params for the root. With attachToRoot true, inflate
    // would return the parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_user_car_edit, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so
    // callers must supply a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCarEditBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, for the code after the block to report.
    int id;
    // Each break missingId skips the return and falls through to the throw below, and only
    // reaching the end of the block yields a binding. Lookups run in the fixed order written here,
    // so when several views are missing only the first in this order is reported.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = (Button) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_buy_date;
      EditText etBuyDate = (EditText) rootView.findViewById(id);
      if (etBuyDate == null) {
        break missingId;
      }

      id = R.id.et_engine_no;
      ACEditText etEngineNo = (ACEditText) rootView.findViewById(id);
      if (etEngineNo == null) {
        break missingId;
      }

      id = R.id.et_frame_no;
      ACEditText etFrameNo = (ACEditText) rootView.findViewById(id);
      if (etFrameNo == null) {
        break missingId;
      }

      id = R.id.et_km;
      EditText etKm = (EditText) rootView.findViewById(id);
      if (etKm == null) {
        break missingId;
      }

      id = R.id.et_plate_num;
      EditText etPlateNum = (EditText) rootView.findViewById(id);
      if (etPlateNum == null) {
        break missingId;
      }

      id = R.id.et_register_date;
      EditText etRegisterDate = (EditText) rootView.findViewById(id);
      if (etRegisterDate == null) {
        break missingId;
      }

      id = R.id.iv_car;
      ImageView ivCar = (ImageView) rootView.findViewById(id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.ky_done;
      ImageButton kyDone = (ImageButton) rootView.findViewById(id);
      if (kyDone == null) {
        break missingId;
      }

      id = R.id.ky_keyboard;
      PlateNumberKayboardView kyKeyboard = (PlateNumberKayboardView) rootView.findViewById(id);
      if (kyKeyboard == null) {
        break missingId;
      }

      id = R.id.ky_keyboard_parent;
      LinearLayout kyKeyboardParent = (LinearLayout) rootView.findViewById(id);
      if (kyKeyboardParent == null) {
        break missingId;
      }

      id = R.id.ky_toolbar;
      LinearLayout kyToolbar = (LinearLayout) rootView.findViewById(id);
      if (kyToolbar == null) {
        break missingId;
      }

      id = R.id.ll_car_producer;
      LinearLayout llCarProducer = (LinearLayout) rootView.findViewById(id);
      if (llCarProducer == null) {
        break missingId;
      }

      id = R.id.ll_plate_num;
      LinearLayout llPlateNum = (LinearLayout) rootView.findViewById(id);
      if (llPlateNum == null) {
        break missingId;
      }

      id = R.id.ll_plate_province;
      LinearLayout llPlateProvince = (LinearLayout) rootView.findViewById(id);
      if (llPlateProvince == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      // Fetched as a plain View and passed to NavigationbarBinding.bind only after the null check,
      // so that method never receives null from here.
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      NavigationbarBinding binding_navBar = NavigationbarBinding.bind(navBar);

      id = R.id.rl_engine_example;
      RelativeLayout rlEngineExample = (RelativeLayout) rootView.findViewById(id);
      if (rlEngineExample == null) {
        break missingId;
      }

      id = R.id.rl_frame_example;
      RelativeLayout rlFrameExample = (RelativeLayout) rootView.findViewById(id);
      if (rlFrameExample == null) {
        break missingId;
      }

      id = R.id.rl_register_example;
      RelativeLayout rlRegisterExample = (RelativeLayout) rootView.findViewById(id);
      if (rlRegisterExample == null) {
        break missingId;
      }

      id = R.id.tv_attribution;
      TextView tvAttribution = (TextView) rootView.findViewById(id);
      if (tvAttribution == null) {
        break missingId;
      }

      id = R.id.tv_car_produce_detail;
      TextView tvCarProduceDetail = (TextView) rootView.findViewById(id);
      if (tvCarProduceDetail == null) {
        break missingId;
      }

      id = R.id.tv_car_producer;
      TextView tvCarProducer = (TextView) rootView.findViewById(id);
      if (tvCarProducer == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout. Any other root type makes this cast throw
      // ClassCastException, even when every child was found.
      return new ActivityUserCarEditBinding((ConstraintLayout) rootView, btnSubmit, etBuyDate,
          etEngineNo, etFrameNo, etKm, etPlateNum, etRegisterDate, ivCar, kyDone, kyKeyboard,
          kyKeyboardParent, kyToolbar, llCarProducer, llPlateNum, llPlateProvince,
          binding_navBar, rlEngineExample, rlFrameExample, rlRegisterExample, tvAttribution,
          tvCarProduceDetail, tvCarProducer);
    }
    // Example: if every view up to et_frame_no exists but et_km does not, id still holds
    // R.id.et_km. getResourceName turns it into its package:type/entry name, so the message ends
    // with id/et_km, and the lookups after et_km never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
