/*
 * Binds the fragment_location_city_search layout. bind finds its four required children (a Button,
 * an ACEditText, a RecyclerView and a RelativeLayout) and wraps them with the ConstraintLayout
 * root. inflate creates the tree and defers to bind, so both entry points apply the same checks.
 * Any absent child ends bind with a NullPointerException whose message carries the resource name
 * of that id.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.other.extension.components.ACEditText;

public final class FragmentLocationCitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  /**
   * Typed to ACEditText, so the view at et_search must be of that type, or the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final ACEditText etSearch;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RelativeLayout rlToolbar;

  private FragmentLocationCitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull ACEditText etSearch, @NonNull RecyclerView listView,
      @NonNull RelativeLayout rlToolbar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.etSearch = etSearch;
    this.listView = listView;
    this.rlToolbar = rlToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationCitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationCitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the returned view. It is added to
    // parent afterwards only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_location_city_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationCitySearchBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; leave the block at the first one that is missing.
    int id;
    // Checks run in the order btn_cancel, et_search, list_view, rl_toolbar. Because id is updated
    // before each one, a missing list_view leaves id at R.id.list_view when the block is left.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.et_search;
      ACEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = rootView.findViewById(id);
      if (rlToolbar == null) {
        break missingId;
      }

      return new FragmentLocationCitySearchBinding((ConstraintLayout) rootView, btnCancel, etSearch,
          listView, rlToolbar);
    }
    // For a missing list_view, the message is "Missing required view with ID: " followed by a
    // package:id/list_view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
