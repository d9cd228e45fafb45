/*
 * Wraps the conversation search screen's view tree: a LinearLayout root plus typed references to
 * its thirteen required child views. Either inflate overload inflates
 * R.layout.activity_conversation_search and hands the root to bind. bind looks up each child by id
 * and passes them all to the private constructor. bind is the only caller of that constructor, so
 * every instance has all fields non-null; a layout missing any listed id throws an exception
 * instead of yielding a partial binding.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.modules.chats.view.NestedListView;
import com.rensafen.aider.other.extension.components.ACEditText;

public final class ActivityConversationSearchBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the passed view to LinearLayout, so the layout's
   * outermost element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView acIvSearchLoading;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ACEditText etSearch;

  @NonNull
  public final LinearLayout llFilterView;

  @NonNull
  public final LinearLayout llFilteredFriendList;

  @NonNull
  public final LinearLayout llFilteredGroupList;

  @NonNull
  public final LinearLayout llMoreFriends;

  @NonNull
  public final LinearLayout llMoreGroups;

  @NonNull
  public final ConstraintLayout llSearchBar;

  @NonNull
  public final NestedListView lvFilteredFriendsList;

  @NonNull
  public final NestedListView lvFilteredGroupList;

  @NonNull
  public final ScrollView svSearchView;

  @NonNull
  public final TextView tvSearchNoResults;

  /**
   * Called only from bind, after every lookup has succeeded, so no argument here is null.
   */
  private ActivityConversationSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView acIvSearchLoading, @NonNull Button btnCancel, @NonNull ACEditText etSearch,
      @NonNull LinearLayout llFilterView, @NonNull LinearLayout llFilteredFriendList,
      @NonNull LinearLayout llFilteredGroupList, @NonNull LinearLayout llMoreFriends,
      @NonNull LinearLayout llMoreGroups, @NonNull ConstraintLayout llSearchBar,
      @NonNull NestedListView lvFilteredFriendsList, @NonNull NestedListView lvFilteredGroupList,
      @NonNull ScrollView svSearchView, @NonNull TextView tvSearchNoResults) {
    this.rootView = rootView;
    this.acIvSearchLoading = acIvSearchLoading;
    this.btnCancel = btnCancel;
    this.etSearch = etSearch;
    this.llFilterView = llFilterView;
    this.llFilteredFriendList = llFilteredFriendList;
    this.llFilteredGroupList = llFilteredGroupList;
    this.llMoreFriends = llMoreFriends;
    this.llMoreGroups = llMoreGroups;
    this.llSearchBar = llSearchBar;
    this.lvFilteredFriendsList = lvFilteredFriendsList;
    this.lvFilteredGroupList = lvFilteredGroupList;
    this.svSearchView = svSearchView;
    this.tvSearchNoResults = tvSearchNoResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConversationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater builds no parent-derived layout params for the root and
    // attaches it nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can turn the root's layout attributes into params.
    // Attachment is always false here, so the inflater returns the layout's own root rather than
    // the parent, and bind can search it.
    View root = inflater.inflate(R.layout.activity_conversation_search, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversationSearchBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // Example: if btn_cancel is absent, the first lookup succeeds, id is then set to
    // R.id.btn_cancel, findViewById returns null, and the break skips the return with id still
    // holding that value.
    missingId: {
      id = R.id.ac_iv_search_loading;
      ImageView acIvSearchLoading = rootView.findViewById(id);
      if (acIvSearchLoading == null) {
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

      id = R.id.ll_filter_view;
      LinearLayout llFilterView = rootView.findViewById(id);
      if (llFilterView == null) {
        break missingId;
      }

      id = R.id.ll_filtered_friend_list;
      LinearLayout llFilteredFriendList = rootView.findViewById(id);
      if (llFilteredFriendList == null) {
        break missingId;
      }

      id = R.id.ll_filtered_group_list;
      LinearLayout llFilteredGroupList = rootView.findViewById(id);
      if (llFilteredGroupList == null) {
        break missingId;
      }

      id = R.id.ll_more_friends;
      LinearLayout llMoreFriends = rootView.findViewById(id);
      if (llMoreFriends == null) {
        break missingId;
      }

      id = R.id.ll_more_groups;
      LinearLayout llMoreGroups = rootView.findViewById(id);
      if (llMoreGroups == null) {
        break missingId;
      }

      id = R.id.ll_search_bar;
      ConstraintLayout llSearchBar = rootView.findViewById(id);
      if (llSearchBar == null) {
        break missingId;
      }

      id = R.id.lv_filtered_friends_list;
      NestedListView lvFilteredFriendsList = rootView.findViewById(id);
      if (lvFilteredFriendsList == null) {
        break missingId;
      }

      id = R.id.lv_filtered_group_list;
      NestedListView lvFilteredGroupList = rootView.findViewById(id);
      if (lvFilteredGroupList == null) {
        break missingId;
      }

      id = R.id.sv_search_view;
      ScrollView svSearchView = rootView.findViewById(id);
      if (svSearchView == null) {
        break missingId;
      }

      id = R.id.tv_search_no_results;
      TextView tvSearchNoResults = rootView.findViewById(id);
      if (tvSearchNoResults == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view. The LinearLayout cast runs after the
      // child checks, so a root of another type throws ClassCastException rather than the
      // missing-view message.
      return new ActivityConversationSearchBinding((LinearLayout) rootView, acIvSearchLoading,
          btnCancel, etSearch, llFilterView, llFilteredFriendList, llFilteredGroupList,
          llMoreFriends, llMoreGroups, llSearchBar, lvFilteredFriendsList, lvFilteredGroupList,
          svSearchView, tvSearchNoResults);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows an entry
    // such as id/btn_cancel instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
