/*
 * Supplies ServiceApplyRefundPresenter instances through dagger's Factory interface, building each
 * one from the HttpServiceFactory held by the wrapped Provider.
 */
package com.rensafen.aider.presenter.service;

import com.rensafen.aider.network.retrofit.HttpServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceApplyRefundPresenter_Factory implements Factory<ServiceApplyRefundPresenter> {
  private final Provider<HttpServiceFactory> factoryProvider;

  public ServiceApplyRefundPresenter_Factory(Provider<HttpServiceFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ServiceApplyRefundPresenter get() {
    // Each call builds a new presenter, calling the provider's get() again every time.
    return provideInstance(factoryProvider);
  }

  public static ServiceApplyRefundPresenter provideInstance(
      Provider<HttpServiceFactory> factoryProvider) {
    return new ServiceApplyRefundPresenter(factoryProvider.get());
  }

  public static ServiceApplyRefundPresenter_Factory create(
      Provider<HttpServiceFactory> factoryProvider) {
    return new ServiceApplyRefundPresenter_Factory(factoryProvider);
  }

  /**
   * Takes a ready HttpServiceFactory and bypasses the provider entirely.
   */
  public static ServiceApplyRefundPresenter newServiceApplyRefundPresenter(
      HttpServiceFactory factory) {
    return new ServiceApplyRefundPresenter(factory);
  }
}
