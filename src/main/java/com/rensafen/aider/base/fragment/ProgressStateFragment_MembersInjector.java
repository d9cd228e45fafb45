/*
 * Injects a ProgressStateFragment by filling only the dialog and presenter fields it inherits,
 * reusing the static helpers of BaseFragment_MembersInjector and
 * PresenterFragment_MembersInjector, so it declares no helper of its own. Each injectMembers call
 * asks both providers for an instance.
 */
package com.rensafen.aider.base.fragment;

import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.base.presenter.BasePresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL") public final class ProgressStateFragment_MembersInjector<VB extends ViewBinding, T extends BasePresenter> implements MembersInjector<ProgressStateFragment<VB, T>> {
  private final Provider<ACAlertDialog> mDialogProvider;

  private final Provider<T> mPresenterProvider;

  public ProgressStateFragment_MembersInjector(Provider<ACAlertDialog> mDialogProvider,
      Provider<T> mPresenterProvider) {
    this.mDialogProvider = mDialogProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ProgressStateFragment<VB, T> instance) {
    BaseFragment_MembersInjector.injectMDialog(instance, mDialogProvider.get());
    // Passing the instance to injectMPresenter requires ProgressStateFragment to extend
    // PresenterFragment with the same type parameters.
    PresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <VB extends ViewBinding, T extends BasePresenter> MembersInjector<ProgressStateFragment<VB, T>> create(
      Provider<ACAlertDialog> mDialogProvider,
      Provider<T> mPresenterProvider) {
    return new ProgressStateFragment_MembersInjector<VB, T>(mDialogProvider, mPresenterProvider);
  }
}
