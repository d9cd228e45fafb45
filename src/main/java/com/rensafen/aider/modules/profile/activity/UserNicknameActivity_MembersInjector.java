/*
 * Supplies a UserNicknameActivity with its alert dialog and nickname presenter, taking each from a
 * provider held since construction. Every injectMembers call asks both providers for an instance
 * and writes them into mDialog and mPresenter.
 */
package com.rensafen.aider.modules.profile.activity;

import com.rensafen.aider.base.activity.BaseActivity_MembersInjector;
import com.rensafen.aider.base.activity.PresenterActivity_MembersInjector;
import com.rensafen.aider.presenter.profile.UserNicknamePresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserNicknameActivity_MembersInjector implements MembersInjector<UserNicknameActivity> {
  private final Provider<ACAlertDialog> mDialogProvider;

  private final Provider<UserNicknamePresenter> mPresenterProvider;

  public UserNicknameActivity_MembersInjector(
      Provider<ACAlertDialog> mDialogProvider,
      Provider<UserNicknamePresenter> mPresenterProvider) {
    this.mDialogProvider = mDialogProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserNicknameActivity> create(
      Provider<ACAlertDialog> mDialogProvider,
      Provider<UserNicknamePresenter> mPresenterProvider) {
    return new UserNicknameActivity_MembersInjector(mDialogProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(UserNicknameActivity instance) {
    // Assignment goes through the base injectors, the dialog through BaseActivity_MembersInjector
    // before the presenter through PresenterActivity_MembersInjector.
    BaseActivity_MembersInjector.injectMDialog(instance, mDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
