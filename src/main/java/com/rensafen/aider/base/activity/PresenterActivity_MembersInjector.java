/*
 * Fills both injectable fields of a PresenterActivity. injectMembers first assigns the dialog
 * through BaseActivity_MembersInjector.injectMDialog, then the presenter through the static
 * injectMPresenter. Each call takes a new value from each provider, so whether instances are
 * shared depends on the providers' scope. The ProgressStateActivity injector reuses
 * injectMPresenter for the inherited field.
 */
package com.rensafen.aider.base.activity;

import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.base.presenter.IPresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterActivity_MembersInjector<VB extends ViewBinding, T extends IPresenter> implements MembersInjector<PresenterActivity<VB, T>> {
  private final Provider<ACAlertDialog> mDialogProvider;

  private final Provider<T> mPresenterProvider;

  public PresenterActivity_MembersInjector(Provider<ACAlertDialog> mDialogProvider,
      Provider<T> mPresenterProvider) {
    this.mDialogProvider = mDialogProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <VB extends ViewBinding, T extends IPresenter> MembersInjector<PresenterActivity<VB, T>> create(
      Provider<ACAlertDialog> mDialogProvider, Provider<T> mPresenterProvider) {
    return new PresenterActivity_MembersInjector<VB, T>(mDialogProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(PresenterActivity<VB, T> instance) {
    BaseActivity_MembersInjector.injectMDialog(instance, mDialogProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <VB extends ViewBinding, T extends IPresenter> void injectMPresenter(
      PresenterActivity<VB, T> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
