/*
 * Binds the picker_address layout to typed fields; its LinearLayout root holds a close icon, a
 * SlidingTabLayout, a title and a ViewPager. inflate builds the tree and hands its root to bind.
 * bind finds the four children by id in order and throws a NullPointerException naming the first
 * missing one.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.rensafen.aider.R;
import com.rensafen.aider.other.libs.addresspicker.widget.SlidingTabLayout;

public final class PickerAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as the address picker's SlidingTabLayout; a view of any other class under st_city makes
   * bind fail with ClassCastException.
   */
  @NonNull
  public final SlidingTabLayout stCity;

  @NonNull
  public final TextView tvPickerTitle;

  @NonNull
  public final ViewPager vpAddress;

  private PickerAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull SlidingTabLayout stCity, @NonNull TextView tvPickerTitle,
      @NonNull ViewPager vpAddress) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.stCity = stCity;
    this.tvPickerTitle = tvPickerTitle;
    this.vpAddress = vpAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root rather than the parent, so bind gets the view whose children
    // it searches.
    View root = inflater.inflate(R.layout.picker_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerAddressBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.st_city;
      SlidingTabLayout stCity = rootView.findViewById(id);
      if (stCity == null) {
        break missingId;
      }

      id = R.id.tv_picker_title;
      TextView tvPickerTitle = rootView.findViewById(id);
      if (tvPickerTitle == null) {
        break missingId;
      }

      id = R.id.vp_address;
      // vp_address is checked last, so if it and iv_close are both missing the message names
      // iv_close.
      ViewPager vpAddress = rootView.findViewById(id);
      if (vpAddress == null) {
        break missingId;
      }

      // Every view passed here was checked for null above, so all of the binding's fields are
      // non-null.
      return new PickerAddressBinding((LinearLayout) rootView, ivClose, stCity, tvPickerTitle,
          vpAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
