/*
 * Supplies UserNicknamePresenter instances for dependency injection. get and provideInstance fetch
 * an HttpServiceFactory from the provider on every call and build a new presenter with it; create
 * wraps a provider, and newUserNicknamePresenter builds a presenter directly from a factory the
 * caller already holds.
 */
package com.rensafen.aider.presenter.profile;

import com.rensafen.aider.network.retrofit.HttpServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserNicknamePresenter_Factory implements Factory<UserNicknamePresenter> {

  private final Provider<HttpServiceFactory> factoryProvider;

  public UserNicknamePresenter_Factory(Provider<HttpServiceFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public UserNicknamePresenter get() {
    return provideInstance(factoryProvider);
  }

  public static UserNicknamePresenter provideInstance(Provider<HttpServiceFactory> factoryProvider) {
    return new UserNicknamePresenter(factoryProvider.get());
  }

  public static UserNicknamePresenter_Factory create(
      Provider<HttpServiceFactory> factoryProvider) {
    return new UserNicknamePresenter_Factory(factoryProvider);
  }

  public static UserNicknamePresenter newUserNicknamePresenter(HttpServiceFactory factory) {
    return new UserNicknamePresenter(factory);
  }
}
