/*
 * Binds the im_dialog_delete_conv layout, a LinearLayout root holding two LinearLayouts and two
 * TextViews, to typed fields. bind resolves ll_delete_conv, ll_top_conv, tv_conv_top and
 * tv_dialogText in that order. The first one missing stops the search and is reported by resource
 * name in a NullPointerException, so no binding with a null field is built.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ImDialogDeleteConvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDeleteConv;

  @NonNull
  public final LinearLayout llTopConv;

  @NonNull
  public final TextView tvConvTop;

  @NonNull
  public final TextView tvDialogText;

  private ImDialogDeleteConvBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDeleteConv, @NonNull LinearLayout llTopConv,
      @NonNull TextView tvConvTop, @NonNull TextView tvDialogText) {
    this.rootView = rootView;
    this.llDeleteConv = llDeleteConv;
    this.llTopConv = llTopConv;
    this.tvConvTop = tvConvTop;
    this.tvDialogText = tvDialogText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImDialogDeleteConvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImDialogDeleteConvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params and never attaches; attachment is a
    // separate addView, so a true attachToParent must come with a non-null parent.
    View root = inflater.inflate(R.layout.im_dialog_delete_conv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImDialogDeleteConvBinding bind(@NonNull View rootView) {
    // Set before each findViewById, so it always matches the last attempted lookup when the
    // labeled block is left early.
    int id;
    missingId: {
      id = R.id.ll_delete_conv;
      LinearLayout llDeleteConv = rootView.findViewById(id);
      if (llDeleteConv == null) {
        break missingId;
      }

      id = R.id.ll_top_conv;
      LinearLayout llTopConv = rootView.findViewById(id);
      if (llTopConv == null) {
        break missingId;
      }

      id = R.id.tv_conv_top;
      TextView tvConvTop = rootView.findViewById(id);
      if (tvConvTop == null) {
        break missingId;
      }

      id = R.id.tv_dialogText;
      TextView tvDialogText = rootView.findViewById(id);
      if (tvDialogText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ImDialogDeleteConvBinding((LinearLayout) rootView, llDeleteConv, llTopConv,
          tvConvTop, tvDialogText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
