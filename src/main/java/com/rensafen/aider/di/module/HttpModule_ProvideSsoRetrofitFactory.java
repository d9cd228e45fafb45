/*
 * Factory that builds the Retrofit instance returned by HttpModule.provideSsoRetrofit. It holds
 * providers for the builder, the OkHttpClient and the Gson rather than the objects themselves. On
 * each get it draws one value from every provider and passes the three, in that order, to the
 * module method.
 */
package com.rensafen.aider.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class HttpModule_ProvideSsoRetrofitFactory implements Factory<Retrofit> {
  private final HttpModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public HttpModule_ProvideSsoRetrofitFactory(HttpModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  /** create object */
  @Override
  public Retrofit get() {
    return provideInstance(module, builderProvider, clientProvider, gsonProvider);
  }

  /** create instance object with dagger */
  public static Retrofit provideInstance(HttpModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    // The providers are resolved here on every call, not in the constructor. So each Retrofit is
    // built from whatever the providers return at that moment.
    return proxyProvideSsoRetrofit(module, builderProvider.get(), clientProvider.get(), gsonProvider.get());
  }

  /** use dagger proxy module builder */
  public static HttpModule_ProvideSsoRetrofitFactory create(HttpModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    return new HttpModule_ProvideSsoRetrofitFactory(module, builderProvider, clientProvider, gsonProvider);
  }

  /** instance proxy methods with dagger */
  public static Retrofit proxyProvideSsoRetrofit(HttpModule instance, Retrofit.Builder builder,
      OkHttpClient client, Gson gson) {
    // Any null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSsoRetrofit(builder, client, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
