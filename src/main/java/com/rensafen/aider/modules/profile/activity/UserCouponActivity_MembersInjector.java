/*
 * Dagger injector for UserCouponActivity. It keeps one provider for the alert dialog and one for
 * the presenter. On injectMembers it takes a value from each and passes the dialog to the
 * base-activity injector and the presenter to the presenter-activity injector. Whether those
 * values are new or shared depends on the providers given to create.
 */
package com.rensafen.aider.modules.profile.activity;

import com.rensafen.aider.base.activity.BaseActivity_MembersInjector;
import com.rensafen.aider.base.activity.PresenterActivity_MembersInjector;
import com.rensafen.aider.presenter.profile.UserCouponPresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserCouponActivity_MembersInjector implements MembersInjector<UserCouponActivity> {
  private final Provider<ACAlertDialog> mDialogProvider;

  private final Provider<UserCouponPresenter> mPresenterProvider;

  public UserCouponActivity_MembersInjector(Provider<ACAlertDialog> mDialogProvider,
      Provider<UserCouponPresenter> mPresenterProvider) {
    this.mDialogProvider = mDialogProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserCouponActivity> create(
      Provider<ACAlertDialog> mDialogProvider, Provider<UserCouponPresenter> mPresenterProvider) {
    return new UserCouponActivity_MembersInjector(mDialogProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(UserCouponActivity instance) {
    BaseActivity_MembersInjector.injectMDialog(instance, mDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
