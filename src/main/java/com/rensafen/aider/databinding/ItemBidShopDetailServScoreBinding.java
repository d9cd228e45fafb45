/*
 * Binds the item_bid_shop_detail_serv_score layout: a RelativeLayout root with a rating bar from
 * the XLHRatingBar library, two TextViews and a divider View. inflate creates the view tree and
 * hands it to bind. bind finds the four children in order and either builds the binding or throws,
 * naming the first child it could not find.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.xingliuhua.xlhratingbar.XLHRatingBar;

public final class ItemBidShopDetailServScoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the library's XLHRatingBar, so a view with id rating_bar of any other class makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final XLHRatingBar ratingBar;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final View vDivideLine;

  private ItemBidShopDetailServScoreBinding(@NonNull RelativeLayout rootView,
      @NonNull XLHRatingBar ratingBar, @NonNull TextView tvScore, @NonNull TextView tvText,
      @NonNull View vDivideLine) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.tvScore = tvScore;
    this.tvText = tvText;
    this.vDivideLine = vDivideLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBidShopDetailServScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBidShopDetailServScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root; a requested attach
    // follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bid_shop_detail_serv_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBidShopDetailServScoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If rating_bar and tv_score resolve but tv_text does not, id still equals R.id.tv_text at the
    // break, the v_divide_line lookup is skipped, and the thrown message names tv_text.
    missingId: {
      id = R.id.rating_bar;
      XLHRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.v_divide_line;
      View vDivideLine = rootView.findViewById(id);
      if (vDivideLine == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the RelativeLayout cast is the last check
      // and throws ClassCastException on a root of another type.
      return new ItemBidShopDetailServScoreBinding((RelativeLayout) rootView, ratingBar, tvScore,
          tvText, vDivideLine);
    }
    // getResourceName gives the package:type/entry form of the failed id so that the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
