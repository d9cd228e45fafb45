/*
 * Dagger factory for CarBrandProduceDetailsPresenter. get() asks the provider for an
 * HttpServiceFactory and constructs a new presenter on every call, so each injection gets its own
 * instance. The static create and newCarBrandProduceDetailsPresenter methods give the same
 * construction with or without a Provider.
 */
package com.rensafen.aider.presenter.publish;

import com.rensafen.aider.network.retrofit.HttpServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarBrandProduceDetailsPresenter_Factory implements Factory<CarBrandProduceDetailsPresenter> {
  private final Provider<HttpServiceFactory> factoryProvider;

  public CarBrandProduceDetailsPresenter_Factory(Provider<HttpServiceFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CarBrandProduceDetailsPresenter get() {
    return provideInstance(factoryProvider);
  }

  public static CarBrandProduceDetailsPresenter provideInstance(Provider<HttpServiceFactory> factoryProvider) {
    return new CarBrandProduceDetailsPresenter(factoryProvider.get());
  }

  public static CarBrandProduceDetailsPresenter_Factory create(
      Provider<HttpServiceFactory> factoryProvider) {
    return new CarBrandProduceDetailsPresenter_Factory(factoryProvider);
  }

  public static CarBrandProduceDetailsPresenter newCarBrandProduceDetailsPresenter(
      HttpServiceFactory factory) {
    return new CarBrandProduceDetailsPresenter(factory);
  }
}
