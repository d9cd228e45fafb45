/*
 * Dagger member injector for the reset SMS verify screen: it holds two providers and, on each
 * injectMembers call, gets a fresh dialog and presenter from them. It passes each value to the
 * injector of the base class that owns the matching field.
 */
package com.rensafen.aider.modules.signin.help;

import com.rensafen.aider.base.activity.BaseActivity_MembersInjector;
import com.rensafen.aider.base.activity.PresenterActivity_MembersInjector;
import com.rensafen.aider.presenter.signin.help.ResetPasswdSmsVerifyPresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswdSmsVerifyActivity_MembersInjector implements MembersInjector<ResetPasswdSmsVerifyActivity> {
  private final Provider<ACAlertDialog> mDialogProvider;

  private final Provider<ResetPasswdSmsVerifyPresenter> mPresenterProvider;

  public ResetPasswdSmsVerifyActivity_MembersInjector(
      Provider<ACAlertDialog> mDialogProvider,
      Provider<ResetPasswdSmsVerifyPresenter> mPresenterProvider) {
    this.mDialogProvider = mDialogProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that wraps the constructor, taking the same two providers in the same order.
   */
  public static MembersInjector<ResetPasswdSmsVerifyActivity> create(
      Provider<ACAlertDialog> mDialogProvider,
      Provider<ResetPasswdSmsVerifyPresenter> mPresenterProvider) {
    return new ResetPasswdSmsVerifyActivity_MembersInjector(mDialogProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ResetPasswdSmsVerifyActivity instance) {
    // The dialog is set through the base activity injector and the presenter through the presenter
    // activity injector, each with one new get() per injected instance.
    BaseActivity_MembersInjector.injectMDialog(instance, mDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
