/*
 * Binds the profile header. The header is a LinearLayout root with a login button, an avatar and
 * nickname, and a mobile number row. It also has three counters for favorites, points and coupons,
 * each a LinearLayout container with a count TextView. Both inflate overloads end in bind. bind
 * looks up fourteen children by ID in a fixed order and constructs the holder only if every one is
 * found.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

/**
 * 个人中心-用户头像,昵称,手机号,收藏,积分,优惠券
 */
public final class ItemProfileUserInfoBinding implements ViewBinding {
  /** 个人中心-用户信息根 */
  @NonNull
  private final LinearLayout rootView;
  /** 登录按钮 */
  @NonNull
  public final Button btnLogin;
  /** 头部用户信息 */
  @NonNull
  public final ConstraintLayout clHeader;
  /** 用户手机号容器 */
  @NonNull
  public final ConstraintLayout clMobileParent;
  /** 更多箭头 */
  @NonNull
  public final ImageView ivArrowMore;
  /** 我的头像 */
  @NonNull
  public final ImageView ivAvatar;
  /** 手机号图标 */
  @NonNull
  public final ImageView ivUMobile;
  /** 用户优惠券 */
  @NonNull
  public final LinearLayout llCoupon;
  /** 用户收藏 */
  @NonNull
  public final LinearLayout llFavorite;
  /** 用户积分 */
  @NonNull
  public final LinearLayout llIntegral;
  /** 优惠券数量 */
  @NonNull
  public final TextView tvCoupon;
  /** 收藏数量 */
  @NonNull
  public final TextView tvFavorite;
  /** 积分 */
  @NonNull
  public final TextView tvIntegral;
  /** 用户手机号 */
  @NonNull
  public final TextView tvMobile;
  /** 用户昵称 */
  @NonNull
  public final TextView tvNickname;

  /**
   * Private, so only bind calls it. The parameters follow the same order as the lookups in bind,
   * so a new view has to be added to the fields, the lookups, this constructor and the return call
   * together.
   */
  private ItemProfileUserInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
                                     @NonNull ConstraintLayout clHeader,
                                     @NonNull ConstraintLayout clMobileParent,
                                     @NonNull ImageView ivArrowMore, @NonNull ImageView ivAvatar,
                                     @NonNull ImageView ivUMobile, @NonNull LinearLayout llCoupon,
                                     @NonNull LinearLayout llFavorite,
                                     @NonNull LinearLayout llIntegral, @NonNull TextView tvCoupon,
                                     @NonNull TextView tvFavorite, @NonNull TextView tvIntegral,
                                     @NonNull TextView tvMobile, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.clHeader = clHeader;
    this.clMobileParent = clMobileParent;
    this.ivArrowMore = ivArrowMore;
    this.ivAvatar = ivAvatar;
    this.ivUMobile = ivUMobile;
    this.llCoupon = llCoupon;
    this.llFavorite = llFavorite;
    this.llIntegral = llIntegral;
    this.tvCoupon = tvCoupon;
    this.tvFavorite = tvFavorite;
    this.tvIntegral = tvIntegral;
    this.tvMobile = tvMobile;
    this.tvNickname = tvNickname;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /** @see #inflate(LayoutInflater, ViewGroup, boolean) */
  @NonNull
  public static ItemProfileUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** 引入布局, 然后绑定控件 */
  @NonNull
  public static ItemProfileUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout params are used. The root is then added by hand
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_profile_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** 绑定控件 */
  @NonNull
  public static ItemProfileUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each of the fourteen lookups writes id before calling findViewById. Breaking out leaves id
    // equal to the first missing ID, checked from btn_login through tv_nickname.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = (Button) rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      // Each result is cast to the type declared for its field. A view that exists but has another
      // type, such as cl_header not being a ConstraintLayout, throws ClassCastException instead of
      // the missing-view error.
      id = R.id.cl_header;
      ConstraintLayout clHeader = (ConstraintLayout) rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_mobile_parent;
      ConstraintLayout clMobileParent = (ConstraintLayout) rootView.findViewById(id);
      if (clMobileParent == null) {
        break missingId;
      }

      id = R.id.iv_arrow_more;
      ImageView ivArrowMore = (ImageView) rootView.findViewById(id);
      if (ivArrowMore == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = (ImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_u_mobile;
      ImageView ivUMobile = (ImageView) rootView.findViewById(id);
      if (ivUMobile == null) {
        break missingId;
      }

      // All three counter containers are found before any count text. If ll_coupon exists but
      // tv_coupon does not, the failure comes only after ll_favorite and ll_integral have passed,
      // and it names tv_coupon.
      id = R.id.ll_coupon;
      LinearLayout llCoupon = (LinearLayout) rootView.findViewById(id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.ll_favorite;
      LinearLayout llFavorite = (LinearLayout) rootView.findViewById(id);
      if (llFavorite == null) {
        break missingId;
      }

      id = R.id.ll_integral;
      LinearLayout llIntegral = (LinearLayout) rootView.findViewById(id);
      if (llIntegral == null) {
        break missingId;
      }

      // The count views are resolved in the same order as their containers: coupon, favorite,
      // integral.
      id = R.id.tv_coupon;
      TextView tvCoupon = (TextView) rootView.findViewById(id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_favorite;
      TextView tvFavorite = (TextView) rootView.findViewById(id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = (TextView) rootView.findViewById(id);
      if (tvIntegral == null) {
        break missingId;
      }

      // The mobile text and the nickname come last, so a missing nickname is reported only when
      // every other header view is present.
      id = R.id.tv_mobile;
      TextView tvMobile = (TextView) rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = (TextView) rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type, such as
      // tvCoupon, tvFavorite and tvIntegral, so swapping two of them would still compile but wire
      // the wrong views to the fields.
      return new ItemProfileUserInfoBinding((LinearLayout) rootView, btnLogin, clHeader,
          clMobileParent, ivArrowMore, ivAvatar, ivUMobile, llCoupon, llFavorite, llIntegral,
          tvCoupon, tvFavorite, tvIntegral, tvMobile, tvNickname);
    }
    // Only a break reaches this point. The message names the single missing ID even if later ones
    // are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
