package com.rensafen.aider.presenter.profile;

import com.rensafen.aider.network.retrofit.HttpServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds UserCouponPresenter from a provided HttpServiceFactory.
 */
public final class UserCouponPresenter_Factory implements Factory<UserCouponPresenter> {
  private final Provider<HttpServiceFactory> factoryProvider;

  public UserCouponPresenter_Factory(Provider<HttpServiceFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public UserCouponPresenter get() {
    // Each get() returns a new presenter; instances are not cached here.
    return provideInstance(factoryProvider);
  }

  /**
   * The provider is resolved on every call, so each presenter is built from the current
   * HttpServiceFactory.
   */
  public static UserCouponPresenter provideInstance(Provider<HttpServiceFactory> factoryProvider) {
    return new UserCouponPresenter(factoryProvider.get());
  }

  public static UserCouponPresenter_Factory create(Provider<HttpServiceFactory> factoryProvider) {
    return new UserCouponPresenter_Factory(factoryProvider);
  }

  /**
   * Builds a presenter directly from an existing HttpServiceFactory.
   */
  public static UserCouponPresenter newUserCouponPresenter(HttpServiceFactory service) {
    return new UserCouponPresenter(service);
  }
}
