/*
 * Supplies UserFeedbackPresenter instances through Dagger's Factory interface. Each get() asks the
 * provider for an HttpServiceFactory and constructs a new presenter, which builds both of its API
 * services from that factory.
 */
package com.rensafen.aider.presenter.profile;

import com.rensafen.aider.network.retrofit.HttpServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserFeedbackPresenter_Factory implements Factory<UserFeedbackPresenter> {
  /**
   * Queried on each get(), so a fresh service factory may be used for each presenter.
   */
  private final Provider<HttpServiceFactory> factoryProvider;

  public UserFeedbackPresenter_Factory(Provider<HttpServiceFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public UserFeedbackPresenter get() {
    return provideInstance(factoryProvider);
  }

  public static UserFeedbackPresenter provideInstance(
      Provider<HttpServiceFactory> factoryProvider) {
    return new UserFeedbackPresenter(factoryProvider.get());
  }

  public static UserFeedbackPresenter_Factory create(
      Provider<HttpServiceFactory> factoryProvider) {
    return new UserFeedbackPresenter_Factory(factoryProvider);
  }

  public static UserFeedbackPresenter newUserFeedbackPresenter(HttpServiceFactory service) {
    return new UserFeedbackPresenter(service);
  }
}
