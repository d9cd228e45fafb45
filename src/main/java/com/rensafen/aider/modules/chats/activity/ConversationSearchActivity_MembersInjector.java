/*
 * Dagger members injector for ConversationSearchActivity: it holds providers for the alert dialog
 * and the presenter and, on injection, gets one instance from each and sets them on the activity
 * through the base-class injectors.
 */
package com.rensafen.aider.modules.chats.activity;

import com.rensafen.aider.base.activity.BaseActivity_MembersInjector;
import com.rensafen.aider.base.activity.PresenterActivity_MembersInjector;
import com.rensafen.aider.presenter.chats.ConversationSearchPresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ConversationSearchActivity_MembersInjector implements MembersInjector<ConversationSearchActivity> {
  private final Provider<ACAlertDialog> mDialogProvider;

  private final Provider<ConversationSearchPresenter> mPresenterProvider;

  public ConversationSearchActivity_MembersInjector(Provider<ACAlertDialog> mDialogProvider,
      Provider<ConversationSearchPresenter> mPresenterProvider) {
    this.mDialogProvider = mDialogProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConversationSearchActivity> create(
      Provider<ACAlertDialog> mDialogProvider,
      Provider<ConversationSearchPresenter> mPresenterProvider) {
    return new ConversationSearchActivity_MembersInjector(mDialogProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ConversationSearchActivity instance) {
    BaseActivity_MembersInjector.injectMDialog(instance, mDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
