/*
 * Binds the service reservation layout. inflate builds the tree from
 * R.layout.activity_service_reservation and bind resolves two buttons, an edit field, an arrow
 * image, a payment container, three text views and a nested gradient navigation bar binding.
 * Lookups run in field order and stop at the first id that returns null, which bind reports in a
 * NullPointerException. When all nine are found, they are stored with the root in final fields, so
 * a returned object is always complete.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.other.extension.components.ACSpannableTextView;

public final class ActivityServiceReservationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAppointment;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etAppointment;

  @NonNull
  public final AppCompatImageView ivArrowMore;

  @NonNull
  public final LinearLayoutCompat llPaymentLayout;

  /**
   * This is a nested binding rather than a view. bind finds rl_nav_bar_parent and wraps it with
   * NavicationbarGradientBinding.bind.
   */
  @NonNull
  public final NavicationbarGradientBinding rlNavBarParent;

  @NonNull
  public final AppCompatTextView tvAppointment;

  @NonNull
  public final ACSpannableTextView tvPayMoney;

  @NonNull
  public final AppCompatTextView tvShopName;

  /**
   * Only bind calls this, once every lookup has returned a non-null view.
   */
  private ActivityServiceReservationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAppointment, @NonNull Button btnConfirm, @NonNull EditText etAppointment,
      @NonNull AppCompatImageView ivArrowMore, @NonNull LinearLayoutCompat llPaymentLayout,
      @NonNull NavicationbarGradientBinding rlNavBarParent, @NonNull AppCompatTextView tvAppointment,
      @NonNull ACSpannableTextView tvPayMoney, @NonNull AppCompatTextView tvShopName) {
    this.rootView = rootView;
    this.btnAppointment = btnAppointment;
    this.btnConfirm = btnConfirm;
    this.etAppointment = etAppointment;
    this.ivArrowMore = ivArrowMore;
    this.llPaymentLayout = llPaymentLayout;
    this.rlNavBarParent = rlNavBarParent;
    this.tvAppointment = tvAppointment;
    this.tvPayMoney = tvPayMoney;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater set the root's layout params from the
    // parent and still return the root, which bind searches from. When attachToParent is true, the
    // root is added by hand, so parent must be non-null then.
    View root = inflater.inflate(R.layout.activity_service_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceReservationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its findViewById, so a break leaves id on the missing view and
    // skips every later lookup. For example, if btn_appointment is found but btn_confirm is
    // absent, id is R.id.btn_confirm and the message names btn_confirm.
    missingId: {
      id = R.id.btn_appointment;
      Button btnAppointment = rootView.findViewById(id);
      if (btnAppointment == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_appointment;
      EditText etAppointment = rootView.findViewById(id);
      if (etAppointment == null) {
        break missingId;
      }

      id = R.id.iv_arrow_more;
      AppCompatImageView ivArrowMore = rootView.findViewById(id);
      if (ivArrowMore == null) {
        break missingId;
      }

      id = R.id.ll_payment_layout;
      LinearLayoutCompat llPaymentLayout = rootView.findViewById(id);
      if (llPaymentLayout == null) {
        break missingId;
      }

      id = R.id.rl_nav_bar_parent;
      // This is found as a plain View so only its presence is checked. It is wrapped into the
      // nested binding on the next line only after the null check passes.
      View rlNavBarParent = rootView.findViewById(id);
      if (rlNavBarParent == null) {
        break missingId;
      }
      NavicationbarGradientBinding binding_rlNavBarParent = NavicationbarGradientBinding.bind(rlNavBarParent);

      id = R.id.tv_appointment;
      AppCompatTextView tvAppointment = rootView.findViewById(id);
      if (tvAppointment == null) {
        break missingId;
      }

      id = R.id.tv_pay_money;
      ACSpannableTextView tvPayMoney = rootView.findViewById(id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      AppCompatTextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      // This is reached only after all nine lookups succeed. The cast requires the layout's root
      // to be a ConstraintLayout, or it throws ClassCastException.
      return new ActivityServiceReservationBinding((ConstraintLayout) rootView, btnAppointment,
          btnConfirm, etAppointment, ivArrowMore, llPaymentLayout, binding_rlNavBarParent,
          tvAppointment, tvPayMoney, tvShopName);
    }
    // getResourceName turns the numeric id into a package:id/entry name, for example one ending in
    // id/tv_pay_money when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
