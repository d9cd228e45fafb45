/*
 * Fills in the activity's dialog and presenter through Dagger. create wraps one provider for each,
 * and injectMembers takes an instance from each provider and passes it to the base-class
 * injectors, dialog first and then presenter.
 */
package com.rensafen.aider.modules.publish.activity;

import com.rensafen.aider.base.activity.BaseActivity_MembersInjector;
import com.rensafen.aider.base.activity.PresenterActivity_MembersInjector;
import com.rensafen.aider.presenter.publish.PublishServiceSmsCodePresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishServiceSmsCodeActivity_MembersInjector implements MembersInjector<PublishServiceSmsCodeActivity> {
  private final Provider<ACAlertDialog> mDialogProvider;

  private final Provider<PublishServiceSmsCodePresenter> mPresenterProvider;

  public PublishServiceSmsCodeActivity_MembersInjector(Provider<ACAlertDialog> mDialogProvider,
      Provider<PublishServiceSmsCodePresenter> mPresenterProvider) {
    this.mDialogProvider = mDialogProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PublishServiceSmsCodeActivity> create(
      Provider<ACAlertDialog> mDialogProvider,
      Provider<PublishServiceSmsCodePresenter> mPresenterProvider) {
    return new PublishServiceSmsCodeActivity_MembersInjector(mDialogProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(PublishServiceSmsCodeActivity instance) {
    // get() is called on every injection, so whether activities share one dialog or presenter
    // depends on how each binding is scoped.
    BaseActivity_MembersInjector.injectMDialog(instance, mDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
