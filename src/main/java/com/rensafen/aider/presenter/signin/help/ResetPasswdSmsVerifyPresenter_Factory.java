/*
 * Supplies ResetPasswdSmsVerifyPresenter objects to Dagger. get() and provideInstance() ask the
 * provider for an HttpServiceFactory on every call and construct a new presenter, so each get()
 * returns a distinct instance. create() wraps a provider. newResetPasswdSmsVerifyPresenter()
 * builds directly from an HttpServiceFactory already in hand.
 */
package com.rensafen.aider.presenter.signin.help;

import com.rensafen.aider.network.retrofit.HttpServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswdSmsVerifyPresenter_Factory implements Factory<ResetPasswdSmsVerifyPresenter> {
  private final Provider<HttpServiceFactory> factoryProvider;

  public ResetPasswdSmsVerifyPresenter_Factory(Provider<HttpServiceFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ResetPasswdSmsVerifyPresenter get() {
    return provideInstance(factoryProvider);
  }

  public static ResetPasswdSmsVerifyPresenter provideInstance(Provider<HttpServiceFactory> factoryProvider) {
    return new ResetPasswdSmsVerifyPresenter(factoryProvider.get());
  }

  public static ResetPasswdSmsVerifyPresenter_Factory create(Provider<HttpServiceFactory> factoryProvider) {
    return new ResetPasswdSmsVerifyPresenter_Factory(factoryProvider);
  }

  public static ResetPasswdSmsVerifyPresenter newResetPasswdSmsVerifyPresenter(HttpServiceFactory factory) {
    return new ResetPasswdSmsVerifyPresenter(factory);
  }
}
