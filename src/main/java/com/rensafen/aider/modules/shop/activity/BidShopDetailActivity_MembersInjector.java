/*
 * Dagger members injector for BidShopDetailActivity. injectMembers calls get() on each provider
 * and hands the dialog and the presenter to the base-class injectors that set those fields. create
 * is a static factory equivalent to the constructor.
 */
package com.rensafen.aider.modules.shop.activity;

import com.rensafen.aider.base.activity.BaseActivity_MembersInjector;
import com.rensafen.aider.base.activity.PresenterActivity_MembersInjector;
import com.rensafen.aider.presenter.shop.BidShopDetailPresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BidShopDetailActivity_MembersInjector implements MembersInjector<BidShopDetailActivity> {
  private final Provider<ACAlertDialog> mDialogProvider;

  private final Provider<BidShopDetailPresenter> mPresenterProvider;

  public BidShopDetailActivity_MembersInjector(Provider<ACAlertDialog> mDialogProvider,
      Provider<BidShopDetailPresenter> mPresenterProvider) {
    this.mDialogProvider = mDialogProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BidShopDetailActivity> create(
      Provider<ACAlertDialog> mDialogProvider,
      Provider<BidShopDetailPresenter> mPresenterProvider) {
    return new BidShopDetailActivity_MembersInjector(mDialogProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BidShopDetailActivity instance) {
    // The dialog goes through the BaseActivity injector first, then the presenter through the
    // PresenterActivity injector.
    BaseActivity_MembersInjector.injectMDialog(instance, mDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
