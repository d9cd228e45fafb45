/*
 * Supplies ServiceReservationPresenter instances for dependency injection from a held provider of
 * the HTTP service factory. Each get resolves the provider again and builds a new presenter, so no
 * instance is cached here.
 */
package com.rensafen.aider.presenter.service;

import com.rensafen.aider.network.retrofit.HttpServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceReservationPresenter_Factory implements Factory<ServiceReservationPresenter> {
  private final Provider<HttpServiceFactory> factoryProvider;

  public ServiceReservationPresenter_Factory(Provider<HttpServiceFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ServiceReservationPresenter get() {
    return provideInstance(factoryProvider);
  }

  /**
   * Shared by get; the factory is taken from the provider at call time.
   */
  public static ServiceReservationPresenter provideInstance(Provider<HttpServiceFactory> factoryProvider) {
    return new ServiceReservationPresenter(factoryProvider.get());
  }

  public static ServiceReservationPresenter_Factory create(Provider<HttpServiceFactory> factoryProvider) {
    return new ServiceReservationPresenter_Factory(factoryProvider);
  }

  /**
   * Builds a presenter straight from a resolved factory, with no provider involved.
   */
  public static ServiceReservationPresenter newServiceReservationPresenter(HttpServiceFactory factory) {
    return new ServiceReservationPresenter(factory);
  }
}
