/*
 * Binds the bid-shop detail layout. Its ConstraintLayout root holds a navigation bar built from
 * plain views (two image buttons, a title and a RelativeLayout), a RecyclerView, a shadow view, a
 * FrameLayout content area and three LinearLayouts named for bottom, call and chat. Unlike the
 * comment screens, nav_bar here is a ConstraintLayout field rather than an included-layout
 * binding. bind resolves the ids in order and throws on the first one it cannot find. The root
 * view is exposed twice: through getRoot and as vParent.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ActivityBidShopDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnRight;

  @NonNull
  public final ImageButton ibtnBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottomCall;

  @NonNull
  public final LinearLayout llBottomChat;

  /**
   * Typed as ConstraintLayout and stored directly; no nested binding is made for nav_bar in this
   * layout.
   */
  @NonNull
  public final ConstraintLayout navBar;

  @NonNull
  public final RelativeLayout rlBackLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  /**
   * The same object as rootView. bind assigns it from the root instead of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout vParent;

  /**
   * Typed as the base View class, so any widget may sit at v_shadow.
   */
  @NonNull
  public final View vShadow;

  @NonNull
  public final FrameLayout viewContent;

  private ActivityBidShopDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnRight, @NonNull ImageButton ibtnBack, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llBottomCall, @NonNull LinearLayout llBottomChat,
      @NonNull ConstraintLayout navBar, @NonNull RelativeLayout rlBackLayout,
      @NonNull RecyclerView rvList, @NonNull TextView tvTitle, @NonNull ConstraintLayout vParent,
      @NonNull View vShadow, @NonNull FrameLayout viewContent) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.ibtnBack = ibtnBack;
    this.llBottom = llBottom;
    this.llBottomCall = llBottomCall;
    this.llBottomChat = llBottomChat;
    this.navBar = navBar;
    this.rlBackLayout = rlBackLayout;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
    this.vParent = vParent;
    this.vShadow = vShadow;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBidShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBidShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root. attachToParent is then honored
    // by the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bid_shop_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBidShopDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_right;
      ImageButton btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.ibtn_back;
      ImageButton ibtnBack = rootView.findViewById(id);
      if (ibtnBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom_call;
      LinearLayout llBottomCall = rootView.findViewById(id);
      if (llBottomCall == null) {
        break missingId;
      }

      id = R.id.ll_bottom_chat;
      LinearLayout llBottomChat = rootView.findViewById(id);
      if (llBottomChat == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      // The view at nav_bar must be a ConstraintLayout, or this assignment throws
      // ClassCastException.
      ConstraintLayout navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.rl_back_layout;
      RelativeLayout rlBackLayout = rootView.findViewById(id);
      if (rlBackLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Taken straight from rootView, so this step cannot reach the missing-view path and does not
      // change id.
      ConstraintLayout vParent = (ConstraintLayout) rootView;

      id = R.id.v_shadow;
      View vShadow = rootView.findViewById(id);
      if (vShadow == null) {
        break missingId;
      }

      id = R.id.view_content;
      FrameLayout viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout once more for the rootView field; vParent holds that
      // same reference.
      return new ActivityBidShopDetailBinding((ConstraintLayout) rootView, btnRight, ibtnBack,
          llBottom, llBottomCall, llBottomChat, navBar, rlBackLayout, rvList, tvTitle, vParent,
          vShadow, viewContent);
    }
    // id is the last value assigned before the break, which is the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
