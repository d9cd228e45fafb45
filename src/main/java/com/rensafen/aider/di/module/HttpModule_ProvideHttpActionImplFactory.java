/*
 * Supplies an HttpActionImpl built by HttpModule from an OkHttpClient and a Gson, both obtained
 * from providers when get is called. get delegates to the static provideInstance, which resolves
 * the two providers and calls the proxy method; the proxy runs the module method and throws if it
 * returns null.
 */
package com.rensafen.aider.di.module;

import com.rensafen.aider.network.http.HttpActionImpl;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * okhttp请求Action提供
 */
public final class HttpModule_ProvideHttpActionImplFactory implements Factory<HttpActionImpl> {
  private final HttpModule module;

  /**
   * The client and the Gson are read from their providers on each get, never at construction.
   */
  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Gson> gsonProvider;

  public HttpModule_ProvideHttpActionImplFactory(
      HttpModule module,
      Provider<OkHttpClient> httpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public HttpActionImpl get() {
    return provideInstance(module, httpClientProvider, gsonProvider);
  }

  public static HttpActionImpl provideInstance(
      HttpModule module,
      Provider<OkHttpClient> httpClientProvider,
      Provider<Gson> gsonProvider) {
    // The OkHttpClient is resolved before the Gson because Java evaluates arguments left to right;
    // if either provider throws, the module is never asked.
    return proxyProvideHttpActionImpl(module, httpClientProvider.get(), gsonProvider.get());
  }

  public static HttpModule_ProvideHttpActionImplFactory create(
      HttpModule module,
      Provider<OkHttpClient> httpClientProvider,
      Provider<Gson> gsonProvider) {
    return new HttpModule_ProvideHttpActionImplFactory(module, httpClientProvider, gsonProvider);
  }

  public static HttpActionImpl proxyProvideHttpActionImpl(
      HttpModule instance, OkHttpClient httpClient, Gson gson) {
    // A null return from provideHttpActionImpl is turned into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        instance.provideHttpActionImpl(httpClient, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
