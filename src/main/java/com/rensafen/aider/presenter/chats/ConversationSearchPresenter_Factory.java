package com.rensafen.aider.presenter.chats;

import com.rensafen.aider.network.retrofit.HttpServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ConversationSearchPresenter that reads the HttpServiceFactory from its
 * provider, although the presenter constructor does not use it.
 */
public final class ConversationSearchPresenter_Factory implements Factory<ConversationSearchPresenter> {
  private final Provider<HttpServiceFactory> factoryProvider;

  public ConversationSearchPresenter_Factory(Provider<HttpServiceFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ConversationSearchPresenter get() {
    // No caching: each get() returns a new presenter built from a fresh provider value.
    return provideInstance(factoryProvider);
  }

  public static ConversationSearchPresenter provideInstance(
      Provider<HttpServiceFactory> factoryProvider) {
    return new ConversationSearchPresenter(factoryProvider.get());
  }

  public static ConversationSearchPresenter_Factory create(
      Provider<HttpServiceFactory> factoryProvider) {
    // The provider is kept as given and is first called in get().
    return new ConversationSearchPresenter_Factory(factoryProvider);
  }

  public static ConversationSearchPresenter newConversationSearchPresenter(
      HttpServiceFactory mHttpServiceFactory) {
    // This method builds the presenter directly from a factory the caller holds, without going
    // through a provider.
    return new ConversationSearchPresenter(mHttpServiceFactory);
  }
}
