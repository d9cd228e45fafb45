/*
 * Gives typed access to the add-user-address form. Its LinearLayout root holds a save button, an
 * ACEditText for the address, plain EditTexts for area and position, two arrow icons, four labels,
 * a location RelativeLayout and a Material switch. The inflate overloads inflate
 * activity_add_user_address and pass the root to bind. bind resolves every child by id and builds
 * the binding through the private constructor. If the layout lacks any of these ids, bind throws
 * NullPointerException naming that id instead of returning a partly filled object.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.other.extension.components.ACEditText;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ActivityAddUserAddressBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * Typed as the app's ACEditText subclass, so the view at et_address must be of that class.
   */
  @NonNull
  public final ACEditText etAddress;

  @NonNull
  public final EditText etArea;

  @NonNull
  public final EditText etPosition;

  @NonNull
  public final ImageView ivAreaArrowMore;

  @NonNull
  public final ImageView ivPosArrowMore;

  @NonNull
  public final TextView labelAddress;

  @NonNull
  public final TextView labelArea;

  @NonNull
  public final TextView labelDefault;

  @NonNull
  public final TextView labelPosition;

  @NonNull
  public final RelativeLayout rlLocation;

  /**
   * A Material switch widget looked up by switch_default.
   */
  @NonNull
  public final SwitchMaterial switchDefault;

  private ActivityAddUserAddressBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull ACEditText etAddress, @NonNull EditText etArea, @NonNull EditText etPosition,
      @NonNull ImageView ivAreaArrowMore, @NonNull ImageView ivPosArrowMore,
      @NonNull TextView labelAddress, @NonNull TextView labelArea, @NonNull TextView labelDefault,
      @NonNull TextView labelPosition, @NonNull RelativeLayout rlLocation,
      @NonNull SwitchMaterial switchDefault) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etAddress = etAddress;
    this.etArea = etArea;
    this.etPosition = etPosition;
    this.ivAreaArrowMore = ivAreaArrowMore;
    this.ivPosArrowMore = ivPosArrowMore;
    this.labelAddress = labelAddress;
    this.labelArea = labelArea;
    this.labelDefault = labelDefault;
    this.labelPosition = labelPosition;
    this.rlLocation = rlLocation;
    this.switchDefault = switchDefault;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddUserAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddUserAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root. Attaching is
    // then done by hand below.
    View root = inflater.inflate(R.layout.activity_add_user_address, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so a null parent is acceptable only when attachToParent
      // is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddUserAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_address;
      // The result of findViewById is cast to ACEditText on assignment. A view of another class at
      // et_address throws ClassCastException instead of taking the missing-view path.
      ACEditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_area;
      EditText etArea = rootView.findViewById(id);
      if (etArea == null) {
        break missingId;
      }

      id = R.id.et_position;
      EditText etPosition = rootView.findViewById(id);
      if (etPosition == null) {
        break missingId;
      }

      id = R.id.iv_area_arrow_more;
      ImageView ivAreaArrowMore = rootView.findViewById(id);
      if (ivAreaArrowMore == null) {
        break missingId;
      }

      id = R.id.iv_pos_arrow_more;
      ImageView ivPosArrowMore = rootView.findViewById(id);
      if (ivPosArrowMore == null) {
        break missingId;
      }

      id = R.id.label_address;
      TextView labelAddress = rootView.findViewById(id);
      if (labelAddress == null) {
        break missingId;
      }

      id = R.id.label_area;
      TextView labelArea = rootView.findViewById(id);
      if (labelArea == null) {
        break missingId;
      }

      id = R.id.label_default;
      TextView labelDefault = rootView.findViewById(id);
      if (labelDefault == null) {
        break missingId;
      }

      id = R.id.label_position;
      TextView labelPosition = rootView.findViewById(id);
      if (labelPosition == null) {
        break missingId;
      }

      id = R.id.rl_location;
      RelativeLayout rlLocation = rootView.findViewById(id);
      if (rlLocation == null) {
        break missingId;
      }

      id = R.id.switch_default;
      // SwitchMaterial is cast the same way, so the view at switch_default must be that class.
      SwitchMaterial switchDefault = rootView.findViewById(id);
      if (switchDefault == null) {
        break missingId;
      }

      // Casting assumes the inflated root is a LinearLayout.
      return new ActivityAddUserAddressBinding((LinearLayout) rootView, btnSave, etAddress, etArea,
          etPosition, ivAreaArrowMore, ivPosArrowMore, labelAddress, labelArea, labelDefault,
          labelPosition, rlLocation, switchDefault);
    }
    // id still holds the value set just before the failed lookup, so the name reported is the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
