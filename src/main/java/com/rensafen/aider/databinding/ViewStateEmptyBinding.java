/*
 * Wraps the view_state_empty layout, a ConstraintLayout showing an icon, a text and a reload
 * button, in typed fields. Inflation and binding follow one path: each inflate overload calls
 * bind, which looks up the three children in a fixed order and stops at the first missing one. The
 * root is stored twice, as the private root returned by getRoot and as the public viewEmpty field.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ViewStateEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnEmptyReload;

  @NonNull
  public final AppCompatImageView ivIconEmpty;

  @NonNull
  public final AppCompatTextView tvEmptyText;

  @NonNull
  public final ConstraintLayout viewEmpty;

  /**
   * Reached only from bind, which has already checked every child for null.
   */
  private ViewStateEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnEmptyReload, @NonNull AppCompatImageView ivIconEmpty,
      @NonNull AppCompatTextView tvEmptyText, @NonNull ConstraintLayout viewEmpty) {
    this.rootView = rootView;
    this.btnEmptyReload = btnEmptyReload;
    this.ivIconEmpty = ivIconEmpty;
    this.tvEmptyText = tvEmptyText;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStateEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStateEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; addView below does the
    // attaching, so a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.view_state_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStateEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run button, icon, then text; if both the icon and the text were missing, only the
      // icon's ID would be reported, since the first failure breaks out.
      id = R.id.btn_empty_reload;
      AppCompatButton btnEmptyReload = rootView.findViewById(id);
      if (btnEmptyReload == null) {
        break missingId;
      }

      id = R.id.iv_icon_empty;
      AppCompatImageView ivIconEmpty = rootView.findViewById(id);
      if (ivIconEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty_text;
      AppCompatTextView tvEmptyText = rootView.findViewById(id);
      if (tvEmptyText == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a wrongly typed root surfaces
      // as ClassCastException after the lookups.
      ConstraintLayout viewEmpty = (ConstraintLayout) rootView;

      return new ViewStateEmptyBinding((ConstraintLayout) rootView, btnEmptyReload, ivIconEmpty,
          tvEmptyText, viewEmpty);
    }
    // id always holds the ID of the lookup that returned null, because each lookup assigns it
    // first; the message therefore names the single missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
