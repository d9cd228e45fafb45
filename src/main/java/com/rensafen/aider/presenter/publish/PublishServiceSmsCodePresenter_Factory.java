/*
 * Dagger factory for PublishServiceSmsCodePresenter that takes a Provider of HttpServiceFactory.
 * get() and provideInstance create a new presenter per call from a factory fetched from the
 * provider. create wraps the provider in a factory instance, and newPublishServiceSmsCodePresenter
 * skips the provider.
 */
package com.rensafen.aider.presenter.publish;

import com.rensafen.aider.network.retrofit.HttpServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublishServiceSmsCodePresenter_Factory implements Factory<PublishServiceSmsCodePresenter> {
  private final Provider<HttpServiceFactory> factoryProvider;

  public PublishServiceSmsCodePresenter_Factory(Provider<HttpServiceFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public PublishServiceSmsCodePresenter get() {
    return provideInstance(factoryProvider);
  }

  public static PublishServiceSmsCodePresenter provideInstance(Provider<HttpServiceFactory> factoryProvider) {
    // Each call asks the provider again, so this class reuses no presenter and no factory.
    return new PublishServiceSmsCodePresenter(factoryProvider.get());
  }

  public static PublishServiceSmsCodePresenter_Factory create(
      Provider<HttpServiceFactory> factoryProvider) {
    return new PublishServiceSmsCodePresenter_Factory(factoryProvider);
  }

  public static PublishServiceSmsCodePresenter newPublishServiceSmsCodePresenter(HttpServiceFactory factory) {
    return new PublishServiceSmsCodePresenter(factory);
  }
}
