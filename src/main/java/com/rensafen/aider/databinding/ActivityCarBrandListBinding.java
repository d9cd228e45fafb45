/*
 * Binds the activity_car_brand_list layout, whose root is a LinearLayout. It exposes seven
 * required children: a DrawerLayout, two FrameLayouts, two RecyclerViews, a SideIndexBar and an
 * overlay TextView. inflate creates the tree and bind fills the fields. bind checks the ids one by
 * one and throws on the first absent view, so a layout edit that drops or renames one of these ids
 * fails at bind time instead of later in use.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.widgets.view.SideIndexBar;

public final class ActivityCarBrandListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView listMenu;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SideIndexBar sideIndexTitleBar;

  @NonNull
  public final TextView tvIndexTitleBarOverlay;

  @NonNull
  public final FrameLayout viewContent;

  /**
   * Private, so the only route to an instance is bind, which has already checked each argument for
   * null.
   */
  private ActivityCarBrandListBinding(@NonNull LinearLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout frameLayout,
      @NonNull RecyclerView listMenu, @NonNull RecyclerView listView,
      @NonNull SideIndexBar sideIndexTitleBar, @NonNull TextView tvIndexTitleBarOverlay,
      @NonNull FrameLayout viewContent) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.frameLayout = frameLayout;
    this.listMenu = listMenu;
    this.listView = listView;
    this.sideIndexTitleBar = sideIndexTitleBar;
    this.tvIndexTitleBarOverlay = tvIndexTitleBarOverlay;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarBrandListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout parameters. Use the
    // three-argument form to place it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarBrandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than the parent, and
    // bind relies on that when it casts.
    View root = inflater.inflate(R.layout.activity_car_brand_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarBrandListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The order of these checks decides which id is named when several are missing. drawer_layout
    // is tested first.
    missingId: {
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = rootView.findViewById(id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.list_menu;
      // listMenu and listView are separate RecyclerViews with distinct ids. Swapping the ids in
      // the layout would silently swap the fields.
      RecyclerView listMenu = rootView.findViewById(id);
      if (listMenu == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.side_index_title_bar;
      SideIndexBar sideIndexTitleBar = rootView.findViewById(id);
      if (sideIndexTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_index_title_bar_overlay;
      TextView tvIndexTitleBarOverlay = rootView.findViewById(id);
      if (tvIndexTitleBarOverlay == null) {
        break missingId;
      }

      id = R.id.view_content;
      FrameLayout viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A different root type in the layout throws
      // ClassCastException here.
      return new ActivityCarBrandListBinding((LinearLayout) rootView, drawerLayout, frameLayout,
          listMenu, listView, sideIndexTitleBar, tvIndexTitleBarOverlay, viewContent);
    }
    // The id here is the one whose lookup failed, resolved to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
