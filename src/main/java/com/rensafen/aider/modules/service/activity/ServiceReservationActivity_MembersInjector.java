/*
 * Injects a ServiceReservationActivity with an alert dialog and a ServiceReservationPresenter
 * through Dagger's MembersInjector contract. The constructor only stores the two providers.
 * injectMembers asks each provider for a value and hands it to the superclass helper that owns the
 * field.
 */
package com.rensafen.aider.modules.service.activity;

import com.rensafen.aider.base.activity.BaseActivity_MembersInjector;
import com.rensafen.aider.base.activity.PresenterActivity_MembersInjector;
import com.rensafen.aider.presenter.service.ServiceReservationPresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceReservationActivity_MembersInjector implements MembersInjector<ServiceReservationActivity> {
  private final Provider<ACAlertDialog> mDialogProvider;

  private final Provider<ServiceReservationPresenter> mPresenterProvider;

  public ServiceReservationActivity_MembersInjector(Provider<ACAlertDialog> mDialogProvider,
      Provider<ServiceReservationPresenter> mPresenterProvider) {
    this.mDialogProvider = mDialogProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static entry point equivalent to calling the constructor with the same two providers.
   */
  public static MembersInjector<ServiceReservationActivity> create(
      Provider<ACAlertDialog> mDialogProvider,
      Provider<ServiceReservationPresenter> mPresenterProvider) {
    return new ServiceReservationActivity_MembersInjector(mDialogProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ServiceReservationActivity instance) {
    // The BaseActivity dialog is set first, then the PresenterActivity presenter. This class never
    // writes either field directly.
    BaseActivity_MembersInjector.injectMDialog(instance, mDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
