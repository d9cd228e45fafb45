/*
 * Binds the novice teaching layout: a ConstraintLayout root with a navigation bar and a
 * RecyclerView list. The navigation bar is an included layout. bind finds its root view by id and
 * wraps it in a nested NavigationbarBinding exposed as navBar. inflate funnels into bind, and a
 * missing nav_bar or rv_list ends in a NullPointerException naming that id.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ActivityNoviceTeachBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a nested binding for the included bar, not as a plain View.
   */
  @NonNull
  public final NavigationbarBinding navBar;

  @NonNull
  public final RecyclerView rvList;

  private ActivityNoviceTeachBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationbarBinding navBar, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoviceTeachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoviceTeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_novice_teach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoviceTeachBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the shared error path below.
    int id;
    missingId: {
      // Looked up as a plain View because this id belongs to the include's root; its type only
      // matters to the nested bind.
      View navBar = rootView.findViewById(R.id.nav_bar);
      if (navBar == null) {
        id = R.id.nav_bar;
        break missingId;
      }
      // The nested bind runs before rv_list is looked up, so anything it throws comes ahead of a
      // missing-list error.
      NavigationbarBinding binding$navBar = NavigationbarBinding.bind(navBar);
      RecyclerView rvList = rootView.findViewById(R.id.rv_list);
      if (rvList == null) {
        id = R.id.rv_list;
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ActivityNoviceTeachBinding((ConstraintLayout) rootView, binding$navBar, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
