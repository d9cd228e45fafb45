/*
 * Dagger members injector for ProfileFragment that holds providers for the alert dialog and the
 * presenter. Each injectMembers call takes one value from each provider and assigns them through
 * the base class injectors, the dialog first and then the presenter.
 */
package com.rensafen.aider.modules.profile.fragment;

import com.rensafen.aider.base.fragment.BaseFragment_MembersInjector;
import com.rensafen.aider.base.fragment.PresenterFragment_MembersInjector;
import com.rensafen.aider.presenter.profile.ProfilePresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<ACAlertDialog> mDialogProvider;

  private final Provider<ProfilePresenter> mPresenterProvider;

  public ProfileFragment_MembersInjector(
      Provider<ACAlertDialog> mDialogProvider,
      Provider<ProfilePresenter> mPresenterProvider) {
    this.mDialogProvider = mDialogProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<ACAlertDialog> mDialogProvider, Provider<ProfilePresenter> mPresenterProvider) {
    return new ProfileFragment_MembersInjector(mDialogProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // Values come from the providers on every call, so their scoping decides whether fragments
    // share one dialog or presenter.
    BaseFragment_MembersInjector.injectMDialog(instance, mDialogProvider.get());
    PresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
