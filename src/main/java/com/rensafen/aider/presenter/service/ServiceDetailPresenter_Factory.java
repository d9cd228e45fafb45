/*
 * Supplies ServiceDetailPresenter instances through dagger's Factory interface, each built from
 * the HttpServiceFactory the wrapped Provider returns.
 */
package com.rensafen.aider.presenter.service;

import com.rensafen.aider.network.retrofit.HttpServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceDetailPresenter_Factory implements Factory<ServiceDetailPresenter> {
  private final Provider<HttpServiceFactory> factoryProvider;

  public ServiceDetailPresenter_Factory(Provider<HttpServiceFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ServiceDetailPresenter get() {
    // Each call builds a new presenter, calling the provider's get() every time.
    return provideInstance(factoryProvider);
  }

  public static ServiceDetailPresenter provideInstance(
      Provider<HttpServiceFactory> factoryProvider) {
    return new ServiceDetailPresenter(factoryProvider.get());
  }

  public static ServiceDetailPresenter_Factory create(
      Provider<HttpServiceFactory> factoryProvider) {
    return new ServiceDetailPresenter_Factory(factoryProvider);
  }

  /**
   * Builds directly from a given HttpServiceFactory, bypassing the provider.
   */
  public static ServiceDetailPresenter newServiceDetailPresenter(HttpServiceFactory factory) {
    return new ServiceDetailPresenter(factory);
  }
}
