/*
 * Collects the views of the fragment_conversation_list layout into typed fields, including a
 * nested ViewStateNotLoginBinding for the view_state_not_login view. inflate builds the tree and
 * passes its root to bind. bind looks up eight children and stops at the first missing one with an
 * exception naming its id. Otherwise it casts the root to LinearLayout and hands everything to the
 * private constructor. Callers then reach the children through the final fields and attach getRoot
 * where the layout is shown.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class FragmentConversationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCleanUnread;

  @NonNull
  public final ConstraintLayout flNavBar;

  @NonNull
  public final ImageButton ibtnMore;

  @NonNull
  public final LinearLayout llChatEmpty;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvEmptyChat;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds a binding, not a view; bind builds it from the view found at view_state_not_login.
   */
  @NonNull
  public final ViewStateNotLoginBinding viewStateNotLogin;

  /**
   * Private, so only bind creates instances, after every argument has been checked.
   */
  private FragmentConversationListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCleanUnread, @NonNull ConstraintLayout flNavBar,
      @NonNull ImageButton ibtnMore, @NonNull LinearLayout llChatEmpty,
      @NonNull RecyclerView rvList, @NonNull AppCompatTextView tvEmptyChat,
      @NonNull TextView tvTitle, @NonNull ViewStateNotLoginBinding viewStateNotLogin) {
    this.rootView = rootView;
    this.btnCleanUnread = btnCleanUnread;
    this.flNavBar = flNavBar;
    this.ibtnMore = ibtnMore;
    this.llChatEmpty = llChatEmpty;
    this.rvList = rvList;
    this.tvEmptyChat = tvEmptyChat;
    this.tvTitle = tvTitle;
    this.viewStateNotLogin = viewStateNotLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes layout params during inflation. Attaching happens through addView, so
   * the returned root is the layout's own view. A true attachToParent with a null parent fails at
   * addView.
   */
  @NonNull
  public static FragmentConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_conversation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationListBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; leave the block at the first one that is missing.
    int id;
    // id tracks the current lookup so the code after the block can report which view was missing.
    // For example, if btn_clean_unread and fl_nav_bar exist but ibtn_more does not, the block ends
    // with id equal to R.id.ibtn_more.
    missingId: {
      id = R.id.btn_clean_unread;
      Button btnCleanUnread = rootView.findViewById(id);
      if (btnCleanUnread == null) {
        break missingId;
      }

      id = R.id.fl_nav_bar;
      ConstraintLayout flNavBar = rootView.findViewById(id);
      if (flNavBar == null) {
        break missingId;
      }

      id = R.id.ibtn_more;
      ImageButton ibtnMore = rootView.findViewById(id);
      if (ibtnMore == null) {
        break missingId;
      }

      id = R.id.ll_chat_empty;
      LinearLayout llChatEmpty = rootView.findViewById(id);
      if (llChatEmpty == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_empty_chat;
      // The declared type is checked when the result is assigned, so a view of another type at
      // tv_empty_chat throws ClassCastException rather than taking the missing-view path.
      AppCompatTextView tvEmptyChat = rootView.findViewById(id);
      if (tvEmptyChat == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_state_not_login;
      View viewStateNotLogin = rootView.findViewById(id);
      if (viewStateNotLogin == null) {
        break missingId;
      }
      // Done only after the null check, so the nested bind receives a view that was found.
      ViewStateNotLoginBinding binding_viewStateNotLogin = ViewStateNotLoginBinding.bind(viewStateNotLogin);

      return new FragmentConversationListBinding((LinearLayout) rootView, btnCleanUnread, flNavBar,
          ibtnMore, llChatEmpty, rvList, tvEmptyChat, tvTitle, binding_viewStateNotLogin);
    }
    // Reached only by a break; converts the stored id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
