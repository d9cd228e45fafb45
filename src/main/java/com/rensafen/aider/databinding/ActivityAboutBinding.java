/*
 * Holds typed references to the about screen's views: a ConstraintLayout root with three buttons,
 * three text views and an included gradient navigation bar. Callers either inflate activity_about
 * through one of the inflate overloads or hand an already inflated view to bind. Both paths end in
 * bind, which looks up every child by id and wraps the included bar in its own binding. The
 * constructor is private, so bind is the only way to build an instance, and it throws rather than
 * return a binding with a missing view.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAgreement;

  @NonNull
  public final Button btnPrivacyPolicy;

  @NonNull
  public final Button btnWebsite;

  /**
   * This is a binding object rather than a view. It wraps the view found at nav_bar_gradient, so
   * the bar's children are reached through it.
   */
  @NonNull
  public final NavicationbarGradientBoundBinding navBarGradient;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvCorporation;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAgreement,
      @NonNull Button btnPrivacyPolicy, @NonNull Button btnWebsite,
      @NonNull NavicationbarGradientBoundBinding navBarGradient, @NonNull TextView tvCopyright,
      @NonNull TextView tvCorporation, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnAgreement = btnAgreement;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnWebsite = btnWebsite;
    this.navBarGradient = navBarGradient;
    this.tvCopyright = tvCopyright;
    this.tvCorporation = tvCorporation;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach set, it would return the parent
    // instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // parent is read only on this path, so it may be null when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_agreement;
      Button btnAgreement = rootView.findViewById(id);
      if (btnAgreement == null) {
        break missingId;
      }

      id = R.id.btn_privacy_policy;
      Button btnPrivacyPolicy = rootView.findViewById(id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btn_website;
      Button btnWebsite = rootView.findViewById(id);
      if (btnWebsite == null) {
        break missingId;
      }

      id = R.id.nav_bar_gradient;
      // Fetched as a plain View because it is the root of an included layout, which its own
      // binding then wraps.
      View navBarGradient = rootView.findViewById(id);
      if (navBarGradient == null) {
        break missingId;
      }
      NavicationbarGradientBoundBinding binding_navBarGradient = NavicationbarGradientBoundBinding.bind(navBarGradient);

      id = R.id.tv_copyright;
      TextView tvCopyright = rootView.findViewById(id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_corporation;
      TextView tvCorporation = rootView.findViewById(id);
      if (tvCorporation == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Casting assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityAboutBinding((ConstraintLayout) rootView, btnAgreement, btnPrivacyPolicy,
          btnWebsite, binding_navBarGradient, tvCopyright, tvCorporation, tvVersion);
    }
    // Reports the missing view by resource name, e.g. "com.rensafen.aider:id/tv_version".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
