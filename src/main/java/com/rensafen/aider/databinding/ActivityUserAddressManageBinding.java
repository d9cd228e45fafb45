/*
 * Binds the address management layout: a location button, a RecyclerView list, an included
 * navigation bar, a bottom bar and a content frame. The inflate overloads inflate
 * R.layout.activity_user_address_manage and pass the root to bind. bind finds each child by id in
 * a fixed order and turns the navigation bar's root into a nested NavigationbarBinding. It throws
 * on the first id that is missing.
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

public final class ActivityUserAddressManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLocation;

  @NonNull
  public final RecyclerView listView;

  /**
   * Holds the nested binding for the included bar, so callers reach its children through this
   * object.
   */
  @NonNull
  public final NavigationbarBinding navigation;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final FrameLayout viewContent;

  /**
   * Only bind calls this, after every view has been found.
   */
  private ActivityUserAddressManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLocation, @NonNull RecyclerView listView,
      @NonNull NavigationbarBinding navigation, @NonNull RelativeLayout rlBottom,
      @NonNull FrameLayout viewContent) {
    this.rootView = rootView;
    this.btnLocation = btnLocation;
    this.listView = listView;
    this.navigation = navigation;
    this.rlBottom = rlBottom;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAddressManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView is called on parent whenever attachToParent is true, so parent must be non-null in
   * that case.
   */
  @NonNull
  public static ActivityUserAddressManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root that bind expects, while parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_user_address_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAddressManageBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so an early break leaves it pointing at the missing
    // view.
    int id;
    // Any null result jumps to the throw below; the lookups run in field order, so only the first
    // missing id is reported.
    missingId: {
      id = R.id.btn_location;
      Button btnLocation = rootView.findViewById(id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.navigation;
      // Found as a plain View and passed to NavigationbarBinding.bind instead of being stored
      // directly.
      View navigation = rootView.findViewById(id);
      if (navigation == null) {
        break missingId;
      }
      NavigationbarBinding binding_navigation = NavigationbarBinding.bind(navigation);

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.view_content;
      FrameLayout viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new ActivityUserAddressManageBinding((ConstraintLayout) rootView, btnLocation,
          listView, binding_navigation, rlBottom, viewContent);
    }
    // Resolves the integer id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
