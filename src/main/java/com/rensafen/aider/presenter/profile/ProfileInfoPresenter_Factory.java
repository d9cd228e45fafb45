/*
 * Creates ProfileInfoPresenter objects for Dagger through a stored Provider of HttpServiceFactory.
 * Each get() call reaches provideInstance, which pulls an HttpServiceFactory from the provider and
 * constructs a new presenter. create wraps a provider, and newProfileInfoPresenter builds directly
 * from a factory the caller already holds.
 */
package com.rensafen.aider.presenter.profile;

import com.rensafen.aider.network.retrofit.HttpServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileInfoPresenter_Factory implements Factory<ProfileInfoPresenter> {
  private final Provider<HttpServiceFactory> factoryProvider;

  public ProfileInfoPresenter_Factory(Provider<HttpServiceFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ProfileInfoPresenter get() {
    return provideInstance(factoryProvider);
  }

  public static ProfileInfoPresenter provideInstance(Provider<HttpServiceFactory> factoryProvider) {
    return new ProfileInfoPresenter(factoryProvider.get());
  }

  public static ProfileInfoPresenter_Factory create(Provider<HttpServiceFactory> factoryProvider) {
    return new ProfileInfoPresenter_Factory(factoryProvider);
  }

  public static ProfileInfoPresenter newProfileInfoPresenter(HttpServiceFactory factory) {
    return new ProfileInfoPresenter(factory);
  }
}
