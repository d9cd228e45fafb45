/*
 * Injects a ServiceQuotePriceShopsActivity with the alert dialog declared on BaseActivity and the
 * presenter declared on PresenterActivity. Both providers are stored when the injector is built.
 * They are asked for values only when injectMembers runs, and the injector never checks their
 * results.
 */
package com.rensafen.aider.modules.service.activity;

import com.rensafen.aider.base.activity.BaseActivity_MembersInjector;
import com.rensafen.aider.base.activity.PresenterActivity_MembersInjector;
import com.rensafen.aider.presenter.service.ServiceQuotePriceShopsPresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceQuotePriceShopsActivity_MembersInjector implements MembersInjector<ServiceQuotePriceShopsActivity> {
  private final Provider<ACAlertDialog> mDialogProvider;

  private final Provider<ServiceQuotePriceShopsPresenter> mPresenterProvider;

  public ServiceQuotePriceShopsActivity_MembersInjector(Provider<ACAlertDialog> mDialogProvider,
      Provider<ServiceQuotePriceShopsPresenter> mPresenterProvider) {
    this.mDialogProvider = mDialogProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that wraps the constructor and returns the injector through the MembersInjector
   * interface.
   */
  public static MembersInjector<ServiceQuotePriceShopsActivity> create(
      Provider<ACAlertDialog> mDialogProvider,
      Provider<ServiceQuotePriceShopsPresenter> mPresenterProvider) {
    return new ServiceQuotePriceShopsActivity_MembersInjector(mDialogProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ServiceQuotePriceShopsActivity instance) {
    // Order is dialog first, then presenter. Each value goes in through the declaring superclass's
    // static helper rather than a direct field write.
    BaseActivity_MembersInjector.injectMDialog(instance, mDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
