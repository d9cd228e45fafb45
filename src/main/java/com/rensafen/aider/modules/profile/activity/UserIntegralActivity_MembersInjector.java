/*
 * Sets the injected fields of a UserIntegralActivity from two providers, putting the alert dialog
 * in mDialog and the points presenter in mPresenter. The providers are stored once at construction
 * and each is asked for an instance every time injectMembers runs.
 */
package com.rensafen.aider.modules.profile.activity;

import com.rensafen.aider.base.activity.BaseActivity_MembersInjector;
import com.rensafen.aider.base.activity.PresenterActivity_MembersInjector;
import com.rensafen.aider.presenter.profile.UserIntegralPresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserIntegralActivity_MembersInjector implements MembersInjector<UserIntegralActivity> {
  private final Provider<ACAlertDialog> mDialogProvider;

  private final Provider<UserIntegralPresenter> mPresenterProvider;

  public UserIntegralActivity_MembersInjector(
      Provider<ACAlertDialog> mDialogProvider,
      Provider<UserIntegralPresenter> mPresenterProvider) {
    this.mDialogProvider = mDialogProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserIntegralActivity> create(
      Provider<ACAlertDialog> mDialogProvider,
      Provider<UserIntegralPresenter> mPresenterProvider) {
    return new UserIntegralActivity_MembersInjector(mDialogProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(UserIntegralActivity instance) {
    // The base activity injectors do the actual assignment: BaseActivity_MembersInjector for the
    // dialog first, then PresenterActivity_MembersInjector for the presenter.
    BaseActivity_MembersInjector.injectMDialog(instance, mDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
