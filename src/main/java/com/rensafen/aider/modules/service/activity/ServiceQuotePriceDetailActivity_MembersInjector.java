/*
 * Fills the two injectable fields of a ServiceQuotePriceDetailActivity: the alert dialog declared
 * on BaseActivity and the presenter declared on PresenterActivity. The providers are only stored
 * at construction. Each injectMembers call asks both providers for a value, so the providers' own
 * scoping decides whether instances are shared between activities.
 */
package com.rensafen.aider.modules.service.activity;

import com.rensafen.aider.base.activity.BaseActivity_MembersInjector;
import com.rensafen.aider.base.activity.PresenterActivity_MembersInjector;
import com.rensafen.aider.presenter.service.ServiceQuotePriceDetailPresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceQuotePriceDetailActivity_MembersInjector implements MembersInjector<ServiceQuotePriceDetailActivity> {
  private final Provider<ACAlertDialog> mDialogProvider;

  private final Provider<ServiceQuotePriceDetailPresenter> mPresenterProvider;

  public ServiceQuotePriceDetailActivity_MembersInjector(Provider<ACAlertDialog> mDialogProvider,
      Provider<ServiceQuotePriceDetailPresenter> mPresenterProvider) {
    this.mDialogProvider = mDialogProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor, matching the MembersInjector factory
   * style.
   */
  public static MembersInjector<ServiceQuotePriceDetailActivity> create(
      Provider<ACAlertDialog> mDialogProvider,
      Provider<ServiceQuotePriceDetailPresenter> mPresenterProvider) {
    return new ServiceQuotePriceDetailActivity_MembersInjector(mDialogProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ServiceQuotePriceDetailActivity instance) {
    // The dialog is set before the presenter, each through the static helper of the superclass
    // that declares the field, so this class never writes the fields itself.
    BaseActivity_MembersInjector.injectMDialog(instance, mDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
