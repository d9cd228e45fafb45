/*
 * Dagger factory for CarBrandListPresenter. get() takes a fresh HttpServiceFactory from the
 * provider and builds a new presenter on every call. create and newCarBrandListPresenter are
 * static entry points for the same construction, with or without a Provider.
 */
package com.rensafen.aider.presenter.publish;

import com.rensafen.aider.network.retrofit.HttpServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarBrandListPresenter_Factory implements Factory<CarBrandListPresenter> {
  private final Provider<HttpServiceFactory> factoryProvider;

  public CarBrandListPresenter_Factory(Provider<HttpServiceFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CarBrandListPresenter get() {
    return provideInstance(factoryProvider);
  }

  public static CarBrandListPresenter provideInstance(Provider<HttpServiceFactory> factoryProvider) {
    return new CarBrandListPresenter(factoryProvider.get());
  }

  public static CarBrandListPresenter_Factory create(Provider<HttpServiceFactory> factoryProvider) {
    return new CarBrandListPresenter_Factory(factoryProvider);
  }

  public static CarBrandListPresenter newCarBrandListPresenter(HttpServiceFactory factory) {
    return new CarBrandListPresenter(factory);
  }
}
