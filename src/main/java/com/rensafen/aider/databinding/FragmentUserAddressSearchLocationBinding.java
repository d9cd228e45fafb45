/*
 * Binds the fragment_user_address_search_location layout, a ConstraintLayout root holding an
 * ACEditText, a close AppCompatImageButton, a header RelativeLayout and a RecyclerView, to typed
 * fields. Callers create it through inflate, which inflates and optionally attaches the root, or
 * through bind on an existing root. bind looks up the four views in order and stops at the first
 * missing one, reporting it by resource name.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.other.extension.components.ACEditText;

public final class FragmentUserAddressSearchLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ACEditText etSearch;

  @NonNull
  public final AppCompatImageButton ibtnClose;

  @NonNull
  public final RelativeLayout rlSearchHeader;

  @NonNull
  public final RecyclerView rvList;

  private FragmentUserAddressSearchLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ACEditText etSearch, @NonNull AppCompatImageButton ibtnClose,
      @NonNull RelativeLayout rlSearchHeader, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ibtnClose = ibtnClose;
    this.rlSearchHeader = rlSearchHeader;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserAddressSearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserAddressSearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent without attaching, so it gets matching layout params
    // and stays the returned view; attachment, when requested, is a separate addView on a parent
    // that must then be non-null.
    View root = inflater.inflate(R.layout.fragment_user_address_search_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserAddressSearchLocationBinding bind(@NonNull View rootView) {
    // Each step stores its ID before searching, so the exception names the first view not found;
    // with et_search present but ibtn_close absent, the message ends in the ibtn_close entry name.
    int id;
    missingId: {
      id = R.id.et_search;
      ACEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ibtn_close;
      AppCompatImageButton ibtnClose = rootView.findViewById(id);
      if (ibtnClose == null) {
        break missingId;
      }

      id = R.id.rl_search_header;
      RelativeLayout rlSearchHeader = rootView.findViewById(id);
      if (rlSearchHeader == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentUserAddressSearchLocationBinding((ConstraintLayout) rootView, etSearch,
          ibtnClose, rlSearchHeader, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
