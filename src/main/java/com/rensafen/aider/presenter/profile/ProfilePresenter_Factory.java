/*
 * Implements Dagger's Factory for ProfilePresenter, holding a Provider of HttpServiceFactory.
 * get() delegates to provideInstance, which fetches a factory from the provider and returns a new
 * presenter on every call. The static create and newProfilePresenter methods offer the same
 * construction with a provider or with a ready factory.
 */
package com.rensafen.aider.presenter.profile;

import com.rensafen.aider.network.retrofit.HttpServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final Provider<HttpServiceFactory> factoryProvider;

  public ProfilePresenter_Factory(Provider<HttpServiceFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ProfilePresenter get() {
    return provideInstance(factoryProvider);
  }

  public static ProfilePresenter provideInstance(Provider<HttpServiceFactory> factoryProvider) {
    return new ProfilePresenter(factoryProvider.get());
  }

  public static ProfilePresenter_Factory create(Provider<HttpServiceFactory> factoryProvider) {
    return new ProfilePresenter_Factory(factoryProvider);
  }

  public static ProfilePresenter newProfilePresenter(HttpServiceFactory factory) {
    return new ProfilePresenter(factory);
  }
}
