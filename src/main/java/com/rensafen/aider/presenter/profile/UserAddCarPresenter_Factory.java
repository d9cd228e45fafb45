/*
 * Produces UserAddCarPresenter instances for Dagger by implementing Factory over a Provider of
 * HttpServiceFactory. get() calls provideInstance, which asks the provider for a factory and
 * constructs a new presenter each time. create wraps a provider, and newUserAddCarPresenter takes
 * a factory directly.
 */
package com.rensafen.aider.presenter.profile;

import com.rensafen.aider.network.retrofit.HttpServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAddCarPresenter_Factory implements Factory<UserAddCarPresenter> {
  private final Provider<HttpServiceFactory> factoryProvider;

  public UserAddCarPresenter_Factory(Provider<HttpServiceFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public UserAddCarPresenter get() {
    return provideInstance(factoryProvider);
  }

  public static UserAddCarPresenter provideInstance(Provider<HttpServiceFactory> factoryProvider) {
    return new UserAddCarPresenter(factoryProvider.get());
  }

  public static UserAddCarPresenter_Factory create(Provider<HttpServiceFactory> factoryProvider) {
    return new UserAddCarPresenter_Factory(factoryProvider);
  }

  public static UserAddCarPresenter newUserAddCarPresenter(HttpServiceFactory factory) {
    return new UserAddCarPresenter(factory);
  }
}
