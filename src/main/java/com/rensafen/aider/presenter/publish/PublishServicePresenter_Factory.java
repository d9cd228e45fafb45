/*
 * Dagger factory for PublishServicePresenter. get() and provideInstance construct a new presenter
 * from the provider's HttpServiceFactory on each call. create wraps a provider, and
 * newPublishServicePresenter builds one from a factory passed in directly.
 */
package com.rensafen.aider.presenter.publish;

import com.rensafen.aider.network.retrofit.HttpServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublishServicePresenter_Factory implements Factory<PublishServicePresenter> {
  private final Provider<HttpServiceFactory> factoryProvider;

  public PublishServicePresenter_Factory(Provider<HttpServiceFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public PublishServicePresenter get() {
    return provideInstance(factoryProvider);
  }

  /**
   * Nothing is cached here; each call gives a separate presenter with its own counters and
   * subscriptions.
   */
  public static PublishServicePresenter provideInstance(Provider<HttpServiceFactory> factoryProvider) {
    return new PublishServicePresenter(factoryProvider.get());
  }

  public static PublishServicePresenter_Factory create(
      Provider<HttpServiceFactory> factoryProvider) {
    return new PublishServicePresenter_Factory(factoryProvider);
  }

  public static PublishServicePresenter newPublishServicePresenter(HttpServiceFactory factory) {
    return new PublishServicePresenter(factory);
  }
}
