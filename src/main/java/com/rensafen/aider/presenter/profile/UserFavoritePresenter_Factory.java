/*
 * Supplies UserFavoritePresenter instances through Dagger's Factory interface. Each get() asks the
 * provider for an HttpServiceFactory and builds a fresh presenter. The static create and
 * newUserFavoritePresenter helpers either wrap a provider or take a ready service.
 */
package com.rensafen.aider.presenter.profile;

import com.rensafen.aider.network.retrofit.HttpServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserFavoritePresenter_Factory implements Factory<UserFavoritePresenter> {
  /**
   * Queried anew on each get(), so this factory keeps no presenter itself.
   */
  private final Provider<HttpServiceFactory> factoryProvider;

  public UserFavoritePresenter_Factory(Provider<HttpServiceFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public UserFavoritePresenter get() {
    return provideInstance(factoryProvider);
  }

  public static UserFavoritePresenter provideInstance(
      Provider<HttpServiceFactory> factoryProvider) {
    return new UserFavoritePresenter(factoryProvider.get());
  }

  public static UserFavoritePresenter_Factory create(
      Provider<HttpServiceFactory> factoryProvider) {
    return new UserFavoritePresenter_Factory(factoryProvider);
  }

  public static UserFavoritePresenter newUserFavoritePresenter(HttpServiceFactory service) {
    return new UserFavoritePresenter(service);
  }
}
