/*
 * Dagger members injector for ServiceApplyRefundActivity: it keeps one provider for the alert
 * dialog and one for the refund presenter. On each injectMembers call it asks both providers for
 * an instance and passes them to the BaseActivity and PresenterActivity injectors, which set the
 * activity's mDialog and mPresenter fields.
 */
package com.rensafen.aider.modules.service.activity;

import com.rensafen.aider.base.activity.BaseActivity_MembersInjector;
import com.rensafen.aider.base.activity.PresenterActivity_MembersInjector;
import com.rensafen.aider.presenter.service.ServiceApplyRefundPresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceApplyRefundActivity_MembersInjector implements MembersInjector<ServiceApplyRefundActivity> {
  private final Provider<ACAlertDialog> mDialogProvider;

  private final Provider<ServiceApplyRefundPresenter> mPresenterProvider;

  public ServiceApplyRefundActivity_MembersInjector(Provider<ACAlertDialog> mDialogProvider,
      Provider<ServiceApplyRefundPresenter> mPresenterProvider) {
    this.mDialogProvider = mDialogProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ServiceApplyRefundActivity> create(
      Provider<ACAlertDialog> mDialogProvider,
      Provider<ServiceApplyRefundPresenter> mPresenterProvider) {
    return new ServiceApplyRefundActivity_MembersInjector(mDialogProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ServiceApplyRefundActivity instance) {
    // The dialog is set before the presenter, and each call takes a new get() from its provider,
    // so whether instances are shared depends on how each provider is bound.
    BaseActivity_MembersInjector.injectMDialog(instance, mDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
