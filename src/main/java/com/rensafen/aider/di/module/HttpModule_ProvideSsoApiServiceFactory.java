/*
 * Provides the SsoApiServiceService by passing an HttpAction and a Retrofit, both taken from
 * providers, to HttpModule.provideSsoApiService. get delegates to the static provideInstance,
 * which resolves the two providers and calls the static proxy, where the module method runs and a
 * null result is rejected.
 */
package com.rensafen.aider.di.module;

import com.rensafen.aider.network.apis.sso.SsoApiServiceService;
import com.rensafen.aider.network.http.HttpAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * SSO的http请求服务提供
 */
public final class HttpModule_ProvideSsoApiServiceFactory implements Factory<SsoApiServiceService> {
  private final HttpModule module;

  private final Provider<HttpAction> httpActionProvider;

  /**
   * Unlike the other service factories, the Retrofit comes from a provider named
   * ssoRetrofitProvider; this class treats it like any Retrofit, and which instance it is depends
   * on what was passed to create or the constructor.
   */
  private final Provider<Retrofit> ssoRetrofitProvider;

  public HttpModule_ProvideSsoApiServiceFactory(
      HttpModule module,
      Provider<HttpAction> httpActionProvider,
      Provider<Retrofit> ssoRetrofitProvider) {
    this.module = module;
    this.httpActionProvider = httpActionProvider;
    this.ssoRetrofitProvider = ssoRetrofitProvider;
  }

  @Override
  public SsoApiServiceService get() {
    return provideInstance(module, httpActionProvider, ssoRetrofitProvider);
  }

  public static SsoApiServiceService provideInstance(
      HttpModule module,
      Provider<HttpAction> httpActionProvider,
      Provider<Retrofit> ssoRetrofitProvider) {
    // Both lookups happen on every get, HttpAction first, as Java evaluates arguments left to
    // right; an exception in either means provideSsoApiService is never called.
    return proxyProvideSsoApiService(module, httpActionProvider.get(), ssoRetrofitProvider.get());
  }

  public static HttpModule_ProvideSsoApiServiceFactory create(
      HttpModule module,
      Provider<HttpAction> httpActionProvider,
      Provider<Retrofit> ssoRetrofitProvider) {
    return new HttpModule_ProvideSsoApiServiceFactory(module, httpActionProvider, ssoRetrofitProvider);
  }

  public static SsoApiServiceService proxyProvideSsoApiService(
      HttpModule instance, HttpAction httpAction, Retrofit ssoRetrofit) {
    // A null SsoApiServiceService from the module triggers a NullPointerException with this
    // message instead of being injected.
    return Preconditions.checkNotNull(
        instance.provideSsoApiService(httpAction, ssoRetrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
