/*
 * Binds the views of the activity_service_apply_refund layout, whose root is a ConstraintLayout,
 * into final fields. inflate inflates the layout and passes its root to bind. bind looks up each
 * child by id in field order; for the included navigation bar it wraps the found view in a
 * NavicationbarGradientBoundBinding instead of storing the raw view. bind calls the private
 * constructor only when every lookup succeeds, and it reports the first missing id by resource
 * name through a NullPointerException. The root has no public view field and is reachable only
 * through getRoot().
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.other.extension.components.ACSpannableTextView;

/**
 * 退款及重做申请
 */
public final class ActivityServiceApplyRefundBinding implements ViewBinding {
  /**
   * Not public: callers reach the root through getRoot(), which returns it typed as
   * ConstraintLayout instead of a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAmountAll;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clHeaderView;

  @NonNull
  public final ConstraintLayout clRefundLayout;

  @NonNull
  public final AppCompatEditText etRefundAmount;

  @NonNull
  public final AppCompatEditText etRefundDescription;

  @NonNull
  public final AppCompatImageView ivOrderList;

  @NonNull
  public final LinearLayoutCompat llBottomView;

  @NonNull
  public final LinearLayoutCompat llDescriptionView;

  @NonNull
  public final LinearLayoutCompat llUploadView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbRefund;

  @NonNull
  public final RadioButton rbRework;

  /**
   * Holds a child binding for the included bar, not a View. That binding's own fields are filled
   * by its bind call inside bind below.
   */
  @NonNull
  public final NavicationbarGradientBoundBinding rlNavBarParent;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ACSpannableTextView tvOrderAmount;

  @NonNull
  public final AppCompatTextView tvOrderAmountLabel;

  @NonNull
  public final AppCompatTextView tvOrderCompleteTime;

  @NonNull
  public final AppCompatTextView tvOrderCompleteTimeLabel;

  @NonNull
  public final AppCompatTextView tvOrderNo;

  @NonNull
  public final AppCompatTextView tvOrderNoLabel;

  @NonNull
  public final AppCompatTextView tvRefundLabel;

  @NonNull
  public final AppCompatTextView tvRmbLabel;

  @NonNull
  public final AppCompatTextView tvWordCount;

  @NonNull
  public final FrameLayout viewContent;

