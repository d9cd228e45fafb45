/*
 * Holds typed references to the views of the settings screen layout, so callers can use them
 * without looking them up again. An instance comes from one of the inflate overloads, which
 * inflate R.layout.activity_settings and hand the root to bind, or from calling bind on a root
 * that is already inflated. bind looks up all twelve required child views by id in a fixed order.
 * It builds the binding only when every one is found, and otherwise throws on the first that is
 * missing. The object holds nothing else, and its fields do not change after construction.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to LinearLayout, so it is the top of the inflated
   * layout and not any parent it was added to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final RelativeLayout clearCache;

  @NonNull
  public final ImageView ivClearCacheIndicator;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlAccountSecurity;

  @NonNull
  public final RelativeLayout rlAddressManage;

  @NonNull
  public final RelativeLayout rlPushGuide;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final RelativeLayout rlVersionInfo;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvVersionInfo;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogout,
      @NonNull RelativeLayout clearCache, @NonNull ImageView ivClearCacheIndicator,
      @NonNull RelativeLayout rlAbout, @NonNull RelativeLayout rlAccountSecurity,
      @NonNull RelativeLayout rlAddressManage, @NonNull RelativeLayout rlPushGuide,
      @NonNull RelativeLayout rlUserInfo, @NonNull RelativeLayout rlVersionInfo,
      @NonNull TextView tvCache, @NonNull TextView tvClearCache, @NonNull TextView tvVersionInfo) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.clearCache = clearCache;
    this.ivClearCacheIndicator = ivClearCacheIndicator;
    this.rlAbout = rlAbout;
    this.rlAccountSecurity = rlAccountSecurity;
    this.rlAddressManage = rlAddressManage;
    this.rlPushGuide = rlPushGuide;
    this.rlUserInfo = rlUserInfo;
    this.rlVersionInfo = rlVersionInfo;
    this.tvCache = tvCache;
    this.tvClearCache = tvClearCache;
    this.tvVersionInfo = tvVersionInfo;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root instead of parent, which is
    // the view bind expects; parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // Adding the view here has the same effect as letting the inflater attach it, while root
      // keeps pointing at the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first id not found, and ClassCastException if rootView
   * or a found view is not the declared widget type.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left early it still holds the id of the view
    // that failed.
    int id;
    // Every failed lookup leaves this labeled block with break, and the return inside it runs only
    // after all twelve succeed. Reaching the code after the block therefore always means a view
    // was missing.
    missingId: {
      id = R.id.btn_logout;
      Button btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.clear_cache;
      RelativeLayout clearCache = rootView.findViewById(id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.iv_clear_cache_indicator;
      ImageView ivClearCacheIndicator = rootView.findViewById(id);
      if (ivClearCacheIndicator == null) {
        break missingId;
      }

      id = R.id.rl_about;
      RelativeLayout rlAbout = rootView.findViewById(id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_account_security;
      RelativeLayout rlAccountSecurity = rootView.findViewById(id);
      if (rlAccountSecurity == null) {
        break missingId;
      }

      id = R.id.rl_address_manage;
      RelativeLayout rlAddressManage = rootView.findViewById(id);
      if (rlAddressManage == null) {
        break missingId;
      }

      id = R.id.rl_push_guide;
      RelativeLayout rlPushGuide = rootView.findViewById(id);
      if (rlPushGuide == null) {
        break missingId;
      }

      id = R.id.rl_user_info;
      RelativeLayout rlUserInfo = rootView.findViewById(id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.rl_version_info;
      RelativeLayout rlVersionInfo = rootView.findViewById(id);
      if (rlVersionInfo == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = rootView.findViewById(id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache;
      TextView tvClearCache = rootView.findViewById(id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tv_version_info;
      TextView tvVersionInfo = rootView.findViewById(id);
      if (tvVersionInfo == null) {
        break missingId;
      }

      // findViewById searches rootView and its descendants and returns the first match, so each id
      // should appear only once in the layout.
      return new ActivitySettingsBinding((LinearLayout) rootView, btnLogout, clearCache,
          ivClearCacheIndicator, rlAbout, rlAccountSecurity, rlAddressManage, rlPushGuide,
          rlUserInfo, rlVersionInfo, tvCache, tvClearCache, tvVersionInfo);
    }
    // Turns the numeric id into its full resource name; for example, a missing tv_cache is
    // reported by a name ending in id/tv_cache rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
