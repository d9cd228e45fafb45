/*
 * Wraps a Provider of HttpServiceFactory in Dagger's Factory interface to produce
 * SettingsPresenter instances. Each get() goes through provideInstance and yields a new presenter
 * built from whatever the provider returns. create builds the factory itself, and
 * newSettingsPresenter constructs from a given factory.
 */
package com.rensafen.aider.presenter.profile;

import com.rensafen.aider.network.retrofit.HttpServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final Provider<HttpServiceFactory> factoryProvider;

  public SettingsPresenter_Factory(Provider<HttpServiceFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SettingsPresenter get() {
    return provideInstance(factoryProvider);
  }

  public static SettingsPresenter provideInstance(Provider<HttpServiceFactory> factoryProvider) {
    return new SettingsPresenter(factoryProvider.get());
  }

  public static SettingsPresenter_Factory create(Provider<HttpServiceFactory> factoryProvider) {
    return new SettingsPresenter_Factory(factoryProvider);
  }

  public static SettingsPresenter newSettingsPresenter(HttpServiceFactory factory) {
    return new SettingsPresenter(factory);
  }
}
