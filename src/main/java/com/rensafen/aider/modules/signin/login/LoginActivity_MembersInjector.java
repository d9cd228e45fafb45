/*
 * Fills a LoginActivity's fields from two providers: the dialog through the base activity's
 * injector and the presenter through the presenter activity's injector. Each injectMembers call
 * asks each provider once, so whether instances are shared depends on the providers passed in.
 */
package com.rensafen.aider.modules.signin.login;

import com.rensafen.aider.base.activity.BaseActivity_MembersInjector;
import com.rensafen.aider.base.activity.PresenterActivity_MembersInjector;
import com.rensafen.aider.presenter.signin.login.LoginPresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<ACAlertDialog> mDialogProvider;

  private final Provider<LoginPresenter> mPresenterProvider;

  public LoginActivity_MembersInjector(
      Provider<ACAlertDialog> mDialogProvider, Provider<LoginPresenter> mPresenterProvider) {
    this.mDialogProvider = mDialogProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor, typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<ACAlertDialog> mDialogProvider, Provider<LoginPresenter> mPresenterProvider) {
    return new LoginActivity_MembersInjector(mDialogProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The dialog is set before the presenter; only these two fields are filled here.
    BaseActivity_MembersInjector.injectMDialog(instance, mDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
