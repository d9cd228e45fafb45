/*
 * Dagger MembersInjector that fills ExchangeCouponActivity's dialog and presenter fields from two
 * providers. Each field is set through the injector of the base class that declares it.
 */
package com.rensafen.aider.modules.profile.activity;

import com.rensafen.aider.base.activity.BaseActivity_MembersInjector;
import com.rensafen.aider.base.activity.PresenterActivity_MembersInjector;
import com.rensafen.aider.presenter.profile.ExchangeCouponPresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExchangeCouponActivity_MembersInjector implements MembersInjector<ExchangeCouponActivity> {
  private final Provider<ACAlertDialog> mDialogProvider;

  private final Provider<ExchangeCouponPresenter> mPresenterProvider;

  public ExchangeCouponActivity_MembersInjector(
      Provider<ACAlertDialog> mDialogProvider,
      Provider<ExchangeCouponPresenter> mPresenterProvider) {
    this.mDialogProvider = mDialogProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExchangeCouponActivity> create(
      Provider<ACAlertDialog> mDialogProvider,
      Provider<ExchangeCouponPresenter> mPresenterProvider) {
    return new ExchangeCouponActivity_MembersInjector(mDialogProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ExchangeCouponActivity instance) {
    // Each call takes a value from each provider with get(). Whether that is a new instance
    // depends on how the provider is scoped. The dialog is set before the presenter.
    BaseActivity_MembersInjector.injectMDialog(instance, mDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
