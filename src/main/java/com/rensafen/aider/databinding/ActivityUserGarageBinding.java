/*
 * Binds the activity_user_garage layout to typed fields: a ConstraintLayout root with an add-car
 * Button, a bottom RelativeLayout, a RecyclerView list, a FrameLayout and a nested navigation bar
 * binding. Both inflate overloads converge on bind, which resolves each id in turn and constructs
 * the instance only after all five lookups succeed. Otherwise it throws NullPointerException with
 * the resource name of the first missing id.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ActivityUserGarageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddCar;

  @NonNull
  public final NavigationbarBinding navBar;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final FrameLayout viewContent;

  private ActivityUserGarageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddCar, @NonNull NavigationbarBinding navBar,
      @NonNull RelativeLayout rlBottom, @NonNull RecyclerView rvList,
      @NonNull FrameLayout viewContent) {
    this.rootView = rootView;
    this.btnAddCar = btnAddCar;
    this.navBar = navBar;
    this.rlBottom = rlBottom;
    this.rvList = rvList;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserGarageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserGarageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false returns the layout's own root for bind. When attachToParent is
    // true, the root is added to parent explicitly, so parent must not be null.
    View root = inflater.inflate(R.layout.activity_user_garage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserGarageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_add_car;
      Button btnAddCar = (Button) rootView.findViewById(id);
      if (btnAddCar == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      // Looked up untyped and wrapped through NavigationbarBinding.bind. The constructor stores
      // that binding, not the View, in navBar.
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      NavigationbarBinding binding_navBar = NavigationbarBinding.bind(navBar);

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = (RelativeLayout) rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.view_content;
      FrameLayout viewContent = (FrameLayout) rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. A different root type throws
      // ClassCastException here.
      return new ActivityUserGarageBinding((ConstraintLayout) rootView, btnAddCar, binding_navBar,
          rlBottom, rvList, viewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
