/*
 * Binds the fragment_service_pagination layout, a FrameLayout root with a content container and a
 * not-logged-in state view. bind finds both children by ID and wraps the second in its own
 * ViewStateNotLoginBinding. Callers reach that sub-layout's views through the nested binding
 * rather than through this class.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class FragmentServicePaginationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout viewContent;

  /**
   * Holds a binding for the sub-layout, not a view; its root is the view found under
   * view_state_not_login.
   */
  @NonNull
  public final ViewStateNotLoginBinding viewStateNotLogin;

  private FragmentServicePaginationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout viewContent, @NonNull ViewStateNotLoginBinding viewStateNotLogin) {
    this.rootView = rootView;
    this.viewContent = viewContent;
    this.viewStateNotLogin = viewStateNotLogin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicePaginationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicePaginationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and the root is added by hand when asked, so
    // bind always gets the inflated root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_service_pagination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicePaginationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_content;
      FrameLayout viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_state_not_login;
      // Looked up as a plain View because only the binding built from it next is stored.
      View viewStateNotLogin = rootView.findViewById(id);
      if (viewStateNotLogin == null) {
        break missingId;
      }
      ViewStateNotLoginBinding binding_viewStateNotLogin = ViewStateNotLoginBinding.bind(viewStateNotLogin);

      return new FragmentServicePaginationBinding((FrameLayout) rootView, viewContent,
          binding_viewStateNotLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
