/*
 * Binds the quote price detail description layout. inflate builds the tree from
 * R.layout.activity_service_quote_price_detail_desc and bind finds a scroll view and two text
 * views by id, keeping them with the root in final fields. The first id that cannot be found is
 * named in a NullPointerException, so a returned object always has all three views.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ActivityServiceQuotePriceDetailDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvEmptyText;

  @NonNull
  public final TextView tvOrderItemDesc;

  /**
   * Only bind calls this, after all three lookups have succeeded.
   */
  private ActivityServiceQuotePriceDetailDescBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ScrollView scrollView, @NonNull TextView tvEmptyText,
      @NonNull TextView tvOrderItemDesc) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvEmptyText = tvEmptyText;
    this.tvOrderItemDesc = tvOrderItemDesc;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceQuotePriceDetailDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceQuotePriceDetailDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params and
    // returns the root itself. A true attachToParent adds it afterwards and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_service_quote_price_detail_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceQuotePriceDetailDescBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the view being searched for, so a break leaves the missing view's id for the
    // message. For example, if scroll_view exists but tv_empty_text does not, id is
    // R.id.tv_empty_text.
    missingId: {
      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_empty_text;
      TextView tvEmptyText = rootView.findViewById(id);
      if (tvEmptyText == null) {
        break missingId;
      }

      id = R.id.tv_order_item_desc;
      TextView tvOrderItemDesc = rootView.findViewById(id);
      if (tvOrderItemDesc == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat.
      return new ActivityServiceQuotePriceDetailDescBinding((LinearLayoutCompat) rootView,
          scrollView, tvEmptyText, tvOrderItemDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
