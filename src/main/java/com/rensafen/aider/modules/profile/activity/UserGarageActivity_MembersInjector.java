/*
 * Fills a UserGarageActivity's injected fields from two providers: the alert dialog goes into
 * mDialog and the page's presenter into mPresenter. Both providers are held for the injector's
 * lifetime and asked for an instance on every injectMembers call.
 */
package com.rensafen.aider.modules.profile.activity;

import com.rensafen.aider.base.activity.BaseActivity_MembersInjector;
import com.rensafen.aider.base.activity.PresenterActivity_MembersInjector;
import com.rensafen.aider.presenter.profile.UserGaragePresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserGarageActivity_MembersInjector implements MembersInjector<UserGarageActivity> {
  private final Provider<ACAlertDialog> mDialogProvider;

  private final Provider<UserGaragePresenter> mPresenterProvider;

  public UserGarageActivity_MembersInjector(
      Provider<ACAlertDialog> mDialogProvider,
      Provider<UserGaragePresenter> mPresenterProvider) {
    this.mDialogProvider = mDialogProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserGarageActivity> create(
      Provider<ACAlertDialog> mDialogProvider,
      Provider<UserGaragePresenter> mPresenterProvider) {
    return new UserGarageActivity_MembersInjector(mDialogProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(UserGarageActivity instance) {
    // The dialog is assigned through BaseActivity_MembersInjector and then the presenter through
    // PresenterActivity_MembersInjector.
    BaseActivity_MembersInjector.injectMDialog(instance, mDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
