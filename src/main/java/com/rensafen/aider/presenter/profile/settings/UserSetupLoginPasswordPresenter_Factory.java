/*
 * Dagger factory that builds UserSetupLoginPasswordPresenter from a Provider of
 * HttpServiceFactory. get() pulls a value from the provider and creates a new presenter on every
 * call, so nothing is cached here. The static helpers offer the same construction with or without
 * a Provider.
 */
package com.rensafen.aider.presenter.profile.settings;

import com.rensafen.aider.network.retrofit.HttpServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSetupLoginPasswordPresenter_Factory implements Factory<UserSetupLoginPasswordPresenter> {
  private final Provider<HttpServiceFactory> factoryProvider;

  public UserSetupLoginPasswordPresenter_Factory(Provider<HttpServiceFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public UserSetupLoginPasswordPresenter get() {
    return provideInstance(factoryProvider);
  }

  public static UserSetupLoginPasswordPresenter provideInstance(Provider<HttpServiceFactory> factoryProvider) {
    // Whether every presenter shares one HttpServiceFactory depends on how the provider is bound,
    // not on this class.
    return new UserSetupLoginPasswordPresenter(factoryProvider.get());
  }

  public static UserSetupLoginPasswordPresenter_Factory create(Provider<HttpServiceFactory> factoryProvider) {
    return new UserSetupLoginPasswordPresenter_Factory(factoryProvider);
  }

  public static UserSetupLoginPasswordPresenter newUserSetupLoginPasswordPresenter(HttpServiceFactory factory) {
    return new UserSetupLoginPasswordPresenter(factory);
  }
}
