/*
 * Supplies ServiceCommentPresenter instances through dagger's Factory interface, building each one
 * from the HttpServiceFactory held by the wrapped Provider.
 */
package com.rensafen.aider.presenter.service;

import com.rensafen.aider.network.retrofit.HttpServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceCommentPresenter_Factory implements Factory<ServiceCommentPresenter> {
  private final Provider<HttpServiceFactory> factoryProvider;

  public ServiceCommentPresenter_Factory(Provider<HttpServiceFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ServiceCommentPresenter get() {
    // Each call builds a new presenter, asking the provider for a factory again every time.
    return provideInstance(factoryProvider);
  }

  public static ServiceCommentPresenter provideInstance(
      Provider<HttpServiceFactory> factoryProvider) {
    return new ServiceCommentPresenter(factoryProvider.get());
  }

  public static ServiceCommentPresenter_Factory create(
      Provider<HttpServiceFactory> factoryProvider) {
    return new ServiceCommentPresenter_Factory(factoryProvider);
  }

  /**
   * Takes a ready HttpServiceFactory and skips the provider.
   */
  public static ServiceCommentPresenter newServiceCommentPresenter(HttpServiceFactory factory) {
    return new ServiceCommentPresenter(factory);
  }
}
