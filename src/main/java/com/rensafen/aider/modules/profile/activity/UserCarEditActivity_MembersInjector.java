/*
 * Dagger injector for UserCarEditActivity. It keeps one provider for the alert dialog and one for
 * the presenter. On injectMembers it takes a value from each and passes the dialog to the
 * base-activity injector and the presenter to the presenter-activity injector. Whether those
 * values are new or shared depends on the providers given to create.
 */
package com.rensafen.aider.modules.profile.activity;

import com.rensafen.aider.base.activity.BaseActivity_MembersInjector;
import com.rensafen.aider.base.activity.PresenterActivity_MembersInjector;
import com.rensafen.aider.presenter.profile.UserCarEditPresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserCarEditActivity_MembersInjector implements MembersInjector<UserCarEditActivity> {
  private final Provider<ACAlertDialog> mDialogProvider;

  private final Provider<UserCarEditPresenter> mPresenterProvider;

  public UserCarEditActivity_MembersInjector(Provider<ACAlertDialog> mDialogProvider,
      Provider<UserCarEditPresenter> mPresenterProvider) {
    this.mDialogProvider = mDialogProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserCarEditActivity> create(
      Provider<ACAlertDialog> mDialogProvider, Provider<UserCarEditPresenter> mPresenterProvider) {
    return new UserCarEditActivity_MembersInjector(mDialogProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(UserCarEditActivity instance) {
    // The dialog is injected through the base activity's injector first, then the presenter
    // through the presenter activity's injector.
    BaseActivity_MembersInjector.injectMDialog(instance, mDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
