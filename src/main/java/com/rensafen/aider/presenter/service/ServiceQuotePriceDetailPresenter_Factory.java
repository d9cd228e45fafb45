/*
 * Supplies ServiceQuotePriceDetailPresenter instances through dagger's Factory interface, building
 * each one from the HttpServiceFactory held by the wrapped Provider.
 */
package com.rensafen.aider.presenter.service;

import com.rensafen.aider.network.retrofit.HttpServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceQuotePriceDetailPresenter_Factory implements Factory<ServiceQuotePriceDetailPresenter> {
  private final Provider<HttpServiceFactory> factoryProvider;

  public ServiceQuotePriceDetailPresenter_Factory(Provider<HttpServiceFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ServiceQuotePriceDetailPresenter get() {
    // Each call builds a new presenter, calling the provider's get() again every time, so
    // presenters are never shared between calls.
    return provideInstance(factoryProvider);
  }

  public static ServiceQuotePriceDetailPresenter provideInstance(
      Provider<HttpServiceFactory> factoryProvider) {
    return new ServiceQuotePriceDetailPresenter(factoryProvider.get());
  }

  public static ServiceQuotePriceDetailPresenter_Factory create(
      Provider<HttpServiceFactory> factoryProvider) {
    return new ServiceQuotePriceDetailPresenter_Factory(factoryProvider);
  }

  /**
   * Takes a ready HttpServiceFactory and constructs the presenter directly, bypassing the
   * provider.
   */
  public static ServiceQuotePriceDetailPresenter newServiceQuotePriceDetailPresenter(
      HttpServiceFactory factory) {
    return new ServiceQuotePriceDetailPresenter(factory);
  }
}
