/*
 * Dagger members injector for the favorites screen. It holds two providers and, when injectMembers
 * runs, takes one instance from each provider. It then passes them to the base activity injectors,
 * which set the alert dialog and the presenter fields.
 */
package com.rensafen.aider.modules.profile.activity;

import com.rensafen.aider.base.activity.BaseActivity_MembersInjector;
import com.rensafen.aider.base.activity.PresenterActivity_MembersInjector;
import com.rensafen.aider.presenter.profile.UserFavoritePresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserFavoriteActivity_MembersInjector implements MembersInjector<UserFavoriteActivity> {
  private final Provider<ACAlertDialog> mDialogProvider;

  private final Provider<UserFavoritePresenter> mPresenterProvider;

  public UserFavoriteActivity_MembersInjector(Provider<ACAlertDialog> mDialogProvider,
      Provider<UserFavoritePresenter> mPresenterProvider) {
    this.mDialogProvider = mDialogProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserFavoriteActivity> create(
      Provider<ACAlertDialog> mDialogProvider,
      Provider<UserFavoritePresenter> mPresenterProvider) {
    return new UserFavoriteActivity_MembersInjector(mDialogProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(UserFavoriteActivity instance) {
    // The dialog is injected before the presenter. Each instance comes from its provider at
    // injection time, so how often a new one is made depends on that provider.
    BaseActivity_MembersInjector.injectMDialog(instance, mDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
