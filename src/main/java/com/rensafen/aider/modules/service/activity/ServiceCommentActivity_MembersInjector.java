/*
 * Injects a ServiceCommentActivity's dependencies using Dagger's MembersInjector. Two providers
 * are captured at construction, one for the alert dialog and one for the presenter. injectMembers
 * takes one value from each and hands them to the base-activity and presenter-activity injectors,
 * which set the dialog and presenter fields on the given instance.
 */
package com.rensafen.aider.modules.service.activity;

import com.rensafen.aider.base.activity.BaseActivity_MembersInjector;
import com.rensafen.aider.base.activity.PresenterActivity_MembersInjector;
import com.rensafen.aider.presenter.service.ServiceCommentPresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceCommentActivity_MembersInjector implements MembersInjector<ServiceCommentActivity> {
  private final Provider<ACAlertDialog> mDialogProvider;

  private final Provider<ServiceCommentPresenter> mPresenterProvider;

  public ServiceCommentActivity_MembersInjector(Provider<ACAlertDialog> mDialogProvider,
      Provider<ServiceCommentPresenter> mPresenterProvider) {
    this.mDialogProvider = mDialogProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ServiceCommentActivity> create(
      Provider<ACAlertDialog> mDialogProvider,
      Provider<ServiceCommentPresenter> mPresenterProvider) {
    return new ServiceCommentActivity_MembersInjector(mDialogProvider, mPresenterProvider);}

  @Override
  public void injectMembers(ServiceCommentActivity instance) {
    // The dialog is injected before the presenter, each value being taken from its provider at
    // call time.
    BaseActivity_MembersInjector.injectMDialog(instance, mDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
