package com.rensafen.aider.presenter.chats;

import com.rensafen.aider.network.retrofit.HttpServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a ChatPresenter from the HttpServiceFactory given by its provider.
 */
public final class ChatPresenter_Factory implements Factory<ChatPresenter> {
  private final Provider<HttpServiceFactory> factoryProvider;

  public ChatPresenter_Factory(Provider<HttpServiceFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ChatPresenter get() {
    // Each call creates a new ChatPresenter, so the factory itself keeps no presenter instance.
    return provideInstance(factoryProvider);
  }

  public static ChatPresenter provideInstance(Provider<HttpServiceFactory> factoryProvider) {
    return new ChatPresenter(factoryProvider.get());
  }

  public static ChatPresenter_Factory create(Provider<HttpServiceFactory> factoryProvider) {
    return new ChatPresenter_Factory(factoryProvider);
  }

  public static ChatPresenter newChatPresenter(HttpServiceFactory mHttpServiceFactory) {
    // This method skips the provider and takes a ready HttpServiceFactory directly.
    return new ChatPresenter(mHttpServiceFactory);
  }
}
