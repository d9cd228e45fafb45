/*
 * Supplies UserGaragePresenter instances for dependency injection. get and provideInstance ask the
 * provider for an HttpServiceFactory on every call and build a new presenter from it; create wraps
 * a provider, and newUserGaragePresenter builds a presenter straight from a factory already at
 * hand.
 */
package com.rensafen.aider.presenter.profile;

import com.rensafen.aider.network.retrofit.HttpServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserGaragePresenter_Factory implements Factory<UserGaragePresenter> {

  private final Provider<HttpServiceFactory> factoryProvider;

  public UserGaragePresenter_Factory(Provider<HttpServiceFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public UserGaragePresenter get() {
    return provideInstance(factoryProvider);
  }

  public static UserGaragePresenter provideInstance(Provider<HttpServiceFactory> factoryProvider) {
    return new UserGaragePresenter(factoryProvider.get());
  }

  public static UserGaragePresenter_Factory create(Provider<HttpServiceFactory> factoryProvider) {
    return new UserGaragePresenter_Factory(factoryProvider);
  }

  public static UserGaragePresenter newUserGaragePresenter(HttpServiceFactory factory) {
    return new UserGaragePresenter(factory);
  }
}
