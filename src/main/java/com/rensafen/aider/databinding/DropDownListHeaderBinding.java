/*
 * Holds the drop_down_list_header layout: a RelativeLayout root with a LinearLayout loadingView, a
 * TextView and an ImageView found anywhere beneath it. inflate creates the view tree and passes it
 * to bind. bind finds the three children by id in order and names the first missing one in a
 * NullPointerException. The holder keeps only final view references, set once in the constructor.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class DropDownListHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView jmuiLoadingTxt;

  @NonNull
  public final ImageView loadingImg;

  @NonNull
  public final LinearLayout loadingView;

  private DropDownListHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView jmuiLoadingTxt, @NonNull ImageView loadingImg,
      @NonNull LinearLayout loadingView) {
    this.rootView = rootView;
    this.jmuiLoadingTxt = jmuiLoadingTxt;
    this.loadingImg = loadingImg;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropDownListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropDownListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching needs a non-null parent and is done in the
    // branch below.
    View root = inflater.inflate(R.layout.drop_down_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropDownListHeaderBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // Each break leaves the block with id at the failed lookup. The return inside the block runs
    // only when all three views are found.
    missingId: {
      id = R.id.jmui_loading_txt;
      TextView jmuiLoadingTxt = rootView.findViewById(id);
      if (jmuiLoadingTxt == null) {
        break missingId;
      }

      id = R.id.loading_img;
      ImageView loadingImg = rootView.findViewById(id);
      if (loadingImg == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // This view is looked up last. If loading_view is missing, the two views above were found
      // and id holds R.id.loading_view for the message.
      LinearLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new DropDownListHeaderBinding((RelativeLayout) rootView, jmuiLoadingTxt, loadingImg,
          loadingView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // stays readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
