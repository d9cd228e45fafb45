/*
 * Injects both fields of a PresenterFragment: the dialog through the static helper of
 * BaseFragment_MembersInjector and the presenter through injectMPresenter, each taken from its
 * provider when injectMembers runs. The static injectMPresenter is reused by subclass injectors.
 */
package com.rensafen.aider.base.fragment;

import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.base.presenter.BasePresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL") public final class PresenterFragment_MembersInjector<VB extends ViewBinding, T extends BasePresenter> implements MembersInjector<PresenterFragment<VB, T>> {
  private final Provider<ACAlertDialog> mDialogProvider;

  private final Provider<T> mPresenterProvider;

  public PresenterFragment_MembersInjector(Provider<ACAlertDialog> mDialogProvider,
      Provider<T> mPresenterProvider) {
    this.mDialogProvider = mDialogProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PresenterFragment<VB, T> instance) {
    // The dialog is written before the presenter; both are plain field writes that replace any
    // value already present.
    BaseFragment_MembersInjector.injectMDialog(instance, mDialogProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <VB extends ViewBinding, T extends BasePresenter> MembersInjector<PresenterFragment<VB, T>> create(
      Provider<ACAlertDialog> mDialogProvider,
      Provider<T> mPresenterProvider) {
    return new PresenterFragment_MembersInjector<VB, T>(mDialogProvider, mPresenterProvider);
  }

  public static <VB extends ViewBinding, T extends BasePresenter> void injectMPresenter(
      PresenterFragment<VB, T> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
