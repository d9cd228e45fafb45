/*
 * Injects FixedPriceServiceFragment's dialog and presenter fields, which belong to its base
 * classes. It keeps one provider for each field. On every injectMembers call it asks each provider
 * for a value and stores it through the BaseFragment and PresenterFragment injectors.
 */
package com.rensafen.aider.modules.service.fragment;

import com.rensafen.aider.base.fragment.BaseFragment_MembersInjector;
import com.rensafen.aider.base.fragment.PresenterFragment_MembersInjector;
import com.rensafen.aider.presenter.service.ServicePresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FixedPriceServiceFragment_MembersInjector implements MembersInjector<FixedPriceServiceFragment> {
  private final Provider<ACAlertDialog> mDialogProvider;

  private final Provider<ServicePresenter> mPresenterProvider;

  public FixedPriceServiceFragment_MembersInjector(Provider<ACAlertDialog> mDialogProvider,
      Provider<ServicePresenter> mPresenterProvider) {
    this.mDialogProvider = mDialogProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory with the same effect as calling the constructor.
   */
  public static MembersInjector<FixedPriceServiceFragment> create(
      Provider<ACAlertDialog> mDialogProvider, Provider<ServicePresenter> mPresenterProvider) {
    return new FixedPriceServiceFragment_MembersInjector(mDialogProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(FixedPriceServiceFragment instance) {
    // The dialog is set before the presenter. Each provider's binding decides whether get() yields
    // a new or a shared object.
    BaseFragment_MembersInjector.injectMDialog(instance, mDialogProvider.get());
    PresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
