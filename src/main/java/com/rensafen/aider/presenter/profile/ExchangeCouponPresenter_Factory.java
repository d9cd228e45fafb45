/*
 * Supplies ExchangeCouponPresenter instances by implementing Dagger's Factory around a Provider of
 * HttpServiceFactory. get() goes through provideInstance, which asks the provider for an
 * HttpServiceFactory on each call and builds a new presenter, so nothing is cached here.
 * newExchangeCouponPresenter skips the provider for callers that already hold a factory.
 */
package com.rensafen.aider.presenter.profile;

import com.rensafen.aider.network.retrofit.HttpServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExchangeCouponPresenter_Factory implements Factory<ExchangeCouponPresenter> {
  private final Provider<HttpServiceFactory> factoryProvider;

  public ExchangeCouponPresenter_Factory(Provider<HttpServiceFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ExchangeCouponPresenter get() {
    return provideInstance(factoryProvider);
  }

  public static ExchangeCouponPresenter provideInstance(Provider<HttpServiceFactory> factoryProvider) {
    return new ExchangeCouponPresenter(factoryProvider.get());
  }

  public static ExchangeCouponPresenter_Factory create(Provider<HttpServiceFactory> factoryProvider) {
    return new ExchangeCouponPresenter_Factory(factoryProvider);
  }

  public static ExchangeCouponPresenter newExchangeCouponPresenter(HttpServiceFactory factory) {
    return new ExchangeCouponPresenter(factory);
  }
}
