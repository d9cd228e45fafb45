/*
 * Wraps the publish-service screen's inflated layout so callers reach its views through typed
 * final fields instead of repeated lookups. Control runs one way. Either inflate method inflates
 * R.layout.activity_publish_service, optionally adds the result to a parent, and hands the root to
 * bind. bind finds every required child by id and calls the private constructor only when all of
 * them are present. The binding holds only references, so the views stay owned by their hierarchy.
 * A layout lacking any required id makes bind throw rather than return a partly filled binding.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.other.extension.components.ACEditText;
import com.rensafen.aider.other.extension.components.ACSpannableTextView;
import com.rensafen.aider.widgets.keyboard.PlateNumberKayboardView;

/**
 * Every public field is non-null once an instance exists, because the only constructor is private
 * and bind reaches it only after each lookup has succeeded.
 */
public final class ActivityPublishServiceBinding implements ViewBinding {
  /**
   * The view given to bind, kept under its ConstraintLayout type; getRoot returns this exact
   * object, so attaching or removing it moves the whole screen.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addrLocationArrowMore;

  @NonNull
  public final Button btnAddContent;

  @NonNull
  public final Button btnBidPublish;

  @NonNull
  public final Button btnFixPublish;

  @NonNull
  public final ImageView carModelArrowMore;

  @NonNull
  public final EditText etAddrLocation;

  @NonNull
  public final EditText etCarModel;

  /**
   * Declared as ACEditText rather than EditText; bind assigns the lookup result to this type, so
   * the layout's et_contact view must be that class or a subclass, or a ClassCastException is
   * thrown.
   */
  @NonNull
  public final ACEditText etContact;

  @NonNull
  public final EditText etKm;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPlateNum;

  @NonNull
  public final ImageView icAddrLocation;

  @NonNull
  public final ImageView icCarModel;

  @NonNull
  public final ImageView icKm;

  @NonNull
  public final ImageView icLicensePlate;

  @NonNull
  public final ImageView icSmartphone;

  @NonNull
  public final ImageView icUser;

  @NonNull
  public final ImageView icVisit;

  @NonNull
  public final ImageView ivMobileArrowMore;

  @NonNull
  public final ImageButton kyDone;

  /**
   * Like etContact, this has an app-specific type; the ky_keyboard element in the layout must be a
   * PlateNumberKayboardView for bind to succeed.
   */
  @NonNull
  public final PlateNumberKayboardView kyKeyboard;

  @NonNull
  public final LinearLayout kyKeyboardParent;

  @NonNull
  public final LinearLayout kyToolbar;

  @NonNull
  public final TextView labelAddrLocation;

  @NonNull
  public final TextView labelCarModel;

  @NonNull
  public final TextView labelKm;

  @NonNull
  public final TextView labelLicensePlate;

  @NonNull
  public final TextView labelMobile;

  @NonNull
  public final TextView labelUser;

  @NonNull
  public final TextView labelVisit;

  @NonNull
  public final ImageView licensePlateArrowMore;

  @NonNull
  public final LinearLayout llAddContentItem;

  @NonNull
  public final LinearLayout llAddrLocation;

  @NonNull
  public final LinearLayout llBody;

  /**
   * Declared as FrameLayout, so the ll_bottom_view element must be a FrameLayout or a subclass; a
   * LinearLayout there would make bind fail with a ClassCastException.
   */
  @NonNull
  public final FrameLayout llBottomView;

  @NonNull
  public final LinearLayout llCarModel;

  @NonNull
  public final LinearLayout llContentItemParent;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final LinearLayout llPlateProvince;

  @NonNull
  public final RadioButton rbtnPlace;

  @NonNull
  public final RadioButton rbtnShop;

  @NonNull
  public final RadioGroup rgServModus;

  @NonNull
  public final RelativeLayout rlBottomBidView;

  @NonNull
  public final RelativeLayout rlBottomPricingView;

  @NonNull
  public final TextView tvAttribution;

  @NonNull
  public final TextView tvItemCount;

  /**
   * A third app-specific type; tv_total_price must be an ACSpannableTextView in the layout.
   */
  @NonNull
  public final ACSpannableTextView tvTotalPrice;

