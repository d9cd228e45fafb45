/*
 * Binds the activity_invitation_reward layout: a LinearLayout root with four required children,
 * namely a share button, a banner image and two ACSpannableTextView fields. inflate creates the
 * tree and passes it to bind. bind checks the children in declaration order and either throws a
 * NullPointerException naming the first absent id or hands all references to the private
 * constructor.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.other.extension.components.ACSpannableTextView;

public final class ActivityInvitationRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShareInvite;

  @NonNull
  public final ImageView ivBanner;

  /**
   * bind only requires that a view with this id exists, and it assigns that view as this type, so
   * a different widget type under the id fails with ClassCastException.
   */
  @NonNull
  public final ACSpannableTextView tvInviteTotalIntegral;

  @NonNull
  public final ACSpannableTextView tvInviteTotalPeople;

  /**
   * Called only from bind, after all four lookups succeed.
   */
  private ActivityInvitationRewardBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnShareInvite, @NonNull ImageView ivBanner,
      @NonNull ACSpannableTextView tvInviteTotalIntegral,
      @NonNull ACSpannableTextView tvInviteTotalPeople) {
    this.rootView = rootView;
    this.btnShareInvite = btnShareInvite;
    this.ivBanner = ivBanner;
    this.tvInviteTotalIntegral = tvInviteTotalIntegral;
    this.tvInviteTotalPeople = tvInviteTotalPeople;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below, never by the inflater, so bind gets the layout's
    // own root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_invitation_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationRewardBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_share_invite;
      Button btnShareInvite = rootView.findViewById(id);
      if (btnShareInvite == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.tv_invite_total_integral;
      ACSpannableTextView tvInviteTotalIntegral = rootView.findViewById(id);
      if (tvInviteTotalIntegral == null) {
        break missingId;
      }

      id = R.id.tv_invite_total_people;
      ACSpannableTextView tvInviteTotalPeople = rootView.findViewById(id);
      if (tvInviteTotalPeople == null) {
        break missingId;
      }

      return new ActivityInvitationRewardBinding((LinearLayout) rootView, btnShareInvite, ivBanner,
          tvInviteTotalIntegral, tvInviteTotalPeople);
    }
    // Example: with tv_invite_total_people absent, three lookups pass, the fourth leaves id at
    // R.id.tv_invite_total_people, and the message built here names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
