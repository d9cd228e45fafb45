/*
 * Binds the item_service_reservation_payment layout, a ConstraintLayout root with two
 * AppCompatImageViews and one AppCompatTextView, to final fields. The inflate overloads feed their
 * inflated root into bind, which checks the three ids in order and constructs the binding only if
 * all three are found, otherwise throwing with the first missing id.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ItemServiceReservationPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPayCheck;

  @NonNull
  public final AppCompatImageView ivPayIcon;

  @NonNull
  public final AppCompatTextView tvPayment;

  private ItemServiceReservationPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPayCheck, @NonNull AppCompatImageView ivPayIcon,
      @NonNull AppCompatTextView tvPayment) {
    this.rootView = rootView;
    this.ivPayCheck = ivPayCheck;
    this.ivPayIcon = ivPayIcon;
    this.tvPayment = tvPayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceReservationPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceReservationPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View the layout's own root, which bind
    // needs; attaching, when asked for, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_service_reservation_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceReservationPaymentBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id is the last id tried; for example, if iv_pay_icon is absent, the message
    // names iv_pay_icon and tv_payment is never looked up.
    missingId: {
      id = R.id.iv_pay_check;
      AppCompatImageView ivPayCheck = rootView.findViewById(id);
      if (ivPayCheck == null) {
        break missingId;
      }

      id = R.id.iv_pay_icon;
      AppCompatImageView ivPayIcon = rootView.findViewById(id);
      if (ivPayIcon == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      AppCompatTextView tvPayment = rootView.findViewById(id);
      if (tvPayment == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException after all three child lookups have succeeded.
      return new ItemServiceReservationPaymentBinding((ConstraintLayout) rootView, ivPayCheck,
          ivPayIcon, tvPayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
