/*
 * Produces a WebApiService through HttpModule.provideH5ApiService, feeding it an HttpAction and a
 * Retrofit obtained from providers. get delegates to provideInstance, which resolves the providers
 * and calls the proxy method; the proxy is named for H5 while its return type is WebApiService,
 * and it rejects a null result from the module.
 */
package com.rensafen.aider.di.module;

import com.rensafen.aider.network.apis.web.WebApiService;
import com.rensafen.aider.network.http.HttpAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * 应用H5http请求服务提供
 */
public final class HttpModule_ProvideH5ApiServiceFactory implements Factory<WebApiService> {
  private final HttpModule module;

  /**
   * Looked up again on each get, since this factory keeps no built service between calls.
   */
  private final Provider<HttpAction> httpActionProvider;

  private final Provider<Retrofit> apiRetrofitProvider;

  public HttpModule_ProvideH5ApiServiceFactory(
      HttpModule module,
      Provider<HttpAction> httpActionProvider,
      Provider<Retrofit> apiRetrofitProvider) {
    this.module = module;
    this.httpActionProvider = httpActionProvider;
    this.apiRetrofitProvider = apiRetrofitProvider;
  }

  @Override
  public WebApiService get() {
    return provideInstance(module, httpActionProvider, apiRetrofitProvider);
  }

  public static WebApiService provideInstance(
      HttpModule module,
      Provider<HttpAction> httpActionProvider,
      Provider<Retrofit> apiRetrofitProvider) {
    // Java evaluates these arguments left to right, so the HttpAction is obtained before the
    // Retrofit.
    return proxyProvideH5ApiService(module, httpActionProvider.get(), apiRetrofitProvider.get());
  }

  public static HttpModule_ProvideH5ApiServiceFactory create(
      HttpModule module,
      Provider<HttpAction> httpActionProvider,
      Provider<Retrofit> apiRetrofitProvider) {
    return new HttpModule_ProvideH5ApiServiceFactory(module, httpActionProvider, apiRetrofitProvider);
  }

  public static WebApiService proxyProvideH5ApiService(
      HttpModule instance, HttpAction httpAction, Retrofit apiRetrofit) {
    // If provideH5ApiService returns null, checkNotNull throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideH5ApiService(httpAction, apiRetrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
