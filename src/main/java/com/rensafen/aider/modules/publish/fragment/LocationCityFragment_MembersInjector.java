/*
 * Fills two injected fields of LocationCityFragment from Providers. The dialog is set through
 * BaseFragment's injector and the presenter through PresenterFragment's. create and the
 * constructor only store the two Providers; nothing is fetched until injectMembers runs.
 */
package com.rensafen.aider.modules.publish.fragment;

import com.rensafen.aider.base.fragment.BaseFragment_MembersInjector;
import com.rensafen.aider.base.fragment.PresenterFragment_MembersInjector;
import com.rensafen.aider.presenter.publish.HomePresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationCityFragment_MembersInjector implements MembersInjector<LocationCityFragment> {
  private final Provider<ACAlertDialog> mDialogProvider;

  private final Provider<HomePresenter> mPresenterProvider;

  public LocationCityFragment_MembersInjector(Provider<ACAlertDialog> mDialogProvider,
      Provider<HomePresenter> mPresenterProvider) {
    this.mDialogProvider = mDialogProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LocationCityFragment> create(
      Provider<ACAlertDialog> mDialogProvider, Provider<HomePresenter> mPresenterProvider) {
    return new LocationCityFragment_MembersInjector(mDialogProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(LocationCityFragment instance) {
    // Each injectMembers call asks both Providers for a value, so a given fragment instance gets a
    // fresh pair per call unless the bindings are scoped.
    BaseFragment_MembersInjector.injectMDialog(instance, mDialogProvider.get());
    PresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
