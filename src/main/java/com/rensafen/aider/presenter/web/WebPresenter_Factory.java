/*
 * Supplies WebPresenter objects to Dagger. get() and provideInstance() fetch an HttpServiceFactory
 * from the provider and build a new WebPresenter on each call. create() wraps a provider in a
 * factory. newWebPresenter() builds from an HttpServiceFactory passed in directly.
 */
package com.rensafen.aider.presenter.web;

import com.rensafen.aider.network.retrofit.HttpServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebPresenter_Factory implements Factory<WebPresenter> {
  private final Provider<HttpServiceFactory> factoryProvider;

  public WebPresenter_Factory(Provider<HttpServiceFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public WebPresenter get() {
    return provideInstance(factoryProvider);
  }

  public static WebPresenter provideInstance(Provider<HttpServiceFactory> factoryProvider) {
    return new WebPresenter(factoryProvider.get());
  }

  public static WebPresenter_Factory create(Provider<HttpServiceFactory> factoryProvider) {
    return new WebPresenter_Factory(factoryProvider);
  }

  public static WebPresenter newWebPresenter(HttpServiceFactory factory) {
    return new WebPresenter(factory);
  }
}
