/*
 * Binds the activity_service_appointment layout into final fields: a LinearLayoutCompat root with
 * a date picker, a list and an included navigation bar. bind checks the three children by id in
 * that order and wraps the bar's view in a NavicationbarGradientBinding. The first missing id ends
 * binding with a NullPointerException that names it.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ActivityServiceAppointmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DatePicker datePicker;

  /**
   * A nested binding object rather than a View; it is built inside bind from the view found under
   * rl_nav_bar_parent.
   */
  @NonNull
  public final NavicationbarGradientBinding rlNavBarParent;

  @NonNull
  public final RecyclerView rvList;

  private ActivityServiceAppointmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DatePicker datePicker, @NonNull NavicationbarGradientBinding rlNavBarParent,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.rlNavBarParent = rlNavBarParent;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the layout root comes back. A true attachToParent
    // then adds the root by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_service_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceAppointmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.date_picker;
      DatePicker datePicker = rootView.findViewById(R.id.date_picker);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.rl_nav_bar_parent;
      View rlNavBarParent = rootView.findViewById(R.id.rl_nav_bar_parent);
      if (rlNavBarParent == null) {
        break missingId;
      }
      // Bound at once, so any failure inside the bar's own checks propagates out of this method
      // before rv_list is looked up.
      NavicationbarGradientBinding binding_rlNavBarParent = NavicationbarGradientBinding.bind(rlNavBarParent);

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(R.id.rv_list);
      if (rvList == null) {
        break missingId;
      }

      // The cast happens only after all three lookups succeed; a root that is not a
      // LinearLayoutCompat throws ClassCastException here.
      return new ActivityServiceAppointmentBinding((LinearLayoutCompat) rootView, datePicker,
          binding_rlNavBarParent, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