  private ActivityPublishServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addrLocationArrowMore, @NonNull Button btnAddContent,
      @NonNull Button btnBidPublish, @NonNull Button btnFixPublish,
      @NonNull ImageView carModelArrowMore, @NonNull EditText etAddrLocation,
      @NonNull EditText etCarModel, @NonNull ACEditText etContact, @NonNull EditText etKm,
      @NonNull EditText etMobile, @NonNull EditText etPlateNum, @NonNull ImageView icAddrLocation,
      @NonNull ImageView icCarModel, @NonNull ImageView icKm, @NonNull ImageView icLicensePlate,
      @NonNull ImageView icSmartphone, @NonNull ImageView icUser, @NonNull ImageView icVisit,
      @NonNull ImageView ivMobileArrowMore, @NonNull ImageButton kyDone,
      @NonNull PlateNumberKayboardView kyKeyboard, @NonNull LinearLayout kyKeyboardParent,
      @NonNull LinearLayout kyToolbar, @NonNull TextView labelAddrLocation,
      @NonNull TextView labelCarModel, @NonNull TextView labelKm,
      @NonNull TextView labelLicensePlate, @NonNull TextView labelMobile,
      @NonNull TextView labelUser, @NonNull TextView labelVisit,
      @NonNull ImageView licensePlateArrowMore, @NonNull LinearLayout llAddContentItem,
      @NonNull LinearLayout llAddrLocation, @NonNull LinearLayout llBody,
      @NonNull FrameLayout llBottomView, @NonNull LinearLayout llCarModel,
      @NonNull LinearLayout llContentItemParent, @NonNull LinearLayout llMobile,
      @NonNull LinearLayout llPlateProvince, @NonNull RadioButton rbtnPlace,
      @NonNull RadioButton rbtnShop, @NonNull RadioGroup rgServModus,
      @NonNull RelativeLayout rlBottomBidView, @NonNull RelativeLayout rlBottomPricingView,
      @NonNull TextView tvAttribution, @NonNull TextView tvItemCount,
      @NonNull ACSpannableTextView tvTotalPrice) {
    this.rootView = rootView;
    this.addrLocationArrowMore = addrLocationArrowMore;
    this.btnAddContent = btnAddContent;
    this.btnBidPublish = btnBidPublish;
    this.btnFixPublish = btnFixPublish;
    this.carModelArrowMore = carModelArrowMore;
    this.etAddrLocation = etAddrLocation;
    this.etCarModel = etCarModel;
    this.etContact = etContact;
    this.etKm = etKm;
    this.etMobile = etMobile;
    this.etPlateNum = etPlateNum;
    this.icAddrLocation = icAddrLocation;
    this.icCarModel = icCarModel;
    this.icKm = icKm;
    this.icLicensePlate = icLicensePlate;
    this.icSmartphone = icSmartphone;
    this.icUser = icUser;
    this.icVisit = icVisit;
    this.ivMobileArrowMore = ivMobileArrowMore;
    this.kyDone = kyDone;
    this.kyKeyboard = kyKeyboard;
    this.kyKeyboardParent = kyKeyboardParent;
    this.kyToolbar = kyToolbar;
    this.labelAddrLocation = labelAddrLocation;
    this.labelCarModel = labelCarModel;
    this.labelKm = labelKm;
    this.labelLicensePlate = labelLicensePlate;
    this.labelMobile = labelMobile;
    this.labelUser = labelUser;
    this.labelVisit = labelVisit;
    this.licensePlateArrowMore = licensePlateArrowMore;
    this.llAddContentItem = llAddContentItem;
    this.llAddrLocation = llAddrLocation;
    this.llBody = llBody;
    this.llBottomView = llBottomView;
    this.llCarModel = llCarModel;
    this.llContentItemParent = llContentItemParent;
    this.llMobile = llMobile;
    this.llPlateProvince = llPlateProvince;
    this.rbtnPlace = rbtnPlace;
    this.rbtnShop = rbtnShop;
    this.rgServModus = rgServModus;
    this.rlBottomBidView = rlBottomBidView;
    this.rlBottomPricingView = rlBottomPricingView;
    this.tvAttribution = tvAttribution;
    this.tvItemCount = tvItemCount;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * Satisfies ViewBinding by returning the root stored at bind time, which is the view to pass to
   * setContentView or add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root element gets no LayoutParams resolved against a
   * container and the returned root is detached; the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityPublishServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build LayoutParams for the root from the parent's type, even
   * when nothing is attached. When attachToParent is true, parent must be non-null, because
   * parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityPublishServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater returns the parent instead of
    // the inflated root, and bind would search from the wrong view and cast it to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_publish_service, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at the layout's own root view for bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the 47 child ids one at a time in a fixed order and stops at the first one that
   * findViewById cannot find. The search covers rootView and its descendants, and if an id repeats
   * it returns the first match. The root itself is not looked up; it is cast at the end. Only
   * presence is tested, not visibility.
   */
  @NonNull
  public static ActivityPublishServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block is the failure path: each null result breaks out of it to the throw below,
    // while success leaves through the return at its end, so control never falls out of the block
    // normally.
    missingId: {
      id = R.id.addr_location_arrow_more;
      // findViewById is generic, so the cast to ImageView happens here at assignment; a view of
      // the wrong type with this id throws ClassCastException rather than taking the missing-view
      // path.
      ImageView addrLocationArrowMore = rootView.findViewById(id);
      if (addrLocationArrowMore == null) {
        break missingId;
      }

      id = R.id.btn_add_content;
      Button btnAddContent = rootView.findViewById(id);
      if (btnAddContent == null) {
        break missingId;
      }

      id = R.id.btn_bid_publish;
      Button btnBidPublish = rootView.findViewById(id);
      if (btnBidPublish == null) {
        break missingId;
      }

      id = R.id.btn_fix_publish;
      Button btnFixPublish = rootView.findViewById(id);
      if (btnFixPublish == null) {
        break missingId;
      }

      id = R.id.car_model_arrow_more;
      ImageView carModelArrowMore = rootView.findViewById(id);
      if (carModelArrowMore == null) {
        break missingId;
      }

      id = R.id.et_addr_location;
      EditText etAddrLocation = rootView.findViewById(id);
      if (etAddrLocation == null) {
        break missingId;
      }

      id = R.id.et_car_model;
      EditText etCarModel = rootView.findViewById(id);
      if (etCarModel == null) {
        break missingId;
      }

      id = R.id.et_contact;
      ACEditText etContact = rootView.findViewById(id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_km;
      EditText etKm = rootView.findViewById(id);
      if (etKm == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_plate_num;
      EditText etPlateNum = rootView.findViewById(id);
      if (etPlateNum == null) {
        break missingId;
      }

      id = R.id.ic_addr_location;
      ImageView icAddrLocation = rootView.findViewById(id);
      if (icAddrLocation == null) {
        break missingId;
      }

      id = R.id.ic_car_model;
      ImageView icCarModel = rootView.findViewById(id);
      if (icCarModel == null) {
        break missingId;
      }

      id = R.id.ic_km;
      ImageView icKm = rootView.findViewById(id);
      if (icKm == null) {
        break missingId;
      }

      id = R.id.ic_license_plate;
      ImageView icLicensePlate = rootView.findViewById(id);
      if (icLicensePlate == null) {
        break missingId;
      }

      id = R.id.ic_smartphone;
      ImageView icSmartphone = rootView.findViewById(id);
      if (icSmartphone == null) {
        break missingId;
      }

      id = R.id.ic_user;
      ImageView icUser = rootView.findViewById(id);
      if (icUser == null) {
        break missingId;
      }

      id = R.id.ic_visit;
      ImageView icVisit = rootView.findViewById(id);
      if (icVisit == null) {
        break missingId;
      }

      id = R.id.iv_mobile_arrow_more;
      ImageView ivMobileArrowMore = rootView.findViewById(id);
      if (ivMobileArrowMore == null) {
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

      id = R.id.label_addr_location;
      TextView labelAddrLocation = rootView.findViewById(id);
      if (labelAddrLocation == null) {
        break missingId;
      }

      id = R.id.label_car_model;
      TextView labelCarModel = rootView.findViewById(id);
      if (labelCarModel == null) {
        break missingId;
      }

      id = R.id.label_km;
      TextView labelKm = rootView.findViewById(id);
      if (labelKm == null) {
        break missingId;
      }

      id = R.id.label_license_plate;
      TextView labelLicensePlate = rootView.findViewById(id);
      if (labelLicensePlate == null) {
        break missingId;
      }

      id = R.id.label_mobile;
      TextView labelMobile = rootView.findViewById(id);
      if (labelMobile == null) {
        break missingId;
      }

      id = R.id.label_user;
      TextView labelUser = rootView.findViewById(id);
      if (labelUser == null) {
        break missingId;
      }

      id = R.id.label_visit;
      TextView labelVisit = rootView.findViewById(id);
      if (labelVisit == null) {
        break missingId;
      }

      id = R.id.license_plate_arrow_more;
      ImageView licensePlateArrowMore = rootView.findViewById(id);
      if (licensePlateArrowMore == null) {
        break missingId;
      }

      id = R.id.ll_add_content_item;
      LinearLayout llAddContentItem = rootView.findViewById(id);
      if (llAddContentItem == null) {
        break missingId;
      }

      id = R.id.ll_addr_location;
      LinearLayout llAddrLocation = rootView.findViewById(id);
      if (llAddrLocation == null) {
        break missingId;
      }

      id = R.id.ll_body;
      LinearLayout llBody = rootView.findViewById(id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.ll_bottom_view;
      FrameLayout llBottomView = rootView.findViewById(id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.ll_car_model;
      LinearLayout llCarModel = rootView.findViewById(id);
      if (llCarModel == null) {
        break missingId;
      }

      id = R.id.ll_content_item_parent;
      LinearLayout llContentItemParent = rootView.findViewById(id);
      if (llContentItemParent == null) {
        break missingId;
      }

      id = R.id.ll_mobile;
      LinearLayout llMobile = rootView.findViewById(id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.ll_plate_province;
      LinearLayout llPlateProvince = rootView.findViewById(id);
      if (llPlateProvince == null) {
        break missingId;
      }

      id = R.id.rbtn_place;
      RadioButton rbtnPlace = rootView.findViewById(id);
      if (rbtnPlace == null) {
        break missingId;
      }

      id = R.id.rbtn_shop;
      RadioButton rbtnShop = rootView.findViewById(id);
      if (rbtnShop == null) {
        break missingId;
      }

      id = R.id.rg_serv_modus;
      RadioGroup rgServModus = rootView.findViewById(id);
      if (rgServModus == null) {
        break missingId;
      }

      id = R.id.rl_bottom_bid_view;
      RelativeLayout rlBottomBidView = rootView.findViewById(id);
      if (rlBottomBidView == null) {
        break missingId;
      }

      id = R.id.rl_bottom_pricing_view;
      RelativeLayout rlBottomPricingView = rootView.findViewById(id);
      if (rlBottomPricingView == null) {
        break missingId;
      }

      id = R.id.tv_attribution;
      TextView tvAttribution = rootView.findViewById(id);
      if (tvAttribution == null) {
        break missingId;
      }

      id = R.id.tv_item_count;
      TextView tvItemCount = rootView.findViewById(id);
      if (tvItemCount == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      ACSpannableTextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only when all 47 lookups returned views. The cast of rootView is the only type
      // check on the root and happens last, so a root that is not a ConstraintLayout fails here
      // with ClassCastException even though every child was found.
      return new ActivityPublishServiceBinding((ConstraintLayout) rootView, addrLocationArrowMore,
          btnAddContent, btnBidPublish, btnFixPublish, carModelArrowMore, etAddrLocation, etCarModel,
          etContact, etKm, etMobile, etPlateNum, icAddrLocation, icCarModel, icKm, icLicensePlate,
          icSmartphone, icUser, icVisit, ivMobileArrowMore, kyDone, kyKeyboard, kyKeyboardParent,
          kyToolbar, labelAddrLocation, labelCarModel, labelKm, labelLicensePlate, labelMobile,
          labelUser, labelVisit, licensePlateArrowMore, llAddContentItem, llAddrLocation, llBody,
          llBottomView, llCarModel, llContentItemParent, llMobile, llPlateProvince, rbtnPlace,
          rbtnShop, rgServModus, rlBottomBidView, rlBottomPricingView, tvAttribution, tvItemCount,
          tvTotalPrice);
    }
    // id still holds the value set just before the failing lookup. For example, if btn_add_content
    // and every later id are absent, bind passes addr_location_arrow_more, sets id to
    // R.id.btn_add_content, gets null and breaks. The message then names btn_add_content in
    // getResourceName's package:type/entry form, and the later missing ids are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one missing id is reported per call; once it is added to the layout, the next missing
    // one surfaces on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
