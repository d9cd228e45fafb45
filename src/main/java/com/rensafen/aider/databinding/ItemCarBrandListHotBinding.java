/*
 * Binds the item_car_brand_list_hot layout, a LinearLayout root holding one RecyclerView with id
 * grid_view. Both inflate methods build the view tree from that layout and hand its root to bind.
 * bind looks up grid_view and wraps the root and the list in an instance, or throws if grid_view
 * is absent.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ItemCarBrandListHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView gridView;

  private ItemCarBrandListHotBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView gridView) {
    this.rootView = rootView;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarBrandListHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarBrandListHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply the root's layout params, while attaching
    // is left to the check below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_car_brand_list_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarBrandListHotBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The id is assigned inside the call so that, when the lookup returns null, the code after
      // the block can name grid_view in its message.
      RecyclerView gridView = rootView.findViewById(id = R.id.grid_view);
      if (gridView == null) {
        break missingId;
      }

      return new ItemCarBrandListHotBinding((LinearLayout) rootView, gridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
