/*
 * Dagger member injector for BaseActivity. Each injectMembers call takes one dialog from the
 * provider and assigns it to the public mDialog field. The static injectMDialog is the single
 * assignment point, and the subclass injectors call it for the inherited field.
 */
package com.rensafen.aider.base.activity;

import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<VB extends ViewBinding> implements MembersInjector<BaseActivity<VB>> {
  private final Provider<ACAlertDialog> mDialogProvider;

  public BaseActivity_MembersInjector(Provider<ACAlertDialog> mDialogProvider) {
    this.mDialogProvider = mDialogProvider;
  }

  public static <VB extends ViewBinding> MembersInjector<BaseActivity<VB>> create(
      Provider<ACAlertDialog> mDialogProvider) {
    return new BaseActivity_MembersInjector<VB>(mDialogProvider);
  }

  @Override
  public void injectMembers(BaseActivity<VB> instance) {
    injectMDialog(instance, mDialogProvider.get());
  }

  public static <VB extends ViewBinding> void injectMDialog(BaseActivity<VB> instance,
      ACAlertDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
