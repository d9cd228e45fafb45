/*
 * Dagger factory that builds PublishServiceAddContentPresenter from a provided HttpServiceFactory.
 * get() and provideInstance ask the provider for a factory and construct a new presenter on every
 * call, with no caching. create wraps a provider, and newPublishServiceAddContentPresenter takes
 * the HttpServiceFactory directly.
 */
package com.rensafen.aider.presenter.publish;

import com.rensafen.aider.network.retrofit.HttpServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublishServiceAddContentPresenter_Factory implements Factory<PublishServiceAddContentPresenter> {
  private final Provider<HttpServiceFactory> factoryProvider;

  public PublishServiceAddContentPresenter_Factory(Provider<HttpServiceFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public PublishServiceAddContentPresenter get() {
    return provideInstance(factoryProvider);
  }

  public static PublishServiceAddContentPresenter provideInstance(Provider<HttpServiceFactory> factoryProvider) {
    // The provider is queried on each call, so its own scope decides whether presenters share one
    // HttpServiceFactory.
    return new PublishServiceAddContentPresenter(factoryProvider.get());
  }

  public static PublishServiceAddContentPresenter_Factory create(
      Provider<HttpServiceFactory> factoryProvider) {
    return new PublishServiceAddContentPresenter_Factory(factoryProvider);
  }

  public static PublishServiceAddContentPresenter newPublishServiceAddContentPresenter(HttpServiceFactory factory) {
    return new PublishServiceAddContentPresenter(factory);
  }
}
