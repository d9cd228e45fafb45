/*
 * Supplies UserCarEditPresenter instances through Dagger's Factory interface. Each get() builds a
 * new presenter from whatever HttpServiceFactory the provider returns at that moment, while the
 * static helpers either wrap a provider in a factory or build a presenter directly from a service.
 */
package com.rensafen.aider.presenter.profile;

import com.rensafen.aider.network.retrofit.HttpServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserCarEditPresenter_Factory implements Factory<UserCarEditPresenter> {
  /**
   * Read on every get(), so whether the service is shared across presenters depends on the
   * provider's own scoping.
   */
  private final Provider<HttpServiceFactory> factoryProvider;

  public UserCarEditPresenter_Factory(Provider<HttpServiceFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public UserCarEditPresenter get() {
    return provideInstance(factoryProvider);
  }

  public static UserCarEditPresenter provideInstance(Provider<HttpServiceFactory> factoryProvider) {
    return new UserCarEditPresenter(factoryProvider.get());
  }

  public static UserCarEditPresenter_Factory create(
      Provider<HttpServiceFactory> factoryProvider) {
    return new UserCarEditPresenter_Factory(factoryProvider);
  }

  public static UserCarEditPresenter newUserCarEditPresenter(HttpServiceFactory service) {
    return new UserCarEditPresenter(service);
  }
}
