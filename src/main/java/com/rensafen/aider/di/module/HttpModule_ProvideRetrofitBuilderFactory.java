/*
 * Factory that wraps HttpModule.provideRetrofitBuilder. Every get goes through provideInstance and
 * proxyProvideRetrofitBuilder to the one module passed to create, and returns whatever builder
 * that method gives.
 */
package com.rensafen.aider.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class HttpModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final HttpModule module;

  public HttpModule_ProvideRetrofitBuilderFactory(HttpModule module) {
    this.module = module;
  }

  /** create object */
  @Override
  public Retrofit.Builder get() {
    return provideInstance(module);
  }

  /** proxy caller */
  public static Retrofit.Builder provideInstance(HttpModule module) {
    return proxyProvideRetrofitBuilder(module);
  }

  /** proxy module builder */
  public static HttpModule_ProvideRetrofitBuilderFactory create(HttpModule module) {
    return new HttpModule_ProvideRetrofitBuilderFactory(module);
  }

  /** create instance object with dagger */
  public static Retrofit.Builder proxyProvideRetrofitBuilder(HttpModule instance) {
    // checkNotNull turns a null builder into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRetrofitBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
