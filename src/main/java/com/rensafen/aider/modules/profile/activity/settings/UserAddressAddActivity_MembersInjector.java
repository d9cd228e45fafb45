/*
 * Sets the dialog and presenter fields of a UserAddressAddActivity. It keeps one Provider for
 * each, and each injectMembers call passes whatever those providers return to the static helpers
 * of the base-class injectors.
 */
package com.rensafen.aider.modules.profile.activity.settings;

import com.rensafen.aider.base.activity.BaseActivity_MembersInjector;
import com.rensafen.aider.base.activity.PresenterActivity_MembersInjector;
import com.rensafen.aider.presenter.profile.settings.AddUserAddressPresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserAddressAddActivity_MembersInjector implements MembersInjector<UserAddressAddActivity> {
  private final Provider<ACAlertDialog> mDialogProvider;

  private final Provider<AddUserAddressPresenter> mPresenterProvider;

  public UserAddressAddActivity_MembersInjector(Provider<ACAlertDialog> mDialogProvider,
      Provider<AddUserAddressPresenter> mPresenterProvider) {
    this.mDialogProvider = mDialogProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserAddressAddActivity> create(
      Provider<ACAlertDialog> mDialogProvider,
      Provider<AddUserAddressPresenter> mPresenterProvider) {
    return new UserAddressAddActivity_MembersInjector(mDialogProvider, mPresenterProvider);}

  @Override
  public void injectMembers(UserAddressAddActivity instance) {
    // Both providers are queried again on every call, so injecting the same activity twice asks
    // each provider a second time. The dialog is set before the presenter.
    BaseActivity_MembersInjector.injectMDialog(instance, mDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
