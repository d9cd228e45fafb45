/*
 * Dagger factory for BrowserViewPagerPresenter that pulls an HttpServiceFactory from its provider
 * and passes it to the presenter constructor.
 */
package com.rensafen.aider.presenter.chats;

import com.rensafen.aider.network.retrofit.HttpServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrowserViewPagerPresenter_Factory implements Factory<BrowserViewPagerPresenter> {
  private final Provider<HttpServiceFactory> factoryProvider;

  public BrowserViewPagerPresenter_Factory(Provider<HttpServiceFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public BrowserViewPagerPresenter get() {
    // No instance is cached, so each get() builds a new presenter with a fresh provider lookup.
    return provideInstance(factoryProvider);
  }

  public static BrowserViewPagerPresenter provideInstance(
      Provider<HttpServiceFactory> factoryProvider) {
    return new BrowserViewPagerPresenter(factoryProvider.get());
  }

  public static BrowserViewPagerPresenter_Factory create(
      Provider<HttpServiceFactory> factoryProvider) {
    // The provider is stored as given and is not called until get().
    return new BrowserViewPagerPresenter_Factory(factoryProvider);
  }

  public static BrowserViewPagerPresenter newBrowserViewPagerPresenter(
      HttpServiceFactory mHttpServiceFactory) {
    // This method bypasses the provider and uses a factory the caller already holds.
    return new BrowserViewPagerPresenter(mHttpServiceFactory);
  }
}
