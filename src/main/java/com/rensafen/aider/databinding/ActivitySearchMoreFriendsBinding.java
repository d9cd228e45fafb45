/*
 * Binds the activity_search_more_friends layout and keeps seven of its views as public final
 * fields: a result LinearLayout, back and cancel buttons, an ACEditText search field, a
 * ConstraintLayout bar, a ListView and a no-results TextView. The inflate overloads create the
 * tree and delegate to bind, and bind can also take an existing tree. bind checks each ID in
 * declaration order and builds the binding only if all seven are present, otherwise it throws for
 * the first one missing.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.other.extension.components.ACEditText;

public final class ActivitySearchMoreFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout acLlFriendListResult;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ACEditText etSearch;

  @NonNull
  public final ConstraintLayout llSearchBar;

  /**
   * The field's type is ListView, so callers get the ListView API under this name.
   */
  @NonNull
  public final ListView rvList;

  @NonNull
  public final TextView tvSearchNoResults;

  /**
   * Reachable only through bind, which passes views it has already checked for null.
   */
  private ActivitySearchMoreFriendsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout acLlFriendListResult, @NonNull ImageButton btnBack,
      @NonNull Button btnCancel, @NonNull ACEditText etSearch,
      @NonNull ConstraintLayout llSearchBar, @NonNull ListView rvList,
      @NonNull TextView tvSearchNoResults) {
    this.rootView = rootView;
    this.acLlFriendListResult = acLlFriendListResult;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.etSearch = etSearch;
    this.llSearchBar = llSearchBar;
    this.rvList = rvList;
    this.tvSearchNoResults = tvSearchNoResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchMoreFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchMoreFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params at this point. Adding to it is manual, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_search_more_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchMoreFriendsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out with id still set to that view's ID. Example: if
    // ac_ll_friend_list_result and btn_back are found but btn_cancel is not, the message names
    // btn_cancel, and et_search onward are never searched.
    missingId: {
      id = R.id.ac_ll_friend_list_result;
      LinearLayout acLlFriendListResult = rootView.findViewById(id);
      if (acLlFriendListResult == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.et_search;
      ACEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_search_bar;
      // The assignment casts to ConstraintLayout, so a view with this ID of another class throws
      // ClassCastException.
      ConstraintLayout llSearchBar = rootView.findViewById(id);
      if (llSearchBar == null) {
        break missingId;
      }

      id = R.id.rv_list;
      ListView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_search_no_results;
      TextView tvSearchNoResults = rootView.findViewById(id);
      if (tvSearchNoResults == null) {
        break missingId;
      }

      // This line runs only after all seven lookups succeed. A root that is not a LinearLayout
      // fails the cast.
      return new ActivitySearchMoreFriendsBinding((LinearLayout) rootView, acLlFriendListResult,
          btnBack, btnCancel, etSearch, llSearchBar, rvList, tvSearchNoResults);
    }
    // The resource name for id, the ID that failed, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
