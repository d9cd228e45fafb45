/*
 * Supplies ServicePresenter instances through dagger's Factory interface, building each one from
 * the HttpServiceFactory the wrapped Provider returns.
 */
package com.rensafen.aider.presenter.service;

import com.rensafen.aider.network.retrofit.HttpServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServicePresenter_Factory implements Factory<ServicePresenter> {
  private final Provider<HttpServiceFactory> factoryProvider;

  public ServicePresenter_Factory(Provider<HttpServiceFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ServicePresenter get() {
    // Each call builds a new presenter, asking the provider again every time.
    return provideInstance(factoryProvider);
  }

  public static ServicePresenter provideInstance(Provider<HttpServiceFactory> factoryProvider) {
    return new ServicePresenter(factoryProvider.get());
  }

  public static ServicePresenter_Factory create(Provider<HttpServiceFactory> factoryProvider) {
    return new ServicePresenter_Factory(factoryProvider);
  }

  /**
   * Takes a ready HttpServiceFactory and skips the provider.
   */
  public static ServicePresenter newServicePresenter(HttpServiceFactory factory) {
    return new ServicePresenter(factory);
  }
}
