/*
 * Supplies ResetPasswdPresenter objects to Dagger. get() delegates to provideInstance(), which
 * asks the provider for an HttpServiceFactory and builds a new presenter, so no instance is
 * cached. create() wraps a provider in a factory. newResetPasswdPresenter() takes a ready
 * HttpServiceFactory and skips the provider.
 */
package com.rensafen.aider.presenter.signin.help;

import com.rensafen.aider.network.retrofit.HttpServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswdPresenter_Factory implements Factory<ResetPasswdPresenter> {
  private final Provider<HttpServiceFactory> factoryProvider;

  public ResetPasswdPresenter_Factory(Provider<HttpServiceFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ResetPasswdPresenter get() {
    return provideInstance(factoryProvider);
  }

  public static ResetPasswdPresenter provideInstance(Provider<HttpServiceFactory> factoryProvider) {
    return new ResetPasswdPresenter(factoryProvider.get());
  }

  public static ResetPasswdPresenter_Factory create(Provider<HttpServiceFactory> factoryProvider) {
    return new ResetPasswdPresenter_Factory(factoryProvider);
  }

  public static ResetPasswdPresenter newResetPasswdPresenter(HttpServiceFactory factory) {
    return new ResetPasswdPresenter(factory);
  }
}
