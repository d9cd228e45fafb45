/*
 * Dagger members injector for ViewPagerServiceFragment. It holds providers for an ACAlertDialog
 * and a ServicePresenter. injectMembers takes a value from each and passes the dialog to
 * BaseFragment's injector and the presenter to PresenterFragment's injector, filling fields
 * declared in those base classes.
 */
package com.rensafen.aider.modules.service.fragment;

import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.base.fragment.BaseFragment_MembersInjector;
import com.rensafen.aider.base.fragment.PresenterFragment_MembersInjector;
import com.rensafen.aider.presenter.service.ServicePresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewPagerServiceFragment_MembersInjector<VB extends ViewBinding> implements MembersInjector<ViewPagerServiceFragment<VB>> {
  private final Provider<ACAlertDialog> mDialogProvider;

  private final Provider<ServicePresenter> mPresenterProvider;

  public ViewPagerServiceFragment_MembersInjector(Provider<ACAlertDialog> mDialogProvider,
      Provider<ServicePresenter> mPresenterProvider) {
    this.mDialogProvider = mDialogProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <VB extends ViewBinding> MembersInjector<ViewPagerServiceFragment<VB>> create(
      Provider<ACAlertDialog> mDialogProvider, Provider<ServicePresenter> mPresenterProvider) {
    return new ViewPagerServiceFragment_MembersInjector<VB>(mDialogProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ViewPagerServiceFragment<VB> instance) {
    // get() is called on each provider at every injection, so whether instances are shared depends
    // on the provider's binding.
    BaseFragment_MembersInjector.injectMDialog(instance, mDialogProvider.get());
    PresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
