/*
 * Dagger-style factory for BidShopPresenter. Each get() takes an HttpServiceFactory from the
 * wrapped provider and constructs a new presenter, so every call yields a fresh instance. The
 * static helpers create either the factory or a presenter directly.
 */
package com.rensafen.aider.presenter.shop;

import com.rensafen.aider.network.retrofit.HttpServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BidShopPresenter_Factory implements Factory<BidShopPresenter> {
  private final Provider<HttpServiceFactory> factoryProvider;

  public BidShopPresenter_Factory(Provider<HttpServiceFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public BidShopPresenter get() {
    // The provider is queried again on every call, rather than once when the factory is built.
    return provideInstance(factoryProvider);
  }

  public static BidShopPresenter provideInstance(Provider<HttpServiceFactory> factoryProvider) {
    return new BidShopPresenter(factoryProvider.get());
  }

  public static BidShopPresenter_Factory create(Provider<HttpServiceFactory> factoryProvider) {
    return new BidShopPresenter_Factory(factoryProvider);
  }

  public static BidShopPresenter newBidShopPresenter(HttpServiceFactory factory) {
    return new BidShopPresenter(factory);
  }
}
