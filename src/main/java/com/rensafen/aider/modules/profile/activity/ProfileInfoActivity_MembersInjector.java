/*
 * Fills a ProfileInfoActivity's injected fields through Dagger's MembersInjector contract. Each
 * injectMembers call asks its two providers for an ACAlertDialog and a ProfileInfoPresenter, then
 * stores them through the base-activity injector first and the presenter-activity injector second.
 * create is a static factory equivalent to the constructor.
 */
package com.rensafen.aider.modules.profile.activity;

import com.rensafen.aider.base.activity.BaseActivity_MembersInjector;
import com.rensafen.aider.base.activity.PresenterActivity_MembersInjector;
import com.rensafen.aider.presenter.profile.ProfileInfoPresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileInfoActivity_MembersInjector implements MembersInjector<ProfileInfoActivity> {
  private final Provider<ACAlertDialog> mDialogProvider;

  private final Provider<ProfileInfoPresenter> mPresenterProvider;

  public ProfileInfoActivity_MembersInjector(Provider<ACAlertDialog> mDialogProvider,
      Provider<ProfileInfoPresenter> mPresenterProvider) {
    this.mDialogProvider = mDialogProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProfileInfoActivity> create(
      Provider<ACAlertDialog> mDialogProvider,
      Provider<ProfileInfoPresenter> mPresenterProvider) {
    return new ProfileInfoActivity_MembersInjector(mDialogProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ProfileInfoActivity instance) {
    // The providers are asked again on every call; whether that yields new instances depends on
    // how the providers are bound.
    BaseActivity_MembersInjector.injectMDialog(instance, mDialogProvider.get());
    PresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
