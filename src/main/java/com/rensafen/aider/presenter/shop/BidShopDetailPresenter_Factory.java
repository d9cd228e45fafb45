/*
 * Supplies BidShopDetailPresenter instances for dependency injection from a held provider of the
 * HTTP service factory. Each get resolves the provider again and builds a new presenter, which
 * then builds both of its API clients.
 */
package com.rensafen.aider.presenter.shop;

import com.rensafen.aider.network.retrofit.HttpServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BidShopDetailPresenter_Factory implements Factory<BidShopDetailPresenter> {
  private final Provider<HttpServiceFactory> factoryProvider;

  public BidShopDetailPresenter_Factory(Provider<HttpServiceFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public BidShopDetailPresenter get() {
    return provideInstance(factoryProvider);
  }

  /**
   * Shared by get; the factory is taken from the provider at call time.
   */
  public static BidShopDetailPresenter provideInstance(Provider<HttpServiceFactory> factoryProvider) {
    return new BidShopDetailPresenter(factoryProvider.get());
  }

  public static BidShopDetailPresenter_Factory create(Provider<HttpServiceFactory> factoryProvider) {
    return new BidShopDetailPresenter_Factory(factoryProvider);
  }

  /**
   * Builds a presenter from a factory the caller has already resolved.
   */
  public static BidShopDetailPresenter newBidShopDetailPresenter(HttpServiceFactory factory) {
    return new BidShopDetailPresenter(factory);
  }
}
