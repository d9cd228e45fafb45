/*
 * Dagger factory for HomePresenter. get() pulls an HttpServiceFactory from the provider and builds
 * a new presenter, and with it a new thread pool, on every call. The static helpers give the same
 * construction with or without a Provider.
 */
package com.rensafen.aider.presenter.publish;

import com.rensafen.aider.network.retrofit.HttpServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<HttpServiceFactory> factoryProvider;

  public HomePresenter_Factory(Provider<HttpServiceFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public HomePresenter get() {
    return provideInstance(factoryProvider);
  }

  public static HomePresenter provideInstance(Provider<HttpServiceFactory> factoryProvider) {
    return new HomePresenter(factoryProvider.get());
  }

  public static HomePresenter_Factory create(Provider<HttpServiceFactory> factoryProvider) {
    return new HomePresenter_Factory(factoryProvider);
  }

  public static HomePresenter newHomePresenter(HttpServiceFactory factory) {
    return new HomePresenter(factory);
  }
}