  /**
   * Called only from bind, after every reference has been checked for null, so no field of a
   * constructed instance is null.
   */
  private ActivityServiceApplyRefundBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAmountAll, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout clHeaderView, @NonNull ConstraintLayout clRefundLayout,
      @NonNull AppCompatEditText etRefundAmount, @NonNull AppCompatEditText etRefundDescription,
      @NonNull AppCompatImageView ivOrderList, @NonNull LinearLayoutCompat llBottomView,
      @NonNull LinearLayoutCompat llDescriptionView, @NonNull LinearLayoutCompat llUploadView,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbRefund,
      @NonNull RadioButton rbRework, @NonNull NavicationbarGradientBoundBinding rlNavBarParent,
      @NonNull RecyclerView rvList, @NonNull ACSpannableTextView tvOrderAmount,
      @NonNull AppCompatTextView tvOrderAmountLabel,
      @NonNull AppCompatTextView tvOrderCompleteTime,
      @NonNull AppCompatTextView tvOrderCompleteTimeLabel, @NonNull AppCompatTextView tvOrderNo,
      @NonNull AppCompatTextView tvOrderNoLabel, @NonNull AppCompatTextView tvRefundLabel,
      @NonNull AppCompatTextView tvRmbLabel, @NonNull AppCompatTextView tvWordCount,
      @NonNull FrameLayout viewContent) {
    this.rootView = rootView;
    this.btnAmountAll = btnAmountAll;
    this.btnSubmit = btnSubmit;
    this.clHeaderView = clHeaderView;
    this.clRefundLayout = clRefundLayout;
    this.etRefundAmount = etRefundAmount;
    this.etRefundDescription = etRefundDescription;
    this.ivOrderList = ivOrderList;
    this.llBottomView = llBottomView;
    this.llDescriptionView = llDescriptionView;
    this.llUploadView = llUploadView;
    this.radioGroup = radioGroup;
    this.rbRefund = rbRefund;
    this.rbRework = rbRework;
    this.rlNavBarParent = rlNavBarParent;
    this.rvList = rvList;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderAmountLabel = tvOrderAmountLabel;
    this.tvOrderCompleteTime = tvOrderCompleteTime;
    this.tvOrderCompleteTimeLabel = tvOrderCompleteTimeLabel;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderNoLabel = tvOrderNoLabel;
    this.tvRefundLabel = tvRefundLabel;
    this.tvRmbLabel = tvRmbLabel;
    this.tvWordCount = tvWordCount;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The no-parent form: the root is neither attached nor given layout parameters from a container,
   * so the caller must add getRoot() to a window or parent itself.
   */
  @NonNull
  public static ActivityServiceApplyRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceApplyRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned View is the layout root
    // that bind expects; the parent only supplies layout parameters at this step.
    View root = inflater.inflate(R.layout.activity_service_apply_refund, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, as long as it is a ConstraintLayout that contains
   * every required id. findViewById searches the whole subtree under rootView, not only its direct
   * children.
   */
  @NonNull
  public static ActivityServiceApplyRefundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every block sets id before calling findViewById, so a break leaves id pointing at the view
    // just found to be null. The blocks run in field order, which fixes which id is reported when
    // several views are absent.
    missingId: {
      id = R.id.btn_amount_all;
      Button btnAmountAll = rootView.findViewById(R.id.btn_amount_all);
      if (btnAmountAll == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(R.id.btn_submit);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_header_view;
      ConstraintLayout clHeaderView = rootView.findViewById(R.id.cl_header_view);
      if (clHeaderView == null) {
        break missingId;
      }

      id = R.id.cl_refund_layout;
      ConstraintLayout clRefundLayout = rootView.findViewById(R.id.cl_refund_layout);
      if (clRefundLayout == null) {
        break missingId;
      }

      id = R.id.et_refund_amount;
      AppCompatEditText etRefundAmount = rootView.findViewById(R.id.et_refund_amount);
      if (etRefundAmount == null) {
        break missingId;
      }

      id = R.id.et_refund_description;
      AppCompatEditText etRefundDescription = rootView.findViewById(R.id.et_refund_description);
      if (etRefundDescription == null) {
        break missingId;
      }

      id = R.id.iv_order_list;
      AppCompatImageView ivOrderList = rootView.findViewById(R.id.iv_order_list);
      if (ivOrderList == null) {
        break missingId;
      }

      id = R.id.ll_bottom_view;
      LinearLayoutCompat llBottomView = rootView.findViewById(R.id.ll_bottom_view);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.ll_description_view;
      LinearLayoutCompat llDescriptionView = rootView.findViewById(R.id.ll_description_view);
      if (llDescriptionView == null) {
        break missingId;
      }

      id = R.id.ll_upload_view;
      LinearLayoutCompat llUploadView = rootView.findViewById(R.id.ll_upload_view);
      if (llUploadView == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(R.id.radio_group);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_refund;
      RadioButton rbRefund = rootView.findViewById(R.id.rb_refund);
      if (rbRefund == null) {
        break missingId;
      }

      id = R.id.rb_rework;
      RadioButton rbRework = rootView.findViewById(R.id.rb_rework);
      if (rbRework == null) {
        break missingId;
      }

      id = R.id.rl_nav_bar_parent;
      // Looked up as a plain View because the children of the included bar are resolved by the
      // nested binding, not here.
      View rlNavBarParent = rootView.findViewById(R.id.rl_nav_bar_parent);
      if (rlNavBarParent == null) {
        break missingId;
      }
      // Runs the nested binding's own checks at once. Anything it throws is not caught here and
      // leaves this method before the remaining lookups, so a gap inside the bar is never reported
      // through the throw at the end of this method.
      NavicationbarGradientBoundBinding binding_rlNavBarParent = NavicationbarGradientBoundBinding.bind(rlNavBarParent);

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(R.id.rv_list);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_order_amount;
      ACSpannableTextView tvOrderAmount = rootView.findViewById(R.id.tv_order_amount);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_amount_label;
      AppCompatTextView tvOrderAmountLabel = rootView.findViewById(R.id.tv_order_amount_label);
      if (tvOrderAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_order_complete_time;
      AppCompatTextView tvOrderCompleteTime = rootView.findViewById(R.id.tv_order_complete_time);
      if (tvOrderCompleteTime == null) {
        break missingId;
      }

      id = R.id.tv_order_complete_time_label;
      AppCompatTextView tvOrderCompleteTimeLabel = rootView.findViewById(R.id.tv_order_complete_time_label);
      if (tvOrderCompleteTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      AppCompatTextView tvOrderNo = rootView.findViewById(R.id.tv_order_no);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_no_label;
      AppCompatTextView tvOrderNoLabel = rootView.findViewById(R.id.tv_order_no_label);
      if (tvOrderNoLabel == null) {
        break missingId;
      }

      id = R.id.tv_refund_label;
      AppCompatTextView tvRefundLabel = rootView.findViewById(R.id.tv_refund_label);
      if (tvRefundLabel == null) {
        break missingId;
      }

      id = R.id.tv_rmb_label;
      AppCompatTextView tvRmbLabel = rootView.findViewById(R.id.tv_rmb_label);
      if (tvRmbLabel == null) {
        break missingId;
      }

      id = R.id.tv_word_count;
      AppCompatTextView tvWordCount = rootView.findViewById(R.id.tv_word_count);
      if (tvWordCount == null) {
        break missingId;
      }

      id = R.id.view_content;
      FrameLayout viewContent = rootView.findViewById(R.id.view_content);
      if (viewContent == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all lookups pass. A root of another type
      // throws ClassCastException here rather than a missing-view error.
      return new ActivityServiceApplyRefundBinding((ConstraintLayout) rootView, btnAmountAll,
          btnSubmit, clHeaderView, clRefundLayout, etRefundAmount, etRefundDescription,
          ivOrderList, llBottomView, llDescriptionView, llUploadView, radioGroup, rbRefund,
          rbRework, binding_rlNavBarParent, rvList, tvOrderAmount, tvOrderAmountLabel,
          tvOrderCompleteTime, tvOrderCompleteTimeLabel, tvOrderNo, tvOrderNoLabel, tvRefundLabel,
          tvRmbLabel, tvWordCount, viewContent);
    }
    // For example, if rb_rework is absent but every earlier view exists, id holds R.id.rb_rework.
    // getResourceName gives its full package:type/entry name, and that name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with an exception instead of a partly filled binding, which is
    // what keeps every public field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
