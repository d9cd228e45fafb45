/*
 * Binds the activity_car_brand_produce_details layout, a LinearLayout root holding a RecyclerView
 * and a FrameLayout that must both be present. inflate creates the tree and passes it to bind.
 * bind finds the two children and builds the immutable binding, or throws a NullPointerException
 * naming whichever id is missing first.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ActivityCarBrandProduceDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final FrameLayout viewContent;

  private ActivityCarBrandProduceDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listView, @NonNull FrameLayout viewContent) {
    this.rootView = rootView;
    this.listView = listView;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarBrandProduceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarBrandProduceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, it is used only to create layout parameters. addView below attaches
    // when asked, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_car_brand_produce_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarBrandProduceDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // list_view is checked before view_content. If both are missing, only list_view is named.
    missingId: {
      id = R.id.list_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.view_content;
      FrameLayout viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException for any other root type.
      return new ActivityCarBrandProduceDetailsBinding((LinearLayout) rootView, listView,
          viewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
