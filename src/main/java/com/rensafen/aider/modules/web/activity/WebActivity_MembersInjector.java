/*
 * Fills a WebActivity's injected fields from two providers: a dialog and a WebPresenter.
 * injectMembers asks each provider for a value on every call and hands it to the superclass
 * injectors.
 */
package com.rensafen.aider.modules.web.activity;

import com.rensafen.aider.base.activity.BaseActivity_MembersInjector;
import com.rensafen.aider.base.activity.PresenterActivity_MembersInjector;
import com.rensafen.aider.presenter.web.WebPresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebActivity_MembersInjector implements MembersInjector<WebActivity> {
  private final Provider<ACAlertDialog> mDialogProvider;

  private final Provider<WebPresenter> mPresenterProvider;

  /**
   * Keeps the providers rather than values; nothing is fetched until injectMembers runs.
   */
  public WebActivity_MembersInjector(
      Provider<ACAlertDialog> mDialogProvider, Provider<WebPresenter> mPresenterProvider) {
    this.mDialogProvider = mDialogProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WebActivity> create(
      Provider<ACAlertDialog> mDialogProvider, Provider<WebPresenter> mPresenterProvider) {
    return new WebActivity_MembersInjector(mDialogProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(WebActivity instance) {
    BaseActivity_MembersInjector.injectMDialog(instance, mDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
