/*
 * Binds the view_apps layout, whose views are inflated directly into a caller-supplied parent, to
 * a typed reference for its GridView. It has only the parent-taking inflate, and the binding's
 * root is that parent. bind finds gv_apps under whatever view it receives and throws
 * NullPointerException naming it if it is absent.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ViewAppsBinding implements ViewBinding {
  /**
   * A plain View, because the root is whatever view bind is given. After inflate this is the
   * caller's parent, not a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final GridView gvApps;

  private ViewAppsBinding(@NonNull View rootView, @NonNull GridView gvApps) {
    this.rootView = rootView;
    this.gvApps = gvApps;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because the layout's views are added into it, so there is no overload
   * without a parent.
   */
  @NonNull
  public static ViewAppsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views end up as children of
    // parent.
    inflater.inflate(R.layout.view_apps, parent);
    // Binds against parent, since the inflated views now live inside it.
    return bind(parent);
  }

  @NonNull
  public static ViewAppsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gv_apps;
      GridView gvApps = rootView.findViewById(id);
      if (gvApps == null) {
        break missingId;
      }

      // No cast is applied, so any view that contains a GridView under gv_apps can be wrapped.
      return new ViewAppsBinding(rootView, gvApps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
