/*
 * Produces the OkHttpClient. get() takes a builder from builderProvider and passes it to the
 * module's provideClient, which adds interceptors, the cache, timeouts and the pool, then builds.
 * The factory caches nothing, so each get() runs provideClient again on whatever builder the
 * provider returns.
 */
package com.rensafen.aider.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final HttpModule module;

  /**
   * Whether repeated calls receive the same builder depends on the provider passed in.
   * provideClient adds its interceptors to whatever builder it is given.
   */
  private final Provider<OkHttpClient.Builder> builderProvider;

  public HttpModule_ProvideClientFactory(HttpModule module, Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  /** create object */
  @Override
  public OkHttpClient get() {
    return provideInstance(module, builderProvider);
  }

  /** create instance object with dagger */
  public static OkHttpClient provideInstance(HttpModule module,
      Provider<OkHttpClient.Builder> builderProvider) {
    // The builder is resolved first, so the module method never runs without one.
    return proxyProvideClient(module, builderProvider.get());
  }

  /** use dagger proxy module builder */
  public static HttpModule_ProvideClientFactory create(HttpModule module,
      Provider<OkHttpClient.Builder> builderProvider) {
    return new HttpModule_ProvideClientFactory(module, builderProvider);
  }

  /** instance proxy methods with dagger */
  public static OkHttpClient proxyProvideClient(HttpModule instance, OkHttpClient.Builder builder) {
    // A null client from the module raises a NullPointerException with this message instead of
    // reaching Retrofit or HttpActionImpl.
    return Preconditions.checkNotNull(instance.provideClient(builder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
