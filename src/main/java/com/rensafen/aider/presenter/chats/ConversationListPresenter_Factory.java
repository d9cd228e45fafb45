/*
 * Dagger factory for ConversationListPresenter. It hands the provided HttpServiceFactory to the
 * constructor, which immediately builds the UserApiService from it.
 */
package com.rensafen.aider.presenter.chats;

import com.rensafen.aider.network.retrofit.HttpServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationListPresenter_Factory implements Factory<ConversationListPresenter> {
  private final Provider<HttpServiceFactory> factoryProvider;

  public ConversationListPresenter_Factory(Provider<HttpServiceFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ConversationListPresenter get() {
    // No instance is cached, so every get() yields a new presenter with its own API service.
    return provideInstance(factoryProvider);
  }

  public static ConversationListPresenter provideInstance(
      Provider<HttpServiceFactory> factoryProvider) {
    // The provider is queried at this point, once per presenter built.
    return new ConversationListPresenter(factoryProvider.get());
  }

  public static ConversationListPresenter_Factory create(
      Provider<HttpServiceFactory> factoryProvider) {
    return new ConversationListPresenter_Factory(factoryProvider);
  }

  public static ConversationListPresenter newConversationListPresenter(
      HttpServiceFactory mHttpServiceFactory) {
    // This method lets a caller that already has an HttpServiceFactory build the presenter without
    // a provider.
    return new ConversationListPresenter(mHttpServiceFactory);
  }
}
