/*
 * Supplies UserIntegralPresenter instances for dependency injection. get and provideInstance fetch
 * an HttpServiceFactory from the provider on every call and build a new presenter with it; create
 * wraps a provider, and newUserIntegralPresenter builds a presenter directly from a factory the
 * caller already holds.
 */
package com.rensafen.aider.presenter.profile;

import com.rensafen.aider.network.retrofit.HttpServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserIntegralPresenter_Factory implements Factory<UserIntegralPresenter> {

  private final Provider<HttpServiceFactory> factoryProvider;

  public UserIntegralPresenter_Factory(Provider<HttpServiceFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public UserIntegralPresenter get() {
    return provideInstance(factoryProvider);
  }

  public static UserIntegralPresenter provideInstance(Provider<HttpServiceFactory> factoryProvider) {
    return new UserIntegralPresenter(factoryProvider.get());
  }

  public static UserIntegralPresenter_Factory create(
      Provider<HttpServiceFactory> factoryProvider) {
    return new UserIntegralPresenter_Factory(factoryProvider);
  }

  public static UserIntegralPresenter newUserIntegralPresenter(HttpServiceFactory factory) {
    return new UserIntegralPresenter(factory);
  }
}
