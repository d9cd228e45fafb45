/*
 * Binds the pay-success layout to typed view references. inflate builds the tree from
 * R.layout.activity_service_pay_success and hands its root to bind, which looks up four child
 * views by id and stores them in final fields together with the root. bind either returns a fully
 * populated object or throws a NullPointerException naming the first id it could not find, so
 * callers never receive a partly bound instance.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.other.extension.components.ACSpannableTextView;

public final class ActivityServicePaySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ACSpannableTextView tvPayAmount;

  @NonNull
  public final AppCompatTextView tvReserveTime;

  @NonNull
  public final AppCompatTextView tvShopName;

  @NonNull
  public final AppCompatTextView tvSuccessText;

  /**
   * Only bind calls this, and only after every reference has been checked non-null.
   */
  private ActivityServicePaySuccessBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ACSpannableTextView tvPayAmount, @NonNull AppCompatTextView tvReserveTime,
      @NonNull AppCompatTextView tvShopName, @NonNull AppCompatTextView tvSuccessText) {
    this.rootView = rootView;
    this.tvPayAmount = tvPayAmount;
    this.tvReserveTime = tvReserveTime;
    this.tvShopName = tvShopName;
    this.tvSuccessText = tvSuccessText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServicePaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServicePaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params from the parent
    // while still returning the root itself, which bind needs. Attaching is done by hand below, so
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_service_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServicePaySuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so breaking out leaves id on the view that was not
    // found. For example, if tv_pay_amount is found but tv_reserve_time is absent, id ends as
    // R.id.tv_reserve_time.
    missingId: {
      id = R.id.tv_pay_amount;
      ACSpannableTextView tvPayAmount = rootView.findViewById(id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_reserve_time;
      AppCompatTextView tvReserveTime = rootView.findViewById(id);
      if (tvReserveTime == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      AppCompatTextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_success_text;
      AppCompatTextView tvSuccessText = rootView.findViewById(id);
      if (tvSuccessText == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeed. The cast requires the layout's root to
      // be a LinearLayoutCompat, or it throws ClassCastException.
      return new ActivityServicePaySuccessBinding((LinearLayoutCompat) rootView, tvPayAmount,
          tvReserveTime, tvShopName, tvSuccessText);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
