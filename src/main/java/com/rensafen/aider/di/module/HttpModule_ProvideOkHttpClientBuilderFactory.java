/*
 * Supplies an OkHttpClient.Builder taken straight from HttpModule.provideOkHttpClientBuilder, with
 * no other dependencies. get and provideInstance both forward to the static proxy, which calls the
 * module and throws if it returns null; each call asks the module again.
 */
package com.rensafen.aider.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Okhttp请求构建提供
 */
public final class HttpModule_ProvideOkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final HttpModule module;

  public HttpModule_ProvideOkHttpClientBuilderFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient.Builder get() {
    return provideInstance(module);
  }

  public static OkHttpClient.Builder provideInstance(HttpModule module) {
    return proxyProvideOkHttpClientBuilder(module);
  }

  public static HttpModule_ProvideOkHttpClientBuilderFactory create(HttpModule module) {
    return new HttpModule_ProvideOkHttpClientBuilderFactory(module);
  }

  public static OkHttpClient.Builder proxyProvideOkHttpClientBuilder(HttpModule instance) {
    // A null builder from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideOkHttpClientBuilder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
