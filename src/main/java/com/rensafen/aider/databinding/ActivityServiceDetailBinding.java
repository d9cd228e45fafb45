/*
 * Holds typed references to the views of the activity_service_detail layout, so callers can reach
 * them without doing their own id lookups. Both inflate methods lead into bind. The layout is
 * inflated unattached, optionally added to the given parent, and then bind looks up every required
 * id under the root in a fixed order. If all are found, the private constructor stores them along
 * with the root, cast to LinearLayout, and a nested binding for the included nav_bar_gradient
 * view. Otherwise the first missing id ends binding with a NullPointerException that names that
 * id's resource.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

/**
 * Instances come only from bind, because the constructor is private. So every field of a returned
 * binding refers to a view that was actually found in the inflated hierarchy.
 */
public final class ActivityServiceDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows ViewBinding's View return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAfterSale;

  @NonNull
  public final Button btnCallShop;

  @NonNull
  public final Button btnCancelOrder;

  @NonNull
  public final Button btnComment;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final Button btnCustomerService;

  @NonNull
  public final Button btnPriceDetail;

  @NonNull
  public final Button btnQrCode;

  @NonNull
  public final Button btnRefund;

  @NonNull
  public final Button btnShopNav;

  @NonNull
  public final TextView carBrandProduceDetail;

  @NonNull
  public final ConstraintLayout clServiceShop;

  @NonNull
  public final ImageView ivArrowMore;

  @NonNull
  public final ImageView ivCarBrandProduce;

  @NonNull
  public final ImageView ivShopLogo;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final LinearLayout llServiceContent;

  @NonNull
  public final LinearLayout llServiceShop;

  /**
   * Unlike the other fields, this is a binding rather than a view. Bind wraps the view found under
   * nav_bar_gradient with NavicationbarGradientBoundBinding.bind, so the included layout's
   * children are reached through this object.
   */
  @NonNull
  public final NavicationbarGradientBoundBinding navBarGradient;

  @NonNull
  public final RelativeLayout rlBidShops;

  @NonNull
  public final RelativeLayout rlPaymentItem;

  @NonNull
  public final RelativeLayout rlQuotePriceShopsLayout;

  @NonNull
  public final RelativeLayout rlVisitAddress;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvBidShopCount;

  @NonNull
  public final TextView tvCancelReason;

  @NonNull
  public final TextView tvCarBrandProduce;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDrivenMileage;

  @NonNull
  public final TextView tvNumberPlate;

  @NonNull
  public final TextView tvOrderCreateTime;

  @NonNull
  public final TextView tvOrderCreateTimeLabel;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderPayModus;

  @NonNull
  public final TextView tvServiceInfoModus;

  @NonNull
  public final TextView tvServiceInfoName;

  @NonNull
  public final TextView tvServiceInfoPhone;

  @NonNull
  public final TextView tvServiceInfoVisit;

  @NonNull
  public final TextView tvServiceInfoVisitLabel;

  @NonNull
  public final TextView tvShopHours;

  @NonNull
  public final TextView tvShopPosition;

  @NonNull
  public final TextView tvShopTitle;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final FrameLayout viewContent;

  /**
   * Called only from bind, and only after every lookup succeeded. It copies each argument into the
   * field of the same name and does no checks of its own.
   */
  private ActivityServiceDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnAfterSale,
      @NonNull Button btnCallShop, @NonNull Button btnCancelOrder, @NonNull Button btnComment,
      @NonNull Button btnCopy, @NonNull Button btnCustomerService, @NonNull Button btnPriceDetail,
      @NonNull Button btnQrCode, @NonNull Button btnRefund, @NonNull Button btnShopNav,
      @NonNull TextView carBrandProduceDetail, @NonNull ConstraintLayout clServiceShop,
      @NonNull ImageView ivArrowMore, @NonNull ImageView ivCarBrandProduce,
      @NonNull ImageView ivShopLogo, @NonNull LinearLayout llBottomView,
      @NonNull LinearLayout llServiceContent, @NonNull LinearLayout llServiceShop,
      @NonNull NavicationbarGradientBoundBinding navBarGradient, @NonNull RelativeLayout rlBidShops,
      @NonNull RelativeLayout rlPaymentItem, @NonNull RelativeLayout rlQuotePriceShopsLayout,
      @NonNull RelativeLayout rlVisitAddress, @NonNull ScrollView scrollView,
      @NonNull TextView tvBidShopCount, @NonNull TextView tvCancelReason,
      @NonNull TextView tvCarBrandProduce, @NonNull TextView tvDistance,
      @NonNull TextView tvDrivenMileage, @NonNull TextView tvNumberPlate,
      @NonNull TextView tvOrderCreateTime, @NonNull TextView tvOrderCreateTimeLabel,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderPayModus,
      @NonNull TextView tvServiceInfoModus, @NonNull TextView tvServiceInfoName,
      @NonNull TextView tvServiceInfoPhone, @NonNull TextView tvServiceInfoVisit,
      @NonNull TextView tvServiceInfoVisitLabel, @NonNull TextView tvShopHours,
      @NonNull TextView tvShopPosition, @NonNull TextView tvShopTitle, @NonNull TextView tvState,
      @NonNull FrameLayout viewContent) {
    this.rootView = rootView;
    this.btnAfterSale = btnAfterSale;
    this.btnCallShop = btnCallShop;
    this.btnCancelOrder = btnCancelOrder;
    this.btnComment = btnComment;
    this.btnCopy = btnCopy;
    this.btnCustomerService = btnCustomerService;
    this.btnPriceDetail = btnPriceDetail;
    this.btnQrCode = btnQrCode;
    this.btnRefund = btnRefund;
    this.btnShopNav = btnShopNav;
    this.carBrandProduceDetail = carBrandProduceDetail;
    this.clServiceShop = clServiceShop;
    this.ivArrowMore = ivArrowMore;
    this.ivCarBrandProduce = ivCarBrandProduce;
    this.ivShopLogo = ivShopLogo;
    this.llBottomView = llBottomView;
    this.llServiceContent = llServiceContent;
    this.llServiceShop = llServiceShop;
    this.navBarGradient = navBarGradient;
    this.rlBidShops = rlBidShops;
    this.rlPaymentItem = rlPaymentItem;
    this.rlQuotePriceShopsLayout = rlQuotePriceShopsLayout;
    this.rlVisitAddress = rlVisitAddress;
    this.scrollView = scrollView;
    this.tvBidShopCount = tvBidShopCount;
    this.tvCancelReason = tvCancelReason;
    this.tvCarBrandProduce = tvCarBrandProduce;
    this.tvDistance = tvDistance;
    this.tvDrivenMileage = tvDrivenMileage;
    this.tvNumberPlate = tvNumberPlate;
    this.tvOrderCreateTime = tvOrderCreateTime;
    this.tvOrderCreateTimeLabel = tvOrderCreateTimeLabel;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderPayModus = tvOrderPayModus;
    this.tvServiceInfoModus = tvServiceInfoModus;
    this.tvServiceInfoName = tvServiceInfoName;
    this.tvServiceInfoPhone = tvServiceInfoPhone;
    this.tvServiceInfoVisit = tvServiceInfoVisit;
    this.tvServiceInfoVisitLabel = tvServiceInfoVisitLabel;
    this.tvShopHours = tvShopHours;
    this.tvShopPosition = tvShopPosition;
    this.tvShopTitle = tvShopTitle;
    this.tvState = tvState;
    this.viewContent = viewContent;
  }

  /**
   * Returns the same view that was passed to bind, the layout's outer LinearLayout. This is the
   * view that has to be placed in a window or parent to be shown.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent and is attached
    // nowhere. The caller must place getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to LayoutInflater.inflate even when attachToParent is true. With true, the
    // inflater returns the parent instead of the inflated root, and bind would then search and
    // cast the wrong view. The parent is still passed so the root's layout_ attributes are turned
    // into layout params for it.
    View root = inflater.inflate(R.layout.activity_service_detail, parent, false);
    // When attachToParent is true, parent must not be null, or addView below throws a
    // NullPointerException.
    if (attachToParent) {
      // Appends root as the parent's last child, keeping the layout params the inflater generated
      // from parent.
      parent.addView(root);
    }
    // Bind searches only the subtree under root, so other children already in parent cannot
    // satisfy a lookup.
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout, not only roots made by inflate above. findViewById
   * matches rootView itself as well as all of its descendants.
   */
  @NonNull
  public static ActivityServiceDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below, with id
    // still holding the id just tried. Reaching the return inside the block means nothing was
    // missing. Lookups run in the order written, so when several views are missing only the first
    // one in this order is reported. For example, if tv_cancel_reason and tv_state are both
    // absent, id ends as R.id.tv_cancel_reason.
    missingId: {
      id = R.id.btn_after_sale;
      // findViewById is generic, so the found view is cast to the declared type on assignment. A
      // view with this id but of another type throws ClassCastException instead of taking the
      // missing-view path. The same holds for every later lookup.
      Button btnAfterSale = rootView.findViewById(id);
      if (btnAfterSale == null) {
        break missingId;
      }

      id = R.id.btn_call_shop;
      Button btnCallShop = rootView.findViewById(id);
      if (btnCallShop == null) {
        break missingId;
      }

      id = R.id.btn_cancel_order;
      Button btnCancelOrder = rootView.findViewById(id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.btn_comment;
      Button btnComment = rootView.findViewById(id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      Button btnCopy = rootView.findViewById(id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_customer_service;
      Button btnCustomerService = rootView.findViewById(id);
      if (btnCustomerService == null) {
        break missingId;
      }

      id = R.id.btn_price_detail;
      Button btnPriceDetail = rootView.findViewById(id);
      if (btnPriceDetail == null) {
        break missingId;
      }

      id = R.id.btn_qr_code;
      Button btnQrCode = rootView.findViewById(id);
      if (btnQrCode == null) {
        break missingId;
      }

      id = R.id.btn_refund;
      Button btnRefund = rootView.findViewById(id);
      if (btnRefund == null) {
        break missingId;
      }

      id = R.id.btn_shop_nav;
      Button btnShopNav = rootView.findViewById(id);
      if (btnShopNav == null) {
        break missingId;
      }

      id = R.id.car_brand_produce_detail;
      TextView carBrandProduceDetail = rootView.findViewById(id);
      if (carBrandProduceDetail == null) {
        break missingId;
      }

      id = R.id.cl_service_shop;
      ConstraintLayout clServiceShop = rootView.findViewById(id);
      if (clServiceShop == null) {
        break missingId;
      }

      id = R.id.iv_arrow_more;
      ImageView ivArrowMore = rootView.findViewById(id);
      if (ivArrowMore == null) {
        break missingId;
      }

      id = R.id.iv_car_brand_produce;
      ImageView ivCarBrandProduce = rootView.findViewById(id);
      if (ivCarBrandProduce == null) {
        break missingId;
      }

      id = R.id.iv_shop_logo;
      ImageView ivShopLogo = rootView.findViewById(id);
      if (ivShopLogo == null) {
        break missingId;
      }

      id = R.id.ll_bottom_view;
      LinearLayout llBottomView = rootView.findViewById(id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.ll_service_content;
      LinearLayout llServiceContent = rootView.findViewById(id);
      if (llServiceContent == null) {
        break missingId;
      }

      id = R.id.ll_service_shop;
      LinearLayout llServiceShop = rootView.findViewById(id);
      if (llServiceShop == null) {
        break missingId;
      }

      id = R.id.nav_bar_gradient;
      // Looked up as a plain View because the included layout is bound as a whole by its own
      // binding class in the next step.
      View navBarGradient = rootView.findViewById(id);
      if (navBarGradient == null) {
        break missingId;
      }
      // The nested binding is built before the later lookups run. If a later id turns out to be
      // missing, the nested binding is simply discarded along with the other locals.
      NavicationbarGradientBoundBinding binding_navBarGradient = NavicationbarGradientBoundBinding.bind(navBarGradient);

      id = R.id.rl_bid_shops;
      RelativeLayout rlBidShops = rootView.findViewById(id);
      if (rlBidShops == null) {
        break missingId;
      }

      id = R.id.rl_payment_item;
      RelativeLayout rlPaymentItem = rootView.findViewById(id);
      if (rlPaymentItem == null) {
        break missingId;
      }

      id = R.id.rl_quote_price_shops_layout;
      RelativeLayout rlQuotePriceShopsLayout = rootView.findViewById(id);
      if (rlQuotePriceShopsLayout == null) {
        break missingId;
      }

      id = R.id.rl_visit_address;
      RelativeLayout rlVisitAddress = rootView.findViewById(id);
      if (rlVisitAddress == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_bid_shop_count;
      TextView tvBidShopCount = rootView.findViewById(id);
      if (tvBidShopCount == null) {
        break missingId;
      }

      id = R.id.tv_cancel_reason;
      TextView tvCancelReason = rootView.findViewById(id);
      if (tvCancelReason == null) {
        break missingId;
      }

      id = R.id.tv_car_brand_produce;
      TextView tvCarBrandProduce = rootView.findViewById(id);
      if (tvCarBrandProduce == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_driven_mileage;
      TextView tvDrivenMileage = rootView.findViewById(id);
      if (tvDrivenMileage == null) {
        break missingId;
      }

      id = R.id.tv_number_plate;
      TextView tvNumberPlate = rootView.findViewById(id);
      if (tvNumberPlate == null) {
        break missingId;
      }

      id = R.id.tv_order_create_time;
      TextView tvOrderCreateTime = rootView.findViewById(id);
      if (tvOrderCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_order_create_time_label;
      TextView tvOrderCreateTimeLabel = rootView.findViewById(id);
      if (tvOrderCreateTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_pay_modus;
      TextView tvOrderPayModus = rootView.findViewById(id);
      if (tvOrderPayModus == null) {
        break missingId;
      }

      id = R.id.tv_service_info_modus;
      TextView tvServiceInfoModus = rootView.findViewById(id);
      if (tvServiceInfoModus == null) {
        break missingId;
      }

      id = R.id.tv_service_info_name;
      TextView tvServiceInfoName = rootView.findViewById(id);
      if (tvServiceInfoName == null) {
        break missingId;
      }

      id = R.id.tv_service_info_phone;
      TextView tvServiceInfoPhone = rootView.findViewById(id);
      if (tvServiceInfoPhone == null) {
        break missingId;
      }

      id = R.id.tv_service_info_visit;
      TextView tvServiceInfoVisit = rootView.findViewById(id);
      if (tvServiceInfoVisit == null) {
        break missingId;
      }

      id = R.id.tv_service_info_visit_label;
      TextView tvServiceInfoVisitLabel = rootView.findViewById(id);
      if (tvServiceInfoVisitLabel == null) {
        break missingId;
      }

      id = R.id.tv_shop_hours;
      TextView tvShopHours = rootView.findViewById(id);
      if (tvShopHours == null) {
        break missingId;
      }

      id = R.id.tv_shop_position;
      TextView tvShopPosition = rootView.findViewById(id);
      if (tvShopPosition == null) {
        break missingId;
      }

      id = R.id.tv_shop_title;
      TextView tvShopTitle = rootView.findViewById(id);
      if (tvShopTitle == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.view_content;
      FrameLayout viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeded. A root that is not a LinearLayout
      // throws ClassCastException here, not the NullPointerException below.
      return new ActivityServiceDetailBinding((LinearLayout) rootView, btnAfterSale, btnCallShop,
          btnCancelOrder, btnComment, btnCopy, btnCustomerService, btnPriceDetail, btnQrCode,
          btnRefund, btnShopNav, carBrandProduceDetail, clServiceShop, ivArrowMore,
          ivCarBrandProduce, ivShopLogo, llBottomView, llServiceContent, llServiceShop,
          binding_navBarGradient, rlBidShops, rlPaymentItem, rlQuotePriceShopsLayout, rlVisitAddress,
          scrollView, tvBidShopCount, tvCancelReason, tvCarBrandProduce, tvDistance, tvDrivenMileage,
          tvNumberPlate, tvOrderCreateTime, tvOrderCreateTimeLabel, tvOrderNo, tvOrderPayModus,
          tvServiceInfoModus, tvServiceInfoName, tvServiceInfoPhone, tvServiceInfoVisit,
          tvServiceInfoVisitLabel, tvShopHours, tvShopPosition, tvShopTitle, tvState, viewContent);
    }
    // Turns the numeric id into its resource name, for example "com.rensafen.aider:id/tv_state",
    // so the message names the missing view. getResourceName throws NotFoundException if the id
    // has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name resolved just above. Nothing
    // is caught here, so the exception reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
