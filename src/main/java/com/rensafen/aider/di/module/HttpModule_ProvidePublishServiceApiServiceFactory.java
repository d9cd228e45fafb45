/*
 * Provides a PublishServiceApiService by handing an HttpAction and a Retrofit, both pulled from
 * providers when get runs, to HttpModule.providePublishServiceApiService. get delegates to the
 * static provideInstance, which resolves the providers and calls the static proxy; the proxy runs
 * the module method and throws rather than return null. No built service is kept between calls.
 */
package com.rensafen.aider.di.module;

import com.rensafen.aider.network.apis.home.PublishServiceApiService;
import com.rensafen.aider.network.http.HttpAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * 应用发布服务http请求服务提供
 */
public final class HttpModule_ProvidePublishServiceApiServiceFactory implements Factory<PublishServiceApiService> {
  private final HttpModule module;

  /**
   * Read on each get through provideInstance; construction only stores the reference.
   */
  private final Provider<HttpAction> httpActionProvider;

  private final Provider<Retrofit> apiRetrofitProvider;

  public HttpModule_ProvidePublishServiceApiServiceFactory(
      HttpModule module,
      Provider<HttpAction> httpActionProvider,
      Provider<Retrofit> apiRetrofitProvider) {
    this.module = module;
    this.httpActionProvider = httpActionProvider;
    this.apiRetrofitProvider = apiRetrofitProvider;
  }

  @Override
  public PublishServiceApiService get() {
    return provideInstance(module, httpActionProvider, apiRetrofitProvider);
  }

  public static PublishServiceApiService provideInstance(
      HttpModule module,
      Provider<HttpAction> httpActionProvider,
      Provider<Retrofit> apiRetrofitProvider) {
    // Java evaluates these arguments left to right, so the HttpAction lookup completes before the
    // Retrofit lookup, and both complete before the module is called.
    return proxyProvidePublishServiceApiService(module, httpActionProvider.get(), apiRetrofitProvider.get());
  }

  public static HttpModule_ProvidePublishServiceApiServiceFactory create(
      HttpModule module,
      Provider<HttpAction> httpActionProvider,
      Provider<Retrofit> apiRetrofitProvider) {
    // Each call returns a new factory object holding the given module and providers.
    return new HttpModule_ProvidePublishServiceApiServiceFactory(module, httpActionProvider, apiRetrofitProvider);
  }

  public static PublishServiceApiService proxyProvidePublishServiceApiService(
      HttpModule instance, HttpAction httpAction, Retrofit apiRetrofit) {
    // A null from providePublishServiceApiService makes checkNotNull throw NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        instance.providePublishServiceApiService(httpAction, apiRetrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
