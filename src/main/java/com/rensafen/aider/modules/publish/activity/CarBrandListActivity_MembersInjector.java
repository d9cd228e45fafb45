/*
 * Fills the two injected fields of CarBrandListActivity, the alert dialog and the presenter, from
 * Dagger providers by delegating to the base classes' member injectors.
 */
package com.rensafen.aider.modules.publish.activity;

import com.rensafen.aider.base.activity.BaseActivity_MembersInjector;
import com.rensafen.aider.base.activity.PresenterActivity_MembersInjector;
import com.rensafen.aider.presenter.publish.CarBrandListPresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarBrandListActivity_MembersInjector implements MembersInjector<CarBrandListActivity> {
  /**
   * Holds providers, not instances. injectMembers calls get() on each one at injection time, so
   * provider scoping decides whether instances are shared.
   */
  private final Provider<ACAlertDialog> mDialogProvider;

  private final Provider<CarBrandListPresenter> mPresenterProvider;

  public CarBrandListActivity_MembersInjector(Provider<ACAlertDialog> mDialogProvider,
      Provider<CarBrandListPresenter> mPresenterProvider) {
    this.mDialogProvider = mDialogProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CarBrandListActivity> create(
      Provider<ACAlertDialog> mDialogProvider, Provider<CarBrandListPresenter> mPresenterProvider) {
    return new CarBrandListActivity_MembersInjector(mDialogProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CarBrandListActivity instance) {
    // The dialog is injected before the presenter, each through the injector of the base class
    // that declares that field.
    BaseActivity_MembersInjector.injectMDialog(instance, mDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
