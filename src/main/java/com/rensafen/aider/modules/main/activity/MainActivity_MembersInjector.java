/*
 * Dagger members injector for MainActivity. It holds one provider for the dialog and one for the
 * HomePresenter. Each injectMembers call takes a value from each provider and passes it to the
 * static injectors of BaseActivity and PresenterActivity, which own those fields. create is the
 * factory used to obtain the injector.
 */
package com.rensafen.aider.modules.main.activity;

import com.rensafen.aider.base.activity.BaseActivity_MembersInjector;
import com.rensafen.aider.base.activity.PresenterActivity_MembersInjector;
import com.rensafen.aider.presenter.publish.HomePresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ACAlertDialog> mDialogProvider;

  private final Provider<HomePresenter> mPresenterProvider;

  public MainActivity_MembersInjector(Provider<ACAlertDialog> mDialogProvider,
      Provider<HomePresenter> mPresenterProvider) {
    this.mDialogProvider = mDialogProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<ACAlertDialog> mDialogProvider,
      Provider<HomePresenter> mPresenterProvider) {
    return new MainActivity_MembersInjector(mDialogProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each call asks the providers again, so whether a new instance is returned depends on how the
    // provider is bound.
    BaseActivity_MembersInjector.injectMDialog(instance, mDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
