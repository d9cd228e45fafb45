/*
 * Fills the injected dialog field of a BaseFragment: each injectMembers call asks the provider for
 * an instance and stores it through the static injectMDialog, which the subclass injectors also
 * call for the same field.
 */
package com.rensafen.aider.base.fragment;

import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL") public final class BaseFragment_MembersInjector<VB extends ViewBinding> implements MembersInjector<BaseFragment<VB>> {
  private final Provider<ACAlertDialog> mDialogProvider;

  public BaseFragment_MembersInjector(Provider<ACAlertDialog> mDialogProvider) {
    this.mDialogProvider = mDialogProvider;
  }

  @Override
  public void injectMembers(BaseFragment<VB> instance) {
    injectMDialog(instance, mDialogProvider.get());
  }

  public static <VB extends ViewBinding> MembersInjector<BaseFragment<VB>> create(
      Provider<ACAlertDialog> mDialogProvider) {
    return new BaseFragment_MembersInjector<VB>(mDialogProvider);
  }

  public static <VB extends ViewBinding> void injectMDialog(
      BaseFragment<VB> instance, ACAlertDialog mDialog) {
    // Writes the public field directly and replaces any dialog already there.
    instance.mDialog = mDialog;
  }
}
