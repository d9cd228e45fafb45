/*
 * Injects a SettingsActivity for Dagger by holding two providers and, in injectMembers, setting
 * the base activity's dialog and the presenter from a value obtained from each provider. The
 * static create method builds an injector from the same two providers as the constructor.
 */
package com.rensafen.aider.modules.profile.activity;

import com.rensafen.aider.base.activity.BaseActivity_MembersInjector;
import com.rensafen.aider.base.activity.PresenterActivity_MembersInjector;
import com.rensafen.aider.presenter.profile.SettingsPresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<ACAlertDialog> mDialogProvider;

  private final Provider<SettingsPresenter> mPresenterProvider;

  public SettingsActivity_MembersInjector(
      Provider<ACAlertDialog> mDialogProvider,
      Provider<SettingsPresenter> mPresenterProvider) {
    this.mDialogProvider = mDialogProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<ACAlertDialog> mDialogProvider,
      Provider<SettingsPresenter> mPresenterProvider) {
    return new SettingsActivity_MembersInjector(mDialogProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // The dialog is set through the base activity's injector and the presenter through the
    // presenter activity's injector, which own those fields.
    BaseActivity_MembersInjector.injectMDialog(instance, mDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
