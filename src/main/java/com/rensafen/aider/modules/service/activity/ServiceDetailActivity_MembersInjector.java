/*
 * Injects a ServiceDetailActivity's dependencies using Dagger's MembersInjector. Providers for the
 * alert dialog and the detail presenter are held from construction. On each injectMembers call,
 * one value is taken from each provider and passed to the base-activity and presenter-activity
 * injectors to set the activity's dialog and presenter fields.
 */
package com.rensafen.aider.modules.service.activity;

import com.rensafen.aider.base.activity.BaseActivity_MembersInjector;
import com.rensafen.aider.base.activity.PresenterActivity_MembersInjector;
import com.rensafen.aider.presenter.service.ServiceDetailPresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceDetailActivity_MembersInjector implements MembersInjector<ServiceDetailActivity> {
  private final Provider<ACAlertDialog> mDialogProvider;

  private final Provider<ServiceDetailPresenter> mPresenterProvider;

  public ServiceDetailActivity_MembersInjector(Provider<ACAlertDialog> mDialogProvider,
      Provider<ServiceDetailPresenter> mPresenterProvider) {
    this.mDialogProvider = mDialogProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ServiceDetailActivity> create(
      Provider<ACAlertDialog> mDialogProvider,
      Provider<ServiceDetailPresenter> mPresenterProvider) {
    return new ServiceDetailActivity_MembersInjector(mDialogProvider, mPresenterProvider);}

  @Override
  public void injectMembers(ServiceDetailActivity instance) {
    // The same order as the comment page: the dialog first, then the presenter, each taken from
    // its provider per call.
    BaseActivity_MembersInjector.injectMDialog(instance, mDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
