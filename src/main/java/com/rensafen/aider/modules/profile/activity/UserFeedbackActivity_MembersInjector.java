/*
 * Dagger members injector for the feedback screen. It keeps an alert-dialog provider and a
 * presenter provider, and injectMembers passes one instance from each to the base activity
 * injectors. Those injectors set the screen's dialog and presenter fields.
 */
package com.rensafen.aider.modules.profile.activity;

import com.rensafen.aider.base.activity.BaseActivity_MembersInjector;
import com.rensafen.aider.base.activity.PresenterActivity_MembersInjector;
import com.rensafen.aider.presenter.profile.UserFeedbackPresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserFeedbackActivity_MembersInjector implements MembersInjector<UserFeedbackActivity> {
  private final Provider<ACAlertDialog> mDialogProvider;

  private final Provider<UserFeedbackPresenter> mPresenterProvider;

  public UserFeedbackActivity_MembersInjector(Provider<ACAlertDialog> mDialogProvider,
      Provider<UserFeedbackPresenter> mPresenterProvider) {
    this.mDialogProvider = mDialogProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserFeedbackActivity> create(
      Provider<ACAlertDialog> mDialogProvider, Provider<UserFeedbackPresenter> mPresenterProvider) {
    return new UserFeedbackActivity_MembersInjector(mDialogProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(UserFeedbackActivity instance) {
    // The dialog is set before the presenter. Each value is taken from its provider at the moment
    // of injection, so whether it is new or shared depends on that provider.
    BaseActivity_MembersInjector.injectMDialog(instance, mDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
