/*
 * Supplies ServiceQuotePriceShopsPresenter instances for dependency injection by keeping a
 * provider of the HTTP service factory. Every get asks that provider for a factory and builds a
 * new presenter with it, so no instance is cached here.
 */
package com.rensafen.aider.presenter.service;

import com.rensafen.aider.network.retrofit.HttpServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceQuotePriceShopsPresenter_Factory implements Factory<ServiceQuotePriceShopsPresenter> {
  private final Provider<HttpServiceFactory> factoryProvider;

  public ServiceQuotePriceShopsPresenter_Factory(Provider<HttpServiceFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ServiceQuotePriceShopsPresenter get() {
    return provideInstance(factoryProvider);
  }

  /**
   * Shared by get; the provider is resolved on each call, not when this factory is created.
   */
  public static ServiceQuotePriceShopsPresenter provideInstance(Provider<HttpServiceFactory> factoryProvider) {
    return new ServiceQuotePriceShopsPresenter(factoryProvider.get());
  }

  public static ServiceQuotePriceShopsPresenter_Factory create(Provider<HttpServiceFactory> factoryProvider) {
    return new ServiceQuotePriceShopsPresenter_Factory(factoryProvider);
  }

  /**
   * Builds a presenter from a factory the caller has already resolved, with no provider involved.
   */
  public static ServiceQuotePriceShopsPresenter newServiceQuotePriceShopsPresenter(HttpServiceFactory factory) {
    return new ServiceQuotePriceShopsPresenter(factory);
  }
}
