/*
 * Fills UserAddCarActivity's dialog and presenter fields. It holds one provider for each, and
 * injectMembers takes a value from each provider and passes the dialog to the BaseActivity
 * injector and the presenter to the PresenterActivity injector.
 */
package com.rensafen.aider.modules.profile.activity;

import com.rensafen.aider.base.activity.BaseActivity_MembersInjector;
import com.rensafen.aider.base.activity.PresenterActivity_MembersInjector;
import com.rensafen.aider.presenter.profile.UserAddCarPresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserAddCarActivity_MembersInjector implements MembersInjector<UserAddCarActivity> {
  /**
   * The providers are only stored here; they are read on each injectMembers call.
   */
  private final Provider<ACAlertDialog> mDialogProvider;

  private final Provider<UserAddCarPresenter> mPresenterProvider;

  public UserAddCarActivity_MembersInjector(Provider<ACAlertDialog> mDialogProvider,
      Provider<UserAddCarPresenter> mPresenterProvider) {
    this.mDialogProvider = mDialogProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserAddCarActivity> create(
      Provider<ACAlertDialog> mDialogProvider, Provider<UserAddCarPresenter> mPresenterProvider) {
    return new UserAddCarActivity_MembersInjector(mDialogProvider, mPresenterProvider);
  }

  /**
   * Each call asks both providers again, so whether the instances are shared depends on the
   * providers.
   */
  @Override
  public void injectMembers(UserAddCarActivity instance) {
    BaseActivity_MembersInjector.injectMDialog(instance, mDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
