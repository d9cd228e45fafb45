/*
 * Builds an OrderFormApiService for injection by resolving an HttpAction provider and a Retrofit
 * provider and passing both to HttpModule.provideOrderFormApiService. The call path runs from get
 * through the static provideInstance to the static proxy, which alone touches the module and turns
 * a null result into an exception.
 */
package com.rensafen.aider.di.module;

import com.rensafen.aider.network.apis.service.OrderFormApiService;
import com.rensafen.aider.network.http.HttpAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * 应用订单接口http请求服务提供
 */
public final class HttpModule_ProvideOrderFormApiServiceFactory implements Factory<OrderFormApiService> {
  private final HttpModule module;

  /**
   * Not resolved at construction; provideInstance reads it on every get, so the factory itself
   * never holds an HttpAction.
   */
  private final Provider<HttpAction> httpActionProvider;

  private final Provider<Retrofit> apiRetrofitProvider;

  public HttpModule_ProvideOrderFormApiServiceFactory(
      HttpModule module,
      Provider<HttpAction> httpActionProvider,
      Provider<Retrofit> apiRetrofitProvider) {
    this.module = module;
    this.httpActionProvider = httpActionProvider;
    this.apiRetrofitProvider = apiRetrofitProvider;
  }

  @Override
  public OrderFormApiService get() {
    return provideInstance(module, httpActionProvider, apiRetrofitProvider);
  }

  public static OrderFormApiService provideInstance(
      HttpModule module,
      Provider<HttpAction> httpActionProvider,
      Provider<Retrofit> apiRetrofitProvider) {
    // The HttpAction is fetched before the Retrofit, following Java's left-to-right argument
    // evaluation; an exception from either lookup means the module method does not run.
    return proxyProvideOrderFormApiService(module, httpActionProvider.get(), apiRetrofitProvider.get());
  }

  public static HttpModule_ProvideOrderFormApiServiceFactory create(
      HttpModule module,
      Provider<HttpAction> httpActionProvider,
      Provider<Retrofit> apiRetrofitProvider) {
    return new HttpModule_ProvideOrderFormApiServiceFactory(module, httpActionProvider, apiRetrofitProvider);
  }

  public static OrderFormApiService proxyProvideOrderFormApiService(
      HttpModule instance, HttpAction httpAction, Retrofit apiRetrofit) {
    // Throws a NullPointerException with this message when provideOrderFormApiService returns
    // null.
    return Preconditions.checkNotNull(
        instance.provideOrderFormApiService(httpAction, apiRetrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
