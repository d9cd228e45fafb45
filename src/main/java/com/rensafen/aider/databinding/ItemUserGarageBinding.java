/*
 * Binds the seven child views of the item_user_garage layout to typed public fields; the layout's
 * root must be a LinearLayout. Both inflate overloads build the tree and pass its root to bind,
 * which finds each child by id. bind can also wrap a tree that was inflated elsewhere. The binding
 * keeps only references, so callers read and change the views through its fields and show the tree
 * through getRoot.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ItemUserGarageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbDef;

  @NonNull
  public final ImageButton ibtnCarDel;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final ImageView ivCarDef;

  @NonNull
  public final TextView tvCarPlateNum;

  @NonNull
  public final TextView tvCarProduce;

  @NonNull
  public final TextView tvCarProduceDetail;

  private ItemUserGarageBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbDef,
      @NonNull ImageButton ibtnCarDel, @NonNull ImageView ivCar, @NonNull ImageView ivCarDef,
      @NonNull TextView tvCarPlateNum, @NonNull TextView tvCarProduce,
      @NonNull TextView tvCarProduceDetail) {
    this.rootView = rootView;
    this.cbDef = cbDef;
    this.ibtnCarDel = ibtnCarDel;
    this.ivCar = ivCar;
    this.ivCarDef = ivCarDef;
    this.tvCarPlateNum = tvCarPlateNum;
    this.tvCarProduce = tvCarProduce;
    this.tvCarProduceDetail = tvCarProduceDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserGarageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserGarageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply the root's layout parameters.
    // inflate then still returns the layout root rather than the parent, and the layout root is
    // what bind expects.
    View root = inflater.inflate(R.layout.item_user_garage, parent, false);
    // parent must be non-null on this path, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserGarageBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // A break skips the return and lands on the error path, with id still holding the lookup that
    // failed.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first is
      // reported: if cb_def and iv_car are both missing, the message names cb_def.
      id = R.id.cb_def;
      CheckBox cbDef = rootView.findViewById(id);
      if (cbDef == null) {
        break missingId;
      }

      id = R.id.ibtn_car_del;
      ImageButton ibtnCarDel = rootView.findViewById(id);
      if (ibtnCarDel == null) {
        break missingId;
      }

      id = R.id.iv_car;
      ImageView ivCar = rootView.findViewById(id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.iv_car_def;
      ImageView ivCarDef = rootView.findViewById(id);
      if (ivCarDef == null) {
        break missingId;
      }

      id = R.id.tv_car_plate_num;
      TextView tvCarPlateNum = rootView.findViewById(id);
      if (tvCarPlateNum == null) {
        break missingId;
      }

      id = R.id.tv_car_produce;
      TextView tvCarProduce = rootView.findViewById(id);
      if (tvCarProduce == null) {
        break missingId;
      }

      id = R.id.tv_car_produce_detail;
      TextView tvCarProduceDetail = rootView.findViewById(id);
      if (tvCarProduceDetail == null) {
        break missingId;
      }

      // The cast happens only after all seven lookups succeed, so a root of another type throws
      // ClassCastException here.
      return new ItemUserGarageBinding((LinearLayout) rootView, cbDef, ibtnCarDel, ivCar, ivCarDef,
          tvCarPlateNum, tvCarProduce, tvCarProduceDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
