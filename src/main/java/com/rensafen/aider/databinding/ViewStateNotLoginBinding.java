/*
 * Wraps the view_state_not_login layout, a LinearLayout with an icon, a description and a login
 * button, in typed fields. Either inflate overload creates the root and passes it to bind, which
 * resolves the button, icon and text in that order and builds the holder only if all three are
 * present. Because the root is also kept as viewError, callers can reach the container through
 * that field or through getRoot.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ViewStateNotLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain platform Button, unlike the AppCompat icon and text; bind assigns findViewById's
   * result to this type, so the view with this ID must be a Button.
   */
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final LinearLayout viewError;

  private ViewStateNotLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvDesc,
      @NonNull LinearLayout viewError) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.viewError = viewError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStateNotLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStateNotLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent here; attachment is done below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_state_not_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStateNotLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups stop at the first null, so with both btn_login and iv_icon missing, only btn_login
      // is reported.
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root is cast after all lookups succeed, so a root that is not a LinearLayout throws
      // ClassCastException at this point.
      LinearLayout viewError = (LinearLayout) rootView;

      return new ViewStateNotLoginBinding((LinearLayout) rootView, btnLogin, ivIcon, tvDesc,
          viewError);
    }
    // id always holds the last assigned ID, the one whose lookup returned null, so the message
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
