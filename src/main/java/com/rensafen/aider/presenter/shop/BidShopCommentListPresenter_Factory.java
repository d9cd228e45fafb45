/*
 * Supplies BidShopCommentListPresenter instances for dependency injection from a held provider of
 * the HTTP service factory. Each get resolves the provider again and builds a new presenter, so no
 * instance is cached here.
 */
package com.rensafen.aider.presenter.shop;

import com.rensafen.aider.network.retrofit.HttpServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BidShopCommentListPresenter_Factory implements Factory<BidShopCommentListPresenter> {
  private final Provider<HttpServiceFactory> factoryProvider;

  public BidShopCommentListPresenter_Factory(Provider<HttpServiceFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public BidShopCommentListPresenter get() {
    return provideInstance(factoryProvider);
  }

  /**
   * Shared by get; the factory is taken from the provider at call time.
   */
  public static BidShopCommentListPresenter provideInstance(Provider<HttpServiceFactory> factoryProvider) {
    return new BidShopCommentListPresenter(factoryProvider.get());
  }

  public static BidShopCommentListPresenter_Factory create(Provider<HttpServiceFactory> factoryProvider) {
    return new BidShopCommentListPresenter_Factory(factoryProvider);
  }

  /**
   * Builds a presenter from a factory the caller has already resolved.
   */
  public static BidShopCommentListPresenter newBidShopCommentListPresenter(HttpServiceFactory factory) {
    return new BidShopCommentListPresenter(factory);
  }
}
