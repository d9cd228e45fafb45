/*
 * Supplies LoginPresenter objects to Dagger. get() goes through provideInstance(), which fetches
 * an HttpServiceFactory from the provider and constructs a new presenter each time. create() wraps
 * a provider in a factory. newLoginPresenter() constructs directly from a given
 * HttpServiceFactory.
 */
package com.rensafen.aider.presenter.signin.login;

import com.rensafen.aider.network.retrofit.HttpServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<HttpServiceFactory> factoryProvider;

  public LoginPresenter_Factory(Provider<HttpServiceFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public LoginPresenter get() {
    return provideInstance(factoryProvider);
  }

  public static LoginPresenter provideInstance(Provider<HttpServiceFactory> factoryProvider) {
    return new LoginPresenter(factoryProvider.get());
  }

  public static LoginPresenter_Factory create(Provider<HttpServiceFactory> factoryProvider) {
    return new LoginPresenter_Factory(factoryProvider);
  }

  public static LoginPresenter newLoginPresenter(HttpServiceFactory factory) {
    return new LoginPresenter(factory);
  }
}
