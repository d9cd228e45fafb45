/*
 * Fills a LoginSmsVerifyActivity's fields from two providers: the alert dialog through the base
 * activity's injector and the login presenter through the presenter activity's injector. Each
 * injectMembers call asks each provider once, so whether instances are shared depends on the
 * providers given.
 */
package com.rensafen.aider.modules.signin.login;

import com.rensafen.aider.base.activity.BaseActivity_MembersInjector;
import com.rensafen.aider.base.activity.PresenterActivity_MembersInjector;
import com.rensafen.aider.presenter.signin.login.LoginPresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginSmsVerifyActivity_MembersInjector
    implements MembersInjector<LoginSmsVerifyActivity> {
  private final Provider<ACAlertDialog> mDialogProvider;

  private final Provider<LoginPresenter> mPresenterProvider;

  public LoginSmsVerifyActivity_MembersInjector(
      Provider<ACAlertDialog> mDialogProvider, Provider<LoginPresenter> mPresenterProvider) {
    this.mDialogProvider = mDialogProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equal to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<LoginSmsVerifyActivity> create(
      Provider<ACAlertDialog> mDialogProvider, Provider<LoginPresenter> mPresenterProvider) {
    return new LoginSmsVerifyActivity_MembersInjector(mDialogProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginSmsVerifyActivity instance) {
    // The dialog is set before the presenter; no other fields are filled here.
    BaseActivity_MembersInjector.injectMDialog(instance, mDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
