/*
 * Dagger members injector for the comment list activity: it holds a provider for the alert dialog
 * and one for the presenter, and injectMembers takes a value from each and passes it to the
 * base-class injectors that set the activity's fields.
 */
package com.rensafen.aider.modules.shop.activity;

import com.rensafen.aider.base.activity.BaseActivity_MembersInjector;
import com.rensafen.aider.base.activity.PresenterActivity_MembersInjector;
import com.rensafen.aider.presenter.shop.BidShopCommentListPresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BidShopCommentListActivity_MembersInjector implements MembersInjector<BidShopCommentListActivity> {
  private final Provider<ACAlertDialog> mDialogProvider;
  private final Provider<BidShopCommentListPresenter> mPresenterProvider;

  public BidShopCommentListActivity_MembersInjector(Provider<ACAlertDialog> mDialogProvider,
      Provider<BidShopCommentListPresenter> mPresenterProvider) {
    this.mDialogProvider = mDialogProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BidShopCommentListActivity> create(
      Provider<ACAlertDialog> mDialogProvider,
      Provider<BidShopCommentListPresenter> mPresenterProvider) {
    return new BidShopCommentListActivity_MembersInjector(mDialogProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BidShopCommentListActivity instance) {
    // The dialog goes through BaseActivity's injector and the presenter through
    // PresenterActivity's, since those fields are declared in those classes.
    BaseActivity_MembersInjector.injectMDialog(instance, mDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
