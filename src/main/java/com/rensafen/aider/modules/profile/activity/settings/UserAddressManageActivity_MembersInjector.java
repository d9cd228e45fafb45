/*
 * Sets the dialog and presenter fields of a UserAddressManageActivity. It holds one Provider for
 * each, and every injectMembers call passes their current values to the static helpers of the
 * base-class injectors.
 */
package com.rensafen.aider.modules.profile.activity.settings;

import com.rensafen.aider.base.activity.BaseActivity_MembersInjector;
import com.rensafen.aider.base.activity.PresenterActivity_MembersInjector;
import com.rensafen.aider.presenter.profile.settings.UserAddressManagePresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserAddressManageActivity_MembersInjector implements MembersInjector<UserAddressManageActivity> {
  private final Provider<ACAlertDialog> mDialogProvider;

  private final Provider<UserAddressManagePresenter> mPresenterProvider;

  public UserAddressManageActivity_MembersInjector(Provider<ACAlertDialog> mDialogProvider,
      Provider<UserAddressManagePresenter> mPresenterProvider) {
    this.mDialogProvider = mDialogProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserAddressManageActivity> create(
      Provider<ACAlertDialog> mDialogProvider,
      Provider<UserAddressManagePresenter> mPresenterProvider) {
    // Same result as calling the constructor with these two providers.
    return new UserAddressManageActivity_MembersInjector(mDialogProvider, mPresenterProvider);}

  @Override
  public void injectMembers(UserAddressManageActivity instance) {
    // Each call asks both providers again; the dialog is assigned before the presenter.
    BaseActivity_MembersInjector.injectMDialog(instance, mDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
