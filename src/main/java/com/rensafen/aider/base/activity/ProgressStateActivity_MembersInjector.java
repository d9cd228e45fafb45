/*
 * Injector for ProgressStateActivity, whose presenter type must extend BasePresenter. On each
 * injectMembers call it takes one dialog and one presenter from its providers. It fills the
 * inherited mDialog and mPresenter fields through the BaseActivity and PresenterActivity injector
 * setters, dialog first.
 */
package com.rensafen.aider.base.activity;

import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.base.presenter.BasePresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgressStateActivity_MembersInjector<VB extends ViewBinding, T extends BasePresenter> implements MembersInjector<ProgressStateActivity<VB, T>> {
  private final Provider<ACAlertDialog> mDialogProvider;

  private final Provider<T> mPresenterProvider;

  public ProgressStateActivity_MembersInjector(Provider<ACAlertDialog> mDialogProvider,
      Provider<T> mPresenterProvider) {
    this.mDialogProvider = mDialogProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <VB extends ViewBinding, T extends BasePresenter> MembersInjector<ProgressStateActivity<VB, T>> create(
      Provider<ACAlertDialog> mDialogProvider, Provider<T> mPresenterProvider) {
    return new ProgressStateActivity_MembersInjector<VB, T>(mDialogProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ProgressStateActivity<VB, T> instance) {
    BaseActivity_MembersInjector.injectMDialog(instance, mDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
