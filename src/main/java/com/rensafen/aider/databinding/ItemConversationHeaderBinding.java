/*
 * Binds the views of the item_conversation_header layout to typed fields, so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated view straight to bind. bind
 * looks up six child views by id in a fixed order, casts the root to FrameLayout and hands
 * everything to the private constructor. The first id it cannot find aborts the whole binding with
 * an exception naming that id. The resulting object holds only final references and keeps no other
 * state.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ItemConversationHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to FrameLayout only after all six
   * lookups pass, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView checkNetworkHit;

  @NonNull
  public final LinearLayout convListHeaderConnectivity;

  @NonNull
  public final LinearLayout convListHeaderLoading;

  @NonNull
  public final ImageView convListHeaderLoadingImg;

  @NonNull
  public final TextView convListHeaderLoadingTxt;

  @NonNull
  public final ImageView networkDisconnectedIv;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ItemConversationHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView checkNetworkHit, @NonNull LinearLayout convListHeaderConnectivity,
      @NonNull LinearLayout convListHeaderLoading, @NonNull ImageView convListHeaderLoadingImg,
      @NonNull TextView convListHeaderLoadingTxt, @NonNull ImageView networkDisconnectedIv) {
    this.rootView = rootView;
    this.checkNetworkHit = checkNetworkHit;
    this.convListHeaderConnectivity = convListHeaderConnectivity;
    this.convListHeaderLoading = convListHeaderLoading;
    this.convListHeaderLoadingImg = convListHeaderLoadingImg;
    this.convListHeaderLoadingTxt = convListHeaderLoadingTxt;
    this.networkDisconnectedIv = networkDisconnectedIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is inflated without parent layout params and
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies
    // layout params, and the inflater returns the layout's own root rather than the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.item_conversation_header, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the code after it, so reaching the return
    // means all six views were found.
    missingId: {
      id = R.id.check_network_hit;
      TextView checkNetworkHit = rootView.findViewById(id);
      if (checkNetworkHit == null) {
        break missingId;
      }

      id = R.id.conv_list_header_connectivity;
      LinearLayout convListHeaderConnectivity = rootView.findViewById(id);
      if (convListHeaderConnectivity == null) {
        break missingId;
      }

      id = R.id.conv_list_header_loading;
      LinearLayout convListHeaderLoading = rootView.findViewById(id);
      if (convListHeaderLoading == null) {
        break missingId;
      }

      id = R.id.conv_list_header_loading_img;
      ImageView convListHeaderLoadingImg = rootView.findViewById(id);
      if (convListHeaderLoadingImg == null) {
        break missingId;
      }

      id = R.id.conv_list_header_loading_txt;
      TextView convListHeaderLoadingTxt = rootView.findViewById(id);
      if (convListHeaderLoadingTxt == null) {
        break missingId;
      }

      id = R.id.network_disconnected_iv;
      ImageView networkDisconnectedIv = rootView.findViewById(id);
      if (networkDisconnectedIv == null) {
        break missingId;
      }

      return new ItemConversationHeaderBinding((FrameLayout) rootView, checkNetworkHit,
          convListHeaderConnectivity, convListHeaderLoading, convListHeaderLoadingImg,
          convListHeaderLoadingTxt, networkDisconnectedIv);
    }
    // getResourceName turns the int id into its full name in the form package:type/entry, for
    // example ending in id/conv_list_header_loading when that third lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
